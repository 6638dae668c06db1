/*
 * Shows a full-screen splash with a 3-second countdown ring and, if the server returns one, an ad
 * image, then opens the main screen. initView styles and starts the ring before it requests the
 * ad, so the countdown runs whatever the network does. There are three exits, and each one
 * finishes the activity: the reported progress reaching 100, a tap on the ring, or a tap on a
 * clickable ad. Two flags keep these exits apart. isBtn stops the countdown from opening the main
 * screen after a skip tap, and isClickAd stops it after the ad page has been opened.
 */
package com.qualaLia.module.main.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cyrevan.base.base.BaseActivity;
import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.databinding.ActivityStartBinding;
import com.qualaLia.entity.StartAdBean;
import com.qualaLia.module.main.vmodel.MainVM;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.activity.WebActivity;
import com.qualaLia.utils.CircleTextProgressbar;
import com.qualaLia.utils.LanHanUtils;

/**
 * 启动页: the start-page ad from the server under a 3-second skip ring, then the main screen.
 */
public class StartActivity extends BaseActivity<ActivityStartBinding, MainVM> {
    /**
     * Set by toWeb once the ad page is opened. toMainPage checks it so the countdown cannot open
     * the main screen as well.
     */
    private boolean isClickAd = false;
    /**
     * Set by a tap on the ring just before onNext. The progress listener checks it so reaching 100
     * does not start the main screen a second time.
     */
    private boolean isBtn = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public Class<MainVM> getVModel() {
        return MainVM.class;
    }

    @Override
    public void bindViewMode(ActivityStartBinding binding, MainVM vm) {
        binding.setVmodel(vm);
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The video view and the ad image start hidden. Only a usable ad reply makes the image
        // visible.
        binding.vVideo.setVisibility(View.GONE);
        binding.guideImg.setVisibility(View.GONE);
        CircleTextProgressbar btnSkip = binding.btnSkip;
        btnSkip.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        btnSkip.setOutLineColor(Color.TRANSPARENT);
        btnSkip.setOutLineWidth(8);
        btnSkip.setInCircleColor(Color.GRAY);
        btnSkip.setProgressColor(getResources().getColor(R.color.color_main));
        btnSkip.setProgressLineWidth(10);
        btnSkip.setTimeMillis(3000);
        btnSkip.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // Example: with no taps, the ring completes after 3000 ms and reports 100 while
                // isBtn is false, so toMainPage runs. Had the ad been opened at 1 s, isClickAd
                // would block this call.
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
        requestStartAd();
    }

    private void requestStartAd() {
        new LanHanApi().requestStartAd(new BaseResponseHandler<BaseResponse<StartAdBean>>() {
            @Override
            public void success(Object data) {
                // The reply may arrive after a skip or the countdown has already left this screen.
                // If isFinish() reports true, or the payload is of another type, the method
                // returns here and the image stays hidden.
                if (isFinish() || !(data instanceof StartAdBean)) return;
                final StartAdBean ad = (StartAdBean) data;
                // Only the first image is used. An empty list or an empty first URL leaves the
                // splash without an ad.
                if (ad.getImages().isEmpty() || TextUtils.isEmpty(ad.getImages().get(0))) return;
                binding.guideImg.setVisibility(View.VISIBLE);
                LanHanUtils.loadImg(ad.getImages().get(0), binding.guideImg);
                // The image is tappable only when isClick() returns 1. Any other value shows the
                // image without a click listener.
                if (ad.isClick() == 1) {
                    binding.guideImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toWeb(ad.getUrl());
                        }
                    });
                }
            }
        });
    }

    private void toWeb(String url) {
        // An empty URL does nothing, so the splash stays and the countdown still leads to the main
        // screen.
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
     * Unlike toMainPage, this ignores isClickAd. Only the skip ring calls it.
     */
    private void onNext() {
        JumpUtils.Companion.startMain(this);
        finish();
    }
}
