/*
 * Holds three on/off states (night mode, no-image mode, network available) in one lazily created
 * shared instance, and keeps a separate listener list for each state. Setting a state and
 * broadcasting it are separate calls: changeMode, changeNoImageMode and changeNet only store the
 * flag, and the matching notify method then passes the stored value to every registered listener.
 * Callers must therefore change first and notify second. Each listener list is locked on itself
 * for registering, removing and broadcasting, while the setters lock the manager instance.
 */
package com.ZalvoLix.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者模式 核心管理类
 */
public class ObserverManager {

	/**
	 * Created on the first getInstance call; because that static method is synchronized,
	 * concurrent first calls still produce a single instance.
	 */
	private static ObserverManager mObserverManager;
	private boolean isNight = false; // 默认白天
	private boolean isNetOK = false; // 默认无网
	private boolean isNoImage = false; // 默认显示网络图片

	private List<OnNightModeChangedListener> mNightModeObservers = new ArrayList<OnNightModeChangedListener>();
	private List<OnNoImageModeChangedListener> mNoImageModeObservers = new ArrayList<OnNoImageModeChangedListener>();
	private List<OnNetChangedListener> mNetObservers = new ArrayList<OnNetChangedListener>();

	private ObserverManager() {
	}

	public synchronized static ObserverManager getInstance() {
		if (null == mObserverManager) {
			mObserverManager = new ObserverManager();
		}
		return mObserverManager;
	}

	// 添加夜间模式监听
	public void addNightModeObserver(OnNightModeChangedListener listener) {
		if (null == listener) {
			return;
		}
		synchronized (this.mNightModeObservers) {
			// The contains check makes registration idempotent: adding the same listener twice
			// leaves one entry, so it is notified once per broadcast.
			if (!this.mNightModeObservers.contains(listener)) {
				this.mNightModeObservers.add(listener);
			}
		}
	}

	// 添加无图模式监听
	public void addNoImageModeObserver(OnNoImageModeChangedListener listener) {
		if (null == listener) {
			return;
		}
		synchronized (this.mNoImageModeObservers) {
			if (!this.mNoImageModeObservers.contains(listener)) {
				this.mNoImageModeObservers.add(listener);
			}
		}
	}

	// 添加网络改变监听
	public void addNetObserver(OnNetChangedListener listener) {
		if (null == listener) {
			return;
		}
		synchronized (this.mNetObservers) {
			if (!this.mNetObservers.contains(listener)) {
				this.mNetObservers.add(listener);
			}
		}
	}

	// 删除夜间模式监听
	public void removeNightModeObserver(OnNightModeChangedListener listener) {
		synchronized (this.mNightModeObservers) {
			// A listener that was never added, or null, is ignored.
			if (mNightModeObservers.contains(listener)) {
				mNightModeObservers.remove(listener);
			}
		}
	}

	// 删除无图模式监听
	public void removeNoImageModeObserver(OnNoImageModeChangedListener listener) {
		synchronized (this.mNoImageModeObservers) {
			if (mNoImageModeObservers.contains(listener)) {
				mNoImageModeObservers.remove(listener);
			}
		}
	}

	// 删除网络改变监听
	public void removeNetObserver(OnNetChangedListener listener) {
		synchronized (this.mNetObservers) {
			if (mNetObservers.contains(listener)) {
				mNetObservers.remove(listener);
			}
		}
	}

	// 改变夜间模式状态
	public synchronized void changeMode(boolean isNight) {
		// Only stores the flag; no listener hears of this until notifyNightModeChanged is called.
		this.isNight = isNight;
	}

	// 改变无图模式状态
	public synchronized void changeNoImageMode(boolean isNoImage) {
		this.isNoImage = isNoImage;
	}

	// 改变网络状态
	public synchronized void changeNet(boolean isNetOK) {
		this.isNetOK = isNetOK;
	}

	// 通知夜间模式改变
	public void notifyNightModeChanged() {
		synchronized (this.mNightModeObservers) {
			// Iterates the live list, so a listener must not add or remove night-mode listeners
			// from inside onModeChanged on this thread; the list lock is reentrant, and the
			// iterator would throw ConcurrentModificationException.
			for (OnNightModeChangedListener mNightModeObserver : mNightModeObservers) {
				mNightModeObserver.onModeChanged(isNight);
			}
		}
	}

	// 通知无图模式改变
	public void notifyNoImageModeChanged() {
		synchronized (this.mNoImageModeObservers) {
			for (OnNoImageModeChangedListener mNoImageModeObserver : mNoImageModeObservers) {
				mNoImageModeObserver.onNoImageModeChanged(isNoImage);
			}
		}
	}

	// 通知网络改变
	public void notifyNetChanged() {
		synchronized (this.mNetObservers) {
			for (OnNetChangedListener mNetObserver : mNetObservers) {
				mNetObserver.onNetChanged(isNetOK);
			}
		}
	}

	/**
	 * 夜间模式改变监听接口
	 */
	public interface OnNightModeChangedListener {
		public void onModeChanged(boolean isNight);
	}

	/**
	 * 无图模式改变监听接口
	 */
	public interface OnNoImageModeChangedListener {
		public void onNoImageModeChanged(boolean isNoImage);
	}

	/**
	 * 网络改变监听接口
	 */
	public interface OnNetChangedListener {
		public void onNetChanged(boolean isNetOK);
	}

}
