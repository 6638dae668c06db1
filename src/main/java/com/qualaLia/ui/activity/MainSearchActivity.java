/*
 * Runs a keyword search over recommended commodities and shows the results in a list with
 * pull-to-refresh and load-more paging. A keyword can come from the launching intent, the Enter
 * key, the search button, or a speech-recognition result delivered as an AudioEvent. That result
 * follows either a tap on the microphone icon or a wake-up callback. Every entry point sets
 * keyWord and lastSequence and then calls doHttp, and onResultHandler applies the reply. There, a
 * lastSequence of 0 marks a first page that replaces the list, and any other value marks a page
 * appended to it.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.cyrevan.base.utils.EBUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.entity.RecommendCommoditysBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.request.HomePageRecommendCommoditysReq;
import com.qualaLia.http.response.RecommendCommoditysResp;
import com.qualaLia.ui.adapter.HomePageCommodityAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  <p>
  类描述:主页搜索页面
  </p>
 */

public class MainSearchActivity extends LActivity implements OnRefreshLoadmoreListener, MHandler.OnErroListener, BDWakeUpUtil.OnWakeUpListener {
    private static final String TAG = "SearchActivity";

    /**
     * Wake-up starts the same speech recognition as the microphone icon, tagged MAINSEARCH so that
     * reciveAudio picks up the result.
     */
    @Override
    public void onWakeUp() {
        BDSpeakUtils.Companion.startRecog(MainSearchActivity.this, AudioEvent.MAINSEARCH);
    }

    @Override
    public void onWakeUpFailed() {

    }

    EditText etSearch;
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    ImageView iv_audio;

    //请求参数start
    int pageSize = 10;
    /**
     * Paging cursor: 0 asks for the first page, onLoadmore sets it to the sequence of the last
     * loaded item, and every new search or refresh puts it back to 0.
     */
    long lastSequence = 0;
    String keyWord = "";//关键字
    //请求参数end

    private HomePageCommodityAdapter commodityAdapter;
    /**
     * Backing list of the adapter; list positions index straight into it. It is changed only in
     * onResultHandler, each time followed by notifyDataSetChanged.
     */
    List<RecommendCommoditysBean> recommendCommoditysBeanArrayList = new ArrayList<>();
    HomePageHandler homePageHandler;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to come after setContentView and before initData, because initData
        // uses the bound views. The first request then uses whatever keyword initData read from
        // the intent.
        setContentView(R.layout.activity_main_search);
        ButterKnife.bind(this);
        // Registration is what lets reciveAudio receive recognition results; onDestroy undoes it.
        EBUtils.Companion.register(this);
        initData();
        doHttp();
        ActivityUtils.getInstance().pushActivity(this);
        // The wake-up listener is added and started here, and it is stopped and removed in
        // onDestroy.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        BDWakeUpUtil.getInstance(this).start(this);
    }

    private void initData() {
        // getStringExtra returns null when the extra is absent; keyWord is then null and the first
        // request is built with it.
        keyWord = getIntent().getStringExtra("searchContent");
        if (!TextUtils.isEmpty(keyWord)) {
            etSearch.setText(keyWord);
            etSearch.setSelection(keyWord.length());
        }
        homePageHandler = new HomePageHandler(this);
        commodityAdapter = new HomePageCommodityAdapter(recommendCommoditysBeanArrayList);
        listView.setAdapter(commodityAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Opens the product detail with the id of the bean at the clicked position.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JumpUtils.Companion.startProductDetail(this, recommendCommoditysBeanArrayList.get(position).getId());
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a search, so one press sends one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//是否是回车键
                    hideSoftKeyboard();
                    String trim = etSearch.getText().toString().trim();
                    // Resets to the first page so the reply replaces the list instead of being
                    // appended. An empty trimmed text is sent as the keyword too, whereas the
                    // search button refuses it.
                    lastSequence = 0;
                    if (TextUtils.isEmpty(trim)) {
                        keyWord = trim;
                        doHttp();
                    } else {
                        keyWord = trim;
                        doHttp();
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });

        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDSpeakUtils.Companion.startRecog(MainSearchActivity.this, AudioEvent.MAINSEARCH);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides both the list and the no-data message, leaving a blank page.
                // Any text shows the list again and hides the message until a reply decides
                // otherwise.
                if (TextUtils.isEmpty(s)) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Bound to the back and search buttons by the view binding. The search button refuses blank
     * input with a toast and otherwise starts a first-page search with the trimmed text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_search: {
                String trim = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    T.ss("请输入搜索关键词");
                } else {
                    keyWord = trim;
                    lastSequence = 0;
                    doHttp();
                }
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveAudio(AudioEvent event) {
        // Only events tagged MAINSEARCH are handled, so recognition results for other screens are
        // ignored. The result is put into the field with the cursor at its end and searched as a
        // first page.
        if (event.type == AudioEvent.MAINSEARCH) {
            Log.e("gacmy", "reciveAudio:" + event.toString());
            etSearch.setText(event.result);
            etSearch.setSelection(event.result.length());
            keyWord = event.result;
            lastSequence = 0;
            doHttp();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // peekDecorView returns null while the window has no decor view yet; then there is no
        // keyboard to hide and nothing is done.
        final View v = this.getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 列表请求
     */
    private void doHttp() {
        //组合网络请求参数
        String inputString = JsonUtils.toJson(new HomePageRecommendCommoditysReq(0, pageSize, lastSequence, "", "", "", keyWord));
        Log.i("---首页关键字搜索", "" + inputString);
        //执行网络请求
        LReqEntity lReqEntity = new LReqEntity("https://api.shop.example/lanhan-interface/lanhan/mshome/recommendCommodities", null, inputString);
        // onResultHandler handles replies without looking at nWhat, as this is the only request
        // the activity sends.
        homePageHandler.request(lReqEntity, HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
    }

    /**
     * 网络请求返回
     */
    @Override
    public void onResultHandler(LMessage lMessage, int nWhat) {
        super.onResultHandler(lMessage, nWhat);
        // Both spinners are stopped on every reply, whichever of refresh or load-more started it.
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();//结束刷新
        smartRefreshLayout.finishLoadmore();//结束加载更多
        // A null message or a non-zero arg1 counts as failure. On a first page the list is
        // replaced by the no-data message; on a later page the list stays, and the server's text
        // is toasted when a message exists.
        if (lMessage == null || lMessage.getArg1() != 0) {
            if (lastSequence == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else if (lMessage != null) {
                T.ss(lMessage.getStr());
            }
        } else {
            RecommendCommoditysResp recommendCommoditysResp = (RecommendCommoditysResp) lMessage.getObj();
            // An empty page is toasted. On a first page it also shows the no-data message, while
            // on a later page the loaded items stay on screen.
            if (recommendCommoditysResp.data == null || recommendCommoditysResp.data.size() <= 0) {
                T.ss(lMessage.getStr());
                if (lastSequence == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // A first page clears the old results before adding; later pages append. Example:
                // with 10 rows shown, load-more sends the tenth row's sequence, and up to 10 new
                // rows become rows 11 to 20.
                if (lastSequence == 0) {
                    recommendCommoditysBeanArrayList.clear();
                }
                recommendCommoditysBeanArrayList.addAll(recommendCommoditysResp.data);
                commodityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // With an empty list, get(-1) throws IndexOutOfBoundsException. The catch then only
            // stops the load-more spinner and sends no request.
            RecommendCommoditysBean recommendCommoditysBean = recommendCommoditysBeanArrayList.get(recommendCommoditysBeanArrayList.size() - 1);
            lastSequence = recommendCommoditysBean.getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();//结束加载更多
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the current keyword from the first page.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void work4Error(int what) {
        // Stops both spinners after a failed request; the list and no-data views are left as they
        // are.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onLCreate: the activity stack, EventBus, and the
        // wake-up listener, which is stopped before it is removed.
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
        EBUtils.Companion.ungister(this);
        BDWakeUpUtil.getInstance(this).stop();
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }
}
