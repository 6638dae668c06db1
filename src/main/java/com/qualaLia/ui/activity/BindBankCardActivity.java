/*
 * Lets the user choose a bank, enter card details and submit them to the backend. initData creates
 * the UserHandler and requests the bank list before initView builds the spinner. The reply fills
 * mList and classifyList in the same order, so a spinner position is also an index into mList.
 * Choosing an item sets bankId, which stays -1 until a choice is made and blocks submission. The
 * bind button trims the four text fields, checks them in a fixed order and sends a
 * BindBankCardReq. A reply or an error closes the progress dialog, and a successful bind finishes
 * the activity.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.entity.BankTypeBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.BindBankCardReq;
import com.qualaLia.http.response.BankTypeListResp;
import com.qualaLia.ui.adapter.SpinnerAdapter;
import com.qualaLia.ui.views.MySpinner;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends LActivity implements MHandler.OnErroListener {

    /**
     * Request codes passed to UserHandler and matched in onResultHandler to tell the two calls
     * apart.
     */
    private static final int GETBINDBANKLIST = 12022;
    private static final int BINDBANKLIST = 12023;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_openBank)
    EditText etOpenBank;
    @BindView(R.id.et_bankCardNo)
    EditText etBankCardNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.bt_bind)
    Button btBind;
    @BindView(R.id.sp_classify)
    MySpinner spClassify;

    String openBank;
    String bankCardNo;
    String name;
    String mobile;
    private UserHandler userHandler;
    private List<BankTypeBean> mList = new ArrayList<>();
    /**
     * The value -1 means no bank has been picked; onViewClicked refuses to submit while it holds.
     */
    int bankId = -1;

    /**
     * Bank names shown by the spinner, aligned index for index with mList.
     */
    List<String> classifyList = new ArrayList<>();
    SpinnerAdapter spinnerAdapter;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_bankcard);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        tvTitle.setText("我的银行卡");
        tvEdit.setVisibility(View.GONE);
        initBankSpinner(spClassify, classifyList);
        hideSoftKeyboard();
    }

    private void initData() {
        userHandler = new UserHandler(this);
        doHttp(GETBINDBANKLIST);//银行列表

    }

    private void initBankSpinner(MySpinner spClassify, List<String> array) {

        this.spinnerAdapter = new SpinnerAdapter(this, array);
        //为下拉列表定义一个适配器
        spClassify.setAdapter(this.spinnerAdapter);
        // Clicking a row shows the bank name as the spinner hint, closes its popup and records the
        // bank id at the same position in mList.
        spClassify.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 取得银行名称
                String bankName = array.get(position);
                // 设置银行名称
                spClassify.setHint(bankName);
                spClassify.dismissPop();
                bankId = mList.get(position).getBankId();
                spinnerAdapter.setSelectedPosition(position);
                // Called after setSelectedPosition so the adapter redraws with the new selection.
                spinnerAdapter.notifyDataSetInvalidated();

            }
        });

    }

    /**
     * Called on a failed request; only the dialog is closed, so the user can try again.
     */
    @Override
    public void work4Error(int requestCode) {
        dismissProgressDialog();
    }

    private void doHttp(int requestCode) {
        // Shown for both request types; it is dismissed in onResultHandler or in work4Error.
        showProgressDialog("请求中");
        switch (requestCode) {
            case GETBINDBANKLIST:

                // The bank list request sends a plain CommonRequest serialized to JSON as its
                // body.
                userHandler.request(
                        new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/user/bankList",
                                null, JsonUtils.toJson(new CommonRequest())), GETBINDBANKLIST);

                break;
            case BINDBANKLIST:
                Log.e("tag", "doHttp: bankId" + bankId);
                // Sends the selected bank id and the trimmed field values captured in
                // onViewClicked.
                userHandler.request(
                        new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/user/bindBankCard",
                                null, JsonUtils.toJson(new BindBankCardReq(bankId, openBank, bankCardNo, name, mobile))), BINDBANKLIST);
                break;
        }

    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        dismissProgressDialog();
        switch (requestCode) {
            case GETBINDBANKLIST:

                // Success needs a non-null message, a non-null payload and arg1 equal to 0;
                // otherwise the message text, if there is a message, is passed to T.ss.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    BankTypeListResp resp = (BankTypeListResp) msg.getObj();
                    if (resp.data != null && resp.data.size() > 0) {
                        // Only runs when the reply has at least one bank: mList is replaced and
                        // each bank name is appended to classifyList, while an empty reply leaves
                        // both as they were.
                        mList.clear();
                        mList.addAll(resp.data);
                        for (int i = 0; i < mList.size(); i++) {
                            classifyList.add(mList.get(i).getBankName());
                        }
                        // Refreshes the adapter built over classifyList in initBankSpinner so the
                        // new names appear.
                        spinnerAdapter.notifyDataSetChanged();
                    }
                } else if (msg != null) {
                    T.ss(msg.getStr());
                }

                break;
            case BINDBANKLIST:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    // On success the server text is passed to T.ss and the screen closes.
                    T.ss(msg.getStr());
                    finish();
                } else if (msg != null) {
                    T.ss(msg.getStr());
                }
                break;
        }
    }

    @OnClick({R.id.btn_back,  R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bt_bind:
                // Fields are trimmed before validation, so input made only of spaces counts as
                // empty.
                openBank = etOpenBank.getText().toString().trim();
                bankCardNo = etBankCardNo.getText().toString().trim();
                name = etName.getText().toString().trim();
                mobile = etMobile.getText().toString().trim();
                // Checks run in the order bank, branch, card number, name, phone; the first
                // missing one stops the submit with its own prompt.
                if (bankId == -1) {
                    T.ss("请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(openBank)) {
                    T.ss("请输入开户行名称");
                    return;
                }
                if (TextUtils.isEmpty(bankCardNo)) {
                    T.ss("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    T.ss("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    T.ss("请输入预留手机");
                    return;

                }

                doHttp(BINDBANKLIST);
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        // 隐藏键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        if (view != null) {

            InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
