/*
 * Runs a product keyword search screen. Typed text, a tapped suggestion label or a
 * speech-recognition result sets keyWord, and doHttp posts a paged request whose reply lands in
 * onResultHandler. Paging is driven by lastSequence: zero asks for a fresh first page that
 * replaces the list, and any other value carries the last loaded item's sequence so the reply is
 * appended. Pull-to-refresh resets or advances that cursor, and the text watcher switches between
 * the suggestion panel and the results list. A wake-up listener and an EventBus subscription route
 * voice input back into the same search path.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.google.android.flexbox.FlexboxLayout;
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
import com.qualaLia.utils.DisplayUtil;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends LActivity implements OnRefreshLoadmoreListener, MHandler.OnErroListener, BDWakeUpUtil.OnWakeUpListener{
    private static final String TAG = "SearchActivity";

    EditText etSearch;
    FlexboxLayout flexLayout;
    LinearLayout searchLayout;
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    ImageView iv_audio;
    /**
     * Suggestion labels for the flex layout; initData fills it with four fixed words.
     */
    private List<String> keyPhases = new ArrayList<>();

    HomePageHandler homePageHandler;
    private HomePageCommodityAdapter commodityAdapter;
    /**
     * Page size sent with every request. A lastSequence of 0 asks for the first page, and any
     * other value asks for the items after that sequence.
     */
    int pageSize = 10;
    long lastSequence = 0;
    String keyWord = "";
    /**
     * Backing list handed to the adapter and read by the item click handler, so list positions
     * index it directly.
     */
    List<RecommendCommoditysBean> recommendCommoditysBeanArrayList = new ArrayList<>();




    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, which looks views up in the decor
        // view. EventBus registration comes before recognition can start, so reciveAudio can
        // receive its results.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        EBUtils.Companion.register(this);
        initData();
        ActivityUtils.getInstance().pushActivity(this);
        // The listener is added before start(), so a wake-up right after starting already reaches
        // onWakeUp. onDestroy stops the utility and removes the listener again.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        BDWakeUpUtil.getInstance(this).start(this);
    }


    @Override
    public void onWakeUp() {
        // Starts recognition tagged SHOP_MORE_TYPE; the recognised text comes back as an
        // AudioEvent handled in reciveAudio.
        BDSpeakUtils.Companion.startRecog(this,AudioEvent.SHOP_MORE_TYPE);
    }

    private void initData() {
        homePageHandler = new HomePageHandler(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        commodityAdapter = new HomePageCommodityAdapter(recommendCommoditysBeanArrayList);
        listView.setAdapter(commodityAdapter);
        // Position i indexes recommendCommoditysBeanArrayList, the list the adapter was built
        // with. The item's id goes to the detail screen as the extra "commodityId".
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            String commondityId = recommendCommoditysBeanArrayList.get(i).getId();
            Intent intent = new Intent(this,GoodsDetailsActivity.class);
            intent.putExtra("commodityId",commondityId);
            startActivity(intent);
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Reacting only to ACTION_UP gives one search per Enter press, since the key
                    // sends both a down and an up event.
                    hideSoftKeyboard();
                    String word = etSearch.getText().toString().trim();
                    lastSequence = 0;
                    // Both branches run the same search, so Enter on an empty box still sends a
                    // request with an empty keyword. The search button, by contrast, refuses an
                    // empty query.
                    if (TextUtils.isEmpty(word)) {
                        keyWord = word;
                        doHttp();
                    } else {
                        keyWord = word;
                        doHttp();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
        // The microphone button starts the same recognition as onWakeUp, without waiting for a
        // wake-up.
        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BDSpeakUtils.Companion.startRecog(SearchActivity.this,AudioEvent.SHOP_MORE_TYPE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text shows the suggestion panel and hides the results, while any text
                // shows the results area. Both cases hide the no-data message, which
                // onResultHandler may show again. setText from a label or a voice result also
                // fires this.
                if (TextUtils.isEmpty(charSequence)) {
                    searchLayout.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Fixed suggestion words; initFlexbox turns each one into a clickable label.
        keyPhases.add("蓝莓");
        keyPhases.add("砀山梨");
        keyPhases.add("黄桃");
        keyPhases.add("白菜");
        initFlexbox(flexLayout, keyPhases);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String word = etSearch.getText().toString().trim();
                // An empty query is not sent, and T.ss gets a prompt message instead. A non-empty
                // query restarts paging at the first page.
                if (TextUtils.isEmpty(word)) {
                    T.ss("请输入搜索关键词");
                } else {
                    lastSequence = 0;
                    keyWord = word;
                    doHttp();
                }
                break;
        }
    }

    private void initFlexbox(FlexboxLayout flexbox, List<String> labels) {
        // A single LayoutParams object, with 6dp side margins and 5dp top and bottom margins, is
        // shared by every label.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 5), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this,
                5));

        // Clearing first means a repeated call replaces the labels rather than adding duplicates.
        flexbox.removeAllViews();

        for (int i = 0; i < labels.size(); i++) {
            flexbox.addView(lableView(layoutParams, labels.get(i)));
        }
    }

    private TextView lableView(FlexboxLayout.LayoutParams layoutParams, String lable) {
        TextView lableText = new TextView(this);
        lableText.setText(lable);
        lableText.setTextSize(13);
        lableText.setTextColor(getResources().getColor(R.color.color_66));
        lableText.setBackgroundResource(R.drawable.shape_search_lable_bg);
        lableText.setLayoutParams(layoutParams);
        lableText.setPadding(DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this, 3), DisplayUtil.dip2px(this, 6), DisplayUtil.dip2px(this,
                3));

        // Tapping a label only fills the search box and puts the cursor at the end; it does not
        // search by itself. setText fires the text watcher, which switches the screen to the
        // results area.
        lableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodString = lableText.getText().toString().trim();
                etSearch.setText(goodString);
                etSearch.setSelection(goodString.length());
            }
        });
        return lableText;
    }

    /**
     * Delivered on the main thread because it changes views; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveAudio(AudioEvent audioEvent) {
        if (audioEvent.type == AudioEvent.SHOP_MORE_TYPE) {
            Log.e("audio", "receiveSelectAddr:" + audioEvent.toString());
            // The cursor is placed after the recognised text, and the search then starts from the
            // first page with that text as the keyword.
            etSearch.setText(audioEvent.result);
            etSearch.setSelection(audioEvent.result.length());
            lastSequence = 0;
            keyWord = audioEvent.result;
            doHttp();
        }
    }
    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // peekDecorView returns null before the window has a decor view, and in that case nothing
        // is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    private void doHttp() {
        // Builds the request from pageSize, the current lastSequence and keyWord. The reply
        // arrives asynchronously in onResultHandler for HOMEPAGE_RECOMMEND_COMMODITYS.
        HomePageRecommendCommoditysReq req = new HomePageRecommendCommoditysReq(0, pageSize, lastSequence, "", "", "", keyWord);
        String json = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/mshome/recommendCommodities", null, json);
        homePageHandler.request(entity, HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
    }

    @Override
    public void onResultHandler(LMessage lMessage, int subCode) {
        super.onResultHandler(lMessage, subCode);
        dismissProgressDialog();
        // Both indicators are stopped on every reply, whichever action started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // An arg1 of 0 marks success; anything else, or a null message, takes the outer else
        // branch.
        if (lMessage != null && lMessage.getArg1() == 0) {
            RecommendCommoditysResp recommendCommoditysResp = (RecommendCommoditysResp) lMessage.getObj();
            if (recommendCommoditysResp.data != null && recommendCommoditysResp.data.size() > 0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);

                // For example, a fresh search returning 10 items clears the old list first. The
                // next page, requested with the tenth item's sequence, is appended after those 10.
                if (lastSequence == 0) {
                    recommendCommoditysBeanArrayList.clear();
                }
                recommendCommoditysBeanArrayList.addAll(recommendCommoditysResp.data);
                commodityAdapter.notifyDataSetChanged();
            } else {
                // An empty reply hides the results only on the first page. On later pages the
                // loaded items stay and only the message text is passed to T.ss.
                T.ss(lMessage .getStr());
                if (lastSequence == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed first page shows the no-data view. A failed later page keeps the list and
            // passes the message text to T.ss.
            if (lastSequence == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                T.ss(lMessage .getStr());
            }
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // The cursor becomes the sequence of the last loaded item. With an empty list the
            // index is -1, so get throws, and the catch only stops the load-more indicator without
            // sending a request.
            lastSequence = recommendCommoditysBeanArrayList.get(recommendCommoditysBeanArrayList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh resets the cursor, so the reply replaces the list.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void work4Error(int code) {
        // On request errors both indicators are stopped so the layout does not stay busy; view
        // visibility is left as it was.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes each registration made in onLCreate, so neither the bus nor the wake-up utility
        // calls into the finished activity.
        ActivityUtils.getInstance().popActivity(this);
        EBUtils.Companion.ungister(this);
        BDWakeUpUtil.getInstance(this).stop();
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }


    @Override
    public void onWakeUpFailed() {

    }
}
