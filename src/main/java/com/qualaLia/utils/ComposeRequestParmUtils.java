/*
 * Builds the JSON request body for network calls. A fresh CommonRequest supplies its base bean,
 * which is serialized through JsonUtils and nested under "base", and the caller's object goes
 * under "param". Both methods produce this same two-key shape. If a JSONException occurs, it is
 * printed and whatever was already put is still returned as a string.
 */
package com.qualaLia.utils;

import com.qualaLia.entity.BaseBean;
import com.qualaLia.http.CommonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：拼装请求体
 */
public class ComposeRequestParmUtils {
    /**
     * 通过参数简单请求获取请求体
     * @param param 参数Object
     * @return 拼装后的请求体字符串
     */
    public static String getRequestParm(JSONObject param) {
        BaseBean baseBean = new CommonRequest().base;
        JSONObject temp = new JSONObject();
        try {
            // The JsonUtils string is parsed back into a JSONObject so that "base" holds a nested
            // object rather than a quoted string.
            temp.put("base", new JSONObject(JsonUtils.toJson(baseBean)));
            temp.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return temp.toString();
    }

    /**
     * 网络请求传参data
     * @param param 参数Object
     * @return 拼装后的请求体
     */
    public static String getRequestData(JSONObject param){
        BaseBean baseBean = new CommonRequest().base;
        JSONObject json = new JSONObject();
        try {
            json.put("base", new JSONObject(JsonUtils.toJson(baseBean)));
            json.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
