/*
 * Parses the store detail response for request code STORE_DETAIL into an LMessage. Base code
 * "000000" gives arg1 0 and any other value gives 1; str takes the server's message and obj takes
 * the ShopDetailResp. onParse only delegates to parseJson, and any other code returns a message
 * this class leaves unset. The handler can be built from an activity or a fragment, and its
 * callbacks each show a short toast through the application instance.
 */
package com.qualaLia.http.handler;

import android.util.Log;
import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.AppAplication;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.ShopDetailResp;

import org.json.JSONException;

public class StoreDetailHandler extends MHandler {
    /**
     * Evaluates to 10001, kept apart from the 9000-range codes of ProductDetailsHandler.
     */
    public static final int STORE_DETAIL = 10 * 1000 + 1;
    /**
     * Tag for the Log.e calls in parseJson.
     */
    private static final String TAG = "AgricultureDoctorHandle";


    public StoreDetailHandler(LActivity activity) {
        super(activity);
    }

    public StoreDetailHandler(LFragment fragment) {
        super(fragment);
    }

    public LMessage onParse(String json, int type) throws LLoginException, JSONException, Exception {
        return parseJson(json, type);
    }


    private LMessage parseJson(String json, int type) throws JSONException, LLoginException {
        LMessage message = new LMessage();

        if (type == STORE_DETAIL) {
            // Uses the com.cyrevan JsonUtils, not the com.qualaLia one imported by
            // ProductDetailsHandler and UpdateHandler.
            ShopDetailResp resp = JsonUtils.fromJson(json, ShopDetailResp.class);
            if ("000000".equals(resp.base.code)) {
                message.setArg1(0);
                message.setStr(resp.base.msg);
                // Both branches log at error level; only the trailing 0 or 1 shows which arg1 was
                // chosen.
                Log.e(TAG, "parseJson: 0");
            } else {
                message.setArg1(1);
                message.setStr(resp.base.msg);
                Log.e(TAG, "parseJson: 1");
            }
            message.setObj(resp);
        }
        return message;
    }

    /**
     * Like the other callbacks below, this ignores type and shows a fixed short toast.
     */
    protected void onLoginError(int type) {
        Toast.makeText(AppAplication.getInstance(), "自动登录错误异常", Toast.LENGTH_SHORT).show();
    }

    protected void onLoginNone(int type) {
        Toast.makeText(AppAplication.getInstance(), "用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();
    }

    protected void onNetWorkExc(int type) {
        Toast.makeText(AppAplication.getInstance(), "网络请求发现异常", Toast.LENGTH_SHORT).show();
    }

    protected void onOtherExc(int type) {
        Toast.makeText(AppAplication.getInstance(), "其它异常", Toast.LENGTH_SHORT).show();
    }

    protected void onParseExc(int type) {
        Toast.makeText(AppAplication.getInstance(), "数据解析发现异常", Toast.LENGTH_SHORT).show();
    }

    protected void onStop(int type) {
        Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();
    }
}
