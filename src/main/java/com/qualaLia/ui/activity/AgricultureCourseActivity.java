/*
 * Shows a paged list of course videos filtered by category, sort order and free or paid status,
 * with pull-to-refresh and load-more. onCreate binds the views, builds the sort and filter option
 * lists and reads the title and parent id from the intent. It then requests the first page and the
 * category list. Each spinner choice, refresh or load-more changes the shared query state
 * (selectCategoryId, sort, isFree, lastSequence) and calls doHttp, whose reply arrives in
 * onResultHandler. A lastSequence of 0 marks a fresh first page that replaces the list; any other
 * value appends.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.cyrevan.utils.JsonUtils;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.entity.CategoryBean;
import com.qualaLia.entity.RecommendVideosBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.AgricultureCourseHandler;
import com.qualaLia.http.request.RecommendVideosReq;
import com.qualaLia.http.response.RecommendVideosResp;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.adapter.AgricultureCourseAdapter;
import com.qualaLia.ui.adapter.SpinnerAdapter;
import com.qualaLia.ui.views.MySpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业课程
 */

public class AgricultureCourseActivity extends LActivity implements MHandler.OnErroListener, OnRefreshLoadmoreListener, AdapterView.OnItemClickListener {
    ImageView btnBack;
    TextView tvTitle;
    LinearLayout fliterLinearlayout;
    MySpinner spClassify;
    MySpinner spSort;

    MySpinner spFilter;
    ListView lv;
    TextView nodataTextview;
    SmartRefreshLayout smart_refresh_layout;
    ImageView ivSearch;


    private static final String TAG = "AgricultureCourseActivi";

    int categoryId = 0;//点播分类

    int pageSize = 10;
    /**
     * Sequence value of the last loaded item, sent as the paging cursor. 0 asks for the first
     * page.
     */
    long lastSequence = 0;

    int sort = 0;//排序状态 0时间倒排（最晚上传排在最前面），1价格倒排，2价格正排，3人气倒排，4评分倒排）
    int isFree = 0;//点播精品 0全部课程，1免费课程，2付费课程，),
    String keyWord = "";
    List<String> sortList;//排序  0时间倒排（最晚上传排在最前面），1价格倒排，2价格正排，3人气倒排，4评分倒排）
    List<String> filterList;//筛选  0全部课程 ，1免费课程，2付费课程，),
    List<String> classifyList = new ArrayList<>();//分类



    private AgricultureCourseHandler agricultureCourseHandler;
    private List<RecommendVideosBean> recommendVideosBeanList = new ArrayList<>();


    private AgricultureCourseAdapter agricultureCourseAdapter;


    ArrayList<CategoryBean> categoryList = new ArrayList<>();

    /**
     * Parent id taken from the "id" extra. It is sent with both the category request and every
     * video list request.
     */
    String pid = "";
    /**
     * Category id sent in the list request. doHttp parses it with Integer.parseInt, so it must
     * hold a decimal integer string.
     */
    String selectCategoryId = "0";//选中的分类id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture_course);
        ButterKnife.bind(this);
        initData();
        // initView must come after initData, because it hands sortList and filterList to the
        // spinners. It must come before doHttp so that the pid from the intent is part of the
        // first request.
        initView();
        doHttp(true);

        // The category spinner stays without data until this reply arrives, so the first list
        // request always uses category "0".
        requestCategory();
    }

    private void requestCategory() {
        new LanHanApi().getVideoType(pid, new BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
            @Override
            public void success(Object obj) {
                // A null reply leaves the category spinner as it was.
                if (obj != null) {

                    ArrayList<CategoryBean> arrayList = (ArrayList<CategoryBean>) obj;
                    categoryList.clear();
                    categoryList.addAll(arrayList);


                    // classifyList is rebuilt in the same order as categoryList, so spinner
                    // position i maps to categoryList.get(i) in the classify listener.
                    classifyList.clear();
                    for (int i = 0; i < categoryList.size(); i++) {
                        classifyList.add(categoryList.get(i).getCategoryName());
                    }

                    initVideoClassifySpinner(spClassify, classifyList);
                }
            }
        });
    }

    private void initData() {
        agricultureCourseHandler = new AgricultureCourseHandler(this);

        // The order must match the sort codes, because the spinner position is used directly as
        // sort. For example, position 2 ("价格正排") sends sort 2.
        sortList = new ArrayList<>();
        sortList.add("时间倒排");
        sortList.add("价格倒排");
        sortList.add("价格正排");
        sortList.add("人气倒排");
        sortList.add("评分倒排");

         // The position is used directly as isFree: 0 all, 1 free, 2 paid.
         filterList = new ArrayList<>();
        filterList.add("所有课程");
        filterList.add("免费课程");
        filterList.add("付费课程");

    }

    private void initView() {
        // Without extras, the title keeps its layout text and pid stays "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String title = bundle.getString("title");
            if (!TextUtil.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("农业课程");
            }

            pid = bundle.getString("id");
        }

        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setEnableLoadmore(true);


        initSortSpinner(spSort, sortList);
        initFilterSpinner(spFilter, filterList);

        agricultureCourseAdapter = new AgricultureCourseAdapter(this, recommendVideosBeanList);
        lv.setAdapter(agricultureCourseAdapter);
        lv.setOnItemClickListener(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.iv_search:
                finish();

                break;
        }
    }

    /**
     * 分类
     */
    private void initVideoClassifySpinner(final MySpinner spinner, final List<String> dataList) {
        final SpinnerAdapter adapter = new SpinnerAdapter(this, dataList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner.setHint(dataList.get(position));
                spinner.dismissPop();

                // The position indexes categoryList directly, which relies on the order built in
                // requestCategory.
                selectCategoryId = categoryList.get(position).getCategoryId();

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetInvalidated();
                categoryId = position;
                // Resetting the cursor to 0 makes the reply replace the list instead of appending
                // to it.
                lastSequence = 0;
                doHttp(true);

            }
        });
    }

    /**
     * 排序
     */
    private void initSortSpinner(final MySpinner spinner, final List<String> dataList) {
        final SpinnerAdapter adapter = new SpinnerAdapter(this, dataList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner.setHint(dataList.get(position));
                spinner.dismissPop();

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetInvalidated();
                sort = position;
                lastSequence = 0;
                doHttp(true);

            }
        });
    }

    /**
     * 筛选
     */
    private void initFilterSpinner(final MySpinner spinner, final List<String> dataList) {
        final SpinnerAdapter adapter = new SpinnerAdapter(this, dataList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner.setHint(dataList.get(position));
                spinner.dismissPop();

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetInvalidated();
                isFree = position;
                lastSequence = 0;
                doHttp(true);

            }
        });
    }

    /**
     * Builds the request from the current query fields, serialises it to JSON and sends it through
     * the handler under the RECOMMENDVIDEOS code. The result comes back in onResultHandler. isshow
     * only decides whether a progress dialog appears.
     */
    public void doHttp(boolean isshow) {
        if (isshow) {
            showProgressDialog("加载中");
        }

        // parseInt throws NumberFormatException if selectCategoryId is not numeric. Category ids
        // from the server therefore have to be integer strings.
        RecommendVideosReq recommendVideosReq = new RecommendVideosReq(Integer.parseInt(selectCategoryId), pageSize, lastSequence, sort, isFree, keyWord, pid);

        String params = JsonUtils.toJson(recommendVideosReq);

        String url = "https://app.example/interface/home/recommendVideos";
        LReqEntity lReqEntity = new LReqEntity(url, null, params);
        agricultureCourseHandler.request(lReqEntity, AgricultureCourseHandler.RECOMMENDVIDEOS);
    }

    /**
     * Left empty; this activity does all its setup in onCreate.
     */
    @Override
    protected void onLCreate(Bundle savedInstanceState) {

    }


    @Override
    public void onResultHandler(LMessage msg, int code) {
        super.onResultHandler(msg, code);
        // The dialog and both refresh indicators are stopped before the result is checked, so the
        // screen leaves its loading state on success and on failure alike.
        dismissProgressDialog();
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.finishLoadmore();
        // An arg1 of 0 marks success; any other message only shows its text as a toast.
        if (null != msg && msg.getArg1() == 0) {
            RecommendVideosResp resp = (RecommendVideosResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                nodataTextview.setVisibility(View.GONE);
                smart_refresh_layout.setVisibility(View.VISIBLE);

                // With lastSequence 0 (first load, refresh or new filter) the old items are
                // cleared. After a load-more that set lastSequence to, say, 57, the new items are
                // appended after the existing ones.
                if (lastSequence == 0)
                    recommendVideosBeanList.clear();
                recommendVideosBeanList.addAll(resp.data);
                agricultureCourseAdapter.notifyDataSetInvalidated();
            } else {
                // An empty first page hides the list and shows the no-data text. An empty later
                // page keeps the list and shows a toast instead.
                if (lastSequence == 0) {
                    nodataTextview.setVisibility(View.VISIBLE);
                    smart_refresh_layout.setVisibility(View.GONE);
                } else
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
            }
        } else if (msg != null) {
            T.ss(msg.getStr());
        }
    }

    /**
     * 课程列表 item 点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row position is used directly as an index into the same list that backs the adapter.
        RecommendVideosBean item = recommendVideosBeanList.get(position);
        Intent intent = new Intent(this, AgricultureCourseDetailsActivity.class);

        intent.putExtra("videoId", item.getVideoId());
        intent.putExtra("imgUrl", item.getImgUrl());

        startActivity(intent);
    }

    /**
     * On an error, only the pull and load-more indicators are stopped, so the layout does not stay
     * stuck in its loading state.
     */
    @Override
    public void work4Error(int code) {
        smart_refresh_layout.finishLoadmore();
        smart_refresh_layout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // The cursor is the sequence of the last item shown. When the list is empty, get(-1)
            // throws, and the catch block just stops the load-more animation without sending a
            // request.
            lastSequence = recommendVideosBeanList.get(recommendVideosBeanList.size() - 1).getSequence();
            doHttp(true);
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh always starts again from the first page with the current filters.
        lastSequence = 0;
        doHttp(true);
    }
}
