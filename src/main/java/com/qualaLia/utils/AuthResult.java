/*
 * Builds a result object from a map of status, result and memo strings, then splits the result
 * string on ampersands into key=value pairs and keeps three of them. With removeBrackets, one
 * surrounding double quote is stripped from each end of those values. A null map, or a map without
 * a result entry, leaves the fields it did not reach null.
 */
package com.qualaLia.utils;

import android.text.TextUtils;

import java.util.Map;

/** Result map of an Alipay authV2 call. */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        // Any other key is ignored; TextUtils.equals tolerates null keys.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) resultStatus = rawResult.get(key);
            else if (TextUtils.equals(key, "result")) result = rawResult.get(key);
            else if (TextUtils.equals(key, "memo")) memo = rawResult.get(key);
        }
        if (result == null) return;
        // With removeBrackets, the pair auth_code="x1" yields x1, and pairs whose prefixes match
        // none of the three keys are skipped.
        for (String value : result.split("&")) {
            if (value.startsWith("alipay_open_id")) alipayOpenId = getValue("alipay_open_id=", value, removeBrackets);
            else if (value.startsWith("auth_code")) authCode = getValue("auth_code=", value, removeBrackets);
            else if (value.startsWith("result_code")) resultCode = getValue("result_code=", value, removeBrackets);
        }
    }

    /**
     * Cuts the header off by its length, then drops at most one quote at each end.
     */
    private String getValue(String header, String data, boolean removeBrackets) {
        String v = data.substring(header.length());
        if (removeBrackets && v.startsWith("\"")) v = v.replaceFirst("\"", "");
        if (removeBrackets && v.endsWith("\"")) v = v.substring(0, v.length() - 1);
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
