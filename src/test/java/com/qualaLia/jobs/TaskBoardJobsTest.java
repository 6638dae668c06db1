/*
 * Runs the app's job screens end to end under Robolectric against a local backend that is started
 * before each test and stopped after it. Each test builds activities from intents, clicks views,
 * reads the texts they show through JobTestSupport, and opens the next screen from the intent its
 * shadow activity recorded, so most tests chain board, detail, form and list. Server replies
 * arrive off the main thread, so waitFor and idle alternate short sleeps with draining the main
 * looper until a condition holds. The signed-in user lives in the SPState singleton and is
 * switched with as, which lets one test act as a worker and then as an employer.
 */
package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.find;
import static com.qualaLia.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.entity.UserBean;
import com.qualaLia.module.checktask.CheckTaskDetailActivity;
import com.qualaLia.module.checktask.CheckTaskForOtherActivity;
import com.qualaLia.module.contract.ContractTaskDetailActivity;
import com.qualaLia.module.gardendesign.GardenTaskDetailActivity;
import com.qualaLia.ui.activity.CbTaskActivity;
import com.qualaLia.ui.activity.DragonHireCoolieZxgOrderActivity;
import com.qualaLia.ui.activity.FbHireCoolieActivity;
import com.qualaLia.ui.activity.GardenDesignZxgOrderActivity;
import com.qualaLia.ui.activity.InspectionZxgOrderActivity;
import com.qualaLia.ui.activity.GardenDesignHireCoolieDetailActivity;
import com.qualaLia.ui.activity.InspectionDetailActivity;
import com.qualaLia.ui.activity.JCTaskActivity;
import com.qualaLia.ui.activity.SJTaskActivity;
import com.qualaLia.ui.fragment.MyZxgFragment;
import com.qualaLia.module.contract.ContractForOtherActivity;
import com.qualaLia.module.gardendesign.GardenDesignActivity;
import com.qualaLia.module.workertask.activity.ContractTaskActivity;
import com.qualaLia.module.workertask.activity.WorkTaskDetailActivity;
import com.qualaLia.module.workertask.activity.WorkTaskForOtherActivity;
import com.qualaLia.module.workertask.activity.WorkerTaskActivity;
import com.qualaLia.module.workservice.employer.EmployerCenterActivity;
import com.qualaLia.module.workservice.employer.PublishTaskActivity;
import com.qualaLia.module.workservice.employer.TaskDetailNewActivity;
import com.qualaLia.module.workservice.employer.TaskDetailWorkerActivity;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.PlantingCoolieZxgOrderActivity;
import com.qualaLia.ui.activity.SelectPayWayActivity;
import com.qualaLia.ui.activity.ShopPlantingADragonActivity;
import com.qualaLia.ui.activity.StoreDetailsActivity;
import com.qualaLia.ui.fragment.ShopDragonHireCoolieFragment;
import com.qualaLia.ui.fragment.ShopDragonSeekEmploymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Labour, contract, garden-design and inspection boards; the employer work service. Signed in as the demo user 1006. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class TaskBoardJobsTest {
    /**
     * Runs before every test in a fixed order: backend first, then the click flag, then the
     * preference reset, then the default user. The reset must come before as, or the user would be
     * written into the previous test's preferences.
     */
    @Before
    public void signIn() throws Exception {
        JobTestSupport.startBackend();
        // ButterKnife re-enables clicks from the main looper, which Robolectric empties between tests
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        // the legacy stack's preference singleton would keep the previous test's application
        JobTestSupport.resetPreferences();
        // User 1006 is the default; tests that need another role call as again before building
        // their first screen.
        as("1006");
    }

    /**
     * Stops the backend after every test, including after a failing one, so the next test's
     * startBackend gets a fresh server.
     */
    @After
    public void stopBackend() {
        JobTestSupport.stopBackend();
    }

    /**
     * Each board gets two hire titles for its first page and two seek titles for its second, and
     * each list is also checked for the absence of the other list's first title.
     */
    @Test
    public void eachBoardListsHirePostsOnFirstTabAndSeekPostsOnSecond() throws Exception {
        check(WorkTaskForOtherActivity.class, Arrays.asList("柑橘采摘帮工", "大棚搭建"), Arrays.asList("熟练采茶工求雇佣", "农机手求雇佣"));
        check(ContractForOtherActivity.class, Arrays.asList("果园承包管理", "鱼塘清淤承包"), Arrays.asList("承包鱼塘清淤", "承包果园修剪"));
        check(GardenDesignActivity.class, Arrays.asList("庭院景观设计", "温室布局设计"), Arrays.asList("庭院设计师接单", "园林风水设计接单"));
        check(CheckTaskForOtherActivity.class, Arrays.asList("有机认证验收", "大棚工程验收"), Arrays.asList("农残检测上门", "土壤检测接单"));
    }

    /**
     * Finds the pages by the fragment argument "type" (1 for hire, 2 for seek). page is evaluated
     * again on every poll, because a fragment's view may not exist yet when the activity is first
     * set up.
     */
    private void check(Class<? extends FragmentActivity> screen, List<String> hire, List<String> seek) throws Exception {
        FragmentActivity a = Robolectric.buildActivity(screen, new Intent().putExtra("title", "任务")).setup().get();
        waitFor(() -> page(a, 1).containsAll(hire), screen.getSimpleName() + " hire list");
        assertFalse(page(a, 1).contains(seek.get(0)));
        // pager returns the first ViewPager found depth-first under the decor view. Moving it to
        // index 1 shows the seek page, whose fragment carries type 2.
        pager(a.getWindow().getDecorView()).setCurrentItem(1);
        waitFor(() -> page(a, 2).containsAll(seek), screen.getSimpleName() + " seek list");
        assertFalse(page(a, 2).contains(hire.get(0)));
    }

    /**
     * Task 702 is used for the sign-up because its detail has no comments; 701 is opened only to
     * check that comments appear under the header.
     */
    @Test
    public void labourPostDetailLeadsToSignUpWhichTheBackendRecords() throws Exception {
        Intent detail = new Intent().putExtra("id", "702").putExtra("type", 1);
        Activity d = Robolectric.buildActivity(WorkTaskDetailActivity.class, detail).setup().get();
        // The detail shows the price as a float followed by the unit, so 300 is shown as "300.0元".
        headerShows(d, "task detail with no comments", "大棚搭建", "300.0元");
        assertEquals("我要报名", ((TextView) d.findViewById(R.id.btn_sign_up)).getText().toString());
        Activity c = Robolectric.buildActivity(WorkTaskDetailActivity.class, new Intent().putExtra("id", "701").putExtra("type", 1)).setup().get();
        headerShows(c, "comments under the header", "柑橘采摘帮工", "150.0元", "雇主爽快，结账及时", "活不重，适合新手");
        // The click is on the first detail, d (702), not on c. getNextStartedActivity removes the
        // intent from the shadow's queue, so next is the form that this click opened.
        d.findViewById(R.id.btn_sign_up).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(PlantingCoolieZxgOrderActivity.class.getName(), next.getComponent().getClassName());

        // The form is built from the exact intent the detail sent, so it receives the detail's
        // task extras unchanged.
        Activity order = Robolectric.buildActivity(PlantingCoolieZxgOrderActivity.class, next).setup().get();
        order.findViewById(R.id.btn_sign_up).performClick();
        // An empty name is rejected before any request is made, so the toast can be read at once
        // without waiting.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_name)).setText("演示用户");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) order.findViewById(R.id.cb_auth)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        order.findViewById(R.id.btn_sign_up).performClick();
        // The form finishing is taken as the backend accepting the sign-up.
        waitFor(order::isFinishing, "sign-up accepted");

        // A second form for the same task and the same user. The backend now refuses it, and the
        // test matches only the start of the toast text.
        Activity again = Robolectric.buildActivity(PlantingCoolieZxgOrderActivity.class, next).setup().get();
        ((EditText) again.findViewById(R.id.et_name)).setText("演示用户");
        ((EditText) again.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) again.findViewById(R.id.cb_auth)).setChecked(true);
        // No extra idle is needed here, because the waitFor above already drained the main looper,
        // and that re-enables ButterKnife clicks.
        again.findViewById(R.id.btn_sign_up).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("已报名"), "second sign-up refused");
    }

    /**
     * Each call opens a detail of a different kind and expects it to start its own sign-up form
     * class.
     */
    @Test
    public void contractDesignAndInspectionPostsLeadToTheirSignUp() throws Exception {
        signUp(ContractTaskDetailActivity.class, "712", "鱼塘清淤承包", "3000.0元", DragonHireCoolieZxgOrderActivity.class);
        signUp(GardenTaskDetailActivity.class, "721", "庭院景观设计", "2000.0元", GardenDesignZxgOrderActivity.class);
        signUp(CheckTaskDetailActivity.class, "731", "有机认证验收", "800.0元", InspectionZxgOrderActivity.class);
    }

    /** What the detail's list shows once laid out: the task header, then its comments. */
    private static List<String> header(Activity d) {
        // The list can only be read once it is laid out, so shown(d) comes before texts.
        JobTestSupport.shown(d);
        return texts(d.findViewById(R.id.refreshlayout));
    }

    /** Waits for the header's texts, then lets the other first reply (task or comment page) land: they stay in view. */
    private static void headerShows(Activity d, String what, String... want) throws InterruptedException {
        // idle(25) lasts about 25 × 20 ms. The second assertion catches a later reply that redraws
        // the list and drops the header.
        waitFor(() -> header(d).containsAll(Arrays.asList(want)), what);
        idle(25);
        assertTrue(what + " kept in view", header(d).containsAll(Arrays.asList(want)));
    }

    /**
     * Follows the same path as the labour test but with the form filled in at once, and it
     * requires only that the server answers with something other than the permission refusal.
     */
    private void signUp(Class<? extends Activity> detail, String id, String name, String price, Class<? extends Activity> form) throws Exception {
        Activity d = Robolectric.buildActivity(detail, new Intent().putExtra("id", id).putExtra("type", 1)).setup().get();
        headerShows(d, name + " detail", name, price);
        d.findViewById(R.id.btn_sign_up).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(form.getName(), next.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(form, next).setup().get();
        ((EditText) order.findViewById(R.id.et_name)).setText("演示用户");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) order.findViewById(R.id.cb_auth)).setChecked(true);
        // The toast is cleared so that a toast left over from an earlier call cannot satisfy the
        // wait below.
        ShadowToast.reset();
        order.findViewById(R.id.btn_sign_up).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, name + " sign-up answered");
        // The toast text is used as the failure message. Any answer without "无权限" passes, so both
        // a new sign-up and an earlier one from a previous run are accepted.
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("无权限"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp") // the map screens at phone size
    public void workerSignsUpOnMapTaskAndEmployerSeesHim() throws Exception {
        // The worker, 1005, signs up; the employer view is then opened as 1002.
        as("1005");
        Activity w = Robolectric.buildActivity(TaskDetailWorkerActivity.class, new Intent().putExtra("order_id", "701")).setup().get();
        TextView enroll = w.findViewById(R.id.tv_enroll_status);
        // contentEquals compares against the CharSequence the TextView holds, without converting
        // it to a String.
        waitFor(() -> "我要报名".contentEquals(enroll.getText()), "worker view of the task");
        JobTestSupport.tap(enroll);
        // After a successful sign-up the label changes and the view is disabled, which stops a
        // second tap.
        waitFor(() -> "已报名".contentEquals(enroll.getText()) && !enroll.isEnabled(), "sign-up");

        as("1002");
        Activity e = Robolectric.buildActivity(TaskDetailNewActivity.class, new Intent().putExtra("commodityId", "701")).setup().get();
        // The employer's detail for the same task, 701, must list the title and both enrolled
        // workers' names.
        waitFor(() -> texts(e.getWindow().getDecorView()).containsAll(Arrays.asList("柑橘采摘帮工", "赵师傅", "演示用户")), "enrolled workers");
    }


    @Test
    public void employerCentreListsOwnPostsByCategoryAndFinishesOne() throws Exception {
        // The centre's tabs are fragments keyed by the argument "categoryId"; 0 is the page that
        // holds every post.
        FragmentActivity c = Robolectric.buildActivity(EmployerCenterActivity.class).setup().get();
        waitFor(() -> page(c, "categoryId", 0).containsAll(Arrays.asList("田间除草", "果园施肥搬运")), "employer centre");
        waitFor(() -> page(c, "categoryId", 41).contains("田间除草"), "picking tab");
        assertFalse(page(c, "categoryId", 41).contains("果园施肥搬运"));
        // The row is searched from the whole decor view. The category-41 page lacks this title, so
        // only the all-posts row can match.
        View row = row(c.getWindow().getDecorView(), "果园施肥搬运");
        assertEquals("无人报名", ((TextView) row.findViewById(R.id.tv_employee_wanted)).getText().toString());
        // The label is chosen from the sign-ups: the row that 1005 signed up for shows the second
        // label.
        assertEquals("有人报名", ((TextView) row(c.getWindow().getDecorView(), "田间除草").findViewById(R.id.tv_employee_wanted)).getText().toString()); // 1005 signed up
        // Finishing a task takes two clicks, the row's button and then "确认" in the dialog it
        // opens; the button is hidden once the server has recorded the change.
        row.findViewById(R.id.tv_opera_sure).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitFor(() -> row.findViewById(R.id.tv_opera_sure).getVisibility() == View.GONE, "task finished");

        // A new centre reloads from the server, which proves that the finished state is stored
        // there and not only in the old row.
        FragmentActivity again = Robolectric.buildActivity(EmployerCenterActivity.class).setup().get();
        waitFor(() -> page(again, "categoryId", 0).contains("果园施肥搬运"), "employer centre again");
        assertEquals(View.GONE, row(again.getWindow().getDecorView(), "果园施肥搬运").findViewById(R.id.tv_opera_sure).getVisibility());
        assertEquals(View.VISIBLE, row(again.getWindow().getDecorView(), "田间除草").findViewById(R.id.tv_opera_sure).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp") // the map screens at phone size
    public void workerOpensWorkerCentreFromWorkServiceTileAndFinishesATask() throws Exception {
        as("1005");
        // For worker 1005, tile five opens the map task screen. The employer test below gets the
        // publish form from the same tile.
        Intent tasks = tileFive();
        assertEquals(TaskDetailWorkerActivity.class.getName(), tasks.getComponent().getClassName());
        Activity w = Robolectric.buildActivity(TaskDetailWorkerActivity.class, tasks).setup().get();
        // The icon on the worker map starts the same EmployerCenterActivity, and the intent it
        // sends makes the centre show the worker's tasks.
        JobTestSupport.tap(w.findViewById(R.id.icon));
        Intent centre = shadowOf(w).getNextStartedActivity();
        FragmentActivity c = Robolectric.buildActivity(EmployerCenterActivity.class, centre).setup().get();
        // Prices in this list have no decimal part, unlike the detail header, so 140 is shown as
        // "140元".
        waitFor(() -> page(c, "categoryId", 0).containsAll(Arrays.asList("茶园采摘", "140元", "大棚搭建", "300元")), "worker centre");
        waitFor(() -> page(c, "categoryId", 41).contains("茶园采摘"), "picking tab");
        assertFalse(page(c, "categoryId", 41).contains("大棚搭建"));
        // Rows are searched inside the all-posts page only, because a title such as "茶园采摘" is also
        // shown in the category-41 page.
        View all = view(c, "categoryId", 0);
        assertEquals(View.GONE, row(all, "大棚搭建").findViewById(R.id.tv_opera_complete).getVisibility());
        View row = row(all, "茶园采摘");
        row.findViewById(R.id.tv_opera_complete).performClick();
        // The worker's confirm dialog uses "确定", whereas the employer's dialog uses "确认".
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> row.findViewById(R.id.tv_opera_complete).getVisibility() == View.GONE, "task finished");

        // The same centre intent is reused so that the reopened screen is again the worker's view.
        FragmentActivity again = Robolectric.buildActivity(EmployerCenterActivity.class, centre).setup().get();
        waitFor(() -> page(again, "categoryId", 0).contains("茶园采摘"), "worker centre again");
        assertEquals(View.GONE, row(view(again, "categoryId", 0), "茶园采摘").findViewById(R.id.tv_opera_complete).getVisibility());
    }

    @Test
    public void labourHirePostNeedsAPhotoThenShowsInMyPosts() throws Exception {
        FragmentActivity board = Robolectric.buildActivity(WorkTaskForOtherActivity.class, new Intent().putExtra("title", "任务")).setup().get();
        board.findViewById(R.id.btn_release).performClick();
        Intent form = shadowOf(board).getNextStartedActivity();
        assertEquals(FbHireCoolieActivity.class.getName(), form.getComponent().getClassName());
        FbHireCoolieActivity a = Robolectric.buildActivity(FbHireCoolieActivity.class, form).setup().get();
        // With days and price empty, the form rejects the post with a toast before it checks
        // anything else.
        a.findViewById(R.id.btn_release).performClick(); // days and price still empty
        assertEquals("请输入正确的天数和价格", ShadowToast.getTextOfLatestToast());
        // One turn of the looper re-enables the click that was just consumed.
        idle(1);
        String[][] fields = {{"et_name", "果园套袋"}, {"et_days", "2"}, {"et_price", "130"}, {"tv_start_time", "2026-12-26"},
                {"tv_end_time", "2026-12-28"}, {"et_linkman", "演示用户"}, {"et_phone", "13800138000"}, {"et_address", "转塘街道2号"}, {"et_content", "套袋两亩"}};
        // Each field is looked up by its resource name. Every field is set through TextView, which
        // covers both the edit fields and the date labels.
        for (String[] f : fields) ((TextView) a.findViewById(a.getResources().getIdentifier(f[0], "id", a.getPackageName()))).setText(f[1]);
        a.findViewById(R.id.btn_release).performClick();
        // idle(10) gives about 200 ms for a request to go out. The form is still open, which shows
        // that nothing was sent while no photo was chosen.
        idle(10);
        assertFalse("no photo: nothing sent", a.isFinishing());

        // The storage and camera permissions are granted before pickPhoto calls the add-photo
        // handler.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        pickPhoto(a);
        a.findViewById(R.id.btn_release).performClick();
        waitFor(a::isFinishing, "post published");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        FragmentActivity mine = Robolectric.buildActivity(WorkerTaskActivity.class).setup().get();
        // Type 1 on the user's own task screen lists the user's hire posts: the new one beside an
        // older one.
        waitFor(() -> page(mine, 1).containsAll(Arrays.asList("果园套袋", "田间除草")), "my posts");
        assertFalse(page(mine, 1).contains("暂无数据"));
    }

    /**
     * Writes a 4×4 PNG to a temp file and calls the form's add-photo delegate directly at position
     * 0 with no photos selected. It then answers the picker intent started for a result with that
     * file's path. The cast assumes the activity implements BGASortableNinePhotoLayout.Delegate.
     */
    private static void pickPhoto(Activity a) throws Exception {
        java.io.File f = java.io.File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout.Delegate) a).onClickAddNinePhotoItem(a.findViewById(R.id.snpl_add_photos), null, 0, new ArrayList<>());
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(f.getPath()))));
    }

    /**
     * Each turn sleeps 20 ms so that background replies can post, then runs whatever they posted;
     * for example, idle(50) is about one second.
     */
    private static void idle(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp") // the map screens at phone size
    public void employerPaysSignedUpWorkerUnpaidAndConfirmsAFinishedOne() throws Exception {
        // The employer, 1003, owns task 702. One worker is still unpaid and the other is waiting
        // for confirmation.
        as("1003");
        Intent detail = new Intent().putExtra("commodityId", "702");
        Activity d = Robolectric.buildActivity(TaskDetailNewActivity.class, detail).setup().get();
        View list = d.findViewById(R.id.recyclerview);
        waitFor(() -> texts(list).containsAll(Arrays.asList("王农技", "待支付", "赵师傅", "待确认完成")), "enrolled workers");
        // The confirm button is hidden on the unpaid worker's row; only the pay button applies to
        // it.
        assertEquals(View.GONE, row(list, "王农技").findViewById(R.id.iv_sure).getVisibility());
        JobTestSupport.tap(row(list, "王农技").findViewById(R.id.iv_online));
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the task's price, 300, as the float extra "money"; 0 is the
        // default used if the extra is missing.
        assertEquals(300f, pay.getFloatExtra("money", 0), 0.001f);
        Activity p = Robolectric.buildActivity(SelectPayWayActivity.class, pay).setup().get();
        p.findViewById(R.id.tv_pay_ali).performClick();
        // After about 400 ms the pay screen is still open, so choosing that method does not finish
        // it here.
        idle(20);
        assertFalse(p.isFinishing());

        // Confirming the finished worker changes that row to "已结束". A fresh detail then shows both
        // states and no confirm button on the ended row.
        JobTestSupport.tap(row(list, "赵师傅").findViewById(R.id.iv_sure));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitFor(() -> texts(row(list, "赵师傅")).contains("已结束"), "finish confirmed");

        Activity again = Robolectric.buildActivity(TaskDetailNewActivity.class, detail).setup().get();
        View l2 = again.findViewById(R.id.recyclerview);
        waitFor(() -> texts(l2).containsAll(Arrays.asList("王农技", "待支付", "赵师傅", "已结束")), "states kept");
        assertEquals(View.GONE, row(l2, "赵师傅").findViewById(R.id.iv_sure).getVisibility());
    }

    @Test
    public void contractOwnerEditsHisSeekPostFromMyTasks() throws Exception {
        as("1003");
        // The controller is kept so that the same activity can later be paused and resumed, which
        // makes it load its lists again.
        org.robolectric.android.controller.ActivityController<ContractTaskActivity> ctl = Robolectric.buildActivity(ContractTaskActivity.class).setup();
        FragmentActivity mine = ctl.get();
        waitFor(() -> page(mine, 1).contains("鱼塘清淤承包"), "my hire posts");
        // List.contains matches whole texts, so checking for the old title at the end does not
        // match the edited, longer title.
        assertFalse(page(mine, 1).contains("承包大棚拆建"));
        pager(mine.getWindow().getDecorView()).setCurrentItem(1);
        waitFor(() -> page(mine, 2).contains("承包大棚拆建"), "my seek posts");
        assertFalse(page(mine, 2).contains("鱼塘清淤承包"));
        row(mine.getWindow().getDecorView(), "承包大棚拆建").findViewById(R.id.btn_editor).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(CbTaskActivity.class.getName(), edit.getComponent().getClassName());

        Activity e = Robolectric.buildActivity(CbTaskActivity.class, edit).setup().get();
        EditText name = e.findViewById(R.id.et_name);
        waitFor(() -> "承包大棚拆建".contentEquals(name.getText()), "post loaded");
        assertEquals("6", ((EditText) e.findViewById(R.id.et_days)).getText().toString());
        name.setText("承包大棚拆建加固");
        ((EditText) e.findViewById(R.id.et_days)).setText("");
        idle(5);
        e.findViewById(R.id.btn_release).performClick();
        assertEquals("请填写正确的天数和价格", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        ((EditText) e.findViewById(R.id.et_days)).setText("8");
        // idle(50) is about one second of sleeps and looper drains before the second save.
        idle(50);
        e.findViewById(R.id.btn_release).performClick();
        waitFor(e::isFinishing, "post saved");

        // No new activity is built: the resume alone must bring the edited title and its "8天"
        // label into the seek page.
        ctl.pause().resume();
        waitFor(() -> page(mine, 2).containsAll(Arrays.asList("承包大棚拆建加固", "8天")), "edited post listed");
        assertFalse(page(mine, 2).contains("承包大棚拆建"));
    }

    @Test
    public void designAndInspectionOwnerOpensAndEditsHisHirePostFromMyTasks() throws Exception {
        // User 1002 owns both posts. The design flow runs first, then the inspection flow, each
        // with its own detail and form classes.
        as("1002");
        editFromMyTasks(true, "庭院景观设计", GardenDesignHireCoolieDetailActivity.class, SJTaskActivity.class);
        editFromMyTasks(false, "大棚工程验收", InspectionDetailActivity.class, JCTaskActivity.class);
    }

    /** Seller centre's design (or inspection) tasks: a row opens the detail, 编辑 the prefilled form, whose saved name the list shows. */
    private void editFromMyTasks(boolean design, String name, Class<? extends Activity> detail, Class<? extends Activity> form) throws Exception {
        // A bare Activity serves only as the caller for the router's start method; the screen it
        // starts is then built by JobTestSupport.start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (design) com.garrefen.router.JumpUtils.Companion.startMySJTask(host);
        else com.garrefen.router.JumpUtils.Companion.startMyJCTask(host);
        FragmentActivity mine = (FragmentActivity) JobTestSupport.start(shadowOf(host).getNextStartedActivity());
        waitFor(() -> texts(fragment(mine, MyZxgFragment.class)).contains(name), "my hire posts");
        View row = row(fragment(mine, MyZxgFragment.class), name);
        // The row's parent is the ListView, and the click reaches the list's item listener with
        // the row's adapter position and id 0.
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity shownDetail = JobTestSupport.start(shadowOf(mine).getNextStartedActivity());
        assertEquals(detail, shownDetail.getClass());
        waitFor(() -> texts(shownDetail.getWindow().getDecorView()).contains(name), "the row's task detail");
        if (!design) { // 我要报名 at the foot of the inspection detail
            JobTestSupport.tap(shownDetail.findViewById(R.id.tv_total_pay));
            assertEquals(InspectionZxgOrderActivity.class.getName(), shadowOf(shownDetail).getNextStartedActivity().getComponent().getClassName());
        }

        row.findViewById(R.id.btn_editor).performClick();
        // The edit form is started for a result, so the intent is taken from the for-result queue.
        Intent edit = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(form.getName(), edit.getComponent().getClassName());
        Activity e = Robolectric.buildActivity(form, edit).setup().get();
        EditText title = e.findViewById(R.id.et_name);
        waitFor(() -> name.contentEquals(title.getText()), "post loaded");
        EditText days = e.findViewById(R.id.et_days); // an emptied days field is refused with a message
        // The original days value is kept so the second save changes only the title.
        String kept = days.getText().toString();
        days.setText("");
        idle(5);
        e.findViewById(R.id.btn_release).performClick();
        assertEquals("请输入正确的天数", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        days.setText(kept);
        title.setText(name + "二期");
        idle(5);
        e.findViewById(R.id.btn_release).performClick();
        waitFor(e::isFinishing, "post saved");
        // The form's own result code is sent back to the list screen, whose result handler must
        // reload the list for the edited title to appear.
        shadowOf(mine).receiveResult(edit, shadowOf(e).getResultCode(), null);
        waitFor(() -> texts(fragment(mine, MyZxgFragment.class)).contains(name + "二期"), "edited post listed");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp") // the inspection detail at phone size
    public void shopPageListsTheShopsContractPostsByTabAndOpensItsInspectionOffer() throws Exception {
        // The shop page is opened for shop 202 and user 1003; the two buttons it offers open that
        // shop's contract posts and its inspection posts.
        Activity shop = Robolectric.buildActivity(StoreDetailsActivity.class, new Intent().putExtra("shopid", "202").putExtra("userid", "1003")).setup().get();
        shop.findViewById(R.id.btn_cb_tasks).performClick();
        Intent board = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopPlantingADragonActivity.class.getName(), board.getComponent().getClassName());
        FragmentActivity a = Robolectric.buildActivity(ShopPlantingADragonActivity.class, board).setup().get();
        waitFor(() -> texts(fragment(a, ShopDragonHireCoolieFragment.class)).contains("鱼塘清淤承包")
                && texts(fragment(a, ShopDragonSeekEmploymentFragment.class)).contains("承包大棚拆建"), "shop posts");
        // Snapshots of both tabs are taken after the wait. Neither tab may hold the other tab's
        // title or a post from another shop.
        List<String> hire = texts(fragment(a, ShopDragonHireCoolieFragment.class)), seek = texts(fragment(a, ShopDragonSeekEmploymentFragment.class));
        assertFalse(hire.contains("承包大棚拆建") || hire.contains("果园承包管理"));
        assertFalse(seek.contains("鱼塘清淤承包") || seek.contains("承包鱼塘清淤"));

        shop.findViewById(R.id.btn_jc_tasks).performClick(); // the shop's offered inspection (供检), a long description
        Activity checks = JobTestSupport.start(shadowOf(shop).getNextStartedActivity());
        waitFor(() -> texts(checks.getWindow().getDecorView()).contains("土壤检测接单"), "shop's inspection posts");
        View row = row(checks.getWindow().getDecorView(), "土壤检测接单");
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        // rowsFit checks that a row's picture with this id stays within the row's height.
        JobTestSupport.rowsFit(list, 1, R.id.image_view); // the post's picture keeps to its row
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity detail = JobTestSupport.start(shadowOf(checks).getNextStartedActivity());
        // The description is only part of a longer text, so the list is joined with toString and
        // searched for a substring.
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains("多个地块一起检测"), "inspection detail");
        JobTestSupport.tap(detail.findViewById(R.id.bt_buy)); // under the description in the 200dp pager
        assertEquals(com.qualaLia.ui.activity.ShopCartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Once the server is stopped, both tabs are refreshed together. The wait ends only when
        // both refresh layouts have stopped, and the hire tab must still show its post afterwards.
        JobTestSupport.stopBackend(); // a pull-to-refresh that cannot reach the server keeps the shop's posts
        List<com.scwang.smartrefresh.layout.SmartRefreshLayout> pulled = new ArrayList<>();
        for (Class<? extends Fragment> tab : Arrays.asList(ShopDragonHireCoolieFragment.class, ShopDragonSeekEmploymentFragment.class)) {
            pulled.add(fragment(a, tab).findViewById(R.id.smartRefreshLayout));
            pulled.get(pulled.size() - 1).autoRefresh();
        }
        waitFor(() -> !pulled.get(0).isRefreshing() && !pulled.get(1).isRefreshing(), "failed refreshes");
        assertTrue(texts(fragment(a, ShopDragonHireCoolieFragment.class)).contains("鱼塘清淤承包"));
    }

    /**
     * Returns the view of the first fragment of this type, or null when the activity holds none.
     */
    private static View fragment(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** The list row (child of a RecyclerView) that shows this text. */
    private static View row(View root, String text) {
        // Climbs from the matched view up to the child whose parent is a RecyclerView or a
        // ListView. That child is the whole row, so its buttons can be found by id.
        View v = find(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView || v.getParent() instanceof android.widget.ListView)) v = (View) v.getParent();
        return v;
    }

    /**
     * The first view under root that shows the text is clicked directly, without going through
     * tap.
     */
    private static void click(View root, String text) {
        find(root, text).performClick();
    }

    /**
     * Sets both the uid and a user bean that holds only that id, in the preference singleton that
     * the screens read.
     */
    private static void as(String uid) {
        UserBean u = new UserBean();
        u.setUserId(uid);
        SPState.getInstance().setUid(uid);
        SPState.getInstance().setUser(u);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h470dp") // the map screens at phone size
    public void employerPublishesFromTileFiveAndAWorkerSignsUpFromIt() throws Exception {
        // As the default user, 1006, tile five opens the publish form rather than the worker map.
        Intent publish = tileFive();
        assertEquals(PublishTaskActivity.class.getName(), publish.getComponent().getClassName());
        PublishTaskActivity p = Robolectric.buildActivity(PublishTaskActivity.class, publish).setup().get();
        // Waits until the categories have loaded, which shows as the first category's text in its
        // label.
        waitFor(() -> "采摘".contentEquals(((TextView) p.findViewById(R.id.tv_xiaoshigong)).getText()), "task categories");
        // The chosen category's label is read back as kind. That label is the title the new task
        // shows in every list below.
        JobTestSupport.tap(p.findViewById(R.id.bangwosong));
        String kind = ((TextView) p.findViewById(R.id.tv_bangwosong)).getText().toString();
        JobTestSupport.tap(p.findViewById(R.id.tv_publish));
        assertEquals("请完善任务信息", ShadowToast.getTextOfLatestToast());
        // With the form incomplete, nothing is started, and the local assertNull checks the empty
        // queue.
        assertNull(shadowOf(p).getNextStartedActivity());

        ((TextView) p.findViewById(R.id.tv_service_time)).setText("2026-12-28 08:00");
        ((TextView) p.findViewById(R.id.edit_service_money)).setText("180");
        ((TextView) p.findViewById(R.id.edit_service_content)).setText("搬运化肥二十袋");
        ((TextView) p.findViewById(R.id.edit_service_people_count)).setText("2");
        // Tapping the address row starts the address picker. Its result carries a bean with only
        // region codes, detail text and coordinates, and no region names.
        JobTestSupport.tap(p.findViewById(R.id.linear_service_address));
        AddressMailBean addr = new AddressMailBean();
        addr.setProvinceId("330000");
        addr.setCityId("330100");
        addr.setAreaId("330106");
        addr.setDetail("转塘街道1号");
        addr.setLatitude(30.2);
        addr.setLongitude(120.1);
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", addr));
        JobTestSupport.tap(p.findViewById(R.id.tv_publish));
        // peek leaves the intent in the queue while the wait polls; get then takes it out.
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null, "detail of the new task");
        Intent detail = shadowOf(p).getNextStartedActivity();
        assertEquals(TaskDetailNewActivity.class.getName(), detail.getComponent().getClassName());

        Activity d = Robolectric.buildActivity(TaskDetailNewActivity.class, detail).setup().get();
        // The detail shows the price per person as "¥180元/人".
        waitFor(() -> texts(d.getWindow().getDecorView()).containsAll(Arrays.asList(kind, "¥180元/人", "搬运化肥二十袋")), "task detail");

        // The new qualifier applies to activities built after this point. It is set back before
        // the worker part, which needs the map screens at phone size.
        org.robolectric.RuntimeEnvironment.setQualifiers("h2000dp"); // my posts list lays out only the rows that fit
        FragmentActivity mine = Robolectric.buildActivity(WorkerTaskActivity.class).setup().get();
        waitFor(() -> page(mine, 1).containsAll(Arrays.asList(kind, "田间除草")), "my posts");
        assertFalse(page(mine, 1).contains("柑橘采摘帮工"));
        row(mine.getWindow().getDecorView(), kind).findViewById(R.id.btn_editor).performClick();
        Activity edit = Robolectric.buildActivity(com.qualaLia.ui.activity.WorkerTaskActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView region = edit.findViewById(R.id.tv_address);
        // The region names appear here although the form sent only codes, so the names come from
        // the server's reply.
        waitFor(() -> "浙江省杭州市西湖区".contentEquals(region.getText()), "the region's names in the edit form"); // the form sent only codes

        as("1005");
        org.robolectric.RuntimeEnvironment.setQualifiers("h470dp");
        Intent work = tileFive();
        // As worker 1005, the same tile now opens the map task screen, built through
        // JobTestSupport.start.
        Activity w = JobTestSupport.start(work);
        assertEquals(TaskDetailWorkerActivity.class, w.getClass());
        android.support.v7.widget.RecyclerView list = w.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, kind) != null && find(list, "柑橘采摘帮工") != null, "the new task among the nearby ones");
        assertNull(find(list, "农机手求雇佣")); // seek posts (his own among them) are no tasks to sign up for
        // Tapping a nearby task's row selects it, and the enrol label below the map then shows
        // that task's state.
        JobTestSupport.tap(row(list, kind));
        TextView enroll = w.findViewById(R.id.tv_enroll_status);
        assertEquals("我要报名", enroll.getText().toString());
        JobTestSupport.tap(enroll);
        waitFor(() -> "已报名".contentEquals(enroll.getText()), "sign-up");
        // A new map screen for the same tile reloads the tasks; the chosen task must still show
        // the worker as signed up.
        Activity back = JobTestSupport.start(work);
        android.support.v7.widget.RecyclerView nearby = back.findViewById(R.id.recyclerview);
        waitFor(() -> find(nearby, kind) != null, "the tasks again");
        JobTestSupport.tap(row(nearby, kind));
        assertEquals("已报名", ((TextView) back.findViewById(R.id.tv_enroll_status)).getText().toString());
        // Back as the employer, a fresh detail of the published task must list the worker.
        as("1006");
        Activity again = Robolectric.buildActivity(TaskDetailNewActivity.class, detail).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("赵师傅"), "the worker among the sign-ups");
    }

    /** Taps tile 5 in the home grid as the server lists it, which first fetches the user's worker status; answers the screen it starts. */
    private static Intent tileFive() throws Exception {
        // The home tile is found by its text; the tile's click listener sits on one of the text's
        // ancestors.
        FragmentActivity main = Robolectric.buildActivity(com.qualaLia.module.main.activity.MainActivity.class).setup().get();
        View home = fragment(main, com.qualaLia.module.main.fragment.NewMainFragment.class);
        waitFor(() -> find(home, "工人服务") != null, "home tile 5");
        // idleFor moves the looper clock forward by one second, so the delayed location request
        // runs before the tile is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the home page's location request, posted 500 ms on
        while (shadowOf(main).getNextStartedActivity() != null) ; // what earlier screens started
        View tile = find(home, "工人服务");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        // Clicking the tile first fetches the user's status, so the started screen is waited for
        // rather than read at once.
        tile.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, "work service");
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A local assertion that o is null, used where a value must be missing.
     */
    private static void assertNull(Object o) {
        assertTrue(o == null);
    }

    /** Texts of the tab page whose fragment was given this "type". */
    private static List<String> page(FragmentActivity a, int type) {
        // A shortcut for fragments keyed by "type": 1 for the first (hire) page, 2 for the second
        // (seek) page.
        return page(a, "type", type);
    }

    private static List<String> page(FragmentActivity a, String key, int value) {
        return texts(view(a, key, value));
    }

    private static View view(FragmentActivity a, String key, int value) {
        // getInt returns -1 when the key is missing, so a fragment without the key never matches
        // the values used here (0, 1, 2 and 41). The first fragment that matches wins, and null is
        // returned when none does.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt(key, -1) == value) return f.getView();
        return null;
    }

    /**
     * A depth-first search that returns the first ViewPager in the tree, or null when there is
     * none.
     */
    private static android.support.v4.view.ViewPager pager(View v) {
        if (v instanceof android.support.v4.view.ViewPager) return (android.support.v4.view.ViewPager) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v4.view.ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and draining the main looper each time, which is about
     * five seconds in all. The final check fails with "timed out waiting for" followed by the
     * description.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }
}
