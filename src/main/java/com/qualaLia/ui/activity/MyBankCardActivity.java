/*
 * Lists the user's bank cards. The adapter wraps bankCardBeanList, a single list instance that is
 * refilled in place whenever the screen resumes and the MYBANKCARDS reply reaches onResultHandler.
 * The bind-card text opens BindBankCardActivity. Because the list reloads on resume, a newly bound
 * card appears on return. Errors delivered through work4Error only close the progress dialog.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.BankCardBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.response.MyBankCardsResp;
import com.qualaLia.ui.adapter.MyBankCardsListViewAdapter;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends LActivity implements MHandler.OnErroListener {
    ImageView btnBack;
    TextView tvTitle;
    TextView tvEdit;
    ListView listView;

    MyBankCardsListViewAdapter adapter;
    /**
     * This instance is handed to the adapter in initData. It must be cleared and refilled, not
     * replaced, or the adapter keeps showing the old list.
     */
    private List<BankCardBean> bankCardBeanList = new ArrayList<>();
    UserHandler userHandler;
    ImageView ivSetZfb;
    TextView tvBindcard;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_yhk);
        ButterKnife.bind(this);
        // initView needs only the bound views, and initData then attaches the adapter. Both finish
        // before onResume sends the first request.
        initView();
        initData();
        ActivityUtils.getInstance().pushActivity(this);
    }

    private void initView() {
        tvTitle.setText("我的银行卡");
        tvEdit.setVisibility(View.GONE);
    }

    private void initData() {
        adapter = new MyBankCardsListViewAdapter(this, bankCardBeanList);
        userHandler = new UserHandler(this);
        listView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        doHttp(UserHandler.MYBANKCARDS);
    }

    @Override
    public void work4Error(int errorCode) {
        dismissProgressDialog();
    }

    private void doHttp(int code) {
        if (code == UserHandler.MYBANKCARDS) {
            CommonRequest req = new CommonRequest();
            String s = JsonUtils.toJson(req);
            // The body is the JSON of an empty CommonRequest. The reply is matched by MYBANKCARDS
            // in onResultHandler.
            userHandler.request(new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/user/myBankCards", null, s), UserHandler.MYBANKCARDS);
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int code) {
        super.onResultHandler(msg, code);
        dismissProgressDialog();
        if (code == UserHandler.MYBANKCARDS) {
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                MyBankCardsResp resp = (MyBankCardsResp) msg.getObj();
                // Cleared before the null and empty check, so a successful reply with no cards
                // empties the list instead of leaving stale rows.
                bankCardBeanList.clear();
                if (resp.data != null && resp.data.size() > 0) {
                    List<BankCardBean> data = resp.data;
                    bankCardBeanList.addAll(data);
                }
                // Runs after every successful reply, including an empty one, so the ListView
                // redraws from the refilled list.
                adapter.notifyDataSetChanged();
            } else if (msg != null) {
                // On failure the list is left as it was, and the message text is passed to T.ss.
                T.ss(msg.getStr());
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_set_zfb:
                break;
            case R.id.tv_bindcard:
                // No result is requested, because the list reloads through onResume when this
                // screen returns.
                startActivity(new Intent(this, BindBankCardActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
