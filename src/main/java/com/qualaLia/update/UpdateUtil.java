/*
 * Asks the server for the latest app version and compares it with the installed version name. If
 * the server's is newer, it shows an optional or forced update prompt that opens the download
 * dialog. The constructor registers this object as the handler's callback, after which
 * getServerVerCode sends the request and onResultHandler receives the reply. The reply fills the
 * static url and log fields, and doNewVersionUpdate reads them.
 */
package com.qualaLia.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import java.math.BigInteger;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.handler.ILHandlerCallback;
import com.qualaLia.AppAplication;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.UpdateHandler;
import com.qualaLia.http.response.UpdateResp;
import com.qualaLia.utils.CommonUtil;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.Prompt1Dialog;
import com.qualaLia.utils.PromptDialog;

public class UpdateUtil implements ILHandlerCallback {
	public static String newVerName = "";
	/**
	 * Static, so each new instance replaces it, and prompts appear on the activity of the latest
	 * instance.
	 */
	public static Activity activity;
	private static String updatelog = "";
	public static String upgradeurl = "";// 下载新版本url
	private UpdateHandler mUpdateHandler;

	public UpdateUtil(LActivity activity1) {
		activity = activity1;
		mUpdateHandler = new UpdateHandler(activity1);
		mUpdateHandler.setILHandlerCallback(this);
	}

	private int passedTime;

	/**
	 * Each call advances the counter. Calls 1, 2 and 3 print the two-dot, one-dot and no-dot text
	 * in turn.
	 */
	private void timeListener() {
		passedTime++;
		switch (passedTime % 3) {
		case 0:
			System.out.println("响应中");
			break;
		case 1:
			System.out.println("响应中..");
			break;
		case 2:
			System.out.println("响应中.");
			break;
		}
	}

	public void getServerVerCode() {
		doHttp(UpdateHandler.UPDATE_APK);
	}

	/**
	 * 请求网络
	 */
	private void doHttp(int requestCode) {
		// Only UPDATE_APK sends a request, and any other code does nothing. The body is a
		// CommonRequest serialized as JSON.
		if (requestCode == UpdateHandler.UPDATE_APK) {
			CommonRequest content = new CommonRequest();
			String parm = JsonUtils.toJson(content);
			LReqEntity entity = new LReqEntity("https://203.0.113.10:8080/gaAuthForApp/getAppVersionForAndroid", null, parm);
			mUpdateHandler.request(entity, UpdateHandler.UPDATE_APK);
		}
	}
	/**
	 * 更新版本
	 * type 1：可选更新   其他：强制更新
	 */
	public void doNewVersionUpdate(int type) {
		// newVerName comes first, then the log split on "。". Every piece gets a line break except
		// the last, which gets "。" back. For example, "修复A。优化B。" splits into two pieces, because
		// split drops trailing empties, and becomes "修复A\n优化B。".
		StringBuffer sb = new StringBuffer();
		sb.append(newVerName);
		String logmsg[]=updatelog.split("。");
		for(int i=0;i<logmsg.length;i++){
			if(i == 0){
				sb.append(logmsg[i] + "\n");
			}else if(i == logmsg.length -1){
				sb.append(logmsg[i] + "。");
			}else{
				sb.append(logmsg[i] + "\n");
			}
		}
		// Type 1 offers both buttons. Any other type offers only the update button.
		if (type==1){
			PromptDialog.Builder builder = new PromptDialog.Builder(activity);
			builder.setTitle("更新提示")
					.setMessage(sb.toString())
					.setCanceledOnTouchOutside(false)// 点击区域外是否消失
					.setButton1("暂不更新", new PromptDialog.OnClickListener() {

						@Override
						public void onClick(Dialog dialog, int which) {
							dialog.dismiss();
						}
					}).setButton2("立即更新", new PromptDialog.OnClickListener() {
				@Override
				public void onClick(Dialog dialog, int which) {
					dialog.dismiss();
					// The download dialog cannot be closed by the back key or an outside touch, so
					// it closes only through the Handler's OK or ERROR branches.
					DownloadDialog dd = new DownloadDialog(activity, upgradeurl);
					dd.setCanceledOnTouchOutside(false);//点击区域外是否消失
					dd.setCancelable(false);
					dd.show();
				}
			}).ShowDialog();
		}
		else {
			Prompt1Dialog.Builder builder = new Prompt1Dialog.Builder(activity);
			builder.setTitle("更新提示")
					.setMessage(sb.toString())
					.setCanceledOnTouchOutside(false)// 点击区域外是否消失
					.setButton1("立即更新", new Prompt1Dialog.OnClickListener() {

						@Override
						public void onClick(Dialog dialog, int which) {
							dialog.dismiss();
							DownloadDialog dd = new DownloadDialog(activity, upgradeurl);
							dd.setCanceledOnTouchOutside(false);//点击区域外是否消失
							dd.setCancelable(false);
							dd.show();
						}
					}).ShowDialog();
		}
	}

	/**
	 * The shorter version is padded with "0", so "1.2" equals "1.2.0". Parts made only of digits
	 * compare as BigInteger values, which handles any length. Other parts compare as strings, so
	 * "1.2a" is greater than "1.10" because '2' sorts after '1'.
	 */
	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i] : "0";
			String q = i < y.length ? y[i] : "0";
			int c;
			if (p.matches("\\d+") && q.matches("\\d+")) {
				c = new BigInteger(p).compareTo(new BigInteger(q));
			} else {
				c = p.compareTo(q);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	@Override
	public void onResultHandler(LMessage msg, int requestCode) {
		if (requestCode == UpdateHandler.UPDATE_APK) {
			if (msg != null && msg.getObj() != null
					&& msg.getArg1() == 0) {
				UpdateResp resp = (UpdateResp) msg.getObj();

				if (resp.data != null) {
					if ("000000".equals(resp.base.code)) {
						PackageInfo info = CommonUtil.getPackageInfo();
						String crntVersonName = String.valueOf(info.versionName);
						// Versions are compared part by part, numerically where both parts are
						// numbers, e.g. "1.10.0" is greater than "1.9.0".
						if (compareVersion(resp.data.getVersion(), crntVersonName) > 0) {
							// These static fields are later read by doNewVersionUpdate and by the
							// download button listeners.
							upgradeurl = resp.data.getDownloadUrl();
							updatelog = resp.data.getUpgradeDesc();
							// A null or empty download URL shows a toast instead of the prompt.
							if (!TextUtils.isEmpty(upgradeurl)) {
								doNewVersionUpdate(resp.data.getType());
							} else {
								Toast.makeText(AppAplication.getInstance(),"更新地址有误。",Toast.LENGTH_SHORT).show();
							}
						}
					}
					else {
						Toast.makeText(AppAplication.getInstance(),"您的版本已是最新。",Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}
}
