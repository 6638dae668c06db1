/*
 * Lets the user record how an order is shipped: either no logistics, or an express company picked
 * from a bottom popup plus a tracking number. On create it binds views, reads orderNo from the
 * intent and asks the server for the express company list. Both that request and the later submit
 * go through one GetExpresscodeHandler, and their results return to onResultHandler under separate
 * request codes. A successful submit posts MessageEvent("notify") on EventBus and closes the
 * screen. The company list and the popup can become ready in either order, so each path checks
 * whether the other has already run.
 */
package com.qualaLia.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.GetExpresscodeHandler;
import com.qualaLia.http.request.LogisticsPutReq;
import com.qualaLia.http.response.ExpressBean;
import com.qualaLia.http.response.ExpressListResp;
import com.qualaLia.ui.adapter.LogisticsAdapter;
import com.qualaLia.utils.JsonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogisticsActivity extends LActivity {
    /**
     * These package-private fields are filled by LogisticsActivity_ViewBinding during
     * ButterKnife.bind.
     */
    TextView tvTitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup radioGroup;
    Button btnSelect;
    EditText tvHandle5;
    Button btnOk;
    LinearLayout ll_logistics;
    ImageView btnBack;
    private PopupWindow popupWindow;
    private View rootView;
    private ListView rv_pop;
    /**
     * Set only by a successful company-list response that has at least one entry, and read by the
     * popup's adapter and its item clicks.
     */
    public List<ExpressBean> data;
    LogisticsAdapter logisticsAdapter;
    /**
     * Set only by tapping a company in the popup. While the logistics section is visible, an empty
     * value blocks submit.
     */
    private String expressCompanyId;
    /**
     * The radio listener keeps this in step with the visibility of ll_logistics.
     */
    private int logisticsType = 1;//  物流类型 0 无物流 1有物流
    private String orderNo;
    GetExpresscodeHandler getExpresscodeHandler;
    private String jsonStr;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics);
        // Views are null until bind runs, so tvTitle may be used only after this line.
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        tvTitle.setText("物流方式");
        orderNo = getIntent().getStringExtra("orderNo");
        getExpresscodeHandler = new GetExpresscodeHandler(this);
        // This field holds the body of the company-list request; onViewClicked declares a local
        // jsonStr that hides it.
        jsonStr = JsonUtils.toJson(new CommonRequest());
        getExpresscodeHandler.request(
                new LReqEntity("https://app.example/lanhan-interface//lanhan/shop/getExpresscode", null, jsonStr), GetExpresscodeHandler.GETEXPRESSCODE);
        // rb1 selects no logistics and hides the company and number inputs; rb2 selects logistics
        // and shows them again.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    logisticsType = 0;
                    ll_logistics.setVisibility(View.GONE);
                    break;
                case R.id.rb2:
                    logisticsType = 1;
                    ll_logistics.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }
    /**
     * One handler serves the select, back and submit buttons, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                // The popup is built only once. Its adapter is rebuilt whenever a new company
                // list replaces data.
                if (popupWindow == null) {
                    initPop();
                }
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
                case me.nereo.multi_image_selector.R.id.btn_back:
                    finish();
                    break;
            case R.id.btn_ok:   //提交
                String jsonStr = "";
                // The visibility of ll_logistics, not logisticsType, decides which payload is
                // sent; the radio listener changes both together.
                if (ll_logistics.getVisibility()==View.VISIBLE) {
                    if(TextUtils.isEmpty(expressCompanyId)){
                        T.ss("请选择物流方式");
                        return;
                    }
                    if(TextUtils.isEmpty(tvHandle5.getText().toString())){
                        T.ss("请输入快递单号");
                        return;
                    }
                    jsonStr = JsonUtils.toJson(new LogisticsPutReq(orderNo,logisticsType,expressCompanyId,tvHandle5.getText().toString()));
                }else{
                    // Without logistics, the company id and the tracking number are sent as empty
                    // strings.
                    jsonStr = JsonUtils.toJson(new LogisticsPutReq(orderNo,logisticsType,"",""));
                }
                getExpresscodeHandler.request(
                        new LReqEntity("https://app.example/lanhan-interface//lanhan/shop/userOrderExpressSave", null, jsonStr), GetExpresscodeHandler.USERORDEREXPRESSSAVE);
                break;
        }
    }

    /**
     * Handles both requests, and dismisses the progress dialog first in either case.
     */
    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        dismissProgressDialog();
        switch (requestCode) {
            case GetExpresscodeHandler.GETEXPRESSCODE://快递公司
                // Success means a non-null result object and arg1 equal to 0. An empty list leaves
                // the previous data in place.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    ExpressListResp resp = (ExpressListResp) msg.getObj();
                    if(resp.data!=null&&resp.data.size()>0){
                        data = resp.data;
                        // rv_pop exists only after initPop has run. Otherwise initPop builds an
                        // adapter over data when the popup is first opened.
                        if (rv_pop != null) {
                            logisticsAdapter = new LogisticsAdapter(data);
                            rv_pop.setAdapter(logisticsAdapter);
                        }
                    }
                } else {
                    T.ss(msg.getStr());
                }
                break;
            case GetExpresscodeHandler.USERORDEREXPRESSSAVE:  //物流导入
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    T.ss("物流导入成功");
                    // The event is posted before finish so that subscribers can refresh after the
                    // save.
                    EventBus.getDefault().post(new MessageEvent("notify"));
                    finish();
                } else {
                    T.ss(msg.getStr());
                }
                break;
        }
    }
    //pop
    private void initPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_bottom_popup, null, false);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The popup spans the full display width and is 900 pixels tall, and the final true makes
        // it focusable.
        popupWindow = new PopupWindow(contentView, width, 900, true);
        popupWindow.setContentView(contentView);
        rv_pop = (ListView)contentView.findViewById(R.id.rv_pop);
        logisticsAdapter = new LogisticsAdapter(data);
        rv_pop.setAdapter(logisticsAdapter);
        logisticsAdapter.notifyDataSetChanged();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.anim_popup_dir);
        // A fully transparent color. This background replaces the BitmapDrawable set above.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // Sets the window alpha to 0.8 while the popup is up, and the dismiss listener below sets
        // it back to 1.0.
        backgroundAlpha(this, 0.8f);
        // The activity's attached decor view, used only as the anchor for showAtLocation.
        rootView = getWindow().getDecorView();
        popupWindow.setOnDismissListener(() ->
                backgroundAlpha(LogisticsActivity.this, 1.0f));
        // Tapping a company closes the popup, shows the company's name on btnSelect and stores its
        // id for submit.
        rv_pop.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            btnSelect.setText(data.get(position).getExpressCompanyName());
            expressCompanyId = data.get(position).getExpressCompanyId();
        });
    }

    //设置屏幕背景透明效果
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with pushActivity in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
