/*
 * Turns JSON replies for two what codes, a banner query and a category query, into an LMessage for
 * its LFragment owner. Each branch parses the reply into its own response type, records the
 * outcome in arg1 and attaches the parsed object. The six failure hooks have empty bodies, so
 * nothing is shown for those cases.
 */
package com.qualaLia.http.handler;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.HallBannerResp;
import com.qualaLia.http.response.HallCatetoryResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

public class HallHandler extends MHandler {

	/**
	 * These are the values of what that onParse recognises; any other value returns the new
	 * LMessage with nothing set.
	 */
	public static final int HALL_BANNER = 4001;
	public static final int HALL_CATETORY = 4002;

	public HallHandler(LFragment fragment) {
		super(fragment);
	}

	@Override
	public LMessage onParse(String json, int what) throws LLoginException, JSONException, Exception {
		LMessage msg = new LMessage();
		switch (what) {
            case HALL_BANNER:
                HallBannerResp hallBannerResp = JsonUtils.fromJson(json, HallBannerResp.class);
                // Success is arg1 0 only for code "000000". The constant comes first, so a null
                // code takes the arg1 1 branch instead of throwing.
                if ("000000".equals(hallBannerResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(hallBannerResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(hallBannerResp.base.msg);
                }
                // obj is set on both outcomes, so the caller gets the parsed reply together with
                // the server message even on failure.
                msg.setObj(hallBannerResp);
                break;
            case HALL_CATETORY:
                HallCatetoryResp hallResp = JsonUtils.fromJson(json, HallCatetoryResp.class);
                if ("000000".equals(hallResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(hallResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(hallResp.base.msg);
                }
                msg.setObj(hallResp);
                break;
            default:
                break;
		}
		return msg;
	}

	@Override
	protected void onLoginError(int what) {
	}

	@Override
	protected void onLoginNone(int what) {
	}

	@Override
	protected void onNetWorkExc(int what) {
	}

	@Override
	protected void onParseExc(int what) {
	}

	@Override
	protected void onOtherExc(int what) {
	}

	@Override
	protected void onStop(int what) {
	}
}
