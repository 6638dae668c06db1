/*
 * Holds process-wide application state behind a static instance: the current context and fragment
 * manager, a list of registered activities, database settings for a lazily opened helper, app
 * URLs, cache and session values, and a cached display size. The framework-created object stores
 * itself as the instance when attached, and getInstance hands it out. setDBInfo must run before
 * the first getDBHelper call, and an Activity must be set as context before the display size is
 * first read. exitApp finishes the registered activities and ends the process, but only when the
 * destroy flag is on.
 */
package com.ZalvoLix.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Display;

import com.ZalvoLix.db.LDBHelper;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class LApplication extends Application {

	/**
	 * Stays null until set or first read; getContext then falls back to the application itself.
	 */
	private Context mContext;

	/**
	 * Created on the first addActivity call, so it stays null until then; exitApp walks it.
	 */
	private List<FragmentActivity> activityList;

	private FragmentManager mFragmentManager;

	private static LApplication instance;

	private LDBHelper mDBHelper;

	private String appDBName;
	private int appDBVersion;
	private String[] appDBCreateTables;
	private String[] appDBDropTables;
	private String appShareUrl;
	private String appName;
	private String appServiceUrl;
	private String appUploadUrl;

	private File cacheFile;
	/**
	 * Defaults to 20 until setCacheCount changes it.
	 */
	private int cacheCount = 20;

	private boolean openDebugMode = true;

	private boolean destroyActivitys = false;

	private int mDefaultImageId = -1;

	private int mDiaplayWidth;
	private int mDiaplayHeight;

	/**
	 * Starts from LConfig.SESSION_KEY, while the matching value stays null until setSessionValue
	 * is called.
	 */
	private String SessionKey = LConfig.SESSION_KEY;
	private String SessionValue;

	public Context getContext() {
		if (mContext == null) {
			mContext = this;
		}
		return mContext;
	}

	/**
	 * 设置(若调用此方法，需要在调用此方法之前有过新的Context创建)当前上下文环境
	 *
	 * @param context
	 *            规范化后当前Activity
	 */
	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * 添加Activity到容器中
	 *
	 * @param activity
	 */
	public void addActivity(FragmentActivity activity) {
		// Duplicates are not checked, so adding one activity twice lists it twice, and each
		// delActivity call removes only its first entry.
		if (activityList == null) {
			activityList = new LinkedList<FragmentActivity>();
		}
		activityList.add(activity);
	}

	/**
	 * 删除Activity到容器中
	 *
	 * @param activity
	 */
	public void delActivity(FragmentActivity activity) {
		if (activityList == null) {
			return;
		}
		activityList.remove(activity);
	}

	/**
	 * 设置当前fragmentManager
	 *
	 * @param fragmentManager
	 */
	public void setFragmentManager(FragmentManager fragmentManager) {
		mFragmentManager = fragmentManager;
	}

	/**
	 * 获取当前FragmentManager
	 *
	 * @return
	 */
	public FragmentManager getFragmentManager() {
		return mFragmentManager;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Stores the framework-built object so getInstance returns it instead of making a new
		// instance.
		synchronized (LApplication.class) {
			instance = this;
		}
	}

	/**
	 * Returns the instance stored when the application is attached or by setLApplication. If none
	 * was stored, a new one is created under the class lock.
	 */
	public static synchronized LApplication getInstance() {
		if (instance == null) {
			instance = new LApplication();
		}
		return instance;

	}

	public static void setLApplication(LApplication application) {
		instance = application;

	}

	/**
	 * 获取DBHelpter帮助类
	 *
	 * @return
	 */
	public LDBHelper getDBHelper() {
		// Built only once from the values given to setDBInfo, so setDBInfo calls made after this
		// point do not reach the helper already built.
		if (mDBHelper == null) {
			mDBHelper = new LDBHelper(getContext(), appDBName, appDBVersion);
			mDBHelper.setTableCreateText(appDBCreateTables);
			mDBHelper.setTableDropText(appDBDropTables);
			mDBHelper.openDataBase();
		}
		return mDBHelper;
	}

	/**
	 * 关闭DBHelper
	 */
	public void closeDBHelper() {
		if (mDBHelper != null) {
			mDBHelper.closeDataBase();
		}
	}

	public void setDBInfo(String DbName, int DbVersion, String[] createTables,
			String[] dropTables) {
		appDBName = DbName;
		appDBVersion = DbVersion;
		appDBCreateTables = createTables;
		appDBDropTables = dropTables;
	}

	/**
	 * 是否打开调试
	 *
	 * @return
	 */
	public boolean getIsOpenDebugMode() {
		return openDebugMode;
	}

	public void setOpenDebugMode(boolean openDebug) {
		openDebugMode = openDebug;
	}

	public String getAppShareUrl() {
		return appShareUrl;
	}

	public void setAppShareUrl(String appShareUrl) {
		this.appShareUrl = appShareUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppServiceUrl() {
		return appServiceUrl;
	}

	public void setAppServiceUrl(String appServiceUrl) {
		this.appServiceUrl = appServiceUrl;
	}

	public String getAppUploadUrl() {
		return appUploadUrl;
	}

	public void setAppUploadUrl(String appUploadUrl) {
		this.appUploadUrl = appUploadUrl;
	}

	public int getCacheCount() {
		return cacheCount;
	}

	public void setCacheCount(int cacheCount) {
		this.cacheCount = cacheCount;
	}

	public boolean getIsDestroyActivitys() {
		return destroyActivitys;
	}

	public void setDestroyActivitys(boolean destroyActivitys) {
		this.destroyActivitys = destroyActivitys;
	}

	public File getCacheFile() {
		if (cacheFile == null) {
			cacheFile = getCacheDir();
		}
		return cacheFile;

	}

	public void setCacheFile(File cacheFile) {
		this.cacheFile = cacheFile;
	}

	public void setDefaultImage(int id) {
		this.mDefaultImageId = id;
	}

	public void setSessionKey(String SessionKey) {
		this.SessionKey = SessionKey;
	}

	public String getSessionKey() {
		return SessionKey;
	}

	public void setSessionValue(String SessionValue) {
		this.SessionValue = SessionValue;
	}

	public String getSessionValue() {
		return SessionValue;
	}

	/**
	 * 获取当前设备宽度
	 *
	 * @return
	 */
	public int getDiaplayWidth() {
		// Zero means not measured yet, so the first call measures the display and later calls
		// reuse the stored width.
		if (mDiaplayWidth <= 0) {
			computeDiaplayWidthAndHeight();
		}
		return mDiaplayWidth;
	}

	/**
	 * 获取当前屏幕分辨率宽度
	 *
	 * @return
	 */
	public int getScreenWidth() {
		// Read fresh on each call from the resources, so it needs no Activity context and is never
		// cached.
		return getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 获取当前设备高度
	 *
	 * @return
	 */
	public int getDiaplayHeight() {
		if (mDiaplayHeight <= 0) {
			computeDiaplayWidthAndHeight();
		}
		return mDiaplayHeight;
	}

	/**
	 * 计算当前设备宽高
	 */
	@SuppressWarnings("deprecation")
	private void computeDiaplayWidthAndHeight() {
		// The cast needs the current context to be an Activity set through setContext; with the
		// default application context it throws ClassCastException.
		Display display = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay();
		mDiaplayWidth = display.getWidth();
		mDiaplayHeight = display.getHeight();
	}

	/**
	 * 退出Application
	 */
	public void exitApp() {
		// With the flag off, the call does nothing and the process keeps running.
		if (destroyActivitys) {
			if (activityList != null) {
				for (FragmentActivity activity : activityList) {
					activity.finish();
				}
			}
			// Ends the process right after asking each registered activity to finish.
			System.exit(0);
		}
	}

}
