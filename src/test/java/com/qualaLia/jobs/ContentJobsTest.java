package com.qualaLia.jobs;

import static com.qualaLia.JobTestSupport.idle;
import static com.qualaLia.JobTestSupport.texts;
import static com.qualaLia.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;


import com.garrefen.router.JumpUtils;
import com.qualaLia.JobTestSupport;
import com.qualaLia.R;
import com.qualaLia.module.video.VideoActivity;
import com.qualaLia.ui.activity.AgricultureCourseDetailsActivity;
import com.qualaLia.ui.activity.SelectPayWayActivity;
import com.qualaLia.ui.activity.VideoOrderSaveActivity;
import com.qualaLia.entity.UserBean;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.utils.ServiceLogicUtils;
import com.garrefen.network.LanHanApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;

/** Issue 16: courses (free, paid: unpaid order goes to payment) and experts (non-member asked to join), from the screens the router opens. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Before
    public void backend() throws Exception {
        JobTestSupport.startBackend();
    }

    @AfterClass
    public static void stop() {
        JobTestSupport.stopBackend();
    }

    @Test
    public void courseListDetailAndUnpaidPurchase() throws Exception {
        login();
        Activity list = open(c -> JumpUtils.Companion.startAgricultureCourse(c, "", "农技课堂"), VideoActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(Arrays.asList("柑橘修剪技术", "大棚草莓种植", "免费", "19.9元")), "courses");

        Activity free = next(list, find(root, "柑橘修剪技术"), AgricultureCourseDetailsActivity.class);
        waitFor(() -> texts(free.getWindow().getDecorView()).containsAll(Arrays.asList("柑橘修剪技术", "免费", "2", "简介", "目录", "评论")), "free course");
        assertFalse(free.findViewById(R.id.bt_buy).isShown());

        Activity paid = next(list, find(root, "大棚草莓种植"), AgricultureCourseDetailsActivity.class);
        waitFor(() -> texts(paid.getWindow().getDecorView()).contains("19.9"), "paid course");
        Activity order = next(paid, paid.findViewById(R.id.bt_buy), VideoOrderSaveActivity.class);
        order.findViewById(R.id.btn_hire_payment).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, "unpaid course order");
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(19.9f, pay.getFloatExtra("money", 0), 0.001f);
    }

    private static void login() throws Exception {
        boolean[] done = {false};
        new LanHanApi().login("13800138000", "123456", new BaseResponseHandler<BaseResponse<UserBean>>() {
            @Override
            public void success(Object data) {
                ServiceLogicUtils.Companion.setUserInfo(RuntimeEnvironment.getApplication(), (UserBean) data);
                done[0] = true;
            }
        });
        waitFor(() -> done[0], "login");
    }

    @Test
    public void expertsAskNonMemberToJoinFirst() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startAgriculturalDoctor(host, "农技专家", "1");
        waitFor(() -> "请先充值会员！".equals(ShadowToast.getTextOfLatestToast()), "membership notice");
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    // ---- helpers: the router's intent, the row showing a text, the screen a click opens ----

    private static <T extends Activity> T open(Consumer<Context> route, Class<T> screen) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        route.accept(host);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, screen.getSimpleName());
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, i).setup().visible().get();
        idle(100);
        while (shadowOf(a).getNextStartedActivity() != null) ; // only what the test's clicks start counts
        return a;
    }

    private static Intent nextIntent(Activity from, View click, Class<? extends Activity> screen) throws Exception {
        assertTrue("nothing to click", click.performClick());
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, screen.getSimpleName());
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T next(Activity from, View click, Class<T> screen) throws Exception {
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
        assertTrue("nothing shows " + text, v != null);
        return v;
    }

    private static View search(View v, String text, boolean row) {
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
