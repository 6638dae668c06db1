/*
 * Downloads an update package from a URL on a background thread and shows its progress in this
 * dialog. show() starts the worker, and the worker posts progress and result codes to a Handler,
 * which updates the views on the thread that built the dialog. The worker and the Handler share
 * fileSize, downloadSize and the cancel flag. Before success is reported, the downloaded archive
 * must carry this app's package name and signatures. On success the dialog closes, the system
 * installer starts and the app exits.
 */
package com.qualaLia.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qualaLia.AppAplication;
import com.qualaLia.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class DownloadDialog extends Dialog {
	private ProgressBar pb;
	private TextView tv;
	private static final int DOWNLOAD_PREPARE = 0; // 开始下载，准备阶段
	private static final int DOWNLOAD_WORK = 1; // 开始下载，工作阶段
	private static final int DOWNLOAD_OK = 2; // 下载完成
	private static final int DOWNLOAD_ERROR = 3; // 下载错误
	private static final String TAG = "IndexActivity";

	private String url = null;
	/**
	 * Both counts are in bytes. fileSize comes from Content-Length and downloadSize grows with
	 * each chunk written. The Handler resets both to 0 on OK or ERROR.
	 */
	int fileSize = 0;
	int downloadSize = 0;
	/**
	 * Static, so one value is shared by every instance. onCreate sets it, and the OK branch checks
	 * it before calling initUpdate.
	 */
	public static boolean downloadOk = false;

	private Context mContext;
	private String filePath;
	/**
	 * Set by cancel() and checked by the download loop after each read, so writing stops at the
	 * next chunk.
	 */
	private boolean iscancel;
	/**
	 * downloadUrl 下载连接
	 * */
	public DownloadDialog(Context context, String downloadUrl) {
		super(context, R.style.dialog_style);
		mContext = context;
		url = downloadUrl;
		// The path is the downloads directory plus the URL text after its last '/'. It is null if
		// FileUtil.getPath failed.
		filePath = FileUtil.getPath(mContext, url);
	}

	/**
	 * Starts the installer with a file or content URI, then exits the whole app. Failures are only printed.
	 */
	public void initUpdate() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			File file = new File(filePath);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(FileProvider.getUriForFile(mContext, "com.qualaLia.FileProvider", file), "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}
			((Activity) mContext).startActivity(intent);
			// The installer is launched first, and then every activity is marked for destruction
			// and the app exits.
			AppAplication.getInstance().setDestroyActivitys(true);
			AppAplication.getInstance().exitApp();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/****
	 * 安装应用
	 */
	public void openAPKFile(Activity activity,String mFilePath){
		//取得将要安装文件的绝对路径
		if(mFilePath!=null){
			try{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				File file=new File(mFilePath);//获取文件file的URI

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //判读版本是否在7.0以上
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					Uri apkUri = FileProvider.getUriForFile(activity, "com.qualaLia.FileProvider", file);//在AndroidManifest中的android:authorities值
					intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

					//设置Apk是否来着未知来源
					if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)&&!activity.getPackageManager().canRequestPackageInstalls()) {
						startInstallPermissionSettingActivity();
						return;
					}
				} else {
					intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}

				//安装之前判断是否有处理该intent的应用，解决崩溃问题
				PackageManager manager = activity.getPackageManager();
				List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
				// The installer starts only when at least one activity resolves the intent. When
				// none does, nothing happens.
				if (infos.size() > 0) {
					activity.startActivity(intent);
				}
			}catch(Throwable e){
				e.printStackTrace();
				Log.e("tag", "安装失败："+e.toString());
			}
		}
	}

    /**
     * 开启设置安装未知来源应用权限界面
     */
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The settings screen starts from mContext, not from the activity passed to openAPKFile.
        mContext.startActivity(intent);
    }

    public void cancel() {
	    super.cancel();
	    // Besides dismissing the dialog, this sets the flag that makes the worker stop. The
	    // Handler also calls cancel() after OK and after ERROR.
	    iscancel=true;
    }
	/**
	 * Runs on the thread started by show(). Every path except cancellation ends with exactly one
	 * OK or ERROR message.
	 */
	private void downloadFile() {
		HttpURLConnection conn = null;
		InputStream input = null;
		FileOutputStream output = null;
		try {
			// 创建所在需下载文件的连接
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10 * 1000);
			int resCode = conn.getResponseCode();
			if (resCode != HttpURLConnection.HTTP_OK) {
				sendMessage(DOWNLOAD_ERROR);
				return;
			}
			// 获取输入流
			input = conn.getInputStream();
			fileSize = conn.getContentLength();
			// getContentLength returns -1 when the length is unknown, and such responses are
			// rejected because the length is both the progress maximum and the percentage divisor.
			if (fileSize < 1 || input == null) {
				sendMessage(DOWNLOAD_ERROR);
				return;
			}
			sendMessage(DOWNLOAD_PREPARE);

			// 删除已存在的同名文件
			if (!FileUtil.deleteFile(filePath)) {
				sendMessage(DOWNLOAD_ERROR);
				return;
			}
			output = new FileOutputStream(filePath);

			// 读取大文件
			byte[] buffer = new byte[1024];
			int len = 0;
			// Each chunk is written, flushed and reported. A 10,485,760-byte file therefore posts
			// at least 10,240 WORK messages.
			while ((len = input.read(buffer)) != -1) {
				if (iscancel) {
					// A cancel returns without any message and leaves the partial file on disk.
					return;
				}
				output.write(buffer, 0, len);
				output.flush();
				downloadSize += len;
				sendMessage(DOWNLOAD_WORK);
			}
			// The streams are closed before verification, so the whole archive is on disk when it
			// is parsed.
			input.close();
			output.close();
			// A mismatched package name or signature set deletes the file and reports an error.
			if (!isSignedAsThisApp(filePath)) {
				FileUtil.deleteFile(filePath);
				sendMessage(DOWNLOAD_ERROR);
				return;
			}
			sendMessage(DOWNLOAD_OK);
		} catch (Exception e) {
			sendMessage(DOWNLOAD_ERROR);
			e.printStackTrace();
		} finally {
			// This runs on every path, including the cancel return.
			closeQuietly(output);
			closeQuietly(input);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 校验下载的安装包与当前应用包名及签名一致 */
	private boolean isSignedAsThisApp(String apkPath) {
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed == null || installed.signatures == null
					|| !mContext.getPackageName().equals(archive.packageName)) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Handles the codes on the looper of the thread that constructed the dialog.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case DOWNLOAD_OK:
				downloadSize = 0;
				fileSize = 0;
				Activity activity = null;
				try {
					if (null != mContext) {
						activity = (Activity) mContext;
					}
					// If mContext is not an Activity, the cast above throws and the empty catch
					// swallows it, so nothing happens.
					if (null == activity || activity.isFinishing()) {
						break;
					}
					cancel();
					if (downloadOk) {
						initUpdate();
					}
				} catch (Exception e) {
				}
				break;
			case DOWNLOAD_WORK:
				pb.setProgress(downloadSize);
				// The float math keeps downloadSize * 100 from overflowing int. For example,
				// 30,000,000 * 100 exceeds 2,147,483,647, while 15,000,000 of 30,000,000 bytes
				// gives 50%.
				int pro = (int) (downloadSize * 100.0f / fileSize);
				tv.setText( pro + "%");
				break;
			case DOWNLOAD_PREPARE:
				// 下载准备阶段
				pb.setVisibility(View.VISIBLE);
				Log.e(TAG, "文件大小:" + fileSize);
				// The maximum is in bytes, the same unit setProgress receives in the WORK branch.
				pb.setMax(fileSize);
				break;
			case DOWNLOAD_ERROR:
				downloadSize = 0;
				fileSize = 0;
				Toast t = Toast.makeText(mContext, "下载失败~", Toast.LENGTH_SHORT);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
				cancel();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/** 返回文件下载 路径 */
	public String getFilePath() {
		return filePath;
	}


	/**
	 * Must run after setContentView, since findViewById looks only at the inflated layout.
	 */
	private void init() {
		tv = (TextView) findViewById(R.id.progre_num);
		pb = (ProgressBar) findViewById(R.id.down_pb);

	}

	/**
	 * Dialog runs onCreate on the first show(), before show() starts the worker, so the views
	 * already exist when the first message arrives.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_download);
		downloadOk = true;
		init();
	}

	private void sendMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	/**
	 * Each call starts a new download thread that writes to the same filePath.
	 */
	public void show() {
		super.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				downloadFile();
			}
		}).start();
	}
}
