// Stand-in for AMap search's GeocodeSearch (its web service can't be had): reverse geocoding asks the app's server
// (the HTTP client's server setting, as every request of the app) for the known place nearest the point and hands
// the answer, or a failure code, to the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.cyrevan.base.http.EasyOkHttp;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class GeocodeSearch {
    /** AMap's result codes: success, and a failed request. */
    static final int SUCCESS = 1000, NETWORK_ERROR = 1806;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        String url = String.format(Locale.US, "http://app.server.example/v3/geocode/regeo?location=%f,%f&radius=%f",
                query.getPoint().getLongitude(), query.getPoint().getLatitude(), query.getRadius());
        EasyOkHttp.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject d = new JSONObject(response.body().string()).optJSONObject("data");
                    if (d == null) deliver(null, NETWORK_ERROR);
                    else deliver(new RegeocodeResult(query, new RegeocodeAddress(d.optString("formatAddress"),
                            d.optString("country"), d.optString("district"), d.optString("neighborhood"))), SUCCESS);
                } catch (org.json.JSONException e) {
                    deliver(null, NETWORK_ERROR);
                }
            }
        });
    }

    private void deliver(final RegeocodeResult result, final int code) {
        EasyOkHttp.mHandler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }
}
