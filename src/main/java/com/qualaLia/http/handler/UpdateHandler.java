/*
 * Parses the app update check for request code UPDATE_APK. Unlike the other handlers, three base
 * codes count as success, labelled by the constants' own comments as a new version available,
 * already latest, and user still on the trial version. All three give arg1 0 and leave str unset,
 * so the caller has to read resp.base.code from obj to tell them apart. Any other code gives arg1
 * 1 and copies the server's message.
 */
package com.qualaLia.http.handler;

import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.qualaLia.AppAplication;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.UpdateResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

public class UpdateHandler extends MHandler
{
  /**
   * Evaluates to 10033.
   */
  public static final int UPDATE_APK = 10 * 1000 + 33;

  /**有新版本更新**/
  public static final String UPDATE_RESP_NEEDUPDATE = "000000";
  /**最新版本无需更新**/
  public static final String UPDATE_RESP_NOTNEEDUPDATE = "1000101";
  /**用户还是体验版本**/
  public static final String UPDATE_RESP_NEWUSER = "1000103";
  
  public UpdateHandler(LActivity activity)
  {
    super(activity);
  }

  public LMessage onParse(String json, int type)
      throws LLoginException, JSONException, Exception
  {
    return parseJson(json, type);
  }
  
  
  private LMessage parseJson(String json, int type) throws JSONException,
      LLoginException
  {
    LMessage message = new LMessage();

    if (type == UPDATE_APK)
    {
      UpdateResp resp = JsonUtils.fromJson(json, UpdateResp.class);
      // For example, code "1000101" yields arg1 0 just like "000000", so "no update needed" is not
      // reported as a failure.
      if ( UPDATE_RESP_NEEDUPDATE.equals(resp.base.code)||UPDATE_RESP_NOTNEEDUPDATE.equals(resp.base.code)||UPDATE_RESP_NEWUSER.equals(resp.base.code))
      {
        message.setArg1(0);
      } else
      {
        // Only the failure branch copies the message into str.
        message.setArg1(1);
        message.setStr(resp.base.msg);

      }

      // The parsed response is attached on both branches, so the caller can read its version
      // details or base code either way.
      message.setObj(resp);
    }

    return message;
  }


  /**
   * These callbacks ignore type and show fixed toasts through the application instance.
   */
  protected void onLoginError(int type)
  {
    Toast.makeText(AppAplication.getInstance(), "自动登录错误异常", Toast.LENGTH_SHORT).show();
  }

  protected void onLoginNone(int type)
  {
    Toast.makeText(AppAplication.getInstance(), "用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();
  }

  protected void onNetWorkExc(int type)
  {
    Toast.makeText(AppAplication.getInstance(), "网络请求发现异常", Toast.LENGTH_SHORT).show();
  }

  protected void onOtherExc(int type)
  {
    Toast.makeText(AppAplication.getInstance(), "其它异常", Toast.LENGTH_SHORT).show();
  }

  protected void onParseExc(int type)
  {
    Toast.makeText(AppAplication.getInstance(), "数据解析发现异常", Toast.LENGTH_SHORT).show();
  }

  protected void onStop(int type)
  {
    Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();
  }
}
