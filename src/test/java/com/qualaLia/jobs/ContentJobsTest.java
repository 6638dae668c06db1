/*
 * Walks the app's content screens end to end under Robolectric. Each test asks the router
 * (JumpUtils) to start a screen from a bare host activity. It builds the started activity from the
 * captured intent, polls until the screen shows the expected backend texts, then clicks through to
 * the next screen. open, next and nextIntent move control between screens by reading the host's
 * queue of started activities, and find/search pick the row or text view to click. Tests that need
 * a user call login first, which stores the returned user in the app's shared state. Loaded data
 * is checked inside waitFor polls rather than after explicit synchronization.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.idle;
import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.msg.activity.ActivityMsgDetailActivity;
import com.qualaLia.module.msg.activity.MsgDetailActivity;
import com.qualaLia.ui.activity.ConversationActivity;
import com.qualaLia.ui.activity.PLMediaPlayerActivity;
import com.qualaLia.ui.activity.PlayListActivity;
import com.qualaLia.ui.activity.PrePlayerActivity;
import com.qualaLia.ui.activity.StartPlayerActivity;
import com.qualaLia.ui.activity.HWCameraStreamingActivity;
import com.qualaLia.ui.activity.SubConversationListActivtiy;

import com.garrefen.router.JumpUtils;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.dialog.BaiduAsrDialogActivity;
import com.qualaLia.module.news.activity.NewsActivity;
import com.qualaLia.module.nutrition.CookDetailActivity;
import com.qualaLia.module.nutrition.NutritionActivity;
import com.qualaLia.module.qa100.QADetailActivity;
import com.qualaLia.module.qa100.QANewActivity;
import com.qualaLia.module.video.VideoActivity;
import com.qualaLia.ui.activity.AgricultureCourseDetailsActivity;
import com.qualaLia.ui.activity.AgriculturalDoctorActivity;
import com.qualaLia.ui.activity.AgriculturalDoctorInfoActivity;
import com.qualaLia.ui.activity.BigPicture1Activity;
import com.qualaLia.ui.activity.InformationDetailActivity;
import com.qualaLia.ui.activity.SelectPayWayActivity;
import com.qualaLia.ui.activity.VideoOrderSaveActivity;
import com.qualaLia.entity.MsgBean;
import com.qualaLia.entity.UserBean;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.utils.ServiceLogicUtils;
import com.qualaLia.sp.SPState;
import com.garrefen.network.LanHanApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** News, Q&A, recipes, courses, messages and chat, experts, live; each from the screen the app's router opens, against the backend, IM and streaming stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // lists lay out only the rows that fit the screen
public class ContentJobsTest {

    @Before
    public void backend() throws Exception {
        // Runs before each test, while stop runs only once after the class, so the backend is
        // started again for each test within a single run.
        JobTestSupport.startBackend();
    }

    @AfterClass
    public static void stop() {
        JobTestSupport.stopBackend();
    }

    @Test
    public void newsChannelOpensArticleAndItsImages() throws Exception {
        // A lambda is needed because startNewsActivity takes a title and a channel id ("1")
        // besides the context; routes that need only a context are passed as method references.
        Activity news = open(c -> JumpUtils.Companion.startNewsActivity(c, "农业资讯", "1"), NewsActivity.class);
        // containsAll ignores row order. The class-wide h1500dp qualifier makes the screen tall
        // enough for all five seeded rows to be laid out at once.
        List<String> seed = Arrays.asList("果园冬季清园", "冬季蔬菜防冻要点", "柑橘采收与贮藏", "设施大棚通风管理", "春耕备耕农资选购");
        View root = news.getWindow().getDecorView();
        waitFor(() -> JobTestSupport.shown(news).containsAll(seed), "channel 1 news " + seed);

        // find with its default row mode returns the whole list row holding the title, so clicking
        // it fires the list's item handler.
        Activity article = next(news, find(root, "果园冬季清园"), InformationDetailActivity.class);
        // the page in the app's assets reads the article through the screen's script bridge, calling only what it offers
        String html = new java.util.Scanner(article.getAssets().open("newDetailClient.html"), "UTF-8").useDelimiter("\\A").next();
        // Fetches the object the screen registered with the WebView under the name TodayCity, the
        // name the page script calls through.
        Object page = shadowOf((WebView) article.findViewById(R.id.web_details)).getJavascriptInterface("TodayCity");
        List<String> called = new ArrayList<>();
        // Collects each TodayCity.name( call in the page script, duplicates included. For example,
        // TodayCity.showImages( adds "showImages".
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("TodayCity\\.(\\w+)\\(").matcher(html); m.find(); ) called.add(m.group(1));
        assertTrue(called.containsAll(Arrays.asList("getNewsInfo", "isShowImages", "showImages")));
        // Each name the page calls must be a method declared on the bridge object's own class and
        // carry @JavascriptInterface, which a WebView requires before exposing it to script. The
        // failing name is used as the assertion message.
        for (String c : called) assertTrue(c, Arrays.stream(page.getClass().getDeclaredMethods()).anyMatch(x -> x.getName().equals(c) && x.isAnnotationPresent(android.webkit.JavascriptInterface.class)));
        Method info = page.getClass().getDeclaredMethod("getNewsInfo");
        // setAccessible lets the reflective call go through even if the bridge class or method is
        // not public to this package.
        info.setAccessible(true);
        // A one-element array lets the polling lambda keep the last JSON it read for use after the
        // wait.
        String[] json = {""};
        waitFor(() -> {
            try {
                // The article loads asynchronously, so polling continues until the JSON contains
                // the body text. String.valueOf turns a null return into "null" rather than
                // throwing.
                return (json[0] = String.valueOf(info.invoke(page))).contains("果园冬季清园：正文内容。");
            } catch (ReflectiveOperationException e) {
                // The supplier cannot throw checked exceptions, so reflection failures are
                // rethrown unchecked.
                throw new AssertionError(e);
            }
        }, "article");

        // as the page does: the article's pictures (the screen turned their src into data-src), the second one tapped
        String content = com.google.gson.JsonParser.parseString(json[0]).getAsJsonObject().getAsJsonObject("data").get("content").getAsString();
        List<String> pictures = new ArrayList<>();
        // Gathers the data-src values in order from the content; the seeded article must yield
        // exactly two.
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("data-src=\"([^\"]+)\"").matcher(content); m.find(); ) pictures.add(m.group(1));
        assertEquals(2, pictures.size());
        assertEquals("果园冬季清园", com.google.gson.JsonParser.parseString(json[0]).getAsJsonObject().getAsJsonObject("data").get("title").getAsString());
        Method show = page.getClass().getDeclaredMethod("showImages", String.class, String[].class);
        show.setAccessible(true);
        // The index is zero-based, so "1" selects the second of two pictures, and the viewer is
        // expected to read "2/2".
        show.invoke(page, "1", pictures.toArray(new String[0]));
        // showImages starts the viewer from the article itself, so its intent is taken straight
        // from the article's shadow rather than through nextIntent.
        Activity viewer = JobTestSupport.start(shadowOf(article).getNextStartedActivity());
        assertEquals(BigPicture1Activity.class, viewer.getClass());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2/2"));
    }

    @Test
    @Config(qualifiers = "h470dp") // the tag strip at phone size
    public void qaTagsSearchVoiceAndDetail() throws Exception {
        QANewActivity qa = open(JumpUtils.Companion::startQandA, QANewActivity.class);
        View root = qa.getWindow().getDecorView();
        waitFor(() -> JobTestSupport.shown(qa).containsAll(Arrays.asList("病虫害", "栽培", "柑橘黄龙病怎么防", "草莓白粉病", "番茄如何疏果")), "tags and questions");

        JobTestSupport.tap(find(root, "栽培"));
        // Each wait checks both that one question appears and that another disappears, so a list
        // that has not refreshed yet cannot pass.
        waitFor(() -> !texts(root).contains("草莓白粉病") && texts(root).contains("番茄如何疏果"), "tag 栽培");
        JobTestSupport.tap(find(root, "病虫害"));
        waitFor(() -> texts(root).contains("草莓白粉病") && !texts(root).contains("番茄如何疏果"), "tag 病虫害");

        EditText search = qa.findViewById(R.id.et_search);
        search.setText("草莓");
        qa.findViewById(R.id.tv_search).performClick();
        // Search narrows to questions containing 草莓, so the citrus question must leave the list.
        waitFor(() -> !texts(root).contains("柑橘黄龙病怎么防") && texts(root).contains("草莓白粉病"), "search result");

        search.setText("没有这个问题");   // nothing matches: the list empties
        qa.findViewById(R.id.tv_search).performClick();
        waitFor(() -> !texts(root).contains("草莓白粉病"), "empty search result");

        // Sets the text the speech recognizer hands back; the later wait expects it to appear in
        // the search field.
        com.baidu.speech.EventManager.setRecognizedText("柑橘");
        // The permissions are granted up front so opening the voice dialog is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Only the dialog's start is checked here; the recognized text is expected to flow back
        // into qa's search field and refresh the list.
        next(qa, qa.findViewById(R.id.iv_audio), BaiduAsrDialogActivity.class);
        waitFor(() -> "柑橘".equals(search.getText().toString()) && texts(root).contains("柑橘黄龙病怎么防"), "voice search");

        // nextIntent is used instead of next so the content extra can be checked before the detail
        // screen is built separately below.
        Intent detail = nextIntent(qa, find(root, "柑橘黄龙病怎么防"), QADetailActivity.class);
        assertEquals("柑橘黄龙病怎么防：详细解答。", detail.getStringExtra("content"));
        // Building the detail screen from that intent checks that it sets up without throwing.
        Robolectric.buildActivity(QADetailActivity.class, detail).setup();
    }

    @Test
    public void recipesByCategoryAndDetail() throws Exception {
        Activity cats = open(JumpUtils.Companion::startNutrition, NutritionActivity.class);
        View root = cats.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(Arrays.asList("家常菜", "汤羹")), "categories");
        // Text mode (row=false) matches a TextView whose text equals "汤羹" exactly and clicks that
        // view itself rather than a list row.
        find(root, "汤羹", false).performClick();
        waitFor(() -> texts(root).contains("萝卜排骨汤"), "soups");
        find(root, "家常菜", false).performClick();
        waitFor(() -> texts(root).containsAll(Arrays.asList("清炒小青菜", "土豆丝")), "home dishes");

        Activity cook = next(cats, find(root, "清炒小青菜"), CookDetailActivity.class);
        View c = cook.getWindow().getDecorView();
        // Each expected string must equal one collected text exactly, including the two spaces
        // between the ingredient and its amount.
        waitFor(() -> texts(c).containsAll(Arrays.asList("食材", "小青菜  300克", "步骤", "1. 洗菜")), "recipe detail");
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // phone size
    public void courseListDetailAndUnpaidPurchase() throws Exception {
        // Logs in with the default account, so the order and pay steps run for a known user.
        login();
        Activity list = open(c -> JumpUtils.Companion.startAgricultureCourse(c, "", "农技课堂"), VideoActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(Arrays.asList("柑橘修剪技术", "大棚草莓种植", "免费", "19.9元")), "courses");
        JobTestSupport.rowsFit(list.findViewById(R.id.recyclerview), 2, R.id.iv_head); // the course grid at phone size

        Activity free = next(list, find(root, "柑橘修剪技术"), AgricultureCourseDetailsActivity.class);
        waitFor(() -> texts(free.getWindow().getDecorView()).containsAll(Arrays.asList("柑橘修剪技术", "免费", "2", "简介", "目录", "评论")), "free course");
        // A free course shows no buy button; isShown also requires every ancestor to be visible.
        assertFalse(free.findViewById(R.id.bt_buy).isShown());

        // The list screen is still alive, so a second course is opened from it. nextIntent first
        // drains the list's earlier intents, so the free course's intent is not picked up again.
        Activity paid = next(list, find(root, "大棚草莓种植"), AgricultureCourseDetailsActivity.class);
        waitFor(() -> texts(paid.getWindow().getDecorView()).contains("19.9"), "paid course");
        Activity order = next(paid, paid.findViewById(R.id.bt_buy), VideoOrderSaveActivity.class);
        order.findViewById(R.id.btn_hire_payment).performClick();
        // Paying starts the next screen only after a backend round trip. peekNextStartedActivity
        // polls without removing the intent, and getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, "unpaid course order");
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount travels as a float extra, so it is compared with a small tolerance; the
        // default 0 would fail the check.
        assertEquals(19.9f, pay.getFloatExtra("money", 0), 0.001f);
    }

    private static void login() throws Exception {
        // The default account: expertsAskNonMemberToJoinFirst shows it gets the membership notice,
        // unlike the member account 13800000001.
        login("13800138000");
    }

    /**
     * Blocks until the login callback has stored the user. Only success is overridden, so a failed
     * login shows up as the login wait not finishing.
     */
    private static void login(String mobile) throws Exception {
        boolean[] done = {false};
        new LanHanApi().login(mobile, "123456", new BaseResponseHandler<BaseResponse<UserBean>>() {
            @Override
            public void success(Object data) {
                // success receives an Object, so it is cast to the UserBean that the generic type
                // declares.
                ServiceLogicUtils.Companion.setUserInfo(RuntimeEnvironment.getApplication(), (UserBean) data);
                SPState.getInstance().setUid(((UserBean) data).getUserId()); // LSharePreference may hold an earlier test's Application
                done[0] = true;
            }
        });
        waitFor(() -> done[0], "login");
    }

    @Test
    public void messagesTabNoticesAndChat() throws Exception {
        login();
        MainActivity main = open(JumpUtils.Companion::startMain, MainActivity.class);
        ((View) find(main.findViewById(R.id.mainTabBar), "消息", false).getParent()).performClick();
        View system = main.findViewById(R.id.fl_system), offers = main.findViewById(R.id.fl_activity);
        waitFor(() -> texts(system).containsAll(Arrays.asList("欢迎使用", "注册成功，欢迎使用", "订单提醒")), "system notices");
        Activity notice = next(main, find(system, "欢迎使用"), MsgDetailActivity.class);
        waitFor(() -> texts(notice.getWindow().getDecorView()).contains("注册成功，欢迎使用"), "notice detail");
        // read[1] makes sure only one getSystemMsg request is in flight across polls. Each poll
        // that finds none pending sends a new one, and read[0] holds the latest answer.
        boolean[] read = {false, false}; // {read, asking}
        waitFor(() -> {
            if (!read[1]) {
                read[1] = true;
                new LanHanApi().getSystemMsg(new BaseResponseHandler<BaseResponse<ArrayList<MsgBean>>>() {
                    @Override
                    public void success(Object data) {
                        // If several notices share the title, the last one in the list decides
                        // read[0].
                        for (MsgBean m : (List<MsgBean>) data) if (m.getTitle().equals("欢迎使用")) read[0] = m.isRead() == 1;
                        // Clears the pending flag so the next poll asks again, until the notice
                        // comes back read.
                        read[1] = false;
                    }
                });
            }
            return read[0];
        }, "notice marked read");

        main.findViewById(R.id.rl_activity_msg).performClick();
        waitFor(() -> texts(offers).contains("李家农资"), "activity notices");
        Activity offer = next(main, find(offers, "李家农资"), ActivityMsgDetailActivity.class);
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("李家农资"), "activity detail");

        // Feeds an incoming private text from user 1004 through RongIM, as if it had arrived from
        // the server.
        RongIM.getInstance().receiveMessage(Message.obtain("1004", Conversation.ConversationType.PRIVATE, new TextMessage("柑橘叶子发黄")));
        TextView badge = main.findViewById(R.id.msgview);
        // The unread badge must show exactly one message.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()), "unread badge");
        Activity chats = next(main, main.findViewById(R.id.rl_chat_msg), SubConversationListActivtiy.class);
        // Checked without waiting: the badge must already be hidden once the conversation list has
        // been opened.
        assertEquals(View.GONE, badge.getVisibility());
        View c = chats.getWindow().getDecorView();
        // The expected entry is the sender's name and the last message joined by a newline,
        // matched as one collected string.
        waitFor(() -> texts(c).contains("王农技\n柑橘叶子发黄"), "incoming chat from the expert");

        Activity talk = next(chats, find(c, "王农技\n柑橘叶子发黄"), ConversationActivity.class);
        View t = talk.getWindow().getDecorView();
        ((EditText) search(t, EditText.class)).setText("请喷施叶面肥");
        find(t, "发送", false).performClick();
        // Only the suffix is checked, so whatever prefix the list puts before ": " is accepted.
        waitFor(() -> texts(t).stream().anyMatch(s -> s.endsWith(": 请喷施叶面肥")), "sent message listed");

        // a non-member is asked to pay the expert's charge; 确定 orders it and opens the pay screen, unpaid
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "recharge prompt");
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The prompt states the charge (30.0), which the pay screen must then receive as its money
        // extra.
        assertTrue(texts(prompt).stream().anyMatch(s -> s.contains("需要充值后才能聊天(充值费用:30.0元)")));
        Activity pay = next(talk, find(prompt, "确定", false), SelectPayWayActivity.class);
        // A non-empty id shows an order was created before the pay screen opened.
        assertFalse(pay.getIntent().getStringExtra("id").isEmpty());
        assertEquals(30f, pay.getIntent().getFloatExtra("money", 0), 0.001f);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥30.00"));
    }

    @Test
    public void expertsAskNonMemberToJoinFirst() throws Exception {
        login();
        // A bare host activity records what the router starts without launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startAgriculturalDoctor(host, "农技专家", "1");
        waitFor(() -> "请先充值会员！".equals(ShadowToast.getTextOfLatestToast()), "membership notice");
        // Besides the toast, nothing may have been started from the host, so the expert list never
        // opens.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void memberOpensExpertProfileAndFollows() throws Exception {
        login("13800000001");   // a member
        Activity list = open(c -> JumpUtils.Companion.startAgriculturalDoctor(c, "农技专家", "1"), AgriculturalDoctorActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("王农技"), "experts");
        Activity info = next(list, find(root, "王农技"), AgriculturalDoctorInfoActivity.class);
        TextView follow = info.findViewById(R.id.tv_follow);
        // The profile must show the name, field and counts exactly as collected texts, with the
        // follow label still reading +关注.
        waitFor(() -> texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("王农技", "植保", "+关注", "128人", "56人", "365天")), "profile");
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()), "followed");
        // Lets the follow request settle. The profile is then reopened from the list, and its
        // label must still read 已关注, showing the state is reloaded rather than only toggled on
        // screen.
        idle(100);
        Activity again = next(list, find(root, "王农技"), AgriculturalDoctorInfoActivity.class);
        waitFor(() -> "已关注".equals(((TextView) again.findViewById(R.id.tv_follow)).getText().toString()), "follow kept");
    }

    @Test
    public void memberSearchesExpertsByName() throws Exception {
        login("13800000001");   // a member
        Activity list = open(c -> JumpUtils.Companion.startAgriculturalDoctor(c, "农技专家", "1"), AgriculturalDoctorActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(Arrays.asList("王农技", "李农艺")), "experts");
        ((EditText) list.findViewById(R.id.search_info)).setText("李");
        list.findViewById(R.id.tv_search).performClick();
        // Filtering by 李 must keep 李农艺 and drop 王农技.
        waitFor(() -> texts(root).contains("李农艺") && !texts(root).contains("王农技"), "experts named 李");
        idle(50); // ButterKnife re-enables clicks on the next frame
        ((EditText) list.findViewById(R.id.search_info)).setText(" ");
        list.findViewById(R.id.tv_search).performClick();
        assertTrue(ShadowToast.showedToast("关键词不能为空！"));
    }

    @Test
    public void courseDirectoryPlaysFreeLessonOnly() throws Exception {
        Activity list = open(c -> JumpUtils.Companion.startAgricultureCourse(c, "", "农技课堂"), VideoActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("大棚草莓种植"), "courses");
        Activity course = next(list, find(root, "大棚草莓种植"), AgricultureCourseDetailsActivity.class);
        ListView lessons = course.findViewById(R.id.list_view);
        // Waits for both lessons of 大棚草莓种植, the course priced 19.9元 in the list, to load.
        waitFor(() -> lessons.getAdapter().getCount() == 2, "lessons");
        // Builds a fresh row view for position 1 and passes it as the clicked view together with
        // its position and id.
        lessons.performItemClick(lessons.getAdapter().getView(1, null, lessons), 1, 1); // not free, not bought
        assertEquals("未购买该课程，无法播放该视频！", ShadowToast.getTextOfLatestToast());
        // The cover stays visible after the refusal, so no playback began.
        assertEquals(View.VISIBLE, course.findViewById(R.id.item_view).getVisibility());
        lessons.performItemClick(lessons.getAdapter().getView(0, null, lessons), 0, 0);
        // The first lesson is free: the cover hides and the player takes its place.
        assertEquals(View.GONE, course.findViewById(R.id.item_view).getVisibility());
        cn.jzvd.JzvdStd player = course.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // String.valueOf keeps a null URL from throwing, so the check fails on the suffix instead.
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/files/seed/lesson.mp4"));

        JobTestSupport.shown(list); // lays out the list's second row
        Activity pigs = next(list, find(root, "生猪养殖入门"), AgricultureCourseDetailsActivity.class);
        ListView paid = pigs.findViewById(R.id.list_view);
        waitFor(() -> paid.getAdapter().getCount() == 2, "lessons of a course with no free first lesson");
        JobTestSupport.tap(pigs.findViewById(R.id.iv_play)); // the cover's play: its first lesson, not bought
        assertEquals("未购买该课程，无法播放该视频！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pigs.findViewById(R.id.item_view).getVisibility());
    }

    @Test
    public void liveRoomsPlayerAndGoingLive() throws Exception {
        login();
        Activity rooms = open(JumpUtils.Companion::startLivePlay, PlayListActivity.class);
        View root = rooms.getWindow().getDecorView();
        // Waits for anchors and rooms together, including the viewer count text 35人观看.
        waitFor(() -> texts(root).containsAll(Arrays.asList("官方推荐", "王农技", "赵师傅", "柑橘病虫害防治", "35人观看", "测土配方讲解")), "anchors and rooms");
        Activity player = next(rooms, find(root, "测土配方讲解"), PLMediaPlayerActivity.class);
        // The room's owner id is passed to the player as the userId extra.
        assertEquals("1005", player.getIntent().getStringExtra("userId"));
        // The player must stay open right after setup rather than finish at once.
        assertFalse(player.isFinishing());
        ((EditText) player.findViewById(R.id.ed_comment)).setText("讲得真好");
        player.findViewById(R.id.tv_ensure).performClick();
        waitFor(() -> texts(player.findViewById(R.id.lv_msg)).contains("讲得真好"), "comment in the room");

        // Text mode finds the button by its exact label; buttons are TextViews, so they match too.
        Activity pre = next(rooms, find(root, "我要直播", false), PrePlayerActivity.class);
        Activity start = next(pre, find(pre.getWindow().getDecorView(), "下一步", false), StartPlayerActivity.class);
        View go = find(start.getWindow().getDecorView(), "开始直播", false);
        go.performClick();   // no title yet
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) start.findViewById(R.id.tv_title_content)).setText("冬季大棚管理");
        // Lets the looper run before the same button is clicked a second time, as in the expert
        // search test.
        idle(100);
        // The second click on go, now with a title, must open the streaming screen.
        Activity live = next(start, go, HWCameraStreamingActivity.class);
        assertTrue(live.getIntent().getStringExtra("stream_publish_url").startsWith("rtmp://"));
        // streamingManager is private, so it is read by reflection on each poll.
        Field f = HWCameraStreamingActivity.class.getDeclaredField("streamingManager");
        f.setAccessible(true);
        waitFor(() -> {
            try {
                return ((MediaStreamingManager) f.get(live)).isStreaming();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, "streaming");
        // Opens the room list afresh, where the room just started must be listed under the title
        // entered.
        Activity again = open(JumpUtils.Companion::startLivePlay, PlayListActivity.class);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("冬季大棚管理"), "the new room listed");
    }

    // ---- helpers: the router's intent, the row showing a text, the screen a click opens ----

    private static <T extends Activity> T open(Consumer<Context> route, Class<T> screen) throws Exception {
        // The route starts its screen through this host, whose shadow records the intent instead
        // of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        route.accept(host);
        // Routes may start their screen asynchronously, so this polls without consuming; the next
        // line then takes the intent.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, screen.getSimpleName());
        Intent i = shadowOf(host).getNextStartedActivity();
        // The route must target exactly the expected class.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // setup creates, starts and resumes the screen, and visible attaches its window so views
        // lay out and isShown can hold.
        T a = Robolectric.buildActivity(screen, i).setup().visible().get();
        idle(100);
        return a;
    }

    /** The screen the click opens (others the host starts meanwhile, e.g. a permission prompt, are passed over). */
    private static Intent nextIntent(Activity from, View click, Class<? extends Activity> screen) throws Exception {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        // Leftover intents were drained just above, so only what this click starts is examined. A
        // row inside a ListView is clicked through performItemClick, because the list's item
        // listener would not fire from the row's own performClick.
        ListView l = click.getParent() instanceof ListView ? (ListView) click.getParent() : null;
        // Both calls return true only when a listener handled the click, so "nothing to click"
        // means the view had no handler.
        assertTrue("nothing to click", l != null ? l.performItemClick(click, l.getPositionForView(click), 0) : click.performClick());
        Intent[] found = {null};
        waitFor(() -> {
            // Takes started intents until the wanted one is found, and any left after it stay
            // queued. Intents for other screens, such as a permission prompt, are dropped.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                ComponentName to = i.resolveActivity(from.getPackageManager()); // rong:// links go through the manifest
                // resolveActivity yields null for intents nothing handles; these are skipped
                // rather than failing the test.
                if (to != null && screen.getName().equals(to.getClassName())) found[0] = i;
            }
            return found[0] != null;
        }, screen.getSimpleName());
        return found[0];
    }

    private static <T extends Activity> T next(Activity from, View click, Class<T> screen) throws Exception {
        // Builds and shows the screen the click opened, then idles so its first layout and
        // callbacks can run.
        T a = Robolectric.buildActivity(screen, nextIntent(from, click, screen)).setup().visible().get();
        idle(100);
        return a;
    }

    /** The list row (a RecyclerView child) showing the text, or else the view showing it. */
    private static View find(View root, String text) {
        return find(root, text, true);
    }

    private static View find(View root, String text, boolean row) {
        View v = search(root, text, row);
        // Fails with the missing text rather than returning null to the caller.
        assertTrue("nothing shows " + text, v != null);
        return v;
    }

    /**
     * Depth-first, children in order, with the root itself checked first; it returns the first
     * view of the given type, or null.
     */
    private static View search(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = search(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View search(View v, String text, boolean row) {
        // In row mode, a view matches when its parent is a RecyclerView or ListView and its
        // collected texts include the text exactly; the row is returned before its children are
        // searched. In text mode, only a TextView (buttons and edit fields included) whose text
        // equals the string matches. The first match in depth-first order wins.
        if (row ? (v.getParent() instanceof RecyclerView || v.getParent() instanceof ListView) && texts(v).contains(text)
                : v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = search(((ViewGroup) v).getChildAt(i), text, row);
                if (r != null) return r;
            }
        }
        return null;
    }
}
