/*
 * Lists all comments for one product, with pull-to-refresh and load-more paging. onLCreate reads
 * commodityId from the intent, sends the first request through ProductDetailsHandler and binds
 * mCommentBeanList to the adapter. Replies come back through onResultHandler under the
 * COMMENT_LIST tag. lastSequence is the paging cursor shared by requests and replies: 0 means
 * start over, and any other value is the sequence of the last loaded comment. Tapping a row opens
 * that comment's detail screen.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.CommentListReq;
import com.qualaLia.http.response.CommengListResp;
import com.qualaLia.ui.adapter.GoodsCommentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentMoreListActivity extends LActivity {


    TextView tv_title;


    private ListView lv_goods_comment;
    private GoodsCommentAdapter commentAdapter;

    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_bottom_oprete;


    private String commodityId; //商品id

    GoodsDetailsBean data;
    List<CommentEntity> mCommentBeanList = new ArrayList<CommentEntity>();
    /**
     * Starts at 0; a reply for cursor 0 clears the list before adding.
     */
    private long lastSequence; // 评论分页序号

    private ProductDetailsHandler productDetailsHandler;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_more_list);
        // Found by hand because the binding does not cover this list view; it has to come after
        // setContentView.
        lv_goods_comment = findViewById(R.id.lv_goods_comment);
        commodityId = getIntent().getStringExtra("commodityId");
        ButterKnife.bind(this);
        tv_title.setText("更多评论");
        lastSequence = 0;
        productDetailsHandler = new ProductDetailsHandler(this);
        // commentAdapter must be set before onResultHandler runs, because that method calls
        // notifyDataSetChanged on it.
        getCommentList();


        commentAdapter = new GoodsCommentAdapter(mCommentBeanList);
        lv_goods_comment.setAdapter(commentAdapter);

        // Refresh resets the cursor, so the reply replaces the list instead of adding to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            lastSequence = 0;
            getCommentList();
        });

        // Load-more keeps the current cursor, so the reply is added to the end.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> getCommentList());

        showProgressDialog("加载中");

        // The shared layout's bottom operation bar is not used on this screen.
        ll_bottom_oprete.setVisibility(View.GONE);

        lv_goods_comment.setOnItemClickListener((adapterView, view, i, l) -> onCommentItemClick(i));
    }


    /***
     *   跳转评论详情页面
     */
    private void onCommentItemClick(int position) {
        // Row position equals the index in mCommentBeanList, since the adapter shows that list
        // directly.
        CommentEntity commentEntity = mCommentBeanList.get(position);
        JumpUtils.Companion.startActivityCommentDetails(this, commentEntity);
    }


    /**
     * Click handler wired by the binding to the back button only.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }


    /***
     *  评论 分页
     */
    public void getCommentList() {

        String url = "https://app.shop.example/shop-interface//shop/comment/getCommentList";

        // The request carries the product id, a constant 1 and the cursor, so every page is asked
        // for from lastSequence on.
        String json = JsonUtils.toJson(new CommentListReq(commodityId, 1, lastSequence));

        productDetailsHandler.request(new LReqEntity(url, null, json), ProductDetailsHandler.COMMENT_LIST);
    }

    @Override
    public void onResultHandler(LMessage message, int tag) {
        super.onResultHandler(message, tag);
        if (tag == ProductDetailsHandler.COMMENT_LIST) {
            // Both refresh and load-more indicators are stopped, whichever one started the
            // request.
            dismissProgressDialog();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            switch (tag) {
                case ProductDetailsHandler.COMMENT_LIST: //评论列表
                    // The list is cleared on a first-page reply even when the request failed,
                    // which leaves an empty list.
                    if (lastSequence == 0) {
                        mCommentBeanList.clear();
                    }
                    // arg1 of 0 with a result object counts as success; anything else with a
                    // message shows its text.
                    if (message != null && message.getObj() != null && message.getArg1() == 0) {
                        CommengListResp resp = (CommengListResp) message.getObj();

                        mCommentBeanList.addAll(resp.data);
                        try {
                            // Moves the cursor to the last loaded item; for example, if that
                            // item's sequence is 21, the next load-more sends 21. An empty list
                            // throws here, the catch swallows it, and the cursor stays the same.
                            lastSequence = mCommentBeanList.get(mCommentBeanList.size() - 1).getSeqence();

                        } catch (Exception e) {
                        }
                    } else if (message != null) {
                        ToastUtils.SingleToastUtil(this, message.getStr());
                    }
                    // Runs on both success and failure, so a cleared list is redrawn as empty.
                    commentAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


}
