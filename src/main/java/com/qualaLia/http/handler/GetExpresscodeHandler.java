/*
 * Parses the courier-list response and the save-courier-for-order response into LMessage objects
 * for an activity. parseJson maps code 11111 to an ExpressListResp and code 22222 to a plain
 * CommonResponse, which carries only base. In both cases arg1 is 0 when base.code equals the
 * success code and 1 otherwise, str holds base.msg, and obj holds the parsed response. The failure
 * callbacks show fixed toasts.
 */
package com.qualaLia.http.handler;

import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.qualaLia.AppAplication;
import com.qualaLia.http.CommonResponse;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.ExpressListResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

public class GetExpresscodeHandler extends MHandler {

	//获取快递列表
	public static final int GETEXPRESSCODE = 11111;
	//保存用户订单的快递信息
	public static final int USERORDEREXPRESSSAVE = 22222;
	
	/**
	 * Only an activity constructor exists, so this handler cannot be built from a fragment.
	 */
	public GetExpresscodeHandler(LActivity activity) {
		super(activity);
	}
	
	@Override
	public LMessage onParse(String str, int what) throws LLoginException,
			JSONException, Exception {
		return parseJson(str, what);
	}

	private LMessage parseJson(String str, int what) throws JSONException, LLoginException {
		LMessage message=new LMessage();
		// Other what values match no case and yield the unfilled message.
		switch (what) {
		case GETEXPRESSCODE://快递列表
			// This handler uses the com.qualaLia.utils JsonUtils, not the com.cyrevan.utils one used
			// by the other handlers.
			ExpressListResp mExpressListResp=JsonUtils.fromJson(str, ExpressListResp.class);
			if("000000".equals(mExpressListResp.base.code)){
				message.setArg1(0);
				message.setStr(mExpressListResp.base.msg);
				
			}else{
				message.setArg1(1);
				message.setStr(mExpressListResp.base.msg);
				
			}
			message.setObj(mExpressListResp);
			break;
		case USERORDEREXPRESSSAVE://保存订单快递信息
			// Parsed as CommonResponse because only base is read; obj therefore gives callers
			// nothing beyond code and msg.
			CommonResponse mCommonRespon= JsonUtils.fromJson(str, CommonResponse.class);
			if("000000".equals(mCommonRespon.base.code)){
				message.setArg1(0);
				message.setStr(mCommonRespon.base.msg);
				
			}else{
				message.setArg1(1);
				message.setStr(mCommonRespon.base.msg);
				
			}
			message.setObj(mCommonRespon);
			break;
			
		}
		return message;
	}

	@Override
	protected void onNetWorkExc(int what) {
		// Shows the same fixed toast for both request codes; what is not consulted.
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
