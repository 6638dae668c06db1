/*
 * Lets a worker sign up for a work task that arrives as a serialized ShopWorkTaskInfoBean under
 * the "bean" extra. initData shows the task's content, price, duration and start time and fills
 * the request fields. The sign-up button validates the inputs, opens a progress dialog and calls
 * doHttp, which posts a WorkerTaskApplyReq as JSON through AgricultureHandler. onResultHandler
 * closes that dialog and then either finishes the screen or shows the server message.
 */
package com.qualaLia.ui.activity;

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
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.WorkerTaskApplyReq;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

/**
 * @Description: 农活-招工-报名下单
 */
public class PlantingCoolieZxgOrderActivity extends LActivity {

  private static final String TAG = "PlantingCoolieZxgOrderA";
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
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.cb_auth)
  CheckBox cbAuth;
  AgricultureHandler agricultureHandler;

  ShopWorkTaskInfoBean bean;
  int days;
  double price;
  String imageurl;
  String startTime;
  String image;
  String taskId;
  String name;
  String content;
  String wokerName;
  String workerPhone;
  String employerUserId;
  double amount;
  double realAmount;
  int type = 1;
  /**
   * The sign-up control is a LinearLayout bound under a different name, and its clicks reach
   * onViewClicked through its id.
   */
  @BindView(R.id.btn_sign_up)
  LinearLayout rightBottom;
  @BindView(R.id.tv_work_protocol)
  TextView tvWorkProtocol;


  @Override
  protected void onLCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_planting_coolie_zxg_order);
    ButterKnife.bind(this);
    // initData runs before pushActivity, so if it throws, the activity is never registered with
    // ActivityUtils.
    initData();
    ActivityUtils.getInstance().pushActivity(this);
  }

  private void initData() {
    agricultureHandler = new AgricultureHandler(this);

    tvTitle.setText("订单");

    // Needs the extra and at least one image in it; otherwise the lookup on the next line throws.
    bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");

    imageurl = bean.getImages().get(0).getOriginImage();
    startTime = bean.getStartTime();
    days = bean.getDays();
    price = bean.getPrice();
    content = bean.getContent();

    LanHanUtils.loadImg(imageurl, imageView);
    // The headline shows the task content rather than its name, and price and days get a unit
    // character appended. A price of 80 and 3 days show as 80.0 and 3, each followed by its unit.
    tvNameTitle.setText(content);
    tvPrice.setText(price + "元");
    tvTime.setText(days + "天");
    tvStartTime.setText(startTime);

    taskId = bean.getTaskId();
    name = bean.getName();
    image = bean.getImages().get(0).getOriginImage();
    // The task owner's id is sent as the employer, and amount and realAmount both carry the listed
    // price.
    employerUserId = bean.getUserId();
    amount = bean.getPrice();
    realAmount = bean.getPrice();
  }

  @OnClick({me.nereo.multi_image_selector.R.id.btn_back, R.id.btn_sign_up,R.id.tv_work_protocol})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case me.nereo.multi_image_selector.R.id.btn_back:
        finish();
        break;
      case R.id.btn_sign_up:
        wokerName = etName.getText().toString().trim();
        workerPhone = etPhone.getText().toString().trim();
        // The first failing check shows a toast and returns. The dialog opens only after all four
        // checks pass, so a rejected form leaves no dialog to close.
        if (TextUtils.isEmpty(wokerName)) {
          T.ss("请输入姓名");
          return;
        }
        if (TextUtils.isEmpty(workerPhone)) {
          T.ss("请输入手机号码");
          return;
        }
        if (!LMobileInfo.isMobileNO(workerPhone)) {
          T.ss("手机号码输入错误");
          return;
        }
        if (!cbAuth.isChecked()) {
          T.ss("请同意协议");
          return;
        }

        // This dialog comes from DialogUtils rather than from the activity's own progress dialog,
        // so onResultHandler must close it through DialogUtils as well.
        DialogUtils.showProgressDialog("报名中", this);
        doHttp();

        break;

      case R.id.tv_work_protocol:
        JumpUtils.Companion.startAgreement(mContext,"4");
        break;
    }
  }

  private void doHttp() {
    Log.e(TAG, "doHttp: taskId" + taskId);
    Log.e(TAG, "doHttp: name" + name);
    Log.e(TAG, "doHttp: image" + image);
    Log.e(TAG, "doHttp: wokerName" + wokerName);
    Log.e(TAG, "doHttp: workerPhone" + workerPhone);
    Log.e(TAG, "doHttp: employerUserId" + employerUserId);
    Log.e(TAG, "doHttp: amount" + amount);
    Log.e(TAG, "doHttp: realAmount" + realAmount);
    Log.e(TAG, "doHttp: type" + type);

    WorkerTaskApplyReq workerTaskApplyReq = new WorkerTaskApplyReq(taskId, name, image, wokerName, workerPhone, employerUserId, amount, realAmount, type);
    String jsonStr = JsonUtils.toJson(workerTaskApplyReq);
    // The reply goes to onResultHandler, which handles every id the same way.
    agricultureHandler.request(new LReqEntity("https://app.example/interface/home/workerTaskApply", null, jsonStr), AgricultureHandler.WORKERTASKAPPLY);
  }





  @Override
  public void onResultHandler(LMessage msg, int id) {
    // The base handler runs first, then the dialog is dismissed whatever the outcome.
    super.onResultHandler(msg, id);
    DialogUtils.dismissProgressDialog();
    // An arg1 of 0 reads the object as a WorkerTaskApplyResp. Non-null data shows the server
    // message and closes the screen, while null data only shows the message. Any other arg1 shows
    // the message with a fixed suffix appended, and a null msg only closes the dialog.
    if (null != msg && msg.getArg1() == 0) {
      WorkerTaskApplyResp applyResp = (WorkerTaskApplyResp) msg.getObj();
      if (applyResp.data != null) {
        Log.e(TAG, "onResultHandler: msg.getStr()1=" + msg.getStr());
        T.ss(msg.getStr());
        finish();
      } else {
        Log.e(TAG, "onResultHandler: msg.getStr()2=" + msg.getStr());
        T.ss(msg.getStr());
      }
    } else if (msg != null) {
      Log.e(TAG, "onResultHandler: msg.getStr()3=" + msg.getStr());
      T.ss(msg.getStr() + "，无权限接单!");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityUtils.getInstance().popActivity(this);
  }
}
