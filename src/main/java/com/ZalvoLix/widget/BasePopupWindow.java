/*
 * A popup base that dims the whole host activity window while it is shown and restores full
 * brightness when it is dismissed. Only the constructor taking a Context fills context and
 * mContentView and configures focus, outside touch and a transparent background. It then runs the
 * subclass hooks initViews, initEvents and init in that order.
 */
package com.ZalvoLix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

	protected Context context;

	protected View mContentView;

	public BasePopupWindow() {
		super();
	}

	public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BasePopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BasePopupWindow(Context context) {
		super(context);
	}

	public BasePopupWindow(int width, int height) {
		super(width, height);
	}

	public BasePopupWindow(View contentView, int width, int height,
			boolean focusable) {
		super(contentView, width, height, focusable);
	}

	public BasePopupWindow(View contentView) {
		super(contentView);
	}

	/**
	 * The context must be an Activity, because the dimming code casts it. The other constructors
	 * leave context and mContentView null, so showing such an instance or calling findViewById on
	 * it fails.
	 */
	public BasePopupWindow(View contentView, int width, int height,
			final Context context) {
		super(contentView, width, height, true);
		this.context = context;
		this.mContentView = contentView;
		setFocusable(true);
		setOutsideTouchable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		setTouchable(true);

		// 关闭时恢复背景亮度
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				onDismissBg(context);
			}
		});
		// These hooks run inside the superclass constructor, before the subclass's own field
		// initializers. They therefore cannot rely on those fields, and values they assign to
		// initialized fields are then overwritten.
		initViews();
		initEvents();
		init();
	}

	/**
	 * PopupWindow展开 全屏变暗
	 * */
	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		onShowBg(this.context);
	}

	/**
	 * PopupWindow展开 全屏变暗
	 * */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		onShowBg(this.context);
	}

	/**
	 * PopupWindow展开 全屏变暗
	 * */
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		onShowBg(this.context);
	}

	/**
	 * PopupWindow展开 全屏变暗
	 * */
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		onShowBg(this.context);
	}

	/**
	 * 显示的时候设置背景
	 */
	public void onShowBg(Context context) {
		Activity activity = (Activity) context;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Window alpha 0.4 fades the activity to 40% opacity; onDismissBg sets it back to 1.
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 关闭PopupWindow的时候移除背景
	 */
	public void onDismissBg(Context context) {
		Activity activity = (Activity) context;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * 在内容视图中查找控件
	 */
	public View findViewById(int id) {
		// Searches only the popup's content view, not the activity.
		return mContentView.findViewById(id);

	}

	/**
	 * 初始化所有的views
	 */
	public abstract void initViews();

	/**
	 * 初始化所有的事件
	 */
	public abstract void initEvents();

	/**
	 * 初始化所有的数据等等
	 */
	public abstract void init();

}
