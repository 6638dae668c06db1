/*
 * Parses JSON replies for the home page requests (banner, modules, ad, recommended goods, news
 * list and detail, collecting, view history, work task save, question answers) into an LMessage,
 * and reports each kind of failure with a short toast. onParse hands every reply to parseJson,
 * which picks the response class by the what code. parseJson sets arg1 to 0 when base.code is
 * "000000" and to 1 otherwise, copies base.msg into str and stores the parsed object in obj. The
 * handler can be built for an activity, a fragment or an AgricultureDoctorAdapter, and the owner
 * is only passed on to MHandler.
 */
package com.qualaLia.http.handler;

import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.qualaLia.AppAplication;
import com.qualaLia.http.CommonResponse;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.CollectResp;
import com.qualaLia.http.response.HomePageAdResp;
import com.qualaLia.http.response.HomePageBannerResp;
import com.qualaLia.http.response.HomePageModulesResp;
import com.qualaLia.http.response.QueryNewsDetailResp;
import com.qualaLia.http.response.QueryNewsListResp;
import com.qualaLia.http.response.QuestionAnswersResp;
import com.qualaLia.http.response.RecommendCommoditysResp;
import com.qualaLia.http.response.ViewHistoryResp;
import com.qualaLia.http.response.WorkTaskSaveResp;
import com.qualaLia.ui.adapter.AgricultureDoctorAdapter;
import com.qualaLia.utils.JsonUtils;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

public class HomePageHandler extends MHandler {

    private static final String TAG = "HomePageHandler";
    /**
     * The what codes run from 5001 to 5013. HOMEPAGE_WORKTASKSAVE (5008) is declared last, out of
     * numeric order.
     */
    public static final int HOMEPAGE_BBANNER = 5001;
    public static final int HOMEPAGE_MODULES = 5002;
    public static final int HOMEPAGE_AD = 5003;
    public static final int HOMEPAGE_RECOMMEND_COMMODITYS = 5004;
    public static final int HOMEPAGE_QUERYNEWSLIST = 5005;
    public static final int HOMEPAGE_COLLECT = 5006;
    public static final int HOMEPAGE_QUERYNEWSDETAIL = 5007;
    public static final int QUERYNEWSCOMMENTLIST = 5009;
    public static final int DONEWSCOMMENT = 5010;
    public static final int COLLECTNEWS = 5011;
    public static final int VIEWHISTORY = 5012;
    public static final int HOMEPAGE_WORKTASKSAVE = 5008;
    public static final int QUESTIONANSWERS = 5013;

    public HomePageHandler(LActivity activity) {
        super(activity);
    }

    public HomePageHandler(LFragment fragment) {
        super(fragment);
    }

    //通过适配器传递 构造函数
    public HomePageHandler(AgricultureDoctorAdapter agricultureDoctorAdapter) {
        // Works like the other two constructors but passes the adapter to the MHandler constructor
        // instead of an activity or fragment.
        super(agricultureDoctorAdapter);
    }

    @Override
    public LMessage onParse(String json, int what) throws LLoginException, JSONException, Exception {
        // Only delegates, so any JSONException or LLoginException from parseJson propagates
        // unchanged to whoever calls onParse.
        return parseJson(json, what);
    }

    private LMessage parseJson(String json, int what) throws JSONException, LLoginException {
        LMessage msg = new LMessage();
        switch (what) {
            case HOMEPAGE_BBANNER: {
                // Every case has the same shape: parse with JsonUtils into the type for that
                // request, then branch on base.code. Because "000000" comes first, a null code
                // counts as failure (arg1 1) instead of throwing.
                HomePageBannerResp homePageBannerResp = JsonUtils.fromJson(json, HomePageBannerResp.class);
                if ("000000".equals(homePageBannerResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(homePageBannerResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(homePageBannerResp.base.msg);
                }
                // obj is set on both branches, so on failure the caller still gets the whole
                // parsed reply alongside arg1 1 and the server message in str.
                msg.setObj(homePageBannerResp);
                break;
            }
            case HOMEPAGE_MODULES: {
                HomePageModulesResp homePageModulesResp = JsonUtils.fromJson(json, HomePageModulesResp.class);
                if ("000000".equals(homePageModulesResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(homePageModulesResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(homePageModulesResp.base.msg);
                }
                msg.setObj(homePageModulesResp);
                break;
            }
            case HOMEPAGE_AD: {
                HomePageAdResp homePageAdResp = JsonUtils.fromJson(json, HomePageAdResp.class);
                if ("000000".equals(homePageAdResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(homePageAdResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(homePageAdResp.base.msg);
                }
                msg.setObj(homePageAdResp);
                break;
            }
            case HOMEPAGE_RECOMMEND_COMMODITYS: {
                RecommendCommoditysResp recommendCommoditysResp = JsonUtils.fromJson(json, RecommendCommoditysResp.class);
                if ("000000".equals(recommendCommoditysResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(recommendCommoditysResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(recommendCommoditysResp.base.msg);
                }
                msg.setObj(recommendCommoditysResp);
                break;
            }
            case HOMEPAGE_QUERYNEWSLIST: {
                QueryNewsListResp queryNewsListResp = JsonUtils.fromJson(json, QueryNewsListResp.class);
                if ("000000".equals(queryNewsListResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(queryNewsListResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(queryNewsListResp.base.msg);
                }
                msg.setObj(queryNewsListResp);
                break;
            }
            case QUESTIONANSWERS: {
                // Each case block declares its own local named response, and the braces around the
                // cases keep those names from clashing.
                QuestionAnswersResp response = JsonUtils.fromJson(json, QuestionAnswersResp.class);
                if ("000000".equals(response.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(response.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(response.base.msg);
                }
                msg.setObj(response);
                break;
            }
            case COLLECTNEWS: {
                // Parses into CommonResponse, unlike HOMEPAGE_COLLECT, which uses CollectResp;
                // this method reads only base from either.
                CommonResponse response = JsonUtils.fromJson(json, CommonResponse.class);
                if ("000000".equals(response.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(response.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(response.base.msg);
                }
                msg.setObj(response);
                break;
            }
            case HOMEPAGE_COLLECT: {
                CollectResp response = JsonUtils.fromJson(json, CollectResp.class);
                if ("000000".equals(response.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(response.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(response.base.msg);
                }
                msg.setObj(response);
                break;
            }
            case HOMEPAGE_WORKTASKSAVE: {
                WorkTaskSaveResp workTaskSaveResp = JsonUtils.fromJson(json, WorkTaskSaveResp.class);
                // Logs the raw reply at error level before the code check, so it is written
                // whether the save succeeded or not.
                Logger.e(json);
                if ("000000".equals(workTaskSaveResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(workTaskSaveResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(workTaskSaveResp.base.msg);
                }
                msg.setObj(workTaskSaveResp);
                break;
            }
            case HOMEPAGE_QUERYNEWSDETAIL: {
                QueryNewsDetailResp queryNewsDetailResp = JsonUtils.fromJson(json, QueryNewsDetailResp.class);
                if ("000000".equals(queryNewsDetailResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(queryNewsDetailResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(queryNewsDetailResp.base.msg);
                }
                msg.setObj(queryNewsDetailResp);
                break;
            }
            case VIEWHISTORY:{
                ViewHistoryResp response = JsonUtils.fromJson(json, ViewHistoryResp.class);
                if ("000000".equals(response.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(response.base.msg);

                } else {
                    msg.setArg1(1);
                    msg.setStr(response.base.msg);
                }
                msg.setObj(response);
                break;
            }
            // Codes with no case, including QUERYNEWSCOMMENTLIST and DONEWSCOMMENT, reach here and
            // return the blank message.
            default:
                break;
        }
        return msg;
    }

    /**
     * Every failure hook here ignores its code and shows a short toast, using the application
     * instance as the context rather than the owner. This one reports that the network request hit
     * an exception.
     */
    @Override
    protected void onNetWorkExc(int t) {
        Toast.makeText(AppAplication.getInstance(), "网络请求发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onParseExc(int t) {
        // Reports a data parsing exception.
        Toast.makeText(AppAplication.getInstance(), "数据解析发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginError(int t) {
        // Reports an auto-login error.
        Toast.makeText(AppAplication.getInstance(), "自动登录错误异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginNone(int t) {
        // Reports that the user has no stored login account.
        Toast.makeText(AppAplication.getInstance(), "用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onOtherExc(int t) {
        // Reports any other exception.
        Toast.makeText(AppAplication.getInstance(), "其它异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop(int t) {
        // Reports that the thread stopped. Unlike IMHandler, this handler toasts that message
        // instead of logging it.
        Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();
    }

}
