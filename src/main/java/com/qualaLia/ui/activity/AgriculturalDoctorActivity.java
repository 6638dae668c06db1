/*
 * Lists experts from the expertList service, filtered by a keyword, the sort choice in the spinner
 * and the "type" extra. Every query goes through doHttp. It is triggered by onResume, the Enter
 * key, the search button, a spinner pick, and voice results that arrive as AudioEvents from a
 * microphone tap or a wake word. Each response replaces the whole list, and an empty or failed
 * response shows the no-data view instead. onLCreate registers the activity with EventBus and the
 * wake-up utility, and onDestroy releases both.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.entity.AgriculturalDoctorBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.AgricultureDoctorHandler;
import com.qualaLia.http.request.AgriculturalDoctorReq;
import com.qualaLia.http.response.AgriculturalDoctorResp;
import com.qualaLia.ui.adapter.AgricultureDoctorAdapter;
import com.qualaLia.ui.adapter.SpinnerAdapter;
import com.qualaLia.ui.views.MySpinner;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgriculturalDoctorActivity extends LActivity implements AdapterView.OnItemClickListener, MHandler.OnErroListener, BDWakeUpUtil.OnWakeUpListener {

    private static final String TAG = "AgriculturalDoctorActiv";
    /**
     * Nothing in this class assigns these views, so they are set by ButterKnife.bind.
     */
    ListView lv;
    ImageView btnBack;
    ImageView ivSearch;
    TextView tvTitle;
    SmartRefreshLayout smartRefreshLayout;
    MySpinner spClassify;
    TextView nodataTextview;
    /**
     * The same list instance is shared with the adapter, so it is cleared and refilled in place.
     */
    List<AgriculturalDoctorBean> agriculturalDoctorBeanList = new ArrayList<>();
    AgricultureDoctorAdapter agricultureDoctorAdapter;
    /**
     * Spinner labels, whose index becomes `sort`: 0 is newest experts, 1 is seniority and 2 is
     * order count.
     */
    List<String> sortList = new ArrayList<>();

    EditText searchInfo;
    /**
     * Starts at 0, which matches the spinner position highlighted in initSpinner.
     */
    int sort;
    AgricultureDoctorHandler agricultureDoctorHandler;
    /**
     * province, city and county are never assigned here, so they are sent as null.
     */
    String province, city, county, keyWord;
    int pageSize = 10;
    /**
     * pageSize and lastSequence never change, so every request asks for the same first page of 10.
     */
    Long lastSequence = (long) 0;
    ImageView iv_audio;
    TextView tvSearch;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agricultural_doctor);
        // Binding must run before initData, which writes to tvTitle.
        ButterKnife.bind(this);

        // Registration is needed for reciveAudio to receive AudioEvents.
        EBUtils.Companion.register(this);

        agricultureDoctorHandler = new AgricultureDoctorHandler(this);
        initData();
        initView();

        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        BDWakeUpUtil.getInstance(this).start(this);
    }

    @Override
    public void onWakeUp() {
        // Voice recognition is tagged HALL_TYPE, and its text comes back through reciveAudio.
        BDSpeakUtils.Companion.startRecog(this, AudioEvent.HALL_TYPE);
    }

    @Override
    public void onWakeUpFailed() {

    }

    private void initData() {

        // Requires a "title" extra, and throws if the Intent carries no extras.
        tvTitle.setText(getIntent().getExtras().getString("title"));

        agricultureDoctorAdapter = new AgricultureDoctorAdapter(AgriculturalDoctorActivity.this, agriculturalDoctorBeanList);

        sortList.add("最新专家");
        sortList.add("资历");
        sortList.add("订单量");
    }


    private void initView() {

        ivSearch.setVisibility(View.GONE);
        lv.setAdapter(agricultureDoctorAdapter);
        lv.setOnItemClickListener(this);

        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDSpeakUtils.Companion.startRecog(AgriculturalDoctorActivity.this, AudioEvent.HALL_TYPE);
            }
        });

        searchInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN stops the key-up event of the same Enter press from
                // querying a second time. Returning false leaves the key to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    String searchkeyWord = searchInfo.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchkeyWord)) {
                        keyWord = searchkeyWord;
                        doHttp();

                    } else {

                        searchInfo.requestFocus();
                        searchInfo.setText("");

                        doHttp();
                    }

                }
                return false;
            }
        });
        initSpinner(spClassify, sortList);
    }

    /**
     * These parameters shadow the fields of the same names.
     */
    private void initSpinner(MySpinner spClassify, List<String> sortList) {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(AgriculturalDoctorActivity.this, sortList);

        spClassify.setAdapter(spinnerAdapter);

        spinnerAdapter.setSelectedPosition(0);
        spClassify.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position becomes the sort code, for example 2 for order count.
                sort = position;
                spClassify.setHint(sortList.get(position));
                spClassify.dismissPop();

                spinnerAdapter.setSelectedPosition(position);
                spinnerAdapter.notifyDataSetInvalidated();

                doHttp();
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed in onResultHandler or work4Error.
     */
    private void doHttp() {
        showProgressDialog("加载中");
        // Bundle.getInt returns 0 when the "type" extra is missing.
        int type = getIntent().getExtras().getInt("type");
        Log.e("devlog", "type:" + type);
        // keyWord is always re-read from the box and trimmed, replacing any value
        // callers set.
        keyWord = searchInfo.getText().toString().trim();
        String reqContent = JsonUtils.toJson(new AgriculturalDoctorReq(pageSize, lastSequence, province, city, county, keyWord, sort, type));
        agricultureDoctorHandler.request(new LReqEntity("https://app.example/shop-interface/shop/home/expertList", null, reqContent), AgricultureDoctorHandler.GetAgricultureDoctorList);
    }

    @Override
    public void onResultHandler(LMessage msg, int tag) {
        super.onResultHandler(msg, tag);
        // The dialog is dismissed for every tag before the tag is checked.
        dismissProgressDialog();

        if (tag == AgricultureDoctorHandler.GetAgricultureDoctorList) {
            // A null message or object, a nonzero arg1 and an empty data list all end in the
            // no-data view.
            if (msg != null && msg.getObj() != null) {
                if (msg.getArg1() == 0) {
                    AgriculturalDoctorResp agriculturalDoctorResp = (AgriculturalDoctorResp) msg.getObj();
                    if (agriculturalDoctorResp.data == null || agriculturalDoctorResp.data.size() <= 0) {
                        nodataTextview.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    } else {
                        nodataTextview.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // The whole list is replaced rather than appended to, in keeping with the
                        // fixed first page.
                        agriculturalDoctorBeanList.clear();
                        agriculturalDoctorBeanList.addAll(agriculturalDoctorResp.data);
                        agricultureDoctorAdapter.notifyDataSetInvalidated();
                    }

                } else {
                    nodataTextview.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }

            } else {
                nodataTextview.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            // Unlike the Enter key, an empty keyword here only shows two messages and sends no
            // query.
            case R.id.tv_search:

                String searchkeyWord = searchInfo.getText().toString().trim();
                if (!TextUtils.isEmpty(searchkeyWord)) {
                    keyWord = searchkeyWord;
                    doHttp();
                } else {
                    searchInfo.requestFocus();
                    Toast.makeText(AgriculturalDoctorActivity.this, "关键词不能为空！", Toast.LENGTH_SHORT).show();

                    T.ss("请输入要搜索的关键词~");
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the backing list directly, so it relies on the ListView having no
        // header rows.
        String userId = agriculturalDoctorBeanList.get(position).getUserId();

        Intent intent = new Intent(this, AgriculturalDoctorInfoActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);

    }

    @Override
    public void work4Error(int tag) {
        dismissProgressDialog();
        Toast.makeText(AgriculturalDoctorActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ungister is the spelling that EBUtils uses.
        EBUtils.Companion.ungister(this);
        //离开页面时关闭唤醒监听
        BDWakeUpUtil.getInstance(this).stop();
        //移除唤醒监听
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveAudio(AudioEvent audio) {
        if (audio.type == AudioEvent.HALL_TYPE) {
            Log.e("devlog", "receiveSelectAddr:" + audio.toString());
            searchInfo.setText(audio.result);
            doHttp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doHttp();
    }
}
