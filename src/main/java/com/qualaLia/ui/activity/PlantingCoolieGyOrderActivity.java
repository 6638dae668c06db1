/*
 * Lets a user confirm hiring for a work task that arrives as a serialized ShopWorkTaskInfoBean
 * under the "bean" extra. initData copies the task into the screen and into the request fields.
 * The pay button validates the name, the phone and the agreement checkbox before doHttp posts an
 * EmployWokerReq as JSON through AgricultureHandler. The reply reaches onResultHandler, which
 * closes the progress dialog and then either finishes the screen or shows the returned message.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LMobileInfo;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.EmployWokerReq;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;

/**
 * @Description: 农活-招工-雇佣下单
 */
public class PlantingCoolieGyOrderActivity extends LActivity {


  private static final String TAG = "PlantingCoolieGyOrderAc";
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
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.btn_hire_payment)
  Button btnHirePayment;
  @BindView(R.id.cb_auth)
  CheckBox cbAuth;
  @BindView(R.id.tv_work_protocol)
  TextView tvWorkProtocol;

  private LSharePreference sp;
  private AgricultureHandler agricultureHandler;

  /**
   * Filled once in initData from the intent. The request fields below are copied from it, except
   * the employer name and phone, which are read from the inputs at click time.
   */
  ShopWorkTaskInfoBean bean;
  int days;
  double price;
  String imageurl;
  String startTime;
  String image;
  String taskId;
  String name;
  String content;
  String employerName;
  String employerPhone;
  String workerUserId;
  double amount;
  double realAmount;
  int type = 1;

  @Override
  protected void onLCreate(Bundle savedInstanceState) {
    // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it and
    // throws on a missing one.
    setContentView(R.layout.activity_planting_coolie_gy_order);
    ButterKnife.bind(this);
    ActivityUtils.getInstance().pushActivity(this);
    initData();
  }

  private void initData() {
    sp = LSharePreference.getInstance(this);
    agricultureHandler = new AgricultureHandler(this);

    tvTitle.setText("雇佣确认");

    // Requires the extra to be present with at least one image. A null bean or an empty image list
    // fails on the next line.
    bean = (ShopWorkTaskInfoBean) getIntent().getSerializableExtra("bean");

    imageurl = bean.getImages().get(0).getOriginImage();
    startTime = bean.getStartTime();
    days = bean.getDays();
    price = bean.getPrice();
    content = bean.getContent();

    tvNameTitle.setText(bean.getName());
    // Appending to an empty string prints the double directly, so a price of 120 shows as 120.0.
    tvPrice.setText(price + "");
    tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
    LanHanUtils.loadImg(imageurl, imageView);

    taskId = bean.getTaskId();
    name = bean.getName();
    image = bean.getImages().get(0).getOriginImage();
    // The task owner's id is sent as the worker id, and amount and realAmount both carry the same
    // listed price.
    workerUserId = bean.getUserId();
    amount = bean.getPrice();
    realAmount = bean.getPrice();
  }

  @OnClick({me.nereo.multi_image_selector.R.id.btn_back, R.id.btn_hire_payment, R.id.tv_work_protocol})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case me.nereo.multi_image_selector.R.id.btn_back:
        finish();
        break;
      case R.id.btn_hire_payment:
        employerName = etName.getText().toString().trim();
        employerPhone = etPhone.getText().toString().trim();
        // The checks run in order, and the first failure shows a toast and returns. doHttp is
        // reached only with a non-empty name, a phone that isMobileNO accepts, and the agreement
        // box ticked.
        if (TextUtils.isEmpty(employerName)) {
          T.ss("请输入姓名");
          return;
        }
        if (TextUtils.isEmpty(employerPhone)) {
          T.ss("请输入手机号码");
          return;
        }
        if (!LMobileInfo.isMobileNO(employerPhone)) {
          T.ss("手机号码输入错误");
          return;
        }
        if (!cbAuth.isChecked()) {
          T.ss("请同意协议");
          return;
        }

        doHttp();

        break;
      case R.id.tv_work_protocol:
        JumpUtils.Companion.startAgreement(mContext,"5");
        break;
    }
  }

  public void doHttp() {
    // Shown here and dismissed at the top of onResultHandler, which runs for every reply.
    showProgressDialog("提交雇佣订单中...");
    Log.e(TAG, "doHttp: taskId" + taskId);
    Log.e(TAG, "doHttp: name" + name);
    Log.e(TAG, "doHttp: image" + image);
    Log.e(TAG, "doHttp: employerName" + employerName);
    Log.e(TAG, "doHttp: employerPhone" + employerPhone);
    Log.e(TAG, "doHttp: workerUserId" + workerUserId);
    Log.e(TAG, "doHttp: amount" + amount);
    Log.e(TAG, "doHttp: realAmount" + realAmount);
    Log.e(TAG, "doHttp: type" + type);

    EmployWokerReq employWokerReq = new EmployWokerReq(taskId, name, image, employerName, employerPhone, workerUserId, amount, realAmount, type);
    String jsonStr = JsonUtils.toJson(employWokerReq);
    Log.e(TAG, "doHttp: jsonStr=" + jsonStr);
    // The reply is delivered to onResultHandler. That method does not check the id passed here, so
    // it treats every result as this order's.
    agricultureHandler.request(new LReqEntity("https://app.example/interface/home/employWoker", null, jsonStr), AgricultureHandler.EMPLOYWOKER);
  }


  @Override
  public void onResultHandler(LMessage msg, int id) {
    dismissProgressDialog();
    // An arg1 of 0 is the success path, where the object is read as a WorkerTaskApplyResp.
    // Non-null data finishes the screen, and null data shows the server's message. Any other arg1
    // also shows that message, and a null msg only closes the dialog.
    if (null != msg && msg.getArg1() == 0) {
      WorkerTaskApplyResp applyResp = (WorkerTaskApplyResp) msg.getObj();
      if (applyResp.data != null) {
        Log.e(TAG, "onResultHandler: msg.getStr()1=" + msg.getStr());
        T.ss("雇佣订单提交成功");
        finish();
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
  protected void onDestroy() {
    super.onDestroy();
    ActivityUtils.getInstance().popActivity(this);
  }
}
