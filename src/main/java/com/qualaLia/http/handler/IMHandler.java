/*
 * Parses replies for three what codes, a token request and two user-info queries, all into the
 * same RongIMResp. It sets arg1 to 0 on code "000000" and to 1 otherwise, with base.msg in str and
 * the parsed object in obj. The failure hooks pass fixed texts to T.ss, while onStop passes its
 * text to L.i.
 */
package com.qualaLia.http.handler;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.util.L;
import com.ZalvoLix.widget.T;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.RongIMResp;
import com.qualaLia.utils.JsonUtils;

public class IMHandler extends MHandler {

	public static final int IM_TOKEN = 6001;
	public static final int IM_USER_INFO = 6002;
	public static final int IM_USER_INFO_SINGLE = 6003;

	public IMHandler(LActivity activity) {
		super(activity);
	}

	public IMHandler(LFragment fragment) {
		super(fragment);
	}

	@Override
	public LMessage onParse(String json, int what) throws Exception {
		LMessage msg = new LMessage();
		switch (what) {
		case IM_TOKEN:
			// All three cases are identical apart from the local name, so only the what code tells
			// the caller which request the RongIMResp answers.
			RongIMResp rtnBean = JsonUtils.fromJson(json, RongIMResp.class);
			if ("000000".equals(rtnBean.base.code)) {
				msg.setArg1(0);
				msg.setStr(rtnBean.base.msg);
			} else {
				msg.setArg1(1);
				msg.setStr(rtnBean.base.msg);
			}
			msg.setObj(rtnBean);
			break;
		case IM_USER_INFO:
			RongIMResp rtnBean1 = JsonUtils.fromJson(json, RongIMResp.class);
			if ("000000".equals(rtnBean1.base.code)) {
				msg.setArg1(0);
				msg.setStr(rtnBean1.base.msg);
			} else {
				msg.setArg1(1);
				msg.setStr(rtnBean1.base.msg);
			}
			msg.setObj(rtnBean1);
			break;
		case IM_USER_INFO_SINGLE:
			RongIMResp rtnBean2 = JsonUtils.fromJson(json, RongIMResp.class);
			if ("000000".equals(rtnBean2.base.code)) {
				msg.setArg1(0);
				msg.setStr(rtnBean2.base.msg);
			} else {
				msg.setArg1(1);
				msg.setStr(rtnBean2.base.msg);
			}
			msg.setObj(rtnBean2);
			break;
		}
		return msg;
	}

	/**
	 * Each hook ignores what, so the same text appears for every request.
	 */
	@Override
	protected void onLoginError(int what) {
		T.ss("自动登录错误异常");
	}

	@Override
	protected void onLoginNone(int what) {
		T.ss("用户并未存有登录帐号异常");
	}

	@Override
	protected void onNetWorkExc(int what) {
		T.ss("网络请求发现异常");
	}

	@Override
	protected void onParseExc(int what) {
		T.ss("数据解析发现异常");
	}

	@Override
	protected void onOtherExc(int what) {
		T.ss("其它异常");
	}

	@Override
	protected void onStop(int what) {
		L.i("线程停止");
	}

}
