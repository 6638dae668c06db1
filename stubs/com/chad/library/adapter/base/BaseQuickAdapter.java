// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served under this name): a RecyclerView adapter that inflates
// one layout per row and binds each item through convert, reporting row and child clicks.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private static final int HEADER_VIEW = 0x00000111;

    protected int mLayoutResId;
    private LinearLayout mHeaderLayout;
    protected List<T> mData;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    void onChildClick(View view, int position) {
        if (childClickListener != null) childClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
    }

    /** Headers stand in one vertical row above the items. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        // The count is the data rows plus one row that holds every header, and nothing more. The
        // library's adapter also counts footer, empty-view and load-more rows, and it builds
        // holders for those extra view types, but this stub has none of them.
        return mData.size() + getHeaderLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? HEADER_VIEW : getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return (K) new BaseViewHolder(mHeaderLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        });
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position < getHeaderLayoutCount()) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
}
