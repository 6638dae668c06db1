/*
 * Hosts a pull-to-refresh list: it inflates a layout holding a TwinklingRefreshLayout and a
 * RecyclerView, and uses a RefreshStateLayout to switch among progress, empty, error and content
 * panes. A pull refresh calls EasyListener.onRefresh, and the adapter's load-more request calls
 * onLoad. The caller then hands results back through setNewData for a refresh or addData for a
 * page, and both check network availability first. The isRefresh flag ties the two paths together:
 * a pull sets it, refreshComplete clears it, and onLoad fires only while it is false.
 * smoothMoveToPosition keeps mShouldScroll and mToPosition so a long jump can finish once
 * scrolling stops.
 */
package com.cyrevan.base.widget.easyrefresh;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrevan.base.R;
import com.cyrevan.base.utils.NetworkUtils;
import com.cyrevan.base.widget.adapter.BaseQuickAdapter;
import com.cyrevan.base.widget.adapter.loadmore.LoadMoreView;
import com.cyrevan.base.widget.refresh.IHeaderView;
import com.cyrevan.base.widget.refresh.RefreshListenerAdapter;
import com.cyrevan.base.widget.refresh.TwinklingRefreshLayout;
import com.cyrevan.base.widget.refresh.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends LinearLayout {

    Context mContext;
    View mRootView;
    RecyclerView rv;
    BaseQuickAdapter mAdapter;
    EasyListener mListener;
    ScrollListener scrollListener;
    TwinklingRefreshLayout refreshLayout;
    View bg_root;
    RefreshStateLayout stateLayout;
    /**
     * Starts true, so load-more requests are ignored until the first refreshComplete. A pull
     * refresh sets it again, and setRefreshEanble and setRefreshState overwrite it directly.
     */
    private boolean isRefresh = true;
    /**
     * Set together with mToPosition when a move targets an item past the last visible one. The
     * scroll listener reads it when the list goes idle and runs a second move to that position.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    public EasyRefreshLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 不回弹
     */
    public void isNotOverscroll(){
        // Passes 0 as the over-scroll height, so the refresh layout has no room to pull past its
        // edge.
        refreshLayout.setOverScrollHeight(0.0F);
    }

    protected void initView() {
        // Inflating with a null parent drops the XML root's layout_ params, so the next line sets
        // match_parent on both axes explicitly.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_easy_refresh, null);
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        refreshLayout = mRootView.findViewById(R.id.refreshlayout);
        // The refresh layout is the content view, so every state switch shows or hides the whole
        // refresh layout rather than only the list.
        stateLayout = new RefreshStateLayout(mRootView,refreshLayout);
        rv = mRootView.findViewById(R.id.recyclerview);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        bg_root = mRootView.findViewById(R.id.root);
        // The refresh layout's own load more is turned off, because paging comes from the
        // adapter's listener set in setAdapterLoadMore.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setHeaderView(new SinaRefreshView(getContext()));

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // isRefresh is set only when a listener exists. While it stays true, adapter
                // load-more requests are swallowed.
                if (null != mListener) {
                    isRefresh = true;
                    mListener.onRefresh();
                }
            }
        });
        if (getRootView() != null) {
            removeView(getRootView());
        }
        // Tapping anywhere on the error pane asks for a refresh and shows the progress pane.
        // Unlike a pull, it does not set isRefresh.
        stateLayout.setErrorClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRefresh();
                    showProgressView();
                }
            }
        });
        // The view starts in the progress state, with content hidden, until setNewData or another
        // show call switches it.
        showProgressView();
        addView(mRootView);
        // This must run after rv is looked up, because it registers the scroll listener on it.
        initScrollPos();
    }

    /**
     * 移动到目标的位置
     *
     * @param n
     */
    public void move(int n) {
        smoothMoveToPosition(rv, n);
    }

    /**
     * 初始化位置监听
     */
    private void initScrollPos() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != scrollListener) {
                    scrollListener.onScrollPos(getCurrentPos(), dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second leg of a long move. Once the first smoothScrollToPosition
                // settles, it runs the move again, and the target is then checked against the new
                // visible range.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rv, mToPosition);
                }
            }
        });
    }

    public TwinklingRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public int getCurrentPos() {
        // GridLayoutManager extends LinearLayoutManager, so the cast still holds after
        // setGridLayoutManager. It returns the last visible adapter position, not the first, or
        // RecyclerView.NO_POSITION when nothing is shown.
        return ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
    }

    public void setGridLayoutManager(int column){
        rv.setLayoutManager(new GridLayoutManager(getContext(),column));
    }

    public void addItemDecoration(RecyclerView.ItemDecoration dividerItemDecoration) {
        rv.addItemDecoration(dividerItemDecoration);
    }

    public void setBackColor(int colorResId) {
        if (null != bg_root) {
            bg_root.setBackgroundResource(colorResId);
        }
    }

    public void setRefreshHeader(IHeaderView headerView) {
        refreshLayout.setHeaderView(headerView);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        // Call this only after one of the setAdapter methods, because mAdapter is used without a
        // null check.
        mAdapter.setLoadMoreView(loadMoreView);
    }

    protected void addEmptyView(View emptyView) {
        if (null != stateLayout) {
            stateLayout.addEmptyView(emptyView);
        }
    }

    protected void addErrorView(View errorView) {
        if (null != stateLayout) {
            stateLayout.addErrorView(errorView);
        }
    }

    protected void addProgressView(View progressView) {
        if (null != stateLayout) {
            stateLayout.addProgressView(progressView);
        }
    }

    public void showProgressView() {
        if (null != stateLayout) {
            stateLayout.setProgressView();
        }
    }

    public void showEmptyView() {
        if (null != stateLayout) {
            stateLayout.setNodataView();
            // setNodataView has just hidden the refresh layout. If the adapter has header views,
            // it is shown again and the no-data pane shrinks to wrap its content.
            if (null != mAdapter && mAdapter.getHeaderLayoutCount() > 0) {
                // A header (a detail's own content) stays in view, the no-data text at the list's foot.
                refreshLayout.setVisibility(VISIBLE);
                // No method here restores these params, so the no-data pane stays bottom-aligned
                // for later empty states too.
                stateLayout.fl_nodata.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
    }

    public void showContentView() {
        if (null != stateLayout) {
            stateLayout.setDataVisible();
        }
    }

    public void showErrorView() {
        if (null != stateLayout) {
            stateLayout.setErrorView();
        }
    }


    /**
     * 不可加载更多
     *
     * @param adapter
     */
    public void setAdapterNoLoadMore(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        // No load-more listener is registered here, so onLoad never fires for this adapter.
        rv.setAdapter(mAdapter);
    }

    /**
     * 加载更多
     *
     * @param adapter
     */
    public void setAdapterLoadMore(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more request that arrives during a refresh, or before the first
                // refreshComplete, is dropped without a callback.
                if (null != mListener && !isRefresh) {
                    mListener.onLoad();
                }
            }
        }, rv);
        rv.setAdapter(mAdapter);
    }

    /**
     * 无数据
     */
    public void setNoData() {
        if (null != mAdapter) {
            // This empties the adapter's own list in place, then notifies, so the list is empty
            // behind the empty pane.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            showEmptyView();
        }
    }

    public void setRefreshError() {
        // The error pane is shown only once an adapter is set; before that the call does nothing.
        if (null != mAdapter) {
            showErrorView();
        }
    }

    /**
     * 设置状态接口
     *
     * @param listener
     */
    public void setRefreshChangeStateListener(RefreshChangeStateListener listener) {
        if (null != stateLayout) {
            stateLayout.setRefreshChangeStateListener(listener);
        }
    }

    public void clear() {
        if (null != mAdapter) {
            mAdapter.getData().clear();
            setNoData();
        }
    }

    /**
     * 加载更多添加数据
     *
     * @param data
     * @param <T>
     */
    public <T> void addData(List<T> data) {
        // With no network, the page is marked failed and the passed data is discarded, even when
        // it is non-empty.
        if (!NetworkUtils.isAvailable(getContext())) {
            loadMoreFailed();
            return;
        }
        if (mAdapter != null) {
            // A null or empty page ends paging through loadFinish. A non-empty page first
            // completes the load-more state, then appends.
            if (data == null || data.size() == 0) {
                loadFinish();
            } else {
                loadMoreComplete();
                mAdapter.addData(data);
            }
        }
    }

    /**
     * 刷新添加数据
     *
     * @param data
     * @param <T>
     */
    public <T> void setNewData(ArrayList<T> data) {
        // The refresh is finished and isRefresh cleared before any checks, so the header stops and
        // paging is re-enabled even on an error or empty result.
        refreshComplete();
        if (!NetworkUtils.isAvailable(getContext())) {
            setRefreshError();
            return;
        }
        if (null != mAdapter) {
            // On an empty or null result the empty pane is shown, but the adapter's previous items
            // are left untouched.
            if (data == null || data.size() == 0) {
                showEmptyView();
            } else {
                mAdapter.setNewData(data);
                showContentView();
            }
        }
    }

    /**
     * 设置刷新
     *
     * @param refresh
     */
    public void setRefreshEanble(boolean refresh) {
        // The same flag also gates load more. Passing false lets onLoad fire, and passing true
        // blocks it.
        this.isRefresh = refresh;
        refreshLayout.setEnableRefresh(isRefresh);
    }

    /**
     * 加载更多失败
     */
    public void loadMoreFailed() {
        mAdapter.loadMoreFail();
    }

    /**
     * 结束加载更多
     */
    public void loadFinish() {
        // With 0 or 1 items in the adapter, loadMoreEnd gets false; with 2 or more, it gets true.
        // For example, a list holding one item passes false.
        if (mAdapter.getData().size() <= 1) {
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    public void setRefreshState(boolean fresh) {
        this.isRefresh = fresh;
    }

    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    /**
     * 刷新结束
     */
    public void refreshComplete() {
        // Clearing the flag here is what lets the adapter's load-more requests reach onLoad.
        isRefresh = false;
        refreshLayout.finishRefreshing();
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setEasyListener(EasyListener listener) {
        this.mListener = listener;
    }

    public void setScrollPosListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface EasyListener {
        void onLoad();

        void onRefresh();
    }

    public interface ScrollListener {
        void onScrollPos(int n, int dx, int dy);
    }

    public void srcollToDy(int dx,int dy){
        rv.scrollBy(dx,dy);
        // After the scroll, a synthetic ACTION_CANCEL at (0,0) is dispatched so that any touch
        // gesture the list is tracking is cancelled.
        rv.dispatchTouchEvent(
                MotionEvent.obtain(
                        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    public void scrollToPosition(int position){
        rv.smoothScrollToPosition(position);
    }

    /**
     * This picks one of three cases from the visible child range. For example, with items 10 to 20
     * visible: a target of 5 smooth-scrolls directly. A target of 15 scrolls by the top of child
     * 5, bringing item 15 to the top. A target of 30 smooth-scrolls toward it and arms
     * mShouldScroll, so the idle callback repeats the check.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // The bounds check guards getChildAt, because the visible range may not match the
            // child count exactly.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // getTop is the child's offset from the list's top. Scrolling by it moves the item
                // to the top edge; for example, a top of 240 scrolls 240 px.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            // 这里这个变量是用在RecyclerView滚动监听里面的
            mShouldScroll = true;
        }
    }

}
