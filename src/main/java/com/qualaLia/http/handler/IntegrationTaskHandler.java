/*
 * Parses the reply to a single request, INTEGRATION_TASK, into IntegrationTaskResp and turns its
 * result code into arg1. The failure hooks hand fixed texts to T.ss, and onStop passes its text to
 * L.i.
 */
package com.qualaLia.http.handler;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.ZalvoLix.util.L;
import com.ZalvoLix.widget.T;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.IntegrationTaskResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

public class IntegrationTaskHandler extends MHandler {

    public static final int INTEGRATION_TASK = 7004;

    public IntegrationTaskHandler(LActivity activity) {
        super(activity);
    }

    public IntegrationTaskHandler(LFragment fragment) {
        super(fragment);
    }

    @Override
    public LMessage onParse(String json, int what) throws LLoginException, JSONException {
        LMessage msg = new LMessage();
        // Only INTEGRATION_TASK has a case; any other what returns the new message untouched.
        switch (what) {
            case INTEGRATION_TASK:
                IntegrationTaskResp integrationTaskResp = JsonUtils.fromJson(json, IntegrationTaskResp.class);
                // Both "000000" and "000004" count as success (arg1 0). On success str is left
                // unset, so only a failure carries the server message.
                if ("000000".equals(integrationTaskResp.base.code) || "000004".equals(integrationTaskResp.base.code)) {
                    msg.setArg1(0);
                } else {
                    // Any other code is a failure: arg1 1 and the server message.
                    msg.setArg1(1);
                    msg.setStr(integrationTaskResp.base.msg);
                }
                // obj is attached on both outcomes, so the parsed response is available even when
                // arg1 is 1.
                msg.setObj(integrationTaskResp);
                break;
        }
        return msg;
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
    protected void onLoginError(int what) {
        T.ss("自动登录错误异常");
    }

    @Override
    protected void onLoginNone(int what) {
        T.ss("用户并未存有登录帐号异常");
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
