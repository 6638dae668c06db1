package com.qualaLia.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyrevan.base.base.BaseActivity;
import com.cyrevan.base.iInterface.EventBusInterface;
import com.cyrevan.base.update.UpdateService;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.utils.SystemUtils;
import com.cyrevan.base.widget.tablayout.FragmentListPageAdapter;
import com.cyrevan.base.widget.tablayout.listener.CustomTabEntity;
import com.cyrevan.base.widget.tablayout.listener.OnTabSelectListener;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.databinding.ActivityDbMainBinding;
import com.qualaLia.entity.UpdateParam;
import com.qualaLia.entity.VersionModel;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.event.ChangeTabEvent;
import com.qualaLia.event.UnReadEvent;
import com.qualaLia.event.UpdateAppEvent;
import com.qualaLia.module.main.fragment.NewMainFragment;
import com.qualaLia.module.main.vmodel.MainVM;
import com.qualaLia.module.mine.fragment.MineFragment;
import com.qualaLia.module.msg.fragment.MsgFragment;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.fragment.BuyingOrderFragment;
import com.qualaLia.ui.fragment.ShopCartFragment;
import com.qualaLia.widget.UpdateDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 主页: tabs home, messages, orders, cart, mine; switches tab on ChangeTabEvent, shows the unread dot
 * on the message tab and checks the server for a newer version.
 */
public class MainActivity extends BaseActivity<ActivityDbMainBinding, MainVM>
        implements EventBusInterface, BDWakeUpUtil.OnWakeUpListener {
    public static final int TAB_HOME = 0, TAB_MSG = 1, TAB_ORDER = 2, TAB_CART = 3, TAB_MINE = 4;
    private static final String EXTRA_TAB = "tab";
    private static final int[] TITLES = {R.string.main_tab_home, R.string.main_tab_msg,
            R.string.main_tab_order, R.string.main_tab_cart, R.string.main_tab_mine};

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private String downloadUrl = "";

    public static void go(Context context, int tab) {
        if (context == null) return;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_db_main;
    }

    @Override
    public Class<MainVM> getVModel() {
        return MainVM.class;
    }

    @Override
    public void bindViewMode(ActivityDbMainBinding binding, MainVM vm) {
        binding.setVmodel(vm);
    }

    @Override
    protected void initView() {
        fragments.add(new NewMainFragment());
        fragments.add(new MsgFragment());
        fragments.add(new BuyingOrderFragment());
        fragments.add(new ShopCartFragment());
        fragments.add(new MineFragment());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int title : TITLES) {
            tabs.add(new TabEntity(getString(title)));
        }
        binding.mainTabBar.setTabData(tabs);
        binding.vpMain.setSlide(false);
        binding.vpMain.setOffscreenPageLimit(fragments.size());
        binding.vpMain.setAdapter(new FragmentListPageAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.mainTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpMain.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.mainTabBar.setCurrentTab(position);
            }
        });
        selectTab(getIntent().getIntExtra(EXTRA_TAB, TAB_HOME));
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        if (SPState.Companion.getInstance().getWakeupEnable()) {
            BDWakeUpUtil.getInstance(this).start(this);
        }
        checkVersion();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> {
            if (count == 0) return;
            UnReadEvent event = new UnReadEvent();
            event.setUnReadCount(count);
            EBUtils.Companion.post(event);
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_TAB, TAB_HOME));
        }
    }

    private void selectTab(int tab) {
        if (tab < 0 || tab >= fragments.size()) return;
        binding.mainTabBar.setCurrentTab(tab);
        binding.vpMain.setCurrentItem(tab, false);
    }

    /** Asks the server for the newest version; it answers only when that is newer than this one. */
    private void checkVersion() {
        new LanHanApi().requestVersion(new BaseResponseHandler<BaseResponse<VersionModel>>() {
            @Override
            public void success(Object data) {
                if (isFinish() || !(data instanceof VersionModel)) return;
                VersionModel v = (VersionModel) data;
                if (!isNewer(v.getVersion(), SystemUtils.getVersionName(MainActivity.this))) return;
                downloadUrl = v.getDownloadUrl();
                UpdateParam param = new UpdateParam();
                param.setContent(v.getUpgradeDesc());
                param.setForceUpdate(v.getType() == 1);
                UpdateDialog.Companion.newInstance(param).show(getSupportFragmentManager(), "update");
            }
        });
    }

    static boolean isNewer(String server, String mine) {
        if (server == null || server.isEmpty()) return false;
        String[] a = server.split("\\."), b = (mine == null ? "" : mine).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0, y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(ChangeTabEvent event) {
        selectTab(event.getTabIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnRead(UnReadEvent event) {
        binding.mainTabBar.showMsg(TAB_MSG, event.getUnReadCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateApp(UpdateAppEvent event) {
        if (downloadUrl == null || downloadUrl.isEmpty()) return;
        startService(new Intent(this, UpdateService.class).putExtra(UpdateService.EXTRA_URL, downloadUrl));
        showToast(R.string.main_update_downloading);
    }

    public void hideMsgNotify() {
        binding.mainTabBar.hideMsg(TAB_MSG);
    }

    @Override
    public void onWakeUp() {
        BDSpeakUtils.Companion.startRecog(this, AudioEvent.MAIN_PAGE);
    }

    @Override
    public void onWakeUpFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BDWakeUpUtil.getInstance(this).stop();
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }

    private static class TabEntity implements CustomTabEntity {
        private final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return R.drawable.main_tab_sel;
        }

        @Override
        public int getTabUnselectedIcon() {
            return R.drawable.main_tab_nor;
        }
    }
}
