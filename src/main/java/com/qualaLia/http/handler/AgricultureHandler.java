/*
 * Central parser for the farm-work, expert, designer, video-order and shop-task requests. Each
 * request is tagged with a code from 3001 upward. onParse passes the raw JSON and that code to
 * parseJson, whose switch picks the response class and deserialises it. It then fills an LMessage
 * with arg1 0 for the success code or 1 otherwise, base.msg in str, and the response in obj. Two
 * pairs of codes share a response class, so adding a code means adding both the constant and its
 * case. The failure callbacks each show a fixed toast.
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
import com.qualaLia.http.response.AgrDoctorOrderResp;
import com.qualaLia.http.response.AgrDoctorPayResp;
import com.qualaLia.http.response.AgriculturalDoctorInfoResp;
import com.qualaLia.http.response.CheckTaskApplyResp;
import com.qualaLia.http.response.DesignerTaskApplyResp;
import com.qualaLia.http.response.EmployDesignerResp;
import com.qualaLia.http.response.EmployExpertResp;
import com.qualaLia.http.response.ShopWorkTaskInfoResp;
import com.qualaLia.http.response.VideoOrderSaveResp;
import com.qualaLia.http.response.WorkerTaskApplyResp;
import com.qualaLia.http.response.WorkerTasksResp;

import org.json.JSONException;

public class AgricultureHandler extends MHandler {

	// 获取用户应聘的所有农务（农忙）师列表信息请求
	public static final int HOMEPAGE_WORKERTASKS = 3001;
	// 获取用户购买的农防农技信息请求
	public static final int HOMEPAGE_SHOPWORKTASKINF = 3002;
	// 获取用户点亮农技专家信息请求
	public static final int HOMEPAGE_EXPERT_INFO = 3003;
	// 用户应聘农务（农忙）师信息请求
	public static final int WORKERTASKAPPLY = 3004;
	// 用户应聘农务（农忙）帮工师信息请求
	public static final int EMPLOYWOKER = 3005;
	// 用户应聘农务（项目）设计师信息请求
	public static final int DESIGNERTASKAPPLY = 3006;
	// 农务（农忙）师查看农务（农忙）任务申请请求
	public static final int CHECKTASKAPPLY = 3008;
	// 用户聘请农技专家的信息请求
	public static final int EMPLOYEXPERT = 3009;
	// 用户聘请项目设计师的信息请求
	public static final int EMPLOYDESIGNER = 3010;
	// 视频保存相关信息请求
	public static final int VIDEOORDERSAVE = 3011;
	//农技专家的订单详情
	public static final int AGR_DOCTOR_PAY_DETAIL = 3012;
	//农技专家的订单修改
	public static final int AGR_DOCTOR_OEDERR = 3013;
	//农防农技获取的二维码
	public static final int SHOP_HOMEPAGE_SHOPWORKTASKINF = 3014;

	/**
	 * Either constructor binds the handler to a screen through MHandler; parsing itself never uses
	 * the activity or fragment.
	 */
	public AgricultureHandler(LActivity activity) {
		super(activity);
	}

	public AgricultureHandler(LFragment fragment) {
		super(fragment);
	}

	/**
	 * Delegates straight to parseJson; the declared exceptions let JSON or login failures
	 * propagate out of parsing instead of being caught here.
	 */
	@Override
	public LMessage onParse(String str, int what) throws LLoginException, JSONException, Exception {
		return parseJson(str, what);
	}

	private LMessage parseJson(String str, int what) throws JSONException, LLoginException {
		LMessage message = new LMessage();
		// A value outside the declared constants falls through the switch and returns an empty
		// message with no obj.
		switch (what) {

		// 用户应聘农务（农忙）的状态查询的信息
		case HOMEPAGE_WORKERTASKS:
			WorkerTasksResp mhomePageWorkerTasksResp = JsonUtils.fromJson(str, WorkerTasksResp.class);
			// Compares against the literal success code, the same value as
			// CommonResponse.STATUS_OK. The literal comes first, so a null code goes to the
			// failure branch rather than throwing.
			if ("000000".equals(mhomePageWorkerTasksResp.base.code)) {
				message.setArg1(0);
				message.setStr(mhomePageWorkerTasksResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mhomePageWorkerTasksResp.base.msg);

			}
			// obj is set after the status check on both paths, so even a failed call hands its
			// full response to the caller.
			message.setObj(mhomePageWorkerTasksResp);
			break;
		// 获取店铺商品的详细信息和二维码的接口
		case HOMEPAGE_SHOPWORKTASKINF:
		// Falling through from HOMEPAGE_SHOPWORKTASKINF, both codes share this branch and build
		// the same kind of message.
		case SHOP_HOMEPAGE_SHOPWORKTASKINF:
			ShopWorkTaskInfoResp mShopWorkTaskInfoResp = JsonUtils.fromJson(str, ShopWorkTaskInfoResp.class);
			if ("000000".equals(mShopWorkTaskInfoResp.base.code)) {
				message.setArg1(0);
				message.setStr(mShopWorkTaskInfoResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mShopWorkTaskInfoResp.base.msg);

			}
			message.setObj(mShopWorkTaskInfoResp);
			break;
		// 获取用户购买专家信息的接口
		case HOMEPAGE_EXPERT_INFO:
			AgriculturalDoctorInfoResp mexpertInfoResp = JsonUtils.fromJson(str, AgriculturalDoctorInfoResp.class);
			if ("000000".equals(mexpertInfoResp.base.code)) {
				message.setArg1(0);
				message.setStr(mexpertInfoResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mexpertInfoResp.base.msg);

			}
			message.setObj(mexpertInfoResp);
			break;
		// 用户应聘农务（农忙）师的接口
		case WORKERTASKAPPLY:
		// Fall-through from WORKERTASKAPPLY: the helper-apply request is parsed with the same
		// WorkerTaskApplyResp class, so its JSON must match that shape.
		case EMPLOYWOKER:
			WorkerTaskApplyResp mWorkerTaskApplyResp = JsonUtils.fromJson(str, WorkerTaskApplyResp.class);
			if ("000000".equals(mWorkerTaskApplyResp.base.code)) {
				message.setArg1(0);
				message.setStr(mWorkerTaskApplyResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mWorkerTaskApplyResp.base.msg);

			}
			message.setObj(mWorkerTaskApplyResp);
			break;
		// 用户应聘农务（项目）设计师的接口
		case DESIGNERTASKAPPLY:
			DesignerTaskApplyResp mDesignerTaskApplyResp = JsonUtils.fromJson(str, DesignerTaskApplyResp.class);
			if ("000000".equals(mDesignerTaskApplyResp.base.code)) {
				message.setArg1(0);
				message.setStr(mDesignerTaskApplyResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mDesignerTaskApplyResp.base.msg);

			}
			message.setObj(mDesignerTaskApplyResp);
			break;
		// 查看农务（农忙）任务申请状况
		case CHECKTASKAPPLY:
			CheckTaskApplyResp mCheckTaskApplyResp = JsonUtils.fromJson(str, CheckTaskApplyResp.class);
			if ("000000".equals(mCheckTaskApplyResp.base.code)) {
				message.setArg1(0);
				message.setStr(mCheckTaskApplyResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mCheckTaskApplyResp.base.msg);

			}
			message.setObj(mCheckTaskApplyResp);
			break;
		// 用户聘请农业专家的接口
		case EMPLOYEXPERT:
			EmployExpertResp mEmployExpertResp = JsonUtils.fromJson(str, EmployExpertResp.class);
			if ("000000".equals(mEmployExpertResp.base.code)) {
				message.setArg1(0);
				message.setStr(mEmployExpertResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mEmployExpertResp.base.msg);

			}
			message.setObj(mEmployExpertResp);
			break;
		// 用户聘请项目设计师的接口
		case EMPLOYDESIGNER:
			EmployDesignerResp mEmployDesignerResp = JsonUtils.fromJson(str, EmployDesignerResp.class);
			if ("000000".equals(mEmployDesignerResp.base.code)) {
				message.setArg1(0);
				message.setStr(mEmployDesignerResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mEmployDesignerResp.base.msg);

			}
			message.setObj(mEmployDesignerResp);
			break;
		// 视频订单保存的接口
		case VIDEOORDERSAVE:
			VideoOrderSaveResp mVideoOrderSaveResp = JsonUtils.fromJson(str, VideoOrderSaveResp.class);
			if ("000000".equals(mVideoOrderSaveResp.base.code)) {
				message.setArg1(0);
				message.setStr(mVideoOrderSaveResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mVideoOrderSaveResp.base.msg);

			}
			message.setObj(mVideoOrderSaveResp);
			break;
		//获取农技专家的支付详细信息
		case AGR_DOCTOR_PAY_DETAIL:
			// Each remaining branch repeats the same pattern with its own response class; a new
			// case must also set obj before break, or callers get no body.
			AgrDoctorPayResp mAgrDoctorPayResp = JsonUtils.fromJson(str, AgrDoctorPayResp.class);
			if ("000000".equals(mAgrDoctorPayResp.base.code)) {
				message.setArg1(0);
				message.setStr(mAgrDoctorPayResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mAgrDoctorPayResp.base.msg);

			}
			message.setObj(mAgrDoctorPayResp);
			break;
		//农技专家的订单
		case AGR_DOCTOR_OEDERR:
		
			AgrDoctorOrderResp mAgrDoctorOrderResp = JsonUtils.fromJson(str, AgrDoctorOrderResp.class);
			if ("000000".equals(mAgrDoctorOrderResp.base.code)) {
				message.setArg1(0);
				message.setStr(mAgrDoctorOrderResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mAgrDoctorOrderResp.base.msg);

			}
			message.setObj(mAgrDoctorOrderResp);
			break;

		}
		// The message is returned even when no case matched; failures while parsing surface
		// instead as exceptions thrown while reading the response.
		return message;
	}

	@Override
	protected void onNetWorkExc(int what) {
		// Toasts use the application context and ignore what, so the user sees the same text
		// whichever request failed.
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
