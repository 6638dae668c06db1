/*
 * Turns the server's JSON replies for user-related requests into LMessage objects and shows a
 * short Toast for each failure callback. onParse receives the raw reply text and the request code
 * the call was made with, and hands both to parseJson. parseJson picks a response class by that
 * code, parses the text with JsonUtils.fromJson, and copies the reply's base code and message into
 * the message. Every branch sets arg1 to 0 when base.code equals "000000" and to 1 otherwise,
 * keeps base.msg in str and puts the whole parsed object in obj. Callers therefore check arg1
 * first, then cast obj to the response type that matches their request code.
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
import com.qualaLia.http.response.BankTypeListResp;
import com.qualaLia.http.response.BannerResp;
import com.qualaLia.http.response.GetExpertCertificateInfoResp;
import com.qualaLia.http.response.GetStorekeeperCertificateInfoResp;
import com.qualaLia.http.response.GetUserRewardInfoResp;
import com.qualaLia.http.response.GetWorkerCertificateInfoResp;
import com.qualaLia.http.response.LoginResp;
import com.qualaLia.http.response.MyBankCardsResp;
import com.qualaLia.http.response.MyConcernResp;
import com.qualaLia.http.response.MyRecommendPersonsResp;
import com.qualaLia.http.response.MyRecommendProfitsResp;
import com.qualaLia.http.response.PushResp;
import com.qualaLia.http.response.PushTagResp;
import com.qualaLia.http.response.SearchInfoResp;
import com.qualaLia.http.response.UserBalanRecoListResp;
import com.qualaLia.http.response.ViewHistoryResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

/**
 * The request codes below run from 12001 to 12029. They must stay distinct, because parseJson
 * switches on them and two equal case labels do not compile. A code with no case in parseJson
 * yields an empty LMessage.
 */
public class UserHandler extends MHandler {

    private static final String TAG = "UserHandler";

    // 登录请求
    public static final int LOGIN = 12001;
    // 发送验证码
    public static final int CODE = 12002;
    // 注册请求
    public static final int REGISTER = 12003;
    // 重置登录密码
    public static final int RESET = 12004;
    // 刷新登录Token
    public static final int REFRESHLOGINTOKEN = 12005;
    // 获取首页banner图
    public static final int GETBANNER = 12006;
    // 获取推送消息
    public static final int GETPUSHINFO = 12007;
    // 获取推送标识
    public static final int GETAPPPUSHFLAG = 12008;
    // 修改用户信息
    public static final int UPDATE_USER_INFO = 12009;
    // 绑定手机
    public static final int BIND_PHONE = 12010;
    // 重置支付密码
    public static final int FIND_FIN_PWD = 12011;
    // 仓储工认证
    public static final int STOREKEEPERCERTIFICATE = 12012;
    /**
     * Replies to this code are parsed into GetStorekeeperCertificateInfoResp, while replies to
     * STOREKEEPERCERTIFICATE above get only the plain CommonResponse.
     */
    public static final int GETSTOREKEEPERCERTIFICATEINFO = 12013;
    // 农工认证
    public static final int WORKERCERTIFICATE = 12014;
    /**
     * Parsed into GetWorkerCertificateInfoResp; WORKERCERTIFICATE shares the generic
     * CommonResponse branch.
     */
    public static final int GETWORKERCERTIFICATEINFO = 12015;
    // 农技认证
    public static final int EXPERTCERTIFICATE = 12016;
    /**
     * Parsed into GetExpertCertificateInfoResp; EXPERTCERTIFICATE shares the generic
     * CommonResponse branch.
     */
    public static final int GETEXPERTCERTIFICATEINFO = 12017;
    // 搜索热词列表
    public static final int SEARCHINFO = 12018;
    //我的浏览记录
    public static final int VIEWHISTORY = 12019;
    //我的关注
    public static final int MYCONCERN = 12020;
    //我的银行卡列表
    public static final int MYBANKCARDS = 12021;
    // 查询银行卡机构列表
    public static final int BANKLIST = 12022;
    // 绑定银行卡
    public static final int BINDBANKCARD = 12023;
    // 余额提现
    public static final int WITHDRAWAPPLY = 12024;
    // 余额记录列表查询接口
    public static final int QUERYUSERBALANRECOLIST = 12025;
    // 我的下级推荐人查询接口
    public static final int MYRECOMMENDPERSONS = 12026;
    // 我的推荐收益查询接口
    public static final int MYRECOMMENDPROFITS = 12027;
    // 我收到的推荐奖励查询接口
    public static final int GETUSERREWARDINFO = 12028;
    // 热搜查询接口
    public static final int HOTSEARCHINFO = 12029;

    /**
     * Both constructors only pass the owning activity or fragment to MHandler, so the handler can
     * serve either kind of screen.
     */
    public UserHandler (LActivity pActivity) {
        super(pActivity);
    }

    public UserHandler(LFragment pFragment) {
        super(pFragment);
    }

    /**
     * Only delegates to parseJson. Any JSONException or LLoginException from it reaches the
     * MHandler caller unchanged.
     */
    @Override
    public LMessage onParse(String result, int requestCode) throws LLoginException, JSONException, Exception {
        return parseJson(result, requestCode);
    }

    /**
     * Each case parses the same way and differs only in the class given to fromJson. For example,
     * LOGIN (12001) with base.code "000000" and base.msg "ok" gives arg1 0, str "ok" and obj a
     * LoginResp. The same reply with base.code "100001" gives arg1 1, the same str, and obj still
     * set.
     */
    private LMessage parseJson(String result, int requestCode) throws JSONException, LLoginException {

        // Created before the switch, so a request code with no matching case still returns a
        // non-null message with nothing set.
        LMessage msg = new LMessage();

        // To support a new request code, add a case here with its response class. Without one,
        // callers get the empty message and obj stays unset.
        switch (requestCode){
            // LOGIN and REGISTER share LoginResp, so a caller of either request casts obj to
            // LoginResp.
            case LOGIN:
            case REGISTER:{
                LoginResp commonResponse =JsonUtils.fromJson(result, LoginResp.class);
                // Calling equals on the literal keeps a null base.code from throwing; a null code
                // falls into the failure branch with arg1 set to 1.
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                // obj is set after both branches, so a caller can still read the parsed reply on
                // failure, not only on success.
                msg.setObj(commonResponse);

                break;
            }
            case GETBANNER:{
                BannerResp commonResponse =JsonUtils.fromJson(result, BannerResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);

                break;
            }
            case GETPUSHINFO:{
                PushResp commonResponse =JsonUtils.fromJson(result, PushResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);

                break;
            }
            case GETAPPPUSHFLAG:{
                PushTagResp commonResponse =JsonUtils.fromJson(result, PushTagResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);

                break;
            }
            // These eleven codes use only the generic CommonResponse. A caller of any of them must
            // cast obj to CommonResponse rather than to a specific response subtype.
            case STOREKEEPERCERTIFICATE:
            case WORKERCERTIFICATE:
            case EXPERTCERTIFICATE:
            case CODE:
            case RESET:
            case REFRESHLOGINTOKEN:
            case UPDATE_USER_INFO:
            case BIND_PHONE:
            case BINDBANKCARD:
            case FIND_FIN_PWD:
            case WITHDRAWAPPLY:{
                CommonResponse commonResponse =JsonUtils.fromJson(result, CommonResponse.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            // Requests that read certificate info get their own response classes, unlike the
            // certificate submissions grouped in the generic branch above.
            case GETSTOREKEEPERCERTIFICATEINFO: {
                GetStorekeeperCertificateInfoResp commonResponse =JsonUtils.fromJson(result, GetStorekeeperCertificateInfoResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case GETWORKERCERTIFICATEINFO: {
                GetWorkerCertificateInfoResp commonResponse =JsonUtils.fromJson(result, GetWorkerCertificateInfoResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case GETEXPERTCERTIFICATEINFO: {
                GetExpertCertificateInfoResp commonResponse =JsonUtils.fromJson(result, GetExpertCertificateInfoResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            // SEARCHINFO and HOTSEARCHINFO both parse into SearchInfoResp. The two results can be
            // told apart only by the request code the caller used.
            case SEARCHINFO:{
                SearchInfoResp commonResponse =JsonUtils.fromJson(result, SearchInfoResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case VIEWHISTORY:{
                ViewHistoryResp commonResponse =JsonUtils.fromJson(result, ViewHistoryResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case MYCONCERN:{
                MyConcernResp commonResponse =JsonUtils.fromJson(result, MyConcernResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            // MYBANKCARDS and BANKLIST parse into different classes, MyBankCardsResp and
            // BankTypeListResp, so casting obj needs the matching code.
            case MYBANKCARDS: {
                MyBankCardsResp commonResponse =JsonUtils.fromJson(result, MyBankCardsResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case BANKLIST: {
                BankTypeListResp commonResponse =JsonUtils.fromJson(result, BankTypeListResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case QUERYUSERBALANRECOLIST: {
                UserBalanRecoListResp commonResponse =JsonUtils.fromJson(result, UserBalanRecoListResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            // The recommendation queries (persons, profits and rewards) each parse into their own
            // response class.
            case MYRECOMMENDPERSONS: {
                MyRecommendPersonsResp commonResponse =JsonUtils.fromJson(result, MyRecommendPersonsResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case MYRECOMMENDPROFITS: {
                MyRecommendProfitsResp commonResponse =JsonUtils.fromJson(result, MyRecommendProfitsResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            case GETUSERREWARDINFO: {
                GetUserRewardInfoResp commonResponse =JsonUtils.fromJson(result, GetUserRewardInfoResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
            // Reuses SearchInfoResp, exactly like the SEARCHINFO case.
            case HOTSEARCHINFO: {
                SearchInfoResp commonResponse =JsonUtils.fromJson(result, SearchInfoResp.class);
                if("000000".equals(commonResponse.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commonResponse.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(commonResponse.base.msg);
                }
                msg.setObj(commonResponse);
                break;
            }
        }

        // Returned even when no case matched; in that case arg1, str and obj keep LMessage's
        // defaults.
        return msg;
    }

    /**
     * Every failure callback below ignores requestCode and shows the same short Toast whatever the
     * request was. Each uses AppAplication.getInstance() as the context rather than the owning
     * activity or fragment.
     */
    @Override
    protected void onNetWorkExc(int requestCode) {
        // Tells the user that the network request ran into an error.
        Toast.makeText(AppAplication.getInstance(),"网络请求发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onParseExc(int requestCode) {
        // Tells the user that the reply data could not be parsed.
        Toast.makeText(AppAplication.getInstance(),"数据解析发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginError(int requestCode) {
        // Tells the user that automatic login failed.
        Toast.makeText(AppAplication.getInstance(),"自动登录错误异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginNone(int requestCode) {
        // Tells the user that no login account is stored.
        Toast.makeText(AppAplication.getInstance(),"用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onOtherExc(int requestCode) {
        // Reports any other error with a generic message.
        Toast.makeText(AppAplication.getInstance(),"其它异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop(int requestCode) {
        // Tells the user that the worker thread was stopped.
        Toast.makeText(AppAplication.getInstance(),"线程停止", Toast.LENGTH_SHORT).show();
    }
}
