/*
 * Shows a task passed in by the launching intent, lets the user pick a mailing address and accept
 * the agreement, then submits a task application and closes once it is accepted. initData copies
 * the task's ShopWorkTaskInfoBean into plain fields. The address panel and addressId are filled
 * from one of three sources: the first entry of the fetched address list, the result of the
 * address picker, or an AddressMailBean posted on EventBus. Both network replies arrive in
 * onResultHandler and are told apart by request id. initData must run before initView, because the
 * address fetch in initView uses a handler that initData creates.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LMobileInfo;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.CheckTaskApplyReq;
import com.qualaLia.http.response.AdressMailResp;
import com.qualaLia.http.response.CheckTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 质询官接单界面
 */
public class InspectionZxgOrderActivity extends LActivity {
    private static final String TAG="ZxgOrderActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.right_bottom)
    LinearLayout rightBottom;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_address)
    LinearLayout ll_select_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_linkman)
    TextView link_man;
    @BindView(R.id.tv_link_photo)
    TextView tv_link_photo;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.cb_auth)
    CheckBox cbAuth;
    @BindView(R.id.tv_work_protocol)
    TextView tvWorkProtocol;
    //获取接单网络请求类
    AgricultureHandler agricultureHandler;
    /**
     * Runs the address-list request. Its error listener only dismisses the progress dialog, so a
     * failed fetch leaves both address panels as they were.
     */
    private ProductDetailsHandler productDetailsHandler;

    String name;
    String image;
    String startTime;
    int days;
    double price;
    String content;
    String imageurl;
    /**
     * amount and realAmount are both set from the task price in initData and are sent unchanged in
     * the application.
     */
    double amount;
    double realAmount;
    String employerUserId;
    String expertName;
    String expertPhone;
    String taskId;
    //默认地址id
    String addressId="";
    /**
     * Read from the "bean" extra without a null check, so the launching screen must always supply
     * it with at least one image.
     */
    ShopWorkTaskInfoBean bean;
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection_zxg_order);
        ButterKnife.bind(this);
        // Registration lets onEvent receive AddressMailBean posts while this screen is alive;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // initData comes first because getEmilAddress in initView calls productDetailsHandler,
        // which initData creates.
        initData();
        initView();
    }
    private void initView() {
        //如果没有默认邮寄地址则显示添加地址
        getEmilAddress();
        // Tapping the filled address panel opens the picker; its OK result returns with request
        // code 1002 and carries the chosen address.
        ll_select_address.setOnClickListener(v -> { Intent intent = new Intent(this, MyLinkAddressActivity.class);
            startActivityForResult(intent, 1002);
        });
        // Tapping the add-address panel opens the add screen; an OK result with code 1001 triggers
        // a new fetch instead of reading data from the result.
        ll_address.setOnClickListener(v -> { Intent intent = new Intent(this, AddLinkGoodsActivity.class);
            startActivityForResult(intent,1001);
        });
    }
    private void initData() {
        productDetailsHandler = new ProductDetailsHandler(this);
        productDetailsHandler.setOnErroListener(errorCode -> {
            dismissProgressDialog();
        });
        agricultureHandler=new AgricultureHandler(this);
        tvTitle.setText("订单");
        bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");
        // Only the first image is used, both for display and as the image sent with the
        // application.
        imageurl = bean.getImages().get(0).getOriginImage();
        startTime = bean.getStartTime();
        days = bean.getDays();
        price = bean.getPrice();
        content = bean.getContent();
        LanHanUtils.loadImg(imageurl, imageView);
        tvNameTitle.setText(content);
        // price is a double, so a price of 120 shows as "120.0元"; days of 3 shows as "3天".
        tvPrice.setText(price + "元");
        tvTime.setText(days + "天");
        tvStartTime.setText(startTime);

        taskId=bean.getTaskId();
        name=bean.getName();
        image=bean.getImages().get(0).getOriginImage();
        employerUserId=bean.getUserId();
        amount=bean.getPrice();
        realAmount=bean.getPrice();
    }

    @OnClick({R.id.btn_back, R.id.btn_sign_up,R.id.tv_work_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sign_up:
                // Name and phone are read from the address panel's text views, not from etName or
                // etPhone. This class fills those views only in fullAddressData, so with no
                // address shown the name check stops here with a toast.
                expertName = link_man.getText().toString().trim();
                expertPhone = tv_link_photo.getText().toString().trim();
                if (TextUtils.isEmpty(expertName)){
                    com.ZalvoLix.widget.T.ss("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(expertPhone)){
                    com.ZalvoLix.widget.T.ss("请输入手机号码");
                    return;
                }
                if (!LMobileInfo.isMobileNO(expertPhone)){
                    com.ZalvoLix.widget.T.ss( "手机号码输入错误");
                    return;
                }
                // Checks run in order and return at the first failure, so each tap shows at most
                // one toast; the progress dialog appears only after every check passes.
                if (!cbAuth.isChecked() ){
                    com.ZalvoLix.widget.T.ss("请同意协议");
                    return;
                }
                DialogUtils.showProgressDialog("报名中...",this);
                doHttp();
                break;
            case R.id.tv_work_protocol:
                JumpUtils.Companion.startAgreement(mContext,"8");
                break;
        }
    }

    private void doHttp() {

        Log.e(TAG, "doHttp: taskId"+taskId);
        Log.e(TAG, "doHttp: name"+name);
        Log.e(TAG, "doHttp: image"+image);
        Log.e(TAG, "doHttp: expertName"+expertName);
        Log.e(TAG, "doHttp: expertPhone"+expertPhone);
        Log.e(TAG, "doHttp: addressId"+addressId);
        Log.e(TAG, "doHttp: employerUserId"+employerUserId);
        Log.e(TAG, "doHttp: amount"+amount);
        Log.e(TAG, "doHttp: realAmount"+realAmount);


        String reqData = JsonUtils.toJson(new CheckTaskApplyReq(taskId, name, image, expertName, expertPhone,addressId,employerUserId, amount,realAmount));
        // The reply comes back in onResultHandler under CHECKTASKAPPLY, and the dialog shown
        // before doHttp is dismissed there.
        agricultureHandler.request(new LReqEntity("https://app.example/api/home/checkTaskApply", null, reqData), AgricultureHandler.CHECKTASKAPPLY);
    }
    @Override
    public void onResultHandler(LMessage msg, int requestId) {
        super.onResultHandler(msg, requestId);
        // arg1 of 0 with non-null data counts as accepted: the server message is shown and the
        // screen closes. arg1 of 0 with null data only shows the message. Any other arg1 shows the
        // message with the no-permission suffix, and a null msg only dismisses the dialog.
        if (requestId==AgricultureHandler.CHECKTASKAPPLY){
            DialogUtils.dismissProgressDialog();
            if (msg != null && msg.getArg1() == 0) {
                CheckTaskApplyResp resp = (CheckTaskApplyResp) msg.getObj();
                if (resp.data!=null) {
                    Log.e(TAG, "onResultHandler: msg.getStr()1="+msg.getStr() );
                    com.ZalvoLix.widget.T.ss(msg.getStr());
                    finish();
                }else {
                    Log.e(TAG, "onResultHandler: msg.getStr()2="+msg.getStr() );
                    com.ZalvoLix.widget.T.ss(msg.getStr());
                }
            }else if (msg != null) {
                Log.e(TAG, "onResultHandler: msg.getStr()3="+msg.getStr() );
                com.ZalvoLix.widget.T.ss(msg.getStr()+"，无权限接单！");
            }
        } else if (requestId == ProductDetailsHandler.GET_MAIL_ADDRESS) {
            dismissProgressDialog();
            if (msg != null && msg.getArg1() == 0) {
                AdressMailResp resp = (AdressMailResp) msg.getObj();
               List<AddressMailBean> addressMailBean = resp.data;
               AddressMailBean bean=addressMailBean.get(0);
               addressId= bean.getId();
               fullAddressData(bean);
            } else {
                    // INVISIBLE, not GONE, so the hidden panel keeps its space in the layout.
                    ll_select_address.setVisibility(View.INVISIBLE);
                    ll_address.setVisibility(View.VISIBLE);
                    ll_select_address.setClickable(false);
                    ll_address.setClickable(true);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
  // 获取邮寄地址
    public void getEmilAddress() {
        // Posts an empty CommonRequest as JSON. It runs at start, after an address is added, and
        // when an event with opType -1 arrives.
        String reqData = JsonUtils.toJson(new CommonRequest());
        productDetailsHandler.request(new LReqEntity("https://app.example/api/userAddress/list", null, reqData), ProductDetailsHandler.GET_MAIL_ADDRESS);

    }

    /**
     * Swaps the panels so the filled one is visible and clickable and the add panel is hidden and
     * not clickable. Callers set addressId themselves.
     */
    private void fullAddressData(AddressMailBean bean) {
        ll_select_address.setClickable(true);
        ll_address.setClickable(false);
        link_man.setText(bean.getName());
        tv_link_photo.setText(bean.getPhone());
        // The parts are joined without separators: province "A", city "B", area "C" and detail
        // "12" give "ABC12".
        tv_detail_address.setText(bean.getProvinceName()+bean.getCityName()+bean.getAreaName()+bean.getDetail());
        ll_select_address.setVisibility(View.VISIBLE);
        ll_address.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 1001 result carries no address, so the list is fetched again and its first entry
        // becomes the default.
        if (requestCode == 1001 && resultCode ==RESULT_OK) {
            getEmilAddress();
        }
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // 1002 expects the chosen AddressMailBean under the "data" extra.
            Bundle bundle=data.getExtras();
            AddressMailBean bean = (AddressMailBean) bundle.getSerializable("data");
            fullAddressData(bean);
            addressId= bean.getId();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates views. An opType of -1 asks for a new fetch;
     * any other value is shown as the address, and its id becomes addressId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressMailBean bean) {
        if (bean.getOpType() == -1){
            getEmilAddress();
        }else {
            fullAddressData(bean);
            addressId= bean.getId();
        }
    }
}
