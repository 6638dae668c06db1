/*
 * Parses replies for two video requests, creating a play and listing live items, into an LMessage.
 * It sets arg1 to 0 on code "000000" and to 1 otherwise, with base.msg in str and the parsed
 * response in obj. onParse only forwards to parseJson, and each branch also writes a marker line
 * to the Android log. Failures show short toasts on the application instance.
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
import com.qualaLia.http.response.CreatePlayResp;
import com.qualaLia.http.response.PlayerListResp;

import org.json.JSONException;

public class PalyVideoHanlder extends MHandler {

    /**
     * These are the what codes parseJson switches on; anything else hits default and returns a
     * blank message.
     */
    public static final int CREATE_PALY_DETAIL = 13001;
    //获取live列表
    public static final int PLAY_LIST = 13002;
    /**
     * Log tag for the marker lines written in parseJson.
     */
    private static final String TAG = "AgricultureDoctorHandle";

    public PalyVideoHanlder(LActivity activity) {
        super(activity);
    }

    public PalyVideoHanlder(LFragment fragment) {
        super(fragment);
    }

    @Override
    public LMessage onParse(String json, int what) throws LLoginException, JSONException, Exception {
        return parseJson(json, what);
    }

    private LMessage parseJson(String json, int what) throws JSONException, LLoginException {
        LMessage msg = new LMessage();
        switch (what) {
            case CREATE_PALY_DETAIL: {
                // This handler parses through com.cyrevan.utils.JsonUtils, not the com.qualaLia one
                // the other handlers use.
                CreatePlayResp createPlayResp = JsonUtils.fromJson(json, CreatePlayResp.class);
                // A null code fails the equals check and takes the arg1 1 branch.
                if ("000000".equals(createPlayResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(createPlayResp.base.msg);
                    // Logs at error level even on success; the trailing 0 or 1 mirrors arg1.
                    Log.e(TAG, "parseJson: 0" );
                } else {
                    msg.setArg1(1);
                    msg.setStr(createPlayResp.base.msg);
                    Log.e(TAG, "parseJson: 1" );
                }
                // obj is set on both branches, so the caller can read the response even when arg1
                // is 1.
                msg.setObj(createPlayResp);
                break;
            }
            case PLAY_LIST: {
                // Follows the same pattern as the create case, reading the reply as
                // PlayerListResp.
                PlayerListResp playerListResp = JsonUtils.fromJson(json, PlayerListResp.class);
                if ("000000".equals(playerListResp.base.code)) {
                    msg.setArg1(0);
                    msg.setStr(playerListResp.base.msg);
                    Log.e(TAG, "parseJson: 0" );

                } else {
                    msg.setArg1(1);
                    msg.setStr(playerListResp.base.msg);
                    Log.e(TAG, "parseJson: 1" );
                }
                msg.setObj(playerListResp);
                break;
            }
            default:
                break;
        }
        return msg;
    }

    /**
     * Every hook ignores t and toasts a fixed text through the application instance; this one
     * reports a network request exception.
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

    /**
     * Reports that the thread stopped, with a toast.
     */
    @Override
    protected void onStop(int t) {
        Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();
    }
}
