/*
 * Parses the reply to the store home request into a message for the owning activity or fragment.
 * onParse passes the reply to parseJson, which reads it as HomePageBannerResp, sets arg1 to 0 for
 * code "000000" and to 1 otherwise, and keeps base.msg and the parsed object. Failures are
 * reported with short toasts on the application instance.
 */
package com.qualaLia.http.handler;

import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.qualaLia.AppAplication;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.HomePageBannerResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

public class MyStoreHandler extends MHandler {

    /**
     * This is the only what code parseJson handles; other codes get back an empty LMessage.
     */
    public static final int MY_STORE_HOME = 8001;

    public MyStoreHandler(LActivity activity) {
        super(activity);
    }

    public MyStoreHandler(LFragment fragment) {
        super(fragment);
    }

    @Override
    public LMessage onParse(String json, int what) throws LLoginException, JSONException, Exception {
        return parseJson(json, what);
    }

    private LMessage parseJson(String json, int what) throws JSONException, LLoginException {
        LMessage msg = new LMessage();
        switch (what) {
            case MY_STORE_HOME: {
                // The store home reply is read with the same response type as the home page
                // banner, so it has to fit that JSON shape.
                HomePageBannerResp homePageBannerResp = JsonUtils.fromJson(json, HomePageBannerResp.class);
                if ("000000".equals(homePageBannerResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(homePageBannerResp.base.msg);
                } else {
                    msg.setArg1(1);
                    msg.setStr(homePageBannerResp.base.msg);
                }
                // obj is set on both branches, so callers get the parsed reply even on failure.
                msg.setObj(homePageBannerResp);
                break;
            }
        }
        return msg;
    }

    /**
     * Each hook ignores t and shows the same fixed texts as HomePageHandler: network, parse,
     * auto-login, no stored account, other exception and thread stopped.
     */
    @Override
    protected void onNetWorkExc(int t) {
        Toast.makeText(AppAplication.getInstance(), "网络请求发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onParseExc(int t) {
        Toast.makeText(AppAplication.getInstance(), "数据解析发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginError(int t) {
        Toast.makeText(AppAplication.getInstance(), "自动登录错误异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginNone(int t) {
        Toast.makeText(AppAplication.getInstance(), "用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onOtherExc(int t) {
        Toast.makeText(AppAplication.getInstance(), "其它异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop(int t) {
        Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();
    }
}
