/*
 * Each request method only picks a path, a type constant and key-value pairs. get and post do the
 * work: they stamp the type on the handler, then give the handler to the HTTP builder, which calls
 * it back.
 */
package com.qualaLia.module.zoneorder.net;

import android.net.Uri;

import com.cyrevan.base.http.request.EasyGetBuilder;
import com.cyrevan.base.http.request.EasyPostBuilder;

/**
 * Scenic-zone API: each call is a GET on {@link Urls#API} + path with query parameters, but the card
 * binding, a POST whose form body carries the card password (kept out of URLs and logs). The reply
 * is {code (1 = ok), msg, data}; the handler's requestType tells it how to read data.
 */
public class ZoneOrderHandler {
    /**
     * Tags handed over through setRequestType. Each request method uses exactly one, and REG is
     * the only tag sent through post.
     */
    static final int CITYS = 4097, SEARCH = 4098, CITY_ZONE = 4099, NEAR_ZONE = 4100, DETAIL = 4101,
            REG = 4102, MY_INFO = 4103, TO_BOOK = 4104, BOOKING_LIST = 4105, CANCEL_BOOKING = 65552,
            TICKET = 65553, BANNERS = 65557, SYNC_PHONE = 65559;

    private final Object owner;

    public ZoneOrderHandler(Object owner) {
        this.owner = owner;
    }

    public <T> void requestBanners(ZoneResponseHandler<T> handler) {
        get("banner/list", BANNERS, handler);
    }

    public <T> void requestCitys(ZoneResponseHandler<T> handler) {
        get("city/list", CITYS, handler);
    }

    /**
     * The keyword is percent-encoded by the Uri builder. page and pageSize go as decimal strings,
     * so page 2 of size 20 gives page=2&pageSize=20.
     */
    public <T> void requestSearchZone(String text, int page, int pageSize, ZoneResponseHandler<T> handler) {
        get("zone/search", SEARCH, handler, "keyword", text, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }

    public <T> void requestSearchCityZone(int cityId, String rank, int page, ZoneResponseHandler<T> handler) {
        get("zone/city", CITY_ZONE, handler, "cityId", String.valueOf(cityId), "rank", rank, "page", String.valueOf(page));
    }

    public <T> void requestNearCityZone(String lat, String lng, ZoneResponseHandler<T> handler) {
        get("zone/near", NEAR_ZONE, handler, "lat", lat, "lng", lng);
    }

    public <T> void requestZoneDetail(String zoneId, ZoneResponseHandler<T> handler) {
        get("zone/detail", DETAIL, handler, "id", zoneId);
    }

    public <T> void requestMyInfo(String tel, ZoneResponseHandler<T> handler) {
        get("member/info", MY_INFO, handler, "tel", tel);
    }

    public <T> void requestSyncUserPhone(String tel, String uid, ZoneResponseHandler<T> handler) {
        get("member/sync", SYNC_PHONE, handler, "tel", tel, "uid", uid);
    }

    /**
     * Arguments are listed in key, value order, the pairing that post expects.
     */
    public <T> void requestReg(String tel, String cardNum, String cardPwd, String username, String icNum,
                               String sex, String uid, ZoneResponseHandler<T> handler) {
        post("member/reg", REG, handler, "tel", tel, "cardno", cardNum, "cardpwd", cardPwd,
                "username", username, "icno", icNum, "sex", sex, "uid", uid);
    }

    /**
     * Booking goes through get like the lookups, so phone, zone id and bookday end up in the query
     * string.
     */
    public <T> void requestTobook(String phone, String zoneId, String orderTime, ZoneResponseHandler<T> handler) {
        get("booking/add", TO_BOOK, handler, "tel", phone, "itemid", zoneId, "bookday", orderTime);
    }

    public <T> void requestBookinglist(String phone, ZoneResponseHandler<T> handler) {
        get("booking/list", BOOKING_LIST, handler, "tel", phone);
    }

    public <T> void requestCancelbooking(String phone, String orderId, ZoneResponseHandler<T> handler) {
        get("booking/cancel", CANCEL_BOOKING, handler, "tel", phone, "id", orderId);
    }

    public <T> void requestTicket(String phone, String id, ZoneResponseHandler<T> handler) {
        get("booking/ticket", TICKET, handler, "tel", phone, "id", id);
    }

    /**
     * Reads params as key, value pairs. The loop test i + 1 < length drops an odd trailing key, so
     * (a, 1, b) sends only a=1. A null value is sent as an empty string, so its key still appears.
     */
    private void get(String path, int type, ZoneResponseHandler<?> handler, String... params) {
        Uri.Builder b = Uri.parse(Urls.API + path).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            b.appendQueryParameter(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        handler.setRequestType(type);
        // Sending comes after setRequestType, so the handler knows how to read the reply when it
        // arrives.
        new EasyGetBuilder().url(b.build().toString()).enqueue(handler);
    }

    private void post(String path, int type, ZoneResponseHandler<?> handler, String... params) {
        EasyPostBuilder b = new EasyPostBuilder().url(Urls.API + path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            // Unlike get, this passes values to addParam exactly as given, without turning null
            // into an empty string.
            b.addParam(params[i], params[i + 1]);
        }
        handler.setRequestType(type);
        b.enqueue(handler);
    }
}
