/*
 * Shows the user's balance screen. On creation it styles the title bar, shows a balance cached in
 * shared preferences, and embeds a balance-details fragment. Each time the screen resumes it asks
 * the backend for reward info through UserHandler. The reply comes back in onResultHandler, which
 * redraws the amount and writes it to the same "balance" preference, so the next launch starts
 * from the last known value. Clicks on back, edit and withdraw reach onViewClicked through the
 * generated view binding.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.widget.statusbar.StatusBarGG;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.response.GetUserRewardInfoResp;
import com.qualaLia.ui.fragment.BalanceDetailsFragment;
import com.qualaLia.utils.JsonUtils;

public class MyBalanceActivity extends LActivity {
    private static final String TAG = "MyBalanceActivity";
    private LSharePreference sp;
    TextView tvBalanceNum;
    ImageView IvWithdraw;
    BalanceDetailsFragment fragment;
    ImageView btnBack;
    TextView tvTitle;
    TextView tvEdit;
    /**
     * Set only from preferences in iniView. The network reply updates the view and the preference
     * but never this field.
     */
    private float balance;
    private UserHandler userHandler;
    LinearLayout llTitleBar;
    RelativeLayout commonTitleRelativrlayout;
    View oneDpLine;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The status bar gets the same green that iniView later applies to the title bar and the
        // divider line.
        StatusBarGG.setStatusTextColor(true, this);
        StatusBarGG.setColor(this, Color.parseColor("#1AB324"), 0);
        setContentView(R.layout.activity_my_balance);
        // Binding must follow setContentView so the views exist. iniView dereferences these fields
        // right after.
        ButterKnife.bind(this);
        // Must run before iniView, which reads from sp and adds the fragment, both created here.
        initData();
        // Registered here and removed in onDestroy, so every screen pushed is popped exactly once.
        ActivityUtils.getInstance().pushActivity(this);
        iniView();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);
        fragment = new BalanceDetailsFragment();
        userHandler = new UserHandler(this);
    }

    private void iniView() {
        Log.e(TAG, "iniView: ");
        tvEdit.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的余额");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        btnBack.setImageDrawable(getResources().getDrawable(R.drawable.back_arrow));
        commonTitleRelativrlayout.setBackgroundColor(Color.parseColor("#1AB324"));
        oneDpLine.setBackgroundColor(Color.parseColor("#1AB324"));
        // This cached value shows at once and is replaced when the reply to the request sent from
        // onResume arrives. With float concatenation, 12.5 gives "￥12.5" and 3 gives "￥3.0".
        balance = sp.getFloat("balance");
        SpannableStringBuilder builder = new SpannableStringBuilder("￥" + balance);
        // The span covers index 0 to 1, which is only the currency sign, and sets it to 46 pixels.
        // The digits keep the TextView's own size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(46);
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置指定位置textview的字体大小
        tvBalanceNum.setText(builder);
        // The fragment is added once per onLCreate into the fl_content container of this layout.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_content, fragment);
        beginTransaction.commit();
    }

    /**
     * Wired by MyBalanceActivity_ViewBinding to btn_back, tv_edit and iv_withdraw. tv_edit is
     * hidden in iniView, so its case runs only if that view is shown again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_edit:
                startActivity(new Intent(this, BalanceDetailsActivity.class));
                break;
            case R.id.iv_withdraw:
                JumpUtils.Companion.startTakeMoney(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the withdraw or details screens refreshes
        // the amount.
        doHttp(UserHandler.GETUSERREWARDINFO);

    }

    /**
     * Only GETUSERREWARDINFO sends anything. The body is the JSON of an empty CommonRequest, and
     * the reply is matched by the same code in onResultHandler.
     */
    private void doHttp(int code) {
        if (code == UserHandler.GETUSERREWARDINFO) {
            //余额
            CommonRequest request = new CommonRequest();
            String s = JsonUtils.toJson(request);
            userHandler.request(new LReqEntity("https://app.backend.example/lanhan-interface/task/getUserRewardInfo", null, s), UserHandler.GETUSERREWARDINFO);
        }
    }

    @Override
    public void onResultHandler(LMessage message, int code) {
        super.onResultHandler(message, code);
        // Runs for every code and outcome, before any checks.
        dismissProgressDialog();
        if (code == UserHandler.GETUSERREWARDINFO) {
            // Success needs a non-null message, a payload and arg1 equal to 0. Otherwise a
            // non-null message has its getStr() passed to T.ss.
            if (message != null && message.getObj() != null && message.getArg1() == 0) {
                GetUserRewardInfoResp userRewardInfoResp = (GetUserRewardInfoResp) message.getObj();
                // Null data leaves both the shown amount and the stored preference unchanged.
                if (userRewardInfoResp.data != null) {
                    // A zero balance is written as the fixed text "￥0.0" and stored as 0. Any
                    // other value is concatenated after the sign in the branch below.
                    if (userRewardInfoResp.data.getBalance() == 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder("￥0.0");
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(46);
                        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置指定位置textview的字体大小
                        tvBalanceNum.setText(builder);
                        sp.setFloat("balance", 0);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder("￥" + userRewardInfoResp.data.getBalance());
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(46);
                        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //设置指定位置textview的字体大小
                        tvBalanceNum.setText(builder);
                        // Persisting the value lets the next onLCreate show it before its own
                        // request returns.
                        sp.setFloat("balance", userRewardInfoResp.data.getBalance());
                    }
                }
            } else if (message != null) {
                T.ss(message.getStr());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity call in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
