/*
 * Shows a course's lesson list and plays a chosen lesson in a video player that lives in the host
 * activity. onCreateView binds views, wires the list adapter and the activity's play icon, reads
 * the video id from the arguments and requests the lessons. onResultHandler refills the shared
 * lessonsBeanList and refreshes the adapter. Item clicks and the play icon both read that same
 * list, so nothing can play until a successful response has filled it. The buy and collect
 * buttons, wired through the binding class, open a cart prompt or the cart screen.
 */
package com.qualaLia.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.custom.NoScrollListView;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.R;
import com.qualaLia.entity.VideoLessonsBean;
import com.qualaLia.http.handler.AgricultureCourseHandler;
import com.qualaLia.http.request.VideoInfoReq;
import com.qualaLia.http.response.VideoLessonsResp;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.ui.adapter.CourseDirectoryAdapter;
import com.qualaLia.utils.ShoppingCartPromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录 Fragment
 */
public class CourseDirectoryFragment extends LFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "CourseDirectoryFragment";
    Unbinder unbinder;
    NoScrollListView listView;
    Button btCollect;
    Button btBuy;
    private ImageView iv_play;
    private JzvdStd jzvdStd;
    CourseDirectoryAdapter adapter;
    String videoId;
    String imgUrl;
    private RelativeLayout item_view;
    AgricultureCourseHandler agricultureCourseHandler;
    /**
     * Filled by onResultHandler and read by both click handlers; it is handed to the adapter once,
     * so it is cleared and refilled rather than reassigned.
     */
    List<VideoLessonsBean>lessonsBeanList = new ArrayList<>();
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_directory, container, false);
        // Binding has to come before initView, which uses listView, and before btCollect is
        // hidden; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        //初始化
        initView(view);
        btCollect.setVisibility(View.INVISIBLE);
        // Arguments exist only when the fragment was built through getInstance; otherwise
        // getArguments() returns null and this line throws.
        videoId = getArguments().getString("videoId");
        // The handler must exist before doHttp runs, since doHttp sends through it; its results
        // come back to onResultHandler.
        agricultureCourseHandler = new AgricultureCourseHandler(this);
        // Passing true shows the progress dialog that onResultHandler later dismisses.
        doHttp(true);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores both ids in the argument Bundle so they survive fragment recreation; onCreateView
     * reads back only videoId.
     */
    public static CourseDirectoryFragment getInstance(String videoId, String imgUrl) {
        CourseDirectoryFragment fragment = new CourseDirectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("imgUrl", imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View view) {
        adapter = new CourseDirectoryAdapter(getActivity(),lessonsBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);


        //加载视频
        iv_play = (ImageView) getActivity().findViewById(R.id.iv_play);
        iv_play.setOnClickListener(this);
        jzvdStd = (JzvdStd) getActivity().findViewById(R.id.videoplayer);
        item_view = (RelativeLayout) getActivity().findViewById(R.id.item_view);


    }

    /**
     * Serializes the video id into a JSON body and asks the handler for the lesson list under the
     * VIDEOLESSONS code; isShow decides whether a progress dialog covers the wait.
     */
    public void doHttp(boolean isShow) {
        if(isShow)
            showProgressDialog("加载中");
        VideoInfoReq req = new VideoInfoReq(videoId);
        String json = JsonUtils.toJson(req);
        agricultureCourseHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/home/videoLessons", null, json), AgricultureCourseHandler.VIDEOLESSONS);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        dismissProgressDialog();
        // An arg1 of 0 counts as success; a null message, another arg1 or an empty data list
        // leaves the current lessons untouched, though the dialog is dismissed in every case.
        if (null != msg && msg.getArg1() == 0) {
            VideoLessonsResp resp = (VideoLessonsResp) msg.getObj();
            if (resp.data != null && resp.data.size()>0) {
                // Clearing and then adding keeps the list instance the adapter was given, so
                // notifyDataSetChanged shows the new rows; a second response replaces the rows
                // instead of appending to them.
                lessonsBeanList.clear();
                lessonsBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(TAG, "onItemClick: position="+position );
        String url = lessonsBeanList.get(position).getUrl();
        // A lesson plays only when getIsFree() returns 1; for example, a lesson with 0 shows the
        // toast instead of starting the player.
        boolean isBuy = (lessonsBeanList.get(position).getIsFree()==1?true:false);
        Log.e(TAG, "onItemClick: url="+url );
        if(isBuy){
            Log.e(TAG, "onItemClick: !TextUtils.isEmpty(url) " );
            // Hiding item_view and showing the player swaps the cover area for playback before the
            // URL is loaded and started.
            item_view.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(url, "", 0);
            jzvdStd.startVideo();
        }else{
            T.ss("未购买该课程，无法播放该视频！");
        }


    }

    /**
     * Reached through the listeners the binding class puts on bt_collect and bt_buy. Both buttons
     * lead to ShopCartActivity: bt_buy goes there directly, and bt_collect goes through a dialog
     * whose second button opens it.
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
                                Intent intent =new Intent(getActivity(), ShopCartActivity.class);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_play:
                Log.e(TAG, "onClick: iv_play" );
                // The play icon always plays the first lesson and does nothing before the list is
                // filled; here the deciding test is a non-empty URL rather than getIsFree().
                if(lessonsBeanList!=null && lessonsBeanList.size()>0){
                    String url = lessonsBeanList.get(0).getUrl();
                    Log.e(TAG, "onClick: url="+url );
                    if (!TextUtils.isEmpty(url)) {
                        item_view.setVisibility(View.GONE);
                        jzvdStd.setVisibility(View.VISIBLE);
                        jzvdStd.setUp(url, "", 0);
                        jzvdStd.startVideo();
                    } else {
                        T.ss("未购买该课程，无法播放该视频！");
                    }

                }

                break;
        }
    }


}
