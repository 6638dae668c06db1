/*
 * Runs a request on a background thread and hands back a parsed result or a classified failure on
 * the main thread. request() calls fetch, which sends through an MNetwork instance and passes the
 * reply to the subclass's onParse. A login failure triggers one login attempt and one retry. The
 * outcome is posted to deliver as an error code, with 0 meaning success, and deliver routes it to
 * the hooks, the optional listener and the owner callback.
 */
package com.qualaLia.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.exception.LLoginException;
import com.ZalvoLix.handler.ILHandlerCallback;
import com.ZalvoLix.net.ILNetwork;
import com.cyrevan.base.http.EasyOkHttp;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

/**
 * Legacy request handler: request() sends the entity off the main thread, onParse turns the reply
 * into an LMessage, and the owner's onResultHandler gets it on the main thread. On a failure the
 * matching on*Exc hook runs, then the OnErroListener if one is set, else onResultHandler with null.
 */
public abstract class MHandler extends Handler {
    /**
     * Error codes passed from the worker thread to deliver. 0 is reserved for success, so none of
     * these may be 0.
     */
    private static final int NET = 1, PARSE = 2, LOGIN_ERROR = 3, LOGIN_NONE = 4, OTHER = 5;

    public interface OnErroListener {
        void work4Error(int requestCode);
    }

    private final ILNetwork network = new MNetwork();
    private ILHandlerCallback callback;
    private OnErroListener erroListener;

    /** owner: the screen (LActivity, LFragment) or any ILHandlerCallback that gets the results. */
    public MHandler(Object owner) {
        // Binding to the main looper makes every post() from request() run on the UI thread,
        // whichever thread built the handler.
        super(Looper.getMainLooper());
        // An owner that is not an ILHandlerCallback leaves callback null until
        // setILHandlerCallback is called. Until then, successful results reach no one.
        if (owner instanceof ILHandlerCallback) {
            callback = (ILHandlerCallback) owner;
        }
    }

    public abstract LMessage onParse(String json, int what) throws LLoginException, JSONException, Exception;

    protected abstract void onLoginError(int what);

    protected abstract void onLoginNone(int what);

    protected abstract void onNetWorkExc(int what);

    protected abstract void onParseExc(int what);

    protected abstract void onOtherExc(int what);

    protected abstract void onStop(int what);

    public void setILHandlerCallback(ILHandlerCallback callback) {
        this.callback = callback;
    }

    public void setOnErroListener(OnErroListener listener) {
        this.erroListener = listener;
    }

    public void request(final LReqEntity entity, final int what) {
        // The work runs on OkHttp's dispatcher thread pool, so it shares threads with the client's
        // asynchronous calls.
        EasyOkHttp.getClient().dispatcher().executorService().execute(() -> {
            LMessage msg = null;
            int error = 0;
            try {
                msg = fetch(entity, what);
            } catch (LLoginException e) {
                // Only one login and one retry happen. A second LLoginException on the retry is
                // mapped by errorOf to LOGIN_ERROR rather than looping.
                ILNetwork.LLoginState state = network.doLogin();
                if (state == ILNetwork.LLoginState.SUCCESS) {
                    try {
                        msg = fetch(entity, what);
                    } catch (Exception again) {
                        error = errorOf(again);
                    }
                } else {
                    error = state == ILNetwork.LLoginState.NONE ? LOGIN_NONE : LOGIN_ERROR;
                }
            } catch (Exception e) {
                error = errorOf(e);
            }
            // These copies exist because the lambda can capture only effectively final variables.
            // result is null whenever err is non-zero.
            final LMessage result = msg;
            final int err = error;
            post(() -> deliver(result, err, what));
        });
    }

    private LMessage fetch(LReqEntity entity, int what) throws Exception {
        return onParse(network.request(entity), what);
    }

    private static int errorOf(Exception e) {
        if (e instanceof IOException) return NET;
        if (e instanceof JSONException || e instanceof JsonParseException) return PARSE;
        if (e instanceof LLoginException) return LOGIN_ERROR;
        return OTHER;
    }

    private void deliver(LMessage msg, int error, int what) {
        // A finishing or destroyed Activity gets only onStop, and no error hook or result runs.
        // Owners that are not Activities are not checked here.
        if (callback instanceof Activity && (((Activity) callback).isFinishing() || ((Activity) callback).isDestroyed())) {
            onStop(what);
            return;
        }
        if (error != 0) {
            switch (error) {
                case NET: onNetWorkExc(what); break;
                case PARSE: onParseExc(what); break;
                case LOGIN_ERROR: onLoginError(what); break;
                case LOGIN_NONE: onLoginNone(what); break;
                default: onOtherExc(what);
            }
            if (erroListener != null) {
                erroListener.work4Error(what);
                return;
            }
        }
        if (callback != null) {
            callback.onResultHandler(msg, what);
        }
    }
}
