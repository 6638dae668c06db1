/*
 * Runs a fullscreen splash screen. On create it requests an advertising banner, refreshes a stored
 * login token, fetches a push flag and starts a countdown on the skip button. The countdown, a
 * skip tap and a tap on the banner each lead away from the screen. The flags isClickAd and isBtn
 * keep the countdown from opening the main screen after one of the other exits. Replies come back
 * through onResultHandler by request code; only the banner reply changes the UI, and the push flag
 * is saved to preferences.
 */
package com.qualaLia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LSharePreference;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.BannerBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.AccessTokenReq;
import com.qualaLia.http.response.BannerResp;
import com.qualaLia.http.response.PushTagResp;
import com.qualaLia.utils.CircleTextProgressbar;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

public class GuiActivity extends LActivity {
    ImageView guideImg;
    CircleTextProgressbar btnSkip;
    private LSharePreference sharePreference;
    private UserHandler userHandler;
    /**
     * Set when the banner link opens, after which toMainPage does nothing when the countdown ends.
     */
    private boolean isClickAd = false;
    /**
     * Set by the skip tap so that the countdown listener no longer calls toMainPage.
     */
    private boolean isBtn = false;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gui);
        ButterKnife.bind(this);
        sharePreference = LSharePreference.getInstance(this);
        userHandler = new UserHandler(this);
        bootAdvertisingFigure();
        refreshToken();
        initPushTagHttp();

        btnSkip.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        btnSkip.setOutLineColor(Color.TRANSPARENT);
        btnSkip.setOutLineWidth(8);
        btnSkip.setInCircleColor(Color.GRAY);
        btnSkip.setProgressColor(getResources().getColor(R.color.color_main));
        btnSkip.setProgressLineWidth(10);
        // The listener below treats a progress of 100 or more as the end of this countdown.
        btnSkip.setTimeMillis(3000);

        btnSkip.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // Without the isBtn check, the countdown would open the main screen again after a
                // skip tap had already done so.
                if (progress >= 100 && !isBtn) {
                    toMainPage();
                }
            }
        });
        btnSkip.start();

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBtn = true;
                onNext();
            }
        });

    }

    private void initPushTagHttp() {
        String json = JsonUtils.toJson(new CommonRequest());
        userHandler.request(new LReqEntity("https://203.0.113.10:8080/gaAuthForApp/getAppPushFlag", null, json), UserHandler.GETAPPPUSHFLAG);
    }

    /**
     * 获取广告图
     */
    private void bootAdvertisingFigure() {
        String json = JsonUtils.toJson(new CommonRequest());
        userHandler.request(new LReqEntity("https://203.0.113.10:8080/gaAuthForApp/getBanner", null, json), UserHandler.GETBANNER);

    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        String token = sharePreference.getString("sp_access_token");
        // No request is sent when no token is stored, and the reply is only logged.
        if (!TextUtils.isEmpty(token)) {
            AccessTokenReq accessTokenReq = new AccessTokenReq(token);
            String json = JsonUtils.toJson(accessTokenReq);
            userHandler.request(new LReqEntity("https://203.0.113.10:8080/gaAuthForApp/refreshLoginToken", null, json), UserHandler.REFRESHLOGINTOKEN);
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        switch (requestCode) {
            case UserHandler.REFRESHLOGINTOKEN:
                if (msg != null && msg.getArg1() == 0) {
                    String data = msg.getStr();
                    Log.e("tag", data);
                } else {
                    Log.e("tag", msg.getStr());
                }
                break;
            case UserHandler.GETBANNER:
                // The image is shown and made clickable only when the reply carries a banner with
                // a non-empty image URL. Otherwise guideImg keeps its layout visibility and the
                // countdown runs on its own. Errors thrown while reading or loading the banner are
                // caught and logged.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    try {
                        BannerResp bannerResp = (BannerResp) msg.getObj();
                        BannerBean data = bannerResp.data;
                        if (data != null && !TextUtils.isEmpty(data.getImageUrl())) {
                            guideImg.setVisibility(View.VISIBLE);
                            LanHanUtils.loadImg(data.getImageUrl(), guideImg);
                            guideImg.setOnClickListener(view -> toWeb(data.getLinkUrl()));
                        }
                    } catch (Exception e) {
                        Log.e("tag", e.toString());
                    }

                } else {
                    Log.e("tag", "获取Banner - 失败了！");
                }
                break;
            case UserHandler.GETAPPPUSHFLAG:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    PushTagResp pushTagResp = (PushTagResp) msg.getObj();
                    // The received flag is saved under sp_push_tag.
                    int data = pushTagResp.data;
                    if (data == 0) {
                        sharePreference.setInt("sp_push_tag", data);
                    } else {
                        sharePreference.setInt("sp_push_tag", data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Leaves for the web page only when the banner has a link, so an empty link makes the tap do
     * nothing. isClickAd is set first so that a countdown ending later does not also open the main
     * screen.
     */
    private void toWeb(String url) {
        if (!TextUtils.isEmpty(url)) {
            isClickAd = true;
            startActivity(WebActivity.getIntent(this, url, 1));
            finish();
        }
    }

    private void toMainPage() {
        if (!isClickAd) {
            JumpUtils.Companion.startMain(this);
            finish();
        }
    }

    /**
     * Skip path, which opens the main screen immediately without waiting for the countdown.
     */
    private void onNext() {
        JumpUtils.Companion.startMain(this);
        finish();
    }

}
