package com.qualaLia.jobs;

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

import com.cyrevan.base.http.EasyOkHttp;
import com.qualaLia.R;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.entity.UserBean;
import com.qualaLia.module.checktask.CheckTaskDetailActivity;
import com.qualaLia.module.checktask.CheckTaskForOtherActivity;
import com.qualaLia.module.contract.ContractTaskDetailActivity;
import com.qualaLia.module.gardendesign.GardenTaskDetailActivity;
import com.qualaLia.ui.activity.DragonHireCoolieZxgOrderActivity;
import com.qualaLia.ui.activity.GardenDesignZxgOrderActivity;
import com.qualaLia.ui.activity.InspectionZxgOrderActivity;
import com.qualaLia.module.contract.ContractForOtherActivity;
import com.qualaLia.module.gardendesign.GardenDesignActivity;
import com.qualaLia.module.workertask.activity.WorkTaskDetailActivity;
import com.qualaLia.module.workertask.activity.WorkTaskForOtherActivity;
import com.qualaLia.module.workertask.activity.WorkerTaskActivity;
import com.qualaLia.module.workservice.employer.PublishTaskActivity;
import com.qualaLia.module.workservice.employer.TaskDetailNewActivity;
import com.qualaLia.module.workservice.employer.TaskDetailWorkerActivity;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.PlantingCoolieZxgOrderActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Labour, contract, garden-design and inspection boards; the employer work service. Signed in as the demo user 1006. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class TaskBoardJobsTest {
    private static int port;

    @BeforeClass
    public static void startBackend() throws Exception {
        port = backend.BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.BackendServer.stop();
    }

    @Before
    public void signIn() throws Exception {
        // ButterKnife re-enables clicks from the main looper, which Robolectric empties between tests
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        EasyOkHttp.setServer("http://127.0.0.1:" + port + "/");
        as("1006");
    }

    @Test
    public void eachBoardListsHirePostsOnFirstTabAndSeekPostsOnSecond() throws Exception {
        check(WorkTaskForOtherActivity.class, Arrays.asList("柑橘采摘帮工", "大棚搭建"), Arrays.asList("熟练采茶工求雇佣", "农机手求雇佣"));
        check(ContractForOtherActivity.class, Arrays.asList("果园承包管理", "鱼塘清淤承包"), Arrays.asList("承包鱼塘清淤", "承包果园修剪"));
        check(GardenDesignActivity.class, Arrays.asList("庭院景观设计", "温室布局设计"), Arrays.asList("庭院设计师接单", "园林风水设计接单"));
        check(CheckTaskForOtherActivity.class, Arrays.asList("有机认证验收", "大棚工程验收"), Arrays.asList("农残检测上门", "土壤检测接单"));
    }

    private void check(Class<? extends FragmentActivity> screen, List<String> hire, List<String> seek) throws Exception {
        FragmentActivity a = Robolectric.buildActivity(screen, new Intent().putExtra("title", "任务")).setup().get();
        waitFor(() -> page(a, 1).containsAll(hire), screen.getSimpleName() + " hire list");
        assertFalse(page(a, 1).contains(seek.get(0)));
        pager(a.getWindow().getDecorView()).setCurrentItem(1);
        waitFor(() -> page(a, 2).containsAll(seek), screen.getSimpleName() + " seek list");
        assertFalse(page(a, 2).contains(hire.get(0)));
    }

    @Test
    public void labourPostDetailLeadsToSignUpWhichTheBackendRecords() throws Exception {
        Intent detail = new Intent().putExtra("id", "702").putExtra("type", 1);
        Activity d = Robolectric.buildActivity(WorkTaskDetailActivity.class, detail).setup().get();
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("大棚搭建"), "task detail");
        d.findViewById(R.id.btn_sign_up).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(PlantingCoolieZxgOrderActivity.class.getName(), next.getComponent().getClassName());

        Activity order = Robolectric.buildActivity(PlantingCoolieZxgOrderActivity.class, next).setup().get();
        order.findViewById(R.id.btn_sign_up).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_name)).setText("演示用户");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) order.findViewById(R.id.cb_auth)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        order.findViewById(R.id.btn_sign_up).performClick();
        waitFor(order::isFinishing, "sign-up accepted");

        Activity again = Robolectric.buildActivity(PlantingCoolieZxgOrderActivity.class, next).setup().get();
        ((EditText) again.findViewById(R.id.et_name)).setText("演示用户");
        ((EditText) again.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) again.findViewById(R.id.cb_auth)).setChecked(true);
        again.findViewById(R.id.btn_sign_up).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("已报名"), "second sign-up refused");
    }

    @Test
    public void contractDesignAndInspectionPostsLeadToTheirSignUp() throws Exception {
        signUp(ContractTaskDetailActivity.class, "712", "鱼塘清淤承包", DragonHireCoolieZxgOrderActivity.class);
        signUp(GardenTaskDetailActivity.class, "721", "庭院景观设计", GardenDesignZxgOrderActivity.class);
        signUp(CheckTaskDetailActivity.class, "731", "有机认证验收", InspectionZxgOrderActivity.class);
    }

    private void signUp(Class<? extends Activity> detail, String id, String name, Class<? extends Activity> form) throws Exception {
        Activity d = Robolectric.buildActivity(detail, new Intent().putExtra("id", id).putExtra("type", 1)).setup().get();
        waitFor(() -> texts(d.getWindow().getDecorView()).contains(name), name + " detail");
        d.findViewById(R.id.btn_sign_up).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(form.getName(), next.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(form, next).setup().get();
        ((EditText) order.findViewById(R.id.et_name)).setText("演示用户");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) order.findViewById(R.id.cb_auth)).setChecked(true);
        ShadowToast.reset();
        order.findViewById(R.id.btn_sign_up).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, name + " sign-up answered");
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("无权限"));
    }

    @Test
    public void workerSignsUpOnMapTaskAndEmployerSeesHim() throws Exception {
        as("1005");
        Activity w = Robolectric.buildActivity(TaskDetailWorkerActivity.class, new Intent().putExtra("order_id", "701")).setup().get();
        TextView enroll = w.findViewById(R.id.tv_enroll_status);
        waitFor(() -> "我要报名".contentEquals(enroll.getText()), "worker view of the task");
        enroll.performClick();
        waitFor(() -> "已报名".contentEquals(enroll.getText()) && !enroll.isEnabled(), "sign-up");

        as("1002");
        Activity e = Robolectric.buildActivity(TaskDetailNewActivity.class, new Intent().putExtra("commodityId", "701")).setup().get();
        waitFor(() -> texts(e.getWindow().getDecorView()).containsAll(Arrays.asList("柑橘采摘帮工", "赵师傅", "演示用户")), "enrolled workers");
    }

    private static void as(String uid) {
        UserBean u = new UserBean();
        u.setUserId(uid);
        SPState.getInstance().setUid(uid);
        SPState.getInstance().setUser(u);
    }

    @Test
    public void employerPublishesTaskThatShowsInDetailAndMyPosts() throws Exception {
        PublishTaskActivity p = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        waitFor(() -> "采摘".contentEquals(((TextView) p.findViewById(R.id.tv_xiaoshigong)).getText()), "task categories");
        p.findViewById(R.id.bangwosong).performClick();
        String kind = ((TextView) p.findViewById(R.id.tv_bangwosong)).getText().toString();
        p.findViewById(R.id.tv_publish).performClick();
        assertEquals("请完善任务信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());

        ((TextView) p.findViewById(R.id.tv_service_time)).setText("2026-12-28 08:00");
        ((TextView) p.findViewById(R.id.edit_service_money)).setText("180");
        ((TextView) p.findViewById(R.id.edit_service_content)).setText("搬运化肥二十袋");
        ((TextView) p.findViewById(R.id.edit_service_people_count)).setText("2");
        p.findViewById(R.id.linear_service_address).performClick();
        AddressMailBean addr = new AddressMailBean();
        addr.setProvinceId("330000");
        addr.setCityId("330100");
        addr.setAreaId("330106");
        addr.setDetail("转塘街道1号");
        addr.setLatitude(30.2);
        addr.setLongitude(120.1);
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", addr));
        p.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null, "detail of the new task");
        Intent detail = shadowOf(p).getNextStartedActivity();
        assertEquals(TaskDetailNewActivity.class.getName(), detail.getComponent().getClassName());

        Activity d = Robolectric.buildActivity(TaskDetailNewActivity.class, detail).setup().get();
        waitFor(() -> texts(d.getWindow().getDecorView()).containsAll(Arrays.asList(kind, "¥180元/人", "搬运化肥二十袋")), "task detail");

        FragmentActivity mine = Robolectric.buildActivity(WorkerTaskActivity.class).setup().get();
        waitFor(() -> page(mine, 1).containsAll(Arrays.asList(kind, "田间除草")), "my posts");
        assertFalse(page(mine, 1).contains("柑橘采摘帮工"));
    }

    private static void assertNull(Object o) {
        assertTrue(o == null);
    }

    /** Texts of the tab page whose fragment was given this "type". */
    private static List<String> page(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) return texts(f.getView());
        return new ArrayList<>();
    }

    private static android.support.v4.view.ViewPager pager(View v) {
        if (v instanceof android.support.v4.view.ViewPager) return (android.support.v4.view.ViewPager) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v4.view.ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }
}
