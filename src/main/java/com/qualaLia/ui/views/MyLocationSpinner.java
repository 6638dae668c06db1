/*
 * Turns a text view into a three-column dropdown. After XML inflation it builds a full-size popup
 * holding three lists, and each tap on the view shows or hides that popup below it. Callers fill
 * the lists through setAdapter1 to setAdapter3 and receive row taps through
 * setOnItemSelectedListener1 to 3. Those methods need onFinishInflate to have run, because the
 * lists and the popup are created there. showPop and dismissPop keep the text colour and left icon
 * in step with the popup, and click listeners are stored in a list so the built-in toggle and any
 * caller's listener all run.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyrevan.custom.MyPopupWindow;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.LocationSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 三级地区选择的下拉控件, 点击后以PopupWindow显示三个列表
 */
public class MyLocationSpinner extends AppCompatTextView {
    /**
     * Created in onFinishInflate and null until then, so the methods below that use it need XML
     * inflation to have finished.
     */
    private MyPopupWindow mDropView;
    private Context mContext;
    /**
     * Set to true by showOpenLeftDrawable and to false by showCloseLeftDrawable, matching which
     * look the view currently shows.
     */
    private boolean isOpen = false;
    /**
     * Only a non-null adapter passed to a setter replaces the one stored here.
     */
    private LocationSpinnerAdapter adapter1,adapter2,adapter3;
    /**
     * The three lists inside the popup, found in onFinishInflate by id in the inflated layout.
     */
    private ListView listView1,listView2,listView3;

    public MyLocationSpinner(Context context) {
        super(context);
        mContext = context;
    }

    public MyLocationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyLocationSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /***
     * 继承自TextView, inflate完子控件后回调该方法
     */
    @Override
    protected void onFinishInflate() {
        // Called only when the view comes from XML. The popup layout is inflated with no parent,
        // so the popup's size comes from the MATCH_PARENT width and height passed to its
        // constructor.
        super.onFinishInflate();
        //加载布局
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.area_item_snipper, null);
        listView1 = (ListView) contentView.findViewById(R.id.listview1);
        listView2 = (ListView) contentView.findViewById(R.id.listview2);
        listView3 = (ListView) contentView.findViewById(R.id.listview3);
        // 宽高均为 MATCH_PARENT
        mDropView = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable, together with focus and outside touch, lets a tap outside the
        // popup or the back key dismiss it.
        mDropView.setBackgroundDrawable(new BitmapDrawable());
        mDropView.setFocusable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setTouchable(true);
        // The content fills the whole popup, so a tap on any part of it that the lists do not
        // consume closes the popup.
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
                // This listener goes through the overridden setOnClickListener before any caller
                // can add one, so this toggle runs first on each tap.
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
                // Runs on every dismissal, including outside taps that never pass through
                // dismissPop, so the closed look is restored either way.
                showCloseLeftDrawable();
            }
        });
    }
    public void setHint(String str)
    {
        // The hint is shown as the view's own text, so any later setText replaces it.
        setText(str);
    }
    /**
     * Created on first use; each call to setOnClickListener appends to it rather than replacing.
     */
    List<OnClickListener> onClickListeners;
    /**
     * 设置Spinner的点击事件
     */
    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        if (onClickListeners == null){
            onClickListeners = new ArrayList<>();
        }
        onClickListeners.add(onClickListener);
        // The wrapper installed on the view calls the stored listeners in the order they were
        // added, for example the built-in toggle and then a caller's listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View.OnClickListener listener:onClickListeners) {
                    listener.onClick(v);
                }
            }
        });
    }


    public void setAdapter1(LocationSpinnerAdapter adapter1) {
        // listView1 is assigned in onFinishInflate, so this needs inflation to be done. A null
        // adapter is ignored and the previous one stays.
        if (adapter1 != null) {
            this.adapter1 = adapter1;
            listView1.setAdapter(this.adapter1);
        }
    }

    /**
     * Same rules as setAdapter1, applied to the second list.
     */
    public void setAdapter2(LocationSpinnerAdapter adapter2) {
        if (adapter2 != null) {
            this.adapter2 = adapter2;
            listView2.setAdapter(this.adapter2);
        }
    }

    /**
     * Same rules as setAdapter1, applied to the third list.
     */
    public void setAdapter3(LocationSpinnerAdapter adapter3) {
        if (adapter3 != null) {
            this.adapter3 = adapter3;
            listView3.setAdapter(this.adapter3);
        }
    }

    /**
     * Holds whichever listener was set most recently through any of the three setters below.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemSelectedListener1(AdapterView.OnItemClickListener onItemClickListener) {
        // A null listener is ignored, so the list keeps its current listener.
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
            listView1.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemSelectedListener2(AdapterView.OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
            listView2.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemSelectedListener3(AdapterView.OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
            listView3.setOnItemClickListener(onItemClickListener);
        }
    }

    /***
     * 设置PopWindow的宽度 开放出去
     *
     * @param width
     */
    public void setPopupWidth(int width) {
        // Replaces the MATCH_PARENT width chosen in onFinishInflate.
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
        // Acts only while the popup is showing, so a repeated call does nothing. The dismiss
        // listener applies the same closed look, so the result is the same either way.
        if(mDropView.isShowing()){
            mDropView.dismiss();
            showCloseLeftDrawable();
        }
    }

    /**
     * popWindow 显示时的方法
     */
    public void showPop() {
        // Anchors the popup just below this view, then switches the text and icon to the open
        // look.
        mDropView.showAsDropDown(MyLocationSpinner.this);
        showOpenLeftDrawable();
    }

    /***
     * 收起状态: 恢复文字颜色并显示左侧的关闭图片
     */
    private void showCloseLeftDrawable() {
        isOpen = false;
        setTextColor(getResources().getColor(R.color.black));
        Drawable leftDrawable = getResources().getDrawable(R.drawable.close);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size. For example, a 24 by 24 icon gets bounds (0, 0, 24, 24).
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        // The icon goes in the left slot, and the other three slots are cleared.
        setCompoundDrawables(leftDrawable, null, null, null);
    }

    /***
     * 展开状态: 改变文字颜色并显示左侧的展开图片
     */
    private void showOpenLeftDrawable() {
        isOpen = true;
        setTextColor(getResources().getColor(R.color.blue));
        Drawable openDrawable = getResources().getDrawable(R.drawable.open);
        openDrawable.setBounds(0, 0, openDrawable.getMinimumWidth(), openDrawable.getMinimumHeight());
        // Left slot only, replacing the close icon set in showCloseLeftDrawable.
        setCompoundDrawables(openDrawable, null, null, null);
    }

}
