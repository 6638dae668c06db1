/*
 * Shows a two-column grid of broadcast studios for the tab index in mCurrentPosition, and opens
 * the player screen for a tapped item. The studio list is requested through PalyVideoHanlder, and
 * its result is handled in onResultHandler under the PLAY_LIST request code, which appends it to
 * mList. For index 0 only, a header grid is added above the list and filled by a separate
 * OkHttpHelper post to Common.NEWS_PLAYER_LIST. setmCurrentPosition must be called before
 * onCreateView, because that value goes into the request and decides whether the header is added.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.qualaLia.R;
import com.qualaLia.entity.NewsPlayerBean;
import com.qualaLia.entity.NewsPlayerHeadBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.PalyVideoHanlder;
import com.qualaLia.http.request.NewsPlayerReq;
import com.qualaLia.http.response.PlayerListResp;
import com.qualaLia.ui.activity.PLMediaPlayerActivity;
import com.qualaLia.ui.adapter.NewPlayerHeadAdpter;
import com.qualaLia.ui.adapter.NewsPlayerAdapter;
import com.qualaLia.ui.views.MyGridView;
import com.qualaLia.utils.Common;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NewsPlayerFragment extends LFragment {
    List<NewsPlayerBean> mList = new ArrayList<>();
    List<NewsPlayerHeadBean.DataBean> mListHeadImg = new ArrayList<>();
    private PalyVideoHanlder palyVideoHanlder;
    private RecyclerView recyclerView;
    private NewsPlayerReq newsPlayerReq;
    private NewsPlayerAdapter newsPlayerAdapter;
    /**
     * Tab index, set through setmCurrentPosition and read only in onCreateView, where 0 also adds
     * the header.
     */
    private int mCurrentPosition;
    private MyGridView gd_news_player;
    private NewPlayerHeadAdpter newPlayerHeadAdpter;


    /**
     * No arguments are set; callers supply the position through setmCurrentPosition.
     */
    public static NewsPlayerFragment getInstance() {
        NewsPlayerFragment fragment = new NewsPlayerFragment();
        return fragment;
    }

    public void setmCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_player, container, false);
        recyclerView = view.findViewById(R.id.rl_player);
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(manager);
        // Cleared on each view creation because results are only appended in onResultHandler, so a
        // recreated view would otherwise repeat earlier items.
        mList.clear();
        newsPlayerAdapter = new NewsPlayerAdapter(mList,getContext());
        recyclerView.setAdapter(newsPlayerAdapter);
        palyVideoHanlder = new PalyVideoHanlder(this);
        newsPlayerReq = new NewsPlayerReq(mCurrentPosition,0L);
        palyVideoHanlder.request(new LReqEntity("https://app.server.example/lanhan-interface//lanhan/broadcast/studioList", null, JsonUtils.toJson(newsPlayerReq)), PalyVideoHanlder.PLAY_LIST);
        newsPlayerAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(),PLMediaPlayerActivity.class);
            intent.putExtra("videoPath",mList.get(position).getPullAddress());
            intent.putExtra("userId",mList.get(position).getUserId());
            startActivity(intent);
        });
        // The header rows exist only on the first tab: a grid filled from its own request, then a
        // divider line, added in that order above the studio list.
        if (mCurrentPosition==0){
            View header = inflater.inflate(R.layout.gd_new_player, null);
            gd_news_player = header.findViewById(R.id.gd_news_player);
            // Reset for the same reason as mList, because the header response is appended.
            mListHeadImg.clear();
            newPlayerHeadAdpter = new NewPlayerHeadAdpter(mListHeadImg);
            gd_news_player.setAdapter(newPlayerHeadAdpter);
            newsPlayerAdapter.addHeaderView(header);
            View headerLine = inflater.inflate(R.layout.view_recommend_partition_line, null);
            newsPlayerAdapter.addHeaderView(headerLine);
            OkHttpHelper.postAsyn(Common.NEWS_PLAYER_LIST, JsonUtils.toJson(new CommonRequest()), new OkHttpHelper.ResultCallback<NewsPlayerHeadBean>() {
                @Override
                public void onResponse(NewsPlayerHeadBean response) {
                    List<NewsPlayerHeadBean.DataBean> data = response.getData();
                    mListHeadImg.addAll(data);
                    newPlayerHeadAdpter.notifyDataSetChanged();
                }

                // Empty, so a failed header request just leaves the grid empty.
                @Override
                public void onError(Request request, Exception e) {

                }
            });
        }
        return view;
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        if (requestCode == PalyVideoHanlder.PLAY_LIST) {
            // An arg1 of 0 is the success case, with a PlayerListResp in obj. Any other non-null
            // message shows its text as a toast, and a null msg is ignored.
            if (msg != null && msg.getObj() != null && msg.getArg1()==0) {
                PlayerListResp obj = (PlayerListResp) msg.getObj();
                List<NewsPlayerBean> data = obj.data;
                // Appended, not replaced; only onCreateView clears mList.
                mList.addAll(data);
                newsPlayerAdapter.notifyDataSetChanged();
            } else if (msg != null) {
                ToastUtils.SingleToastUtil(getActivity(),msg.getStr());
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }
}
