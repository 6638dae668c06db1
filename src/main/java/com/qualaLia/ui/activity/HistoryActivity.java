/*
 * A search screen that shows hot-search, recent-search and footprint fragments as three tabs in a
 * ViewPager. A search can start three ways: the Enter key in the text field, the search button, or
 * voice. Voice input starts from a wake-up callback or the microphone icon. Both start recognition
 * tagged HOTSEARCH, and the result comes back as an AudioEvent on EventBus, handled on the main
 * thread by reciveAudio. onLCreate registers the activity with the activity stack, EventBus and
 * the wake-up utility, and onDestroy undoes each of these, so the registrations must stay in
 * pairs.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.HotSearchFragment;
import com.qualaLia.ui.fragment.MyFootprintFragment;
import com.qualaLia.ui.fragment.RecentSearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryActivity extends LActivity implements BDWakeUpUtil.OnWakeUpListener {
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivBack;
    EditText etSearchInfo;
    TextView tvSearch;
    ImageView ivAudio;
    private MyCustomFragmentPageAdapter myPageAdapter;
    /**
     * The list order sets the tab order, and initData sets the tab titles by index 0, 1 and 2 to
     * match it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history);
        // The activity is pushed onto the shared activity stack here and popped in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
        ButterKnife.bind(this);
        EBUtils.Companion.register(this);
        initData();
        hideSoftKeyboard();
        // The listener is registered before wake-up detection starts.
        BDWakeUpUtil.getInstance(HistoryActivity.this).addWakeUpListener(this);
        BDWakeUpUtil.getInstance(HistoryActivity.this).start(HistoryActivity.this);
    }

    @Override
    public void onWakeUp() {
        // Wake-up starts the same recognition as the microphone icon. The recognized text arrives
        // later through reciveAudio.
        BDSpeakUtils.Companion.startRecog(HistoryActivity.this, AudioEvent.HOTSEARCH);
    }

    @Override
    public void onWakeUpFailed() {
    }


    private void initData() {
        // Clearing first keeps the list at exactly three fragments, so the adapter and the tab
        // indexes agree.
        fragments.clear();
        fragments.add(new HotSearchFragment());
        fragments.add(new RecentSearchFragment());
        fragments.add(new MyFootprintFragment());
        // A limit equal to the fragment count (3) keeps every tab's fragment alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        myPageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPageAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt works only after setupWithViewPager has created one tab per adapter page.
        // Indexes 0 to 2 match the three fragments.
        tabLayout.getTabAt(0).setText("热门搜索");
        tabLayout.getTabAt(1).setText("最近搜索");
        tabLayout.getTabAt(2).setText("我的足迹");

        etSearchInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter acts, so one press starts one search instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    hideSoftKeyboard();
                    //回车键事件
                    String str = etSearchInfo.getText().toString().trim();
                    // Blank or whitespace-only input is ignored silently here. The search button
                    // shows a toast instead.
                    if (!TextUtils.isEmpty(str)) {
                        JumpUtils.Companion.startMainSearch(HistoryActivity.this, str);
                    }
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        ivAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDSpeakUtils.Companion.startRecog(HistoryActivity.this, AudioEvent.HOTSEARCH);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveAudio(AudioEvent audioEvent) {
        // Events with any other type are ignored, so recognition started elsewhere for another
        // purpose does not start a search here.
        if (audioEvent.type == AudioEvent.HOTSEARCH) {
            Log.e("HistoryActivity","reciveAudio:"+audioEvent.toString());
            JumpUtils.Companion.startMainSearch(HistoryActivity.this, audioEvent.result);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String str = etSearchInfo.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    T.ss("请输入搜索关键词");
                } else {
                    JumpUtils.Companion.startMainSearch(HistoryActivity.this, str);
                }
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // peekDecorView returns null before the window has a decor view, and in that case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
        EBUtils.Companion.ungister(this);
        // Detection is stopped before the listener is removed, which mirrors the order used in
        // onLCreate.
        BDWakeUpUtil.getInstance(this).stop();
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }
}
