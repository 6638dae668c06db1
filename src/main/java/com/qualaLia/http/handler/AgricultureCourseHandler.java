/*
 * Turns server JSON for the course screens into LMessage objects for an activity or fragment. The
 * request code passed as what picks the response class. onParse hands off to parseJson, which
 * deserialises the string, sets arg1 to 0 when base.code is the success code and 1 otherwise,
 * copies base.msg into str, and attaches the whole response as obj. Each error callback shows a
 * short fixed toast through the application context.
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
import com.qualaLia.http.response.GetCommentListResp;
import com.qualaLia.http.response.RecommendVideosResp;
import com.qualaLia.http.response.VideoInfoResp;
import com.qualaLia.http.response.VideoLessonsResp;

import org.json.JSONException;

public class AgricultureCourseHandler extends MHandler {

	// 推荐课程
	public static final int RECOMMENDVIDEOS = 1001;
	// 课程详情(视频的详细信息)
	public static final int VIDEOINFO = 1002;
	// 课程包括的视频
	public static final int VIDEOLESSONS = 1003;
	// 获取课程评论列表
	public static final int GETCOMMENTLIST = 1004;

	public AgricultureCourseHandler(LActivity activity) {
		super(activity);
	}

	public AgricultureCourseHandler(LFragment fragment) {
		super(fragment);
	}

	/**
	 * Entry point for a finished request; the same what code used to send the request must arrive
	 * here so the right response class is chosen.
	 */
	@Override
	public LMessage onParse(String str, int what) throws LLoginException, JSONException, Exception {
		return parseJson(str, what);
	}

	private LMessage parseJson(String str, int what) throws JSONException, LLoginException {
		LMessage message = new LMessage();
		// A what value outside the four codes matches no case, so the message comes back with its
		// default fields and no response object.
		switch (what) {
		case RECOMMENDVIDEOS:
			RecommendVideosResp mRecommendVideosResp = JsonUtils.fromJson(str, RecommendVideosResp.class);
			// The literal equals CommonResponse.STATUS_OK; any other code, such as the no-data or
			// session codes, sets arg1 to 1, so callers read arg1 0 as success. Each branch
			// expects the parsed response to carry a base object.
			if ("000000".equals(mRecommendVideosResp.base.code)) {
				message.setArg1(0);
				message.setStr(mRecommendVideosResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mRecommendVideosResp.base.msg);
			}
			message.setObj(mRecommendVideosResp);
			break;
		case VIDEOINFO:
			VideoInfoResp mVideoInfoResp = JsonUtils.fromJson(str, VideoInfoResp.class);
			if ("000000".equals(mVideoInfoResp.base.code)) {
				message.setArg1(0);
				message.setStr(mVideoInfoResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mVideoInfoResp.base.msg);
			}
			message.setObj(mVideoInfoResp);
			break;
		case VIDEOLESSONS:
			VideoLessonsResp mVideoLessonsResp = JsonUtils.fromJson(str, VideoLessonsResp.class);
			if ("000000".equals(mVideoLessonsResp.base.code)) {
				message.setArg1(0);
				message.setStr(mVideoLessonsResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mVideoLessonsResp.base.msg);
			}
			message.setObj(mVideoLessonsResp);
			break;
		case GETCOMMENTLIST:
			GetCommentListResp mGetCommentListResp = JsonUtils.fromJson(str, GetCommentListResp.class);
			if ("000000".equals(mGetCommentListResp.base.code)) {
				message.setArg1(0);
				message.setStr(mGetCommentListResp.base.msg);
			} else {
				message.setArg1(1);
				message.setStr(mGetCommentListResp.base.msg);
			}
			message.setObj(mGetCommentListResp);
			break;
		}

		return message;
	}

	@Override
	protected void onNetWorkExc(int what) {
		// Uses the application context, so the toast can be shown without the activity or fragment
		// given to the constructor.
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
