/*
 * Shows a question-and-answer screen where each typed question is sent to the server and its
 * answers are appended as a new group in a list view. onLCreate inflates the layout, binds the
 * views, and wires the back button and the adapter. The send button then calls onViewClicked,
 * which stores the keyword, posts the request and hides the keyboard. HomePageHandler delivers the
 * reply to onResultHandler, which adds the group to mList2, the list shared with FirstAdapter, and
 * refreshes the view.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.qualaLia.entity.QuestionAnswersBean;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.request.QuestionAnswersReq;
import com.qualaLia.http.response.QuestionAnswersResp;
import com.qualaLia.ui.adapter.FirstAdapter;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class QandAActivity extends LActivity {
    HomePageHandler homePageHandler;
    ImageView btnBack;
    TextView tvTitle;
    ListView listViewOutter;

    EditText etAsk;
    Button btSend;
    private static final String TAG = "QandAActivity";
    private List<QuestionAnswersBean> mList = new ArrayList<QuestionAnswersBean>();

    FirstAdapter firstAdapter;
    /**
     * Holds one inner list per query: index 0 is the question row and the rest are answers. The
     * adapter holds this same list object, so additions show after notifyDataSetChanged.
     */
    private List<List<QuestionAnswersBean>> mList2 = new ArrayList<List<QuestionAnswersBean>>();
    String keyword;

    public final static String EXTRA_TAG = "QandAActivity";

    @Override
    protected void onLCreate(Bundle saveInstanceState) {
        setContentView(R.layout.activity_qanda);
        homePageHandler = new HomePageHandler(this);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        initData();
    }

    private void initData() {

        // Set here in code because the view binding gives btnBack no click listener.
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText("百问百答");

        firstAdapter = new FirstAdapter(this, mList2);

        listViewOutter.setAdapter(firstAdapter);


    }


    /**
     * 访问网络
     */
    private void doHttp() {

        // keyword is sent as typed, so an empty box still produces a request with an empty
        // keyword.
        String json = JsonUtils.toJson(new QuestionAnswersReq(keyword));
        LReqEntity entity = new LReqEntity("https://app.backend.example/lanhan-interface//lanhan/home/questionAnswers", null, json);
        homePageHandler.request(entity, HomePageHandler.QUESTIONANSWERS);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        // requestCode is not checked, so any result reaching this activity is read as a
        // question-answer response; arg1 of 0 marks success.
        if (msg != null && msg.getArg1() == 0) {
            QuestionAnswersResp resp = (QuestionAnswersResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                Log.e("QandAActivity", "onResultHandler: 111");
                Log.e(TAG, "onResultHandler: resp.data.size()=" + resp.data.size());
                // A row holding the asked keyword is put first; for example, a reply of 3 answers
                // becomes a 4-item group with the question at the top.
                QuestionAnswersBean bean = new QuestionAnswersBean(0, keyword, "", -1L);
                resp.data.add(0, bean);
                mList2.add(resp.data);
                firstAdapter.notifyDataSetChanged();
            } else {
                // A null list is replaced so the question row and the no-data row can still be
                // shown as a group.
                if (resp.data == null) {
                    resp.data = new ArrayList<>();
                }
                QuestionAnswersBean bean = new QuestionAnswersBean(0, keyword, "", -1L);
                QuestionAnswersBean bean2 = new QuestionAnswersBean(0, "暂无数据！", "", -1L);
                resp.data.add(0, bean);
                resp.data.add(1, bean2);
                mList2.add(resp.data);
                firstAdapter.notifyDataSetChanged();
                Log.e("QandAActivity", "onResultHandler: 222");
            }
        } else {
            Log.e("QandAActivity", "onResultHandler: 333");
            if (msg != null) {
                T.ss(msg.getStr());
            }
        }
    }

    /**
     * 关闭软键盘
     */
    private void hideSoftKeyboard() {
        View view = getWindow().peekDecorView();
        // peekDecorView returns null before the window's views exist; in that case there is no
        // window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // The keyword is stored in a field because onResultHandler reads it later to build the
        // question row.
        keyword = etAsk.getText().toString();
        doHttp();
        hideSoftKeyboard();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the pushActivity call in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
