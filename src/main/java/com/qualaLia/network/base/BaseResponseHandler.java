package com.qualaLia.network.base;

import com.cyrevan.base.http.response.GsonResponseHandler;

/**
 * Unwraps a BaseResponse: base code "000000" goes to success (first with the whole response, which
 * by default passes its data on to success(Object)), "000003" to emptyData, any other code to
 * onFailure with the code as a number and the server's message.
 */
public class BaseResponseHandler<T extends BaseResponse> extends GsonResponseHandler<T> {

    @Override
    public void onSuccess(int statusCode, T response) {
        if (response == null) {
            onFailure(statusCode, "empty response");
            return;
        }
        BaseResponse.Base base = response.getBase();
        String code = base == null ? null : base.getCode();
        String msg = base == null ? null : base.getMsg();
        if ("000000".equals(code)) {
            success(response);
        } else if ("000003".equals(code)) {
            emptyData(msg);
        } else {
            int failCode = statusCode;
            try {
                failCode = Integer.parseInt(code);
            } catch (NumberFormatException ignored) {
            }
            onFailure(failCode, msg);
        }
    }

    protected void success(T response) {
        success(response.getData());
    }

    public void success(Object data) {
    }

    protected void emptyData(String msg) {
    }
}
