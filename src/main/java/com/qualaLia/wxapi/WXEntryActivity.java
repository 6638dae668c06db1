/*
 * Hands each incoming intent to the app's shared WeChat API object, which calls back onReq or
 * onResp. Each path through those callbacks ends in finish. A login answer is resolved
 * asynchronously and becomes a single WxEvent in post, which then closes the activity.
 */
package com.qualaLia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrevan.base.http.request.EasyGetBuilder;
import com.cyrevan.base.http.response.RawResponseHandler;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.AppAplication;
import com.qualaLia.event.WxEvent;
import com.qualaLia.sp.SPState;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调页: WeChat's SDK starts this class of the app's package with WeChat's answer. The code of a login
 * answer is traded at WeChat's OAuth service for the access token and open id; LoginActivity hears the
 * result as a WxEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the SDK cannot handle the intent, no callback follows, so the activity closes at
        // once.
        if (!AppAplication.mWxApi.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent delivered to the running activity.
        setIntent(intent);
        if (!AppAplication.mWxApi.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login answers are processed. Other answers, such as share results, close the
        // activity with no event.
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        final String code = ((SendAuth.Resp) resp).code;
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A cancelled login and other failures get different messages. The code may be null
            // here and becomes an empty string in post.
            post(code, null, null, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
            return;
        }
        // Exchanges the one-time code for a token, using the app id and secret held in SPState.
        // The activity stays open until one of the handlers below runs.
        new EasyGetBuilder().url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .addParam("appid", SPState.Companion.getWXAPPID())
                .addParam("secret", SPState.Companion.getWXAPPSCRET())
                .addParam("code", code)
                .addParam("grant_type", "authorization_code")
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String body) {
                        try {
                            JSONObject o = new JSONObject(body);
                            // A reply counts as success only if it has openid. Otherwise WeChat's
                            // errmsg, or a fallback text, becomes the message.
                            if (o.has("openid")) post(code, o.getString("access_token"), o.getString("openid"), "");
                            else post(code, null, null, o.optString("errmsg", "微信登录失败"));
                        } catch (JSONException e) {
                            // Reached when the body is not JSON, or when it has openid but no
                            // access_token.
                            post(code, null, null, "微信登录失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        post(code, null, null, errorMsg);
                    }
                });
    }

    private void post(String code, String token, String openid, String msg) {
        WxEvent event = new WxEvent();
        // Success is decided only by a non-null open id. Null code, token and id become empty
        // strings, so subscribers do not see null for them.
        event.setSuccess(openid != null);
        event.setCode(code == null ? "" : code);
        event.setToken(token == null ? "" : token);
        event.setOpenid(openid == null ? "" : openid);
        event.setMsg(msg);
        EBUtils.Companion.post(event);
        finish();
    }
}
