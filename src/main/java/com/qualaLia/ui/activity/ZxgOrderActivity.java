/*
 * Shows one task passed in through the intent and lets a worker apply for it with a name and phone
 * number. initData copies the "bean" extra into the display views and into the fields used to
 * build the application. The sign-up click validates the two inputs, then doHttp sends the request
 * through agricultureHandler. onResultHandler reports the message carried by a reply. The activity
 * registers itself with ActivityUtils on create and removes itself on destroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LMobileInfo;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.WorkerTaskApplyReq;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

//任务报名订单
public class ZxgOrderActivity extends LActivity {


    private static final String TAG = "ZxgOrderActivity";

    AgricultureHandler agricultureHandler;
    TextView tvTitle;
    ImageView imageView;
    TextView tvNameTitle;
    TextView tvPrice;
    TextView tvTime;
    TextView tvStartTime;
    LinearLayout rightBottom;
    EditText etName;
    EditText etPhone;


    ShopWorkTaskInfoBean bean;

    String imageurl;
    String startTime;
    int days;
    double price;
    String content;

    //申请用的字段
    String taskId;
    String name;
    String image;
    String wokerName;
    String workerPhone;
    String employerUserId;
    double amount;
    double realAmount;
    /**
     * Sent unchanged as the last request argument; nothing on this screen changes it.
     */
    int type = 1;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zxg_order);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // views.
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        initData();
    }

    private void initData() {
        agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单");

        // The intent must carry a ShopWorkTaskInfoBean under "bean"; it is dereferenced on the
        // next line.
        bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");
        // Reads image index 0, so the bean must hold at least one image.
        imageurl = bean.getImages().get(0).getOriginImage();
        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content=bean.getContent();

        LanHanUtils.loadImg(imageurl,imageView);
        tvNameTitle.setText(content);
        // Appends the unit to the double, so a price of 120.0 shows as "120.0元".
        tvPrice.setText(price+"元");
        tvTime.setText(days+"天");
        tvStartTime.setText(startTime);

        //申请用的字段赋值
        taskId = bean.getTaskId();
        name = bean.getName();
        image = bean.getImages().get(0).getOriginImage();
        employerUserId = bean.getUserId();
        // Both amounts are the listed price; nothing here changes them before they are sent.
        amount = bean.getPrice();
        realAmount = bean.getPrice();


    }

    public void onViewClicked(View view) {
        // The binding sends both the back and the sign-up button here; the switch tells them apart
        // by ID.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sign_up:
                //报名接口调用
                wokerName = etName.getText().toString().trim();
                workerPhone = etPhone.getText().toString().trim();

                // Checks run in order and stop at the first failure: empty name, empty phone, then
                // phone format via LMobileInfo.isMobileNO. Each failure hands its message to T.ss
                // and sends no request.
                if (TextUtils.isEmpty(wokerName)) {
                    com.ZalvoLix.widget.T.ss("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(workerPhone)) {
                    com.ZalvoLix.widget.T.ss("请输入手机号码");
                    return;
                }
                if (!LMobileInfo.isMobileNO(workerPhone)) {
                    com.ZalvoLix.widget.T.ss("手机号码输入错误");
                    return;
                }
                doHttp();
                break;
        }
    }

    //报名任务
    private void doHttp() {
        Log.e(TAG, "doHttp: taskId"+taskId );
        Log.e(TAG, "doHttp: name"+name );
        Log.e(TAG, "doHttp: image"+image );
        Log.e(TAG, "doHttp: wokerName"+wokerName );
        Log.e(TAG, "doHttp: workerPhone"+workerPhone );
        Log.e(TAG, "doHttp: employerUserId"+employerUserId );
        Log.e(TAG, "doHttp: amount"+amount );
        Log.e(TAG, "doHttp: realAmount"+realAmount );
        Log.e(TAG, "doHttp: type"+type );
        // The argument order must match the WorkerTaskApplyReq constructor. Values come from
        // initData and the name and phone read on the latest sign-up click.
        WorkerTaskApplyReq taskReq = new WorkerTaskApplyReq(taskId, name, image, wokerName, workerPhone, employerUserId, amount, realAmount,type);
        String json = JsonUtils.toJson(taskReq);
        LReqEntity entity = new LReqEntity("https://app.example/interface/home/workerTaskApply", null, json);
        // The body is the JSON built above, the second LReqEntity argument is null, and the call
        // is tagged WORKERTASKAPPLY.
        agricultureHandler.request(entity, AgricultureHandler.WORKERTASKAPPLY);

    }

    @Override
    public void onResultHandler(LMessage msg, int requestId) {
        super.onResultHandler(msg, requestId);
        //报名结果
        if (msg != null && msg.getArg1() == 0) {
            WorkerTaskApplyResp workerTaskApplyResp = (WorkerTaskApplyResp) msg.getObj();
            if(workerTaskApplyResp.data!=null){
                Log.e(TAG, "onResultHandler: msg.getStr()1="+msg.getStr() );
                com.ZalvoLix.widget.T.ss(msg.getStr());
            }else{
                Log.e(TAG, "onResultHandler: msg.getStr()2="+msg.getStr() );
                com.ZalvoLix.widget.T.ss(msg.getStr());
            }


        }else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3="+msg.getStr() );
            com.ZalvoLix.widget.T.ss(msg.getStr());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in onLCreate, so the activity leaves the ActivityUtils stack when
        // destroyed.
        ActivityUtils.getInstance().popActivity(this);
    }
}
