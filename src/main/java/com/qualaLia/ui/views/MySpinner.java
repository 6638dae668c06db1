/*
 * Turns a text view into a single-list dropdown. After XML inflation it builds a full-size popup
 * with one list; a tap on the view shows it below the view, and the next tap hides it. Callers
 * supply rows through setAdapter and row taps through setOnItemSelectedListener, and both need
 * onFinishInflate to have run. Opening tints the text and puts the open icon on the right, and any
 * dismissal restores black text and the close icon. Click listeners accumulate in a list, so the
 * toggle and every caller listener all run.
 */
package com.qualaLia.ui.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyrevan.custom.MyPopupWindow;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 下拉选择控件, 点击后以PopupWindow显示列表
 */
public class MySpinner extends AppCompatTextView {
    /**
     * Created in onFinishInflate; the show, dismiss and size methods need it to exist.
     */
    private MyPopupWindow mDropView;
    private Context mContext;
    /**
     * Follows the open or closed look set by the two drawable methods at the end.
     */
    private boolean isOpen = false;

    public MySpinner(Context context) {
        super(context);
        mContext = context;
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /***
     * 继承自TextView, inflate完子控件后回调该方法
     */
    @Override
    protected void onFinishInflate() {
        // Runs only for views inflated from XML. The layout is inflated without a parent, so the
        // popup gets its size from the MATCH_PARENT values passed to it.
        super.onFinishInflate();
        //加载布局
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.item_snipper, null);
        popContentListView = (ListView) contentView.findViewById(R.id.listSnipper);
        // 宽高均为 MATCH_PARENT
        mDropView = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With a background set, focus and outside touch allow a tap outside the popup or the back
        // key to close it.
        mDropView.setBackgroundDrawable(new BitmapDrawable());
        mDropView.setFocusable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setTouchable(true);
        // A tap on the full-size content that no list item consumes closes the popup.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        //点击后隐藏或显示popWindow
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Added before any caller listener, so this show-or-hide step runs first on each
                // tap.
                if(mDropView.isShowing()){
                    dismissPop();
                }else {
                    showPop();
                }
            }
        });
        mDropView.update();
        //对popWindow的消失监听
        mDropView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Covers dismissals that skip dismissPop, such as outside taps, so the closed look
                // always returns.
                showCloseRightDrawable();
            }
        });
    }

    public void setData(List<Object> data){
        // Stores the caller's list reference itself, replacing the initial empty list.
        mData=data;
    }

    public void setHint(String str)
    {
        // Written as the view's text, so a later setText overwrites it.
        setText(str);
    }

    List<OnClickListener> onClickListeners;
    /**
     * 设置Spinner的点击事件
     */
    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        // Built on first use; every call adds a listener rather than replacing the previous one.
        if (onClickListeners == null){
            onClickListeners = new ArrayList<>();
        }
        onClickListeners.add(onClickListener);
        // The installed wrapper calls each stored listener in the order it was registered.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View.OnClickListener listener:onClickListeners) {
                    listener.onClick(v);
                }
            }
        });
    }


    public void setAdapter(BaseAdapter adapter) {
        // Needs popContentListView from onFinishInflate. A null adapter is skipped and the current
        // one stays.
        if (adapter != null) {
            this.adapter = adapter;
            popContentListView.setAdapter(this.adapter);
        }
    }


    private ListView popContentListView;
    /**
     * Starts as an empty list rather than null.
     */
    List<Object> mData = new ArrayList();
    SpinnerAdapter mAdapter=null;

    private AdapterView.OnItemClickListener onItemClickListener;
    private BaseAdapter adapter;

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener onItemClickListener) {
        // A null listener is skipped, leaving the list's existing listener unchanged.
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
            popContentListView.setOnItemClickListener(onItemClickListener);
        }
    }

    /***
     * 设置PopWindow的宽度 开放出去
     *
     * @param width
     */
    public void setPopupWidth(int width) {
        // Overrides the MATCH_PARENT width set when the popup was built.
        mDropView.setWidth(width);
    }

    /***
     * 设置PopWindow的高度
     *
     * @param height
     */
    public void setPopupHeight(int height) {
        mDropView.setHeight(height);
    }

    /***
     * popWindow隐藏后调用的方法
     */
    public void dismissPop() {
        // Does nothing unless the popup is showing, so calling it twice is harmless.
        if(mDropView.isShowing()){
            mDropView.dismiss();
            showCloseRightDrawable();
        }
    }

    /**
     * popWindow 显示时的方法
     */
    public void showPop() {
        // Shows the popup anchored below this view and then applies the open look.
        mDropView.showAsDropDown(MySpinner.this);
        showOpenRightDrawable();
    }

    /***
     * 收起状态: 恢复文字颜色并显示右方的关闭图片
     */
    private void showCloseRightDrawable() {
        isOpen = false;
        setTextColor(getResources().getColor(R.color.black));
        Drawable rightDrawable = getResources().getDrawable(R.drawable.close);
        // Bounds must be set before setCompoundDrawables or the icon has no size. A drawable with
        // a minimum size of 24 by 24 gets bounds (0, 0, 24, 24).
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // Puts the close icon in the right slot and clears the others.
        setCompoundDrawables(null, null, rightDrawable, null);
    }

    /***
     * 展开状态: 改变文字颜色并显示右方的展开图片
     */
    private void showOpenRightDrawable() {
        isOpen = true;
        // The open state uses a green arrow colour instead of black.
        setTextColor(getResources().getColor(R.color.color_down_up_arrow_green));
        Drawable openDrawable = getResources().getDrawable(R.drawable.open);
        openDrawable.setBounds(0, 0, openDrawable.getMinimumWidth(), openDrawable.getMinimumHeight());
        setCompoundDrawables(null, null, openDrawable, null);
    }

}
