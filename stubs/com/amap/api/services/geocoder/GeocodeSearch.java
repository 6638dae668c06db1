// Stand-in for AMap search's GeocodeSearch (its web service can't be had): reverse geocoding asks the app's server
// (the HTTP client's server setting, as every request of the app) for the known place nearest the point and hands
// the answer, or a failure code, to the listener (on the main thread, as the app's HTTP handlers answer).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.cyrevan.base.http.request.EasyGetBuilder;
import com.cyrevan.base.http.response.RawResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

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
        new EasyGetBuilder().url("http://app.server.example/v3/geocode/regeo")
                .addParam("location", String.format(Locale.US, "%f,%f", query.getPoint().getLongitude(), query.getPoint().getLatitude()))
                .addParam("radius", String.format(Locale.US, "%f", query.getRadius()))
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String body) {
                        JSONObject d;
                        try {
                            d = new JSONObject(body).optJSONObject("data");
                        } catch (JSONException e) {
                            d = null;
                        }
                        if (d == null) deliver(null, NETWORK_ERROR);
                        else deliver(new RegeocodeResult(query, new RegeocodeAddress(d.optString("formatAddress"),
                                d.optString("country"), d.optString("district"), d.optString("neighborhood"))), SUCCESS);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        deliver(null, NETWORK_ERROR);
                    }
                });
    }

    private void deliver(RegeocodeResult result, int code) {
        if (listener != null) listener.onRegeocodeSearched(result, code);
    }
}
