/*
 * Callback that receives a parsed LMessage along with its request's integer code.
 */
package com.ZalvoLix.handler;

import com.ZalvoLix.entity.LMessage;

public interface ILHandlerCallback {
    void onResultHandler(LMessage msg, int requestCode);
}
