/*
 * An order-confirmation screen for a paid video. It reads a VideoInfoBean from the "bean" intent
 * extra and shows its title, image, author, view count, lesson count and price. Tapping the
 * payment button sends the order as JSON through AgricultureHandler, and the reply comes back in
 * onResultHandler. If the saved order has a positive real amount, SelectPayWayActivity is opened.
 * When that screen returns RESULT_OK, this one also returns RESULT_OK and finishes. The activity
 * registers with ActivityUtils on creation and unregisters in onDestroy.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.VideoInfoBean;
import com.qualaLia.entity.VideoOrderSaveBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.VideoOrderSaveReq;
import com.qualaLia.http.response.VideoOrderSaveResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

/**
 * 观看视频订单提交
 */
public class VideoOrderSaveActivity extends LActivity {
    private static final String TAG = "VideoOrderSaveActivity";
    TextView tvTitle;
    ImageView imageView;
    TextView tvAuthorContent;
    TextView tvRenqiContent;
    TextView tvPrice;
    TextView keshiContent;
    TextView tvPayCount;
    TextView tvCourseName;
    private LSharePreference sp;
    String videoId;
    String name;
    String image;
    int lessonNum;
    String author;
    /**
     * amount and realAmount both start from the bean's price, and nothing here changes either
     * before the request is sent.
     */
    double amount;
    double realAmount;
    private AgricultureHandler agricultureHandler;
    int isFree;
    VideoInfoBean bean;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agruiculture_course_gy_order);
        // bind must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        initData();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单确认");
        // The caller must put a VideoInfoBean under "bean". If it is missing, bean is null and the
        // next line throws.
        bean = (VideoInfoBean) getIntent().getSerializableExtra("bean");
        videoId = bean.getVideoId();
        name = bean.getName();
        image = bean.getImgUrl();
        lessonNum = bean.getLessonNum();
        author = bean.getAuthor();
        amount = bean.getPrice();
        realAmount = bean.getPrice();
        long viewCount = bean.getViewCount();
        LanHanUtils.loadImg(image, imageView);
        tvCourseName.setText(name);
        tvAuthorContent.setText(author);
        // Numbers become text by concatenation. A double price such as 10 is shown as "10.0", and
        // 9.9 as "9.9".
        tvRenqiContent.setText(viewCount + "");
        tvPrice.setText(realAmount + "");
        keshiContent.setText(lessonNum + "");
        tvPayCount.setText(realAmount + "");
    }

    public void onViewClicked(View view) {
        // The back id comes from the image-selector library's R class and the payment id from the
        // app's R class. Other ids fall through with no action.
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_hire_payment:
                doHttp();
                break;
        }
    }


    public void doHttp() {
        // This dialog stays up until onResultHandler dismisses it.
        showProgressDialog("提交订单中");
        Log.e(TAG, "doHttp: videoId" + videoId);
        Log.e(TAG, "doHttp: name" + name);
        Log.e(TAG, "doHttp: image" + image);
        Log.e(TAG, "doHttp: lessonNum" + lessonNum);
        Log.e(TAG, "doHttp: author" + author);
        Log.e(TAG, "doHttp: amount" + amount);
        Log.e(TAG, "doHttp: realAmount" + realAmount);
        String jsonStr = JsonUtils.toJson(new VideoOrderSaveReq(videoId, name, image, lessonNum, author, amount, realAmount));
        Log.e(TAG, "doHttp: jsonStr=" + jsonStr);
        // The request code tags the reply, and the same constant is reused later for the payment
        // screen.
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/videoOrderSave", null, jsonStr), AgricultureHandler.VIDEOORDERSAVE);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        dismissProgressDialog();
        // An arg1 of 0 counts as success. Any other value only shows the message, and a null msg
        // does nothing beyond closing the dialog.
        if (msg != null && msg.getArg1() == 0) {
            VideoOrderSaveResp resp = (VideoOrderSaveResp) msg.getObj();
            // A successful reply with no data only shows the server message.
            if (resp.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1=" + msg.getStr());
                T.ss(msg.getStr());
                VideoOrderSaveBean data = resp.data;
                String id = data.getId();
                double realAmount = data.getRealAmount();
                // If the real amount is zero or negative, no payment screen opens and the user
                // stays on this screen.
                if (realAmount > 0) {
                    Intent intent = new Intent(this, SelectPayWayActivity.class);
                    intent.putExtra("id", id);
                    // Sent as a float, so the double is narrowed: 12.5 stays 12.5, but the value
                    // may lose precision.
                    intent.putExtra("money", (float) realAmount);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, AgricultureHandler.VIDEOORDERSAVE);
                }
            } else {
                Log.e(TAG, "onResultHandler: msg.getStr()2=" + msg.getStr());
                T.ss(msg.getStr());
            }
        } else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3=" + msg.getStr());
            T.ss(msg.getStr());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the payment screen started above closes this screen and passes
        // success back to the caller.
        if (requestCode == AgricultureHandler.VIDEOORDERSAVE && resultCode == RESULT_OK) {
            Log.e(TAG, "onActivityResult: requestCode == AgricultureHandler.VIDEOORDERSAVE && resultCode == RESULT_OK");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
