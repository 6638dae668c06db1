/*
 * Parses image upload responses by the result string of UploadImageResult rather than by a base
 * code. parseJson ignores type, so UPLOAD_IMAGE_HANDLER and UPLOAD_DETAIL_IMAGE_HANDLER are parsed
 * the same way. The callbacks pass fixed text to T.ss, except onStop, which passes its text to
 * L.i.
 */
package com.qualaLia.http.handler;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.ZalvoLix.util.L;
import com.ZalvoLix.widget.T;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.MHandler;

import org.json.JSONException;

public class UploadImageHandler extends MHandler {
	/**
	 * 11 * 1000 + 1 gives 11001, and the next constant gives 11002.
	 */
	public static final int UPLOAD_IMAGE_HANDLER = 11 * 1000 + 1;
	public static final int UPLOAD_DETAIL_IMAGE_HANDLER = 11 * 1000 + 2;
	public UploadImageHandler(LActivity activity) {
		super(activity);
	}

	public UploadImageHandler(LFragment fragment) {
		super(fragment);
	}

	public LMessage onParse(String json, int type) throws LLoginException, JSONException, Exception {
		return parseJson(json, type);
	}

	private LMessage parseJson(String json, int type) throws JSONException, LLoginException {
		LMessage message = new LMessage();
		UploadImageResult res = JsonUtils.fromJson(json, UploadImageResult.class);
		// Only the exact, case-sensitive string "success" selects arg1 0; for any other value,
		// including null, this method sets only str and never assigns arg1.
		if ("success".equals(res.result)) {
			message.setArg1(0);
		} else {
			message.setStr(res.msg);
		}

		// The parsed result is attached whatever the outcome, so the caller can read res.result
		// itself.
		message.setObj(res);
		return message;
	}

	protected void onLoginError(int type) {
		T.ss("自动登录错误异常");
	}

	protected void onLoginNone(int type) {
		T.ss("用户并未存有登录帐号异常");
	}

	protected void onNetWorkExc(int type) {
		T.ss("网络请求发现异常");
	}

	protected void onOtherExc(int type) {
		T.ss("其它异常");
	}

	protected void onParseExc(int type) {
		T.ss("数据解析发现异常");
	}

	protected void onStop(int type) {
		L.i("线程停止");
	}
}
