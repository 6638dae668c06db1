/*
 * Displays one order parsed from the JSON string passed in the intent extra named content. Most
 * fields are filled at once in onLCreate. When the order has an address id, an asynchronous POST
 * fetches that address, and a successful reply reveals the address block and overwrites the
 * contact line and address text. The activity stays on the shared stack between create and
 * destroy.
 */
package com.qualaLia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.OrderAddressBean;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends LActivity {

    ImageView btnBack;
    TextView tvTitle;
    TextView tvRightText;
    ImageView imageView;
    TextView tvNumber;
    TextView tvPrice;
    TextView tvNameAndPhone;
    TextView tvPos;
    LinearLayout llOrder;
    TextView tvStatus;
    TextView tvCode;
    TextView tvTime;
    TextView tvPayTime;
    TextView tvEmployerName;
    TextView tvEmployerPhone;
    View oneDpLine;
    LinearLayout ll_address;
    TextView tvHandle5;

    /**
     * Set once in onLCreate, and read both there and in the address callback.
     */
    private OrderListBean.DataBean dataBean;

    private String jsonStr;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        tvTitle.setText("订单详情");
        // The rest of onLCreate reads this result directly, so the launching screen must pass a
        // valid order JSON under content.
        dataBean = JsonUtils.fromJson(getIntent().getStringExtra("content"), OrderListBean.DataBean.class);
        LanHanUtils.loadImgCorner5px(dataBean.getImage(), imageView);
        // A count of 2, for example, shows as 共2件.
        tvNumber.setText("共" + dataBean.getNumber() + "件");
        tvPrice.setText("¥" + dataBean.getRealAmount());

        // The contact line starts as the buy remark and sequence joined by one space. The address
        // reply may replace it later.
        SpannableStringBuilder builder = new SpannableStringBuilder(dataBean.getBuyRemark() + " " + dataBean.getSequence());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3F51B5"));
        // The span runs from 0 to the full string length, so the whole line is colored. With
        // exclusive-exclusive flags, text inserted later at either end is not colored.
        builder.setSpan(foregroundColorSpan, 0, (dataBean.getBuyRemark() + " " + dataBean.getSequence()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNameAndPhone.setText(builder);
        tvPos.setText(dataBean.getAddress());
        tvCode.setText("订单编号：" + dataBean.getOrderNo());
        tvStatus.setText(dataBean.getOrderStatusName());
        tvTime.setText("创建时间：" + dataBean.getCreateTime());
        // Only order type 3 fills the employer name and phone, and even then they show only when
        // the order has no from-address. Every other type hides both lines.
        if(dataBean.getOrderType() == 3){
            tvEmployerName.setText("雇主昵称：" + dataBean.getEmployerName());
            tvEmployerPhone.setText("雇主电话：" + dataBean.getEmployerPhone());
            if(TextUtils.isEmpty(dataBean.getFromAddress())){
                tvEmployerName.setVisibility(View.VISIBLE);
                tvEmployerPhone.setVisibility(View.VISIBLE);
            }else{
                tvEmployerName.setVisibility(View.GONE);
                tvEmployerPhone.setVisibility(View.GONE);
            }
        }else{
            tvEmployerName.setVisibility(View.GONE);
            tvEmployerPhone.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so both cases show the dash placeholder.
        if(!TextUtils.isEmpty(dataBean.getPayTime())){
            tvPayTime.setText("付款时间："+dataBean.getPayTime());
        }else{
            tvPayTime.setText("付款时间：--");
        }
        // The lookup runs only for a non-empty address id. Otherwise the remark, sequence and
        // address from the order stay on screen.
        if(!TextUtils.isEmpty(dataBean.getAddressId())){
            JSONObject jsonObject=new JSONObject();
            try {
                // If put throws, the exception is only printed and the request is still sent with
                // the object as it stands.
                jsonObject.put("id",dataBean.getAddressId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // getRequestParm turns the JSON object into the request body. The callback receives
            // the reply already parsed as OrderAddressBean.
            OkHttpHelper.postAsyn("https://app.example/lanhan-interface//userAddress/getAddressById", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<OrderAddressBean>() {
                @Override
                public void onResponse(OrderAddressBean entity) {
                    // The address block is revealed only after a successful reply.
                    ll_address.setVisibility(View.VISIBLE);
                    OrderAddressBean.DataBean defaultAddress = entity.getData();
                    SpannableStringBuilder builder = new SpannableStringBuilder(defaultAddress.getName() + " " + defaultAddress.getPhone());
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3F51B5"));
                    builder.setSpan(foregroundColorSpan, 0, (defaultAddress.getName() + " " + defaultAddress.getPhone()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNameAndPhone.setText(builder);
                    // The parts are concatenated with no separators: province A, city B, area C
                    // and detail D give ABCD.
                    tvPos.setText(defaultAddress.getProvinceName()+defaultAddress.getCityName()+defaultAddress.getAreaName()+defaultAddress.getDetail());
                    // tvStatus is set again here from dataBean.
                    tvStatus.setText(dataBean.getOrderStatusName());
                }

                @Override
                public void onError(Request request, Exception e) {

                }
            });
        }




    }

    /**
     * Only the back button id is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage message, int Type) {
        super.onResultHandler(message, Type);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry pushed in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }

}
