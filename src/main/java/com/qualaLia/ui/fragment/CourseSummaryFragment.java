/*
 * Shows a course's text summary, fetched from the server for the video id given in the fragment's
 * arguments. onCreateView binds views, hides the collect button, creates the request handler and
 * calls doHttp without a progress dialog. The answer arrives in onResultHandler, which writes the
 * content into tvContent. The buy and collect buttons, wired through the binding class, open
 * ShopCartActivity directly or after a cart prompt.
 */
package com.qualaLia.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.R;
import com.qualaLia.entity.VideoInfoBean;
import com.qualaLia.http.handler.AgricultureCourseHandler;
import com.qualaLia.http.request.VideoInfoReq;
import com.qualaLia.http.response.VideoInfoResp;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.utils.ShoppingCartPromptDialog;

/**
 * 课程摘要 Fragment
 */
public class CourseSummaryFragment extends LFragment {

    private static final String TAG = "CourseSummaryFragment";
    Unbinder unbinder;

    TextView tvContent;
    Button btCollect;
    Button btBuy;
    RelativeLayout llytRoot;
    /**
     * Holds the data of the last successful response and is set only in onResultHandler.
     */
    private VideoInfoBean videoInfoBean;
    private AgricultureCourseHandler agricultureCourseHandler;
    String videoId;

    /**
     * The system recreates fragments through this no-argument constructor, so the fragment takes
     * its input from the arguments set in getInstance.
     */
    public CourseSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_summary, container, false);
        // Must run before btCollect is touched, since the binding is what fills that field.
        unbinder = ButterKnife.bind(this, view);

        btCollect.setVisibility(View.INVISIBLE);
        // Created before doHttp, which sends its request through this handler.
        agricultureCourseHandler = new AgricultureCourseHandler(this);
        videoId = getArguments().getString("videoId");
        // Passing false skips the progress dialog; onResultHandler still calls
        // dismissProgressDialog.
        doHttp(false);
        return view;
    }

    /**
     * Stores videoId in the argument Bundle, the only place onCreateView reads it from; a fragment
     * built any other way leaves getArguments() null.
     */
    public static CourseSummaryFragment getInstance(String videoId) {

        CourseSummaryFragment fragment = new CourseSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the video id as a JSON body under the VIDEOINFO request code; isShow only controls the
     * progress dialog.
     */
    public void doHttp(boolean isShow) {
        if(isShow)
            showProgressDialog("加载中");
        VideoInfoReq req = new VideoInfoReq(videoId);
        String json = JsonUtils.toJson(req);
        agricultureCourseHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/home/videoInfo", null, json), AgricultureCourseHandler.VIDEOINFO);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        dismissProgressDialog();
        // Only an arg1 of 0 with non-null data changes the text; any other result leaves tvContent
        // as the layout set it.
        if (null != msg && msg.getArg1() == 0) {
            VideoInfoResp resp = (VideoInfoResp) msg.getObj();
            if (resp.data !=null) {
                videoInfoBean = resp.data;
                tvContent.setText(videoInfoBean.getContent());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the click listeners once the fragment's view is gone.
        unbinder.unbind();
    }

    /**
     * Called by the binding listeners. bt_buy opens the cart at once. bt_collect shows a dialog
     * that a touch outside it cannot close; its first button only dismisses the dialog and its
     * second opens the cart.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_collect:
                ShoppingCartPromptDialog.Builder builder = new ShoppingCartPromptDialog.Builder(getActivity());
                builder.setTitle("该课程已成功加入购物车")
                        .setMessage("购物车共有2套课程，合计￥256.00元。")
                        .setCanceledOnTouchOutside(false)
                        .setButton1(" 再逛逛", new ShoppingCartPromptDialog.OnClickListener()                        {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setButton2("去结算", new ShoppingCartPromptDialog.OnClickListener()  {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                Intent intent =new Intent(getActivity(),ShopCartActivity.class);
                                startActivity(intent);
                            }
                        })
                        .ShowDialog();
                break;
            case R.id.bt_buy:
                startActivity(new Intent(getActivity(), ShopCartActivity.class));
                break;
        }
    }
}
