/*
 * Lays out adapter positions as at most one header row, then the data rows, then at most one
 * load-more footer; each mapping subtracts getHeaderLayoutCount to reach the data index. All
 * header views share one vertical LinearLayout that is shown as a single row. Load-more is driven
 * by binding: when the footer binds in default status, autoLoadMore marks it loading and calls the
 * listener. The caller must then answer with loadMoreComplete, loadMoreEnd or loadMoreFail, which
 * clear mLoading and redraw the footer. setNewData re-arms load-more when a listener is set.
 */
package com.cyrevan.base.widget.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.cyrevan.base.widget.adapter.loadmore.LoadMoreView;
import com.cyrevan.base.widget.adapter.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter that inflates one row layout, binds each item through convert, reports row
 * clicks with the data position, and adds optional header views and a load-more footer.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /**
     * View-type ids for the header and footer rows; getDefItemViewType must return other values
     * for data rows, or onBindViewHolder would treat those rows as a header or footer.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    /**
     * Holds the footer's status, which the bind path, the load-more calls and the footer click
     * handler all read and write.
     */
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mNextLoadEnable is false once loadMoreEnd has been called, mLoadMoreEnable gates the footer
     * as a whole, and mLoading blocks a second request while one is outstanding.
     */
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;
    private OnItemClickListener mOnItemClickListener;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes a new empty ArrayList, so mData is never null; a given list is
        // stored by reference, so addData and clear change the caller's list.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing, so convert can receive null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // The load-more flags and footer are reset only when a listener is set, so new data starts
        // paging again from default status.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // Adapter position is the data index plus the header row: with a header and 4 items, the
        // new fifth item is notified at position 4 + 1 = 5.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, Collection<? extends T> newData) {
        // newData is inserted at data index position, and the notified position is shifted by the
        // header row.
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The inserted range starts at the old size: with a header, 5 old items and 3 new ones, it
        // starts at 8 - 3 + 1 = 6 with length 3.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    /** Empties the list and refreshes the view. */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public int addHeaderView(View header) {
        // The container is created lazily from the first header's context; it fills the width and
        // wraps its height as one RecyclerView row.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Only the first header adds an adapter row; later headers go into the existing row
        // without a notification.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        // Returns the header's index within the container, not an adapter position.
        return mHeaderLayout.getChildCount() - 1;
    }

    public void removeAllHeaderView() {
        // The count is 0 or 1, so this removes the single header row only when one is showing.
        if (getHeaderLayoutCount() == 1) {
            mHeaderLayout.removeAllViews();
            notifyItemRemoved(0);
        }
    }

    public int getHeaderLayoutCount() {
        // All headers share at most one adapter row, and there is none while the container is
        // missing or empty.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        // Setting a listener arms load-more; the footer appears only once mData holds items.
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // The given RecyclerView is kept only if none was recorded yet, and
        // onAttachedToRecyclerView overwrites it when the adapter attaches.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    public int getLoadMoreViewCount() {
        // Footer rule: no listener or disabled gives 0, loadMoreEnd(true) gives 0, and otherwise
        // the count is 1 unless the data is empty.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        // The footer sits directly after the last data row.
        return getHeaderLayoutCount() + mData.size();
    }

    /** The page asked for has arrived; the footer waits for the next scroll to the end. */
    public void loadMoreComplete() {
        // With no visible footer there is nothing to redraw, so this and the other load-more
        // answers return early.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No page is left; gone hides the footer, otherwise it says so. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // With mNextLoadEnable false, autoLoadMore stops requesting pages.
        mNextLoadEnable = false;
        // The gone flag is set before the notification, so getLoadMoreViewCount already returns 0
        // and removing the row matches the new item count.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page failed; a tap on the footer asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mNextLoadEnable stays true, but autoLoadMore fires only from default status, so nothing
        // more loads until a tap on the footer resets it.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    @Override
    public int getItemCount() {
        // A header, 10 items and an active footer give 12 rows.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int adjPosition = position - header;
        // Any position past the data rows is the footer.
        return adjPosition < mData.size() ? getDefItemViewType(adjPosition) : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are taken from the parent each time a holder is created.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            // The same header container backs every header holder, so it is first detached from
            // any previous parent, since a view cannot have two parents.
            ViewParent old = mHeaderLayout.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        if (viewType == LOADING_VIEW) {
            K holder = createBaseViewHolder(mLoadMoreView.createView(parent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a failed footer reacts to taps: resetting it to default and rebinding
                    // lets autoLoadMore request the page again when the footer binds.
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
            return holder;
        }
        final K holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout position minus the header row gives the data index; a negative result,
                // which means the header, is ignored.
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Runs for every bound position but acts only when the last row, the footer, binds.
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder.itemView, mLoadMoreView.getLoadMoreStatus());
                break;
            default:
                // Data rows get their item by subtracting the header row from the adapter
                // position.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void autoLoadMore(int position) {
        // The footer is the last row, so only its binding can start a load.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT || !mNextLoadEnable) {
            return;
        }
        // The footer is marked loading before the request, so the bind that follows shows loading,
        // and later binds fail the default-status check.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting defers the listener until after the current bind, instead of changing
                // the adapter from inside onBindViewHolder; with no RecyclerView recorded, it runs
                // directly.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Recording the RecyclerView here lets autoLoadMore post its request.
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // The header and footer span the full grid width, and data rows take one span
                    // each.
                    return type == HEADER_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the data index, not counting the header row.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
