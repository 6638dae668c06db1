/*
 * Parses the expert-list response into an LMessage for an activity or fragment. Only request code
 * 2001 is recognised. parseJson deserialises it as an AgriculturalDoctorResp, sets arg1 to 0 when
 * base.code equals the success code and 1 otherwise, copies base.msg into str, and puts the
 * response in obj. The failure callbacks show short fixed toasts.
 */
package com.qualaLia.http.handler;

import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.AppAplication;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.AgriculturalDoctorResp;

import org.json.JSONException;

public class AgricultureDoctorHandler extends MHandler {
	private static final String TAG = "AgricultureDoctorHandle";

	// 农技专家列表
	public static final int GetAgricultureDoctorList = 2001;

	public AgricultureDoctorHandler(LActivity activity) {
		super(activity);
	}

	public AgricultureDoctorHandler(LFragment fragment) {
		super(fragment);
	}

	@Override
	public LMessage onParse(String str, int what) throws LLoginException, JSONException, Exception {
		return parseJson(str, what);
	}

	private LMessage parseJson(String str, int what) throws JSONException, LLoginException {
		LMessage message = new LMessage();
		// Any other what code skips the switch and returns the new message untouched, with no
		// response in obj.
		switch (what) {
		case GetAgricultureDoctorList:
			AgriculturalDoctorResp mAgriculturalDoctorResp = JsonUtils.fromJson(str, AgriculturalDoctorResp.class);
			if ("000000".equals(mAgriculturalDoctorResp.base.code)) {
				message.setArg1(0);
				message.setStr(mAgriculturalDoctorResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mAgriculturalDoctorResp.base.msg);

			}
			// The response is attached on both branches, so after a failure callers can still read
			// the full body as well as the message text.
			message.setObj(mAgriculturalDoctorResp);
			break;
		}
		return message;
	}

	@Override
	protected void onNetWorkExc(int what) {
		// All six callbacks ignore what, so every request shows the same text for a given kind of
		// failure.
		Toast.makeText(AppAplication.getInstance(), "网络请求发现异常", Toast.LENGTH_SHORT).show();

	}

	@Override
	protected void onParseExc(int what) {
		Toast.makeText(AppAplication.getInstance(), "数据解析发现异常", Toast.LENGTH_SHORT).show();

	}

	@Override
	protected void onLoginError(int what) {
		Toast.makeText(AppAplication.getInstance(), "自动登录错误异常", Toast.LENGTH_SHORT).show();

	}

	@Override
	protected void onLoginNone(int what) {
		Toast.makeText(AppAplication.getInstance(), "用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();

	}

	@Override
	protected void onOtherExc(int what) {
		Toast.makeText(AppAplication.getInstance(), "其它异常", Toast.LENGTH_SHORT).show();

	}

	@Override
	protected void onStop(int what) {
		Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();

	}

}
