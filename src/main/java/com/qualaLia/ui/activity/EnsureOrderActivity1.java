/*
 * Shows an order passed in the intent and sends a confirmation for it with a required remark.
 * onLCreate fills the reused layout and relabels its title and button. The button calls sumbit,
 * which builds a JSON body and posts it asynchronously. On an accepted reply it broadcasts a
 * "notify" event and closes the screen.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EnsureOrderActivity1 extends LActivity {

    ImageView imageView;
    EditText et_search;
    TextView tvTitle;
    TextView tvPrice;
    TextView tv_number;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("确认订单");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra must hold an OrderListBean.DataBean. It is final so that the click listener
        // can capture it.
        final OrderListBean.DataBean dataBean = (OrderListBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // The amount is shown after a yuan sign, so 12.5 becomes "¥12.5".
        tvPrice.setText("¥"+dataBean.getRealAmount());
        tvTitle.setText(dataBean.getName());
        et_search.setHint("请输入备注");
        LanHanUtils.loadImgCorner5px(dataBean.getImage(), imageView);
        int number = dataBean.getNumber();
        // A count of 0 hides this line. Otherwise a missing unit falls back to "件", so 3 with no
        // unit reads "共3件".
        if (number!=0){
            String unit = dataBean.getUnit();
            if (TextUtils.isEmpty(unit)){
                unit = "件";
            }
            tv_number.setText("共"+number+unit);
            tv_number.setVisibility(View.VISIBLE);
        }else {
            tv_number.setVisibility(View.GONE);
        }

        ((Button) findViewById(R.id.btn_release)).setText("确认订单");
        findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbit(dataBean);
            }
        });

    }

    private void sumbit(OrderListBean.DataBean dataBean) {
        // An empty remark stops the request and shows a prompt. The text is read again below when
        // the body is built.
        if (TextUtils.isEmpty(et_search.getText().toString())){
            ToastUtils.SingleToastUtil(this,"请输入备注");
            return;
        }
        int buyType = dataBean.getBuyType();
        int orderType = dataBean.getOrderType();
        String orderId = dataBean.getOrderId();
        // operateType is sent as the string "1", while buyType and orderType are sent as numbers.
        JSONObject  paramsSR = new JSONObject();
        try {
            paramsSR.put("buyType",buyType);
            paramsSR.put("orderType", orderType);
            paramsSR.put("orderId", orderId);
            paramsSR.put("operateType", "1");
            paramsSR.put("remark", et_search.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is passed through the request-parameter helper before sending, and the result
        // is logged at error level.
        String requestParm = ComposeRequestParmUtils.getRequestParm(paramsSR);
        Logger.e(requestParm);
        String url = "https://api.example/lanhan-interface/" + "/lanhan/order/orderConfirmAndCancel";
        // The callback runs once the request completes. A failure reported through onError shows a
        // retry toast and leaves the screen open.
        OkHttpHelper.postAsyn(url, requestParm, new OkHttpHelper.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.SingleToastUtil(EnsureOrderActivity1.this, "确认订单失败，请重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                // A refusal (the order has moved on) shows its reason and the screen stays. On
                // success, subscribers receive "notify" before the screen closes.
                if (!"000000".equals(response.getBase().getCode())) {
                    ToastUtils.SingleToastUtil(EnsureOrderActivity1.this, response.getBase().getMsg());
                    return;
                }
                EventBus.getDefault().post(new MessageEvent("notify"));
                finish();
            }
        });
    }
}
