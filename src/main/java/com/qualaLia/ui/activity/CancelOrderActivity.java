/*
 * Lets the user cancel a purchase order with a written reason. It reads the order passed in the
 * intent and shows its image, title, price and item count. On the release button it posts a cancel
 * request. A non-success reply shows the server's message and keeps the screen open, while success
 * posts a "notify" MessageEvent on EventBus and closes the screen.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderActivity extends LActivity {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * ButterKnife.bind must follow setContentView, since its lookups start from the window's decor
     * view.
     */
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(CancelOrderActivity.this);

        ((TextView) findViewById(R.id.tv_title)).setText("取消订单");

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

        // Callers must put the order under the "dataBean" extra; the display steps below and the
        // submit handler all read it.
        OrderListBean.DataBean data = (OrderListBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // Price is shown as a ¥ prefix followed by the real amount, e.g. a real amount of 12.5
        // shows ¥12.5.
        tvPrice.setText("¥"+data.getRealAmount());
        tvTitle.setText(data.getName());
        LanHanUtils.loadImgCorner5px(data.getImage(),imageView);

      int number = data.getNumber();

      /** 数量  0 时， 隐藏 共N件*/
      if(number != 0){
        String unit = data.getUnit();
        // An empty or null unit falls back to 件, so 3 items with no unit read 共3件 and with unit 箱
        // read 共3箱.
        unit = TextUtils.isEmpty(unit) ? "件" : unit;
        tv_number.setText("共"+ number + unit);
        tv_number.setVisibility(View.VISIBLE);
      }else{
        tv_number.setVisibility(View.GONE);
      }


        // The click handler captures data, so the order submitted is the same one displayed.
        findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            CancelOrderActivity.this.sumbit(data);
          }
        });
    }


    /**
     * Checks the reason, builds the cancel JSON and posts it asynchronously; it returns before the
     * reply, which is handled in the callback.
     */
    private void sumbit( OrderListBean.DataBean data ){

        int buyType = data.getBuyType();
        int orderType = data.getOrderType();
        String orderId = data.getOrderId();

        // An empty reason stops here with a prompt and sends no request; whitespace-only text
        // passes, since only emptiness is checked.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            ToastUtils.SingleToastUtil(CancelOrderActivity.this, "请输入原因");
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("buyType", buyType);
            jsonObject.put("orderType", orderType);
            jsonObject.put("orderId", orderId);
            // operateType is sent as the string "0", unlike the numeric buyType and orderType.
            jsonObject.put("operateType", "0");
            jsonObject.put("remark", et_search.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://app.example/lanhan-interface//lanhan/order/orderConfirmAndCancel";
        // The request body is built from the JSON by ComposeRequestParmUtils.getRequestParm; the
        // outcome arrives in one of the two callbacks below.
        OkHttpHelper.postAsyn(url,
                ComposeRequestParmUtils.getRequestParm(jsonObject),
                new OkHttpHelper.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.SingleToastUtil(CancelOrderActivity.this, "取消失败，请检查网络");
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        // A refused cancel (the order has moved on) answers with its reason in base.
                        if (!"000000".equals(response.getBase().getCode())) {
                            ToastUtils.SingleToastUtil(CancelOrderActivity.this, response.getBase().getMsg());
                            return;
                        }
                        // Only a reply code of "000000" gets here, so subscribers to the "notify"
                        // event hear only of cancels the server accepted.
                        EventBus.getDefault().post(new MessageEvent("notify"));
                        finish();

                    }
                });
    }
}
