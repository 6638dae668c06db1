/*
 * Response handler that parses on the network thread and delivers results on the main thread,
 * where onFinish runs after onSuccess. Failures from EasyOkHttp.postFailure reach onFailure and
 * then onFinish through dispatchFinish.
 */
package com.cyrevan.base.http.response;

import com.cyrevan.base.http.EasyOkHttp;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Decodes the reply body with Gson into T (taken from the subclass's type arguments unless
 * getMType is overridden) and hands it to onSuccess on the main thread; onFinish follows the
 * success or the failure.
 */
public abstract class GsonResponseHandler<T> implements IResponseHandler {

    public Type getMType() {
        Map<TypeVariable<?>, Type> args = new HashMap<>();
        Class<?> c = getClass();
        // Walks from the concrete class up to GsonResponseHandler, mapping each type variable to
        // its argument. An argument that is itself a variable already mapped by a subclass takes
        // that mapping. For class B extends A<User>, with A<X> extends GsonResponseHandler<X>, X
        // maps to User, then T maps through X to User.
        while (c != GsonResponseHandler.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                c = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = c.getTypeParameters();
                Type[] actual = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type a = actual[i];
                    args.put(vars[i], args.containsKey(a) ? args.get(a) : a);
                }
            } else {
                c = (Class<?>) sup;
            }
        }
        Type t = args.get(GsonResponseHandler.class.getTypeParameters()[0]);
        // A raw or unresolved T yields Object.class.
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    public void onSuccess(int statusCode, T response) {
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }

    protected void onFinish() {
    }

    public final void dispatchFinish() {
        onFinish();
    }

    @Override
    public final void onSuccess(Response response) {
        final int code = response.code();
        final T result;
        try (ResponseBody body = response.body()) {
            result = new Gson().fromJson(body.string(), getMType());
        } catch (Exception e) {
            // A parse error becomes onFailure with the HTTP code, then onFinish, both on the main
            // thread.
            EasyOkHttp.postFailure(this, code, "fail parse response: " + e.getMessage());
            return;
        }
        EasyOkHttp.mHandler.post(() -> {
            onSuccess(code, result);
            onFinish();
        });
    }
}
