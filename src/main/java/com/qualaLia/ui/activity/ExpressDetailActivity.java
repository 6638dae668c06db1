/*
 * Shows shipment tracking for one order. It builds a list whose header holds courier name,
 * delivery status, courier phone and tracking number. The order number from the launching intent
 * is posted to the server, and the asynchronous reply fills both the header and the rows. The
 * adapter is attached to mList before the request, so the callback only has to append to mList and
 * notify the adapter.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.entity.OrderExpressBean;
import com.qualaLia.ui.adapter.ExpressAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressDetailActivity extends LActivity {

    private View head_express_view;
    private ListView listView;
    private TextView tv_title;
    /**
     * The adapter is built over this same list object, so rows appear only by adding to it and
     * then calling notifyDataSetChanged.
     */
    List<OrderExpressBean.DataBean.AddresssBean> mList = new ArrayList<>();
    private ExpressAdapter expressAdapter;

    private TextView tv_express_name, tv_order_status, tv_order_phone, tv_order_no;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_wu_liu_detail);

        listView = (ListView) findViewById(R.id.lv_detail);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        tv_title.setText("物流详情");
        findViewById(me.nereo.multi_image_selector.R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header is inflated with no parent, so the list supplies its layout params when it is
        // added.
        head_express_view = getLayoutInflater().inflate(R.layout.head_express_view, null);

        tv_express_name = (TextView) head_express_view.findViewById(R.id.tv_express_name);
        tv_order_status = (TextView) head_express_view.findViewById(R.id.tv_order_status);
        tv_order_phone = (TextView) head_express_view.findViewById(R.id.tv_order_phone);
        tv_order_no = (TextView) head_express_view.findViewById(R.id.tv_order_no);


        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listView.addHeaderView(head_express_view);

        expressAdapter = new ExpressAdapter(mList);
        listView.setAdapter(expressAdapter);


        // If the extra is missing, orderNo is null, and JSONObject.put with a null value removes
        // the key. The request is then sent without an order number.
        String orderNo = getIntent().getStringExtra("orderNo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String url = "https://app.example/lanhan-interface//lanhan/shop/getUserOrderExpress";


        OkHttpHelper.postAsyn(url, ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<OrderExpressBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(ExpressDetailActivity.this, "获取物流信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(OrderExpressBean response) {

                // A null reply or reply data returns early, leaving the header blank and the list
                // empty.
                OrderExpressBean.DataBean bean = response == null ? null : response.getData();
                if (bean == null) {
                    return;
                }

                List<OrderExpressBean.DataBean.AddresssBean> vo = bean.getAddresss();

                // A null address list still falls through, so the header text is set even when
                // there are no tracking rows.
                if (vo != null) {
                    // The addresses are appended, not replaced. This works because the request
                    // runs once per onLCreate, starting from an empty list.
                    mList.addAll(vo);
                }
                expressAdapter.notifyDataSetChanged();

                tv_express_name.setText(bean.getExpressName());
                tv_order_no.setText(bean.getTrackingNo());
                tv_order_status.setText(bean.getDeliverystatus());
                tv_order_phone.setText(bean.getCourierPhone());


            }
        });


    }
}
