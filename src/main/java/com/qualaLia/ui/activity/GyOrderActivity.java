/*
 * Shows an order confirmation for a work task passed in by Intent and submits it as a hire
 * request. initData copies the task's name, price, time range and first image into the views. It
 * also fills the fields that doHttp later serializes, adding the employer's name and phone from
 * shared preferences. Clicking the hire button sends that JSON through AgricultureHandler.
 * onResultHandler then either opens SelectPayWayActivity with the returned order id and amount, or
 * just shows the server message.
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
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.entity.WorkerTaskApplyBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.EmployWokerReq;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

public class GyOrderActivity extends LActivity {
    private static final String TAG = "GyOrderActivity";
    TextView tvTitle;
    ImageView imageView;
    TextView tvNameTitle;
    TextView tvPrice;
    TextView tvTime;
    TextView tvPayCount;
    ShopWorkTaskInfoBean bean;
    String imageurl, startTime, content;
    double price;
    int days;
    private AgricultureHandler agricultureHandler;
    String name;
    String image;
    String employerName;
    String employerPhone;
    /**
     * Set from the task bean's user id. In initData, amount and realAmount are both set from the
     * task price, so the request carries two equal values.
     */
    String workerUserId;
    double amount;
    double realAmount;
    String taskId;
    /**
     * Never reassigned in this class, so every request sends 1.
     */
    int type = 1;
    private LSharePreference sp;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gy_order);
        // Binding must follow setContentView, because GyOrderActivity_ViewBinding looks the views
        // up under the decor view and initData then writes into them.
        ButterKnife.bind(this);
        initData();
    }
    /**
     * Requires a Serializable "bean" extra whose image list has at least one entry. If the extra
     * is missing or the list is empty, this throws after only the title has been set.
     */
    private void initData() {
        sp = LSharePreference.getInstance(this);
        this.agricultureHandler = new AgricultureHandler(this);
        tvTitle.setText("订单确认");
        Intent intent = getIntent();
        bean = (ShopWorkTaskInfoBean) intent.getSerializableExtra("bean");
        imageurl = bean.getImages().get(0).getOriginImage();

        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content = bean.getContent();
        tvNameTitle.setText(bean.getName());
        tvPrice.setText(String.valueOf(price));
        tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
        LanHanUtils.loadImg(imageurl, imageView);
        // The price appears twice, e.g. 120.0 shows as "120.0" in tvPrice and "￥120.0" here.
        tvPayCount.setText("￥"+price);

        taskId = bean.getTaskId();
        name = bean.getName();
        image = bean.getImages().get(0).getOriginImage();
        employerName = sp.getString("user_name");
        employerPhone = sp.getString("user_phone_number");
        workerUserId = bean.getUserId();
        amount = bean.getPrice();
        realAmount = bean.getPrice();
    }

    /**
     * GyOrderActivity_ViewBinding wires both buttons to this method. The back id comes from
     * another library's R class and must match the id the binding registers.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_hire_payment:
                doHttp();
                break;
        }
    }

    /**
     * Builds the body from fields that initData set, so it must run after initData. The progress
     * dialog shown here is dismissed in onResultHandler.
     */
    public void doHttp() {
        showProgressDialog("提交订单中");
        Log.e(TAG, "doHttp: taskId"+taskId );
        Log.e(TAG, "doHttp: name"+name );
        Log.e(TAG, "doHttp: image"+image );
        Log.e(TAG, "doHttp: employerName"+employerName );
        Log.e(TAG, "doHttp: employerPhone"+employerPhone );
        Log.e(TAG, "doHttp: workerUserId"+workerUserId );
        Log.e(TAG, "doHttp: amount"+amount );
        Log.e(TAG, "doHttp: realAmount"+realAmount );
        Log.e(TAG, "doHttp: type"+type );
        String json = JsonUtils.toJson(new EmployWokerReq(taskId, name, image, employerName,
                employerPhone, workerUserId, amount, realAmount, type));
        Log.e(TAG, "doHttp: jsonStr="+json );
                String reqUrl = "https://app.server.example/lanhan-interface/lanhan/home/employWoker";
        // onResultHandler never checks requestCode, so it treats any result as the reply to this
        // order.
        this.agricultureHandler.request(new LReqEntity(reqUrl, null, json),
                AgricultureHandler.EMPLOYWOKER);

    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        dismissProgressDialog();
        // arg1 of 0 marks success. A null msg only dismisses the dialog and shows nothing.
        if (msg!=null&&msg.getArg1()==0) {

            WorkerTaskApplyResp workerTaskApplyResp= (WorkerTaskApplyResp) msg.getObj();
            if (workerTaskApplyResp.data != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()1="+msg.getStr() );
                T.ss(msg.getStr());

                WorkerTaskApplyBean data = workerTaskApplyResp.data;
                String id = data.getId();
                // This local holds the server's value and shadows the field. For example, 0 or
                // less keeps the user on this page after the toast, while 35.5 opens the payment
                // screen with money 35.5f.
                double realAmount = data.getRealAmount();
                if(realAmount>0){
                    Intent intent=new Intent(this,SelectPayWayActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("money", (float) realAmount);
                    intent.putExtra("type",3);
                    startActivity(intent);
                    finish();
                }
            }else{
                Log.e(TAG, "onResultHandler: msg.getStr()2="+msg.getStr() );
                T.ss(msg.getStr());
            }
        }else if (msg != null) {
            Log.e(TAG, "onResultHandler: msg.getStr()3="+msg.getStr() );
            T.ss(msg.getStr());
        }
    }
}
