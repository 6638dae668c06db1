/*
 * Runs the withdrawal screen. It shows the stored balance, collects an Alipay account and an
 * amount, checks them against that balance, and then posts a withdraw request. Each resume fetches
 * the user's bank cards into a shared list that feeds a card spinner. Both requests go through
 * userHandler, and their replies come back to onResultHandler under the same flag. The fields
 * amount, withdrawtype and accountId are filled by onViewClicked before doHttp reads them to build
 * the withdraw request.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.BankCardBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.WithdrawApplyReq;
import com.qualaLia.http.response.MyBankCardsResp;
import com.qualaLia.ui.adapter.MyBankCardsListViewAdapter;
import com.qualaLia.ui.adapter.SpinnerAdapter;
import com.qualaLia.ui.views.MySpinner;
import com.qualaLia.utils.JavaUtils;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 提现明细
 */

public class WithDrawDetailsActivity extends LActivity {
    /**
     * Log tag for the Log.e traces in onResultHandler and onViewClicked.
     */
    private static final String TAG = "WithDrawDetailsActivity";
    ImageView btnBack;
    TextView tvTitle;
    TextView tvEdit;
    View oneDpLine;
    EditText etWithdraw;
    TextView tvWithdraw;
    MySpinner spClassify;
    TextView tvAllMoney;
    TextView tvWithdrawAll;
    Spinner spMethod;
    EditText etAlipayNum;
    LinearLayout llAlipay;


    private BottomSheetDialog bottomSheetDialog;
    private LSharePreference sp;
    /**
     * Shared by the list adapter and the card spinner; its order matches classifyList, so a
     * spinner position indexes the same card here.
     */
    private List<BankCardBean> bankCardBeanList = new ArrayList<>();

    private String bankName;
    /**
     * -1 means no card has been picked; a submit with withdrawtype 1 is refused while it stays -1.
     */
    private int bankCardId = -1;
    private float balance;

    /*----------------adapter-------------*/
    SpinnerAdapter spinnerAdapter;
    /**
     * Open-bank names built from bankCardBeanList in the same order, shown by the card spinner.
     */
    List<String> classifyList = new ArrayList<>();


    /*------------http----------------*/
    UserHandler userHandler;


    LinearLayout ll_tixian;

    /**
     * -1 means no method chosen, 0 is Alipay and 1 is a bank card, as the checks in onViewClicked
     * read them.
     */
    int withdrawtype = -1;
    /**
     * "-1" marks an unset account; onViewClicked overwrites it from the Alipay field or from
     * bankCardId.
     */
    String accountId = "-1";
    /**
     * Set only after validation in onViewClicked and then read by doHttp when it builds the
     * withdraw request.
     */
    private float amount;
    MyBankCardsListViewAdapter adapter;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because the binder looks up every
        // view in the window's decor view and throws if one is missing.
        setContentView(R.layout.activity_withdraw_details);
        ButterKnife.bind(this);

        // Registered here and removed again in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);

        // initData must run first because iniView reads the balance through sp.
        initData();
        iniView();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);

        // Wraps the same list instance, so the later clear and addAll show up once
        // notifyDataSetChanged is called.
        adapter = new MyBankCardsListViewAdapter(this, bankCardBeanList);

        userHandler = new UserHandler(this);
    }

    private void iniView() {

        /*------set tvTitle-------*/
        tvTitle.setText("提现");

        ll_tixian.setVisibility(View.GONE);

        /*------set tvAllMoney-----*/
        tvAllMoney.setText(sp.getFloat("balance") + "元，");

        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvEdit.setVisibility(View.GONE);
        btnBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_in_black));
        oneDpLine.setBackgroundColor(getResources().getColor(R.color.grey));

        //初始化分类的Spinner
        initVideoClassifySpinner(spClassify, classifyList);
        String[] methods = new String[]{
                "--请选择提现方式--",
                "支付宝",
                "银行卡"
        };
        // This local adapter shadows the bank-card adapter field for the rest of the method.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, methods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMethod.setAdapter(adapter);
        // Alipay is the only withdraw method offered
        spMethod.setVisibility(View.GONE);
        llAlipay.setVisibility(View.VISIBLE);
        spClassify.setVisibility(View.GONE);

        // withdrawtype gets no other assignment after this one, so each submit is validated on the
        // Alipay path.
        withdrawtype = 0;
    }

    /**
     * Binds the card names to the spinner. A tap shows the chosen name as the hint, closes the
     * popup, records that card's id and marks the row as selected.
     */
    private void initVideoClassifySpinner(final MySpinner mSpinner, final List<String> dataList) {
        spinnerAdapter = new SpinnerAdapter(this, dataList);
        mSpinner.setAdapter(spinnerAdapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemText = dataList.get(position);
                mSpinner.setHint(itemText);
                mSpinner.dismissPop();
                // Depends on classifyList and bankCardBeanList sharing indexes; a tap on position
                // 2 takes the id of the third card.
                bankCardId = bankCardBeanList.get(position).getBankCardId();
                spinnerAdapter.setSelectedPosition(position);
                spinnerAdapter.notifyDataSetInvalidated();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the card list is fetched again each time.
        doHttp(UserHandler.MYBANKCARDS);
    }

    private void doHttp(int flag) {
        switch (flag) {
            case UserHandler.MYBANKCARDS:
                CommonRequest commonRequest = new CommonRequest();
                String requestJson = JsonUtils.toJson(commonRequest);
                // The flag passed to request comes back as requestCode in onResultHandler, where it selects
                // the matching branch.
                userHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/user/myBankCards", null, requestJson), UserHandler.MYBANKCARDS);

                break;
            case UserHandler.WITHDRAWAPPLY:
                // Built from the fields that onViewClicked validated just before it called this
                // method.
                WithdrawApplyReq withdrawApplyReq = new WithdrawApplyReq(amount, withdrawtype, accountId);
                String withdrawApplyReqJson = JsonUtils.toJson(withdrawApplyReq);
                userHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/user/withdrawApply", null, withdrawApplyReqJson), UserHandler.WITHDRAWAPPLY);

                break;
        }
    }


    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);

        // The progress dialog is closed before the branches run, so every reply, including a
        // failed one, clears it.
        dismissProgressDialog();
        switch (requestCode) {
            case UserHandler.MYBANKCARDS:
                // Treated as a failure when there is no message, no parsed object, or a nonzero
                // arg1; the server text is shown only if a message exists.
                if (msg == null || msg.getObj() == null || msg.getArg1() != 0) {
                    if (msg != null) T.ss(msg.getStr());
                    break;
                } else {
                    MyBankCardsResp resp = (MyBankCardsResp) msg.getObj();

                    // An empty or missing data list leaves the previously shown cards in place.
                    if (resp.data != null && resp.data.size() > 0) {
                        bankCardBeanList.clear();
                        bankCardBeanList.addAll(resp.data);
                        adapter.notifyDataSetChanged();

                        //分类信息
                        classifyList.clear();
                        for (int i = 0; i < bankCardBeanList.size(); i++) {
                            classifyList.add(bankCardBeanList.get(i).getOpenBank());
                        }
                        spinnerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case UserHandler.WITHDRAWAPPLY:

                if (msg == null || msg.getObj() == null || msg.getArg1() != 0) {
                    Log.e(TAG, "onResultHandler: else");
                    if (msg != null) T.ss(msg.getStr());
                    break;
                } else {
                    Log.e(TAG, "onResultHandler: if");

                    T.ss(msg.getStr());
                    // On success the server's message is shown and the screen closes.
                    finish();
                }
                break;
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_all:
                // Fills the amount field with the full stored balance; a balance of 12.5 gives the
                // text "12.5".
                etWithdraw.setText(sp.getFloat("balance") + "");
                break;
            case R.id.tv_withdraw:
                // The account comes from whichever section is visible. If both were visible, the
                // bank card id would win because it is checked second.
                if (llAlipay.getVisibility() == View.VISIBLE) {
                    accountId = etAlipayNum.getText().toString().trim();
                }
                if (spClassify.getVisibility() == View.VISIBLE) {
                    accountId = String.valueOf(bankCardId);
                }
                Log.e(TAG, "onViewClicked: bankCardId=" + bankCardId);
                Log.e(TAG, "onViewClicked: withdrawtype=" + withdrawtype);
                Log.e(TAG, "onViewClicked: accountId=" + accountId);
                if (withdrawtype == -1) {
                    T.ss("请选择提现方式！");
                    return;
                }
                // For Alipay the account must be non-empty and must not still be the "-1" marker.
                if (withdrawtype == 0 && (accountId.equals("-1") || TextUtils.isEmpty(accountId))) {
                    T.ss("请输入支付宝账号！");
                    return;
                }
                if (withdrawtype == 1 && bankCardId == -1) {
                    T.ss("请选择银行卡！");
                    return;
                }
                if (TextUtils.isEmpty(etWithdraw.getText().toString())) {
                    T.ss("请输入金额！");
                    return;
                }
                // The number check comes before Float.valueOf, so text such as "abc" is stopped
                // here with a message and no exception is thrown.
                if (JavaUtils.isNumber(etWithdraw.getText().toString())) {
                    amount = Float.valueOf(etWithdraw.getText().toString());
                } else {
                    T.ss("请输入正确的金额！");
                    return;
                }
                // Rejects zero and negative amounts, for example "0" or "-5".
                if (amount <= 0) {
                    T.ss("提现金额必须>0！");
                    return;
                }
                Log.e(TAG, "onViewClicked: amount=" + amount);
                Log.e(TAG, "onViewClicked: sp.getFloat(Common.SP_USER_BALANCE)=" + sp.getFloat("balance"));
                // With a stored balance of 100, an amount of 100.01 is refused and 100 passes.
                if (amount > sp.getFloat("balance")) {
                    T.ss("余额不足！");
                    return;
                }
                doHttp(UserHandler.WITHDRAWAPPLY);
                break;


            // The back button's id comes from the image-selector library's R class, the same one
            // the binding class uses for btn_back.
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放内存
        ActivityUtils.getInstance().popActivity(this);
    }
}
