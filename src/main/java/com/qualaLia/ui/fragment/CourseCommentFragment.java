/*
 * Shows the comment list for one course video, with two buttons that lead to the shopping cart.
 * getInstance stores the id in the arguments. onCreateView binds the views, hides the collect
 * button, reads the id back, creates the AgricultureCourseHandler and sends the first request.
 * doHttp posts a GetCommentListReq with the id, type and lastSequence, and onResultHandler fills
 * the shared comment list that the adapter displays. onViewClicked is reached through click
 * listeners that the binding class installs.
 */
package com.qualaLia.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.custom.NoScrollListView;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.http.handler.AgricultureCourseHandler;
import com.qualaLia.http.request.GetCommentListReq;
import com.qualaLia.http.response.GetCommentListResp;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.ui.adapter.CourseCommentAdapter;
import com.qualaLia.utils.ShoppingCartPromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论
 */
public class CourseCommentFragment extends LFragment implements AdapterView.OnItemClickListener {


    private static final String TAG = "CourseCommentFragment";
    Unbinder unbinder;
    NoScrollListView listView;
    Button btCollect;
    Button btBuy;

    CourseCommentAdapter adapter;

    /**
     * Type code sent in every comment request.
     */
    int type = 2;
    /**
     * Paging cursor; while it is 0, each successful response replaces the list instead of
     * extending it.
     */
    long lastSequence = 0;
    /**
     * The same list object the adapter was built on, so updates need only a notify call.
     */
    List<CommentEntity> commentBeanList = new ArrayList<>();
    AgricultureCourseHandler agricultureCourseHandler;

    /**
     * Id sent in the request; onCreateView copies it from videoId.
     */
    String objectId;
    String videoId;


    @Override
    public void reloadData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_comment, container, false);
        // Binding has to come before initView and the visibility call, which use listView and
        // btCollect.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // INVISIBLE keeps the button's space in the layout, but the button takes no touches while
        // hidden.
        btCollect.setVisibility(View.INVISIBLE);
        // The key must match the one getInstance writes; getArguments() holds it only when
        // arguments were set.
        videoId = getArguments().getString("videoId");
        objectId = videoId;
        agricultureCourseHandler = new AgricultureCourseHandler(this);
        // Passing true opens the loading dialog, which onResultHandler dismisses.
        doHttp(true);
        return view;
    }

    private void initView(View view) {
        adapter = new CourseCommentAdapter(getActivity(), commentBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Puts the id into the arguments under "videoId", where it survives fragment re-creation and
     * is read back in onCreateView.
     */
    public static CourseCommentFragment getInstance(String objectId) {
        CourseCommentFragment fragment = new CourseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void doHttp(boolean isLoading) {
        // Only a true argument opens the dialog; dismissProgressDialog in the result handler runs
        // either way.
        if (isLoading) {
            showProgressDialog("加载中");
        }
        GetCommentListReq getCommentListReq = new GetCommentListReq(objectId, type, lastSequence);
        String json = JsonUtils.toJson(getCommentListReq);
        LReqEntity lReqEntity = new LReqEntity("https://app.example/lanhan-interface/lanhan/comment/getCommentList", null, json);
        agricultureCourseHandler.request(lReqEntity, AgricultureCourseHandler.GETCOMMENTLIST);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        dismissProgressDialog();
        // An arg1 of 0 is success, and the object is cast to GetCommentListResp; a non-null
        // failure has its text passed to T.ss.
        if (null != msg && 0 == msg.getArg1()) {
            GetCommentListResp resp = (GetCommentListResp) msg.getObj();
            if (null != resp.data && 0 < resp.data.size()) {
                if (lastSequence == 0) {
                    commentBeanList.clear();
                }
                commentBeanList.addAll(resp.data);
                // notifyDataSetInvalidated marks the old data as invalid, so the rows are rebuilt
                // from the refilled list.
                adapter.notifyDataSetInvalidated();
            } else {
                // An empty first page leaves the list unchanged and shows no message; only an
                // empty later page reports that there are no more records.
                if (lastSequence != 0) {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (null != msg) {
            T.ss(msg.getStr());
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑定
        unbinder.unbind();
    }

    public void onViewClicked(View view) {

        // The binding routes both buttons here, so the view id picks the action.
        switch (view.getId()) {
            case R.id.bt_collect:
                // Builds a two-button prompt: the first button only closes it, and the second
                // closes it and opens ShopCartActivity.
                new ShoppingCartPromptDialog.Builder(getActivity())
                        .setTitle("该课程已成功加入购物车")
                        .setMessage("购物车共有2套课程，合计￥256.00元。")
                        .setCanceledOnTouchOutside(false)
                        .setButton1(" 再逛逛",
                                new ShoppingCartPromptDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setButton2("去结算",
                                new ShoppingCartPromptDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                                        startActivity(intent);
                                    }
                                }).ShowDialog();
                break;
            case R.id.bt_buy:
                // Buy goes straight to the cart screen without the prompt.
                startActivity(new Intent(getActivity(), ShopCartActivity.class));
                break;
        }

    }
}
