/*
 * Turns the server's wrapped replies for this module into typed results for subclasses. The base
 * Gson handler parses every body as BaseScenicResponse. onSuccess then, when code is 1, turns its
 * data field back into a JSON string and picks a parser by requestType: a list, a model object, a
 * letter-grouped city list, or a status/info pair. The result goes to success(); server errors and
 * transport failures go to onFail(). The cast to T is unchecked, so the requestType given at
 * construction must match the T the subclass expects.
 */
package com.qualaLia.module.zoneorder.net

import android.text.TextUtils
import com.cyrevan.base.http.response.GsonResponseHandler
import com.qualaLia.module.zoneorder.response.BaseScenicResponse
import com.qualaLia.module.zoneorder.response.BindUserInfoResponse
import com.qualaLia.module.zoneorder.response.BookingListResponse
import com.qualaLia.module.zoneorder.response.CityListItemResponse
import com.qualaLia.module.zoneorder.response.DataResponse
import com.qualaLia.module.zoneorder.response.MyInfoResponse
import com.qualaLia.module.zoneorder.response.SearchZoomResponse
import com.qualaLia.module.zoneorder.response.TicketHistoryResponse
import com.qualaLia.module.zoneorder.response.ZoneBannerItemResponse
import com.qualaLia.module.zoneorder.response.ZoneInfo
import com.qualaLia.utils.GsonBinder
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * requestType picks the parsing branch; with the default 0, no branch below is chosen unless a
 * ZoneOrderHandler constant has that value.
 */
open class ZoneResponseHandler<T> @JvmOverloads constructor(var requestType: Int = 0) : GsonResponseHandler<BaseScenicResponse>() {


    /**
     * Every body is parsed as BaseScenicResponse whatever T is; the typed parsing happens later in
     * onSuccess.
     */
    override fun getMType(): Type {
        return BaseScenicResponse::class.java
    }

    /**
     * super runs first, so the base handler's own success handling comes before success() or
     * onFail() here.
     */
    override fun onSuccess(statusCode: Int, response: BaseScenicResponse?) {
        super.onSuccess(statusCode, response)
        if (response?.code == 1) {
            // data is turned back into a string so each branch can parse it either with Gson or
            // with org.json.
            val jsonStr = GsonBinder.toJsonStr(response.data)
            var jsonResult: T? = null
            // Only the first character decides between the array and object branches; an array
            // reply whose requestType has no case here leaves jsonResult null.
            if (jsonStr.startsWith("[")) {
                // array payloads
                when (requestType) {
                    ZoneOrderHandler.NEAR_ZONE -> {
                        // T must be a List of ZoneInfo here, since the cast is not checked when it
                        // runs.
                        jsonResult = (GsonBinder.toList(jsonStr, ZoneInfo::class.java) as T)
                    }
                    ZoneOrderHandler.BANNERS->{
                        jsonResult=(GsonBinder.toList(jsonStr,ZoneBannerItemResponse::class.java)as T)
                    }
                }
            } else {
                when (requestType) {
                    ZoneOrderHandler.CITYS -> {
                        // cities grouped under their initial letter A..Z, each group preceded by a header item
                        val jsonObject = JSONObject(jsonStr)
                        val formatList: MutableList<CityListItemResponse> = mutableListOf()
                        for (i in 1..26) {
                            // i + 96 runs from 97 to 122, the codes of 'a' to 'z', and is
                            // upper-cased; for example i = 1 gives "A". The letters always come
                            // out in alphabetical order, whatever order the JSON keys are in.
                            val cityKey = (i + 96).toChar().uppercaseChar().toString()
                            if (jsonObject.has(cityKey)) {
                                val jsonArray = jsonObject.optJSONArray(cityKey)
                                // The header has id 0 and the letter as its name. It is added
                                // before the group's cities, so it appears even when that letter's
                                // array is empty.
                                val head=CityListItemResponse(0, cityKey)
                                formatList.add(head)
                                val length = jsonArray.length()
                                for (index in 0 until length) {
                                    try {
                                        val childObject = jsonArray[index] as JSONObject
                                        // A missing id becomes 0 and a missing name becomes an
                                        // empty string, since optInt and optString return
                                        // defaults.
                                        val id = childObject.optInt("id")
                                        val cityName = childObject.optString("name")
                                        val cityListItemResponse = CityListItemResponse(id, cityName)
                                        formatList.add(cityListItemResponse)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        jsonResult = (formatList as T)
                    }
                    ZoneOrderHandler.SEARCH -> {
                        jsonResult = (GsonBinder.toObj(jsonStr, SearchZoomResponse::class.java) as T)
                    }
                    // 65555 is parsed the same way as CITY_ZONE. Empty data reports onFail with an
                    // empty message, and success is then not called.
                    ZoneOrderHandler.CITY_ZONE, 65555 -> {
                        if (TextUtils.isEmpty(jsonStr)) {
                            onFail("")
                            return
                        }
                        jsonResult = (GsonBinder.toObj(jsonStr, SearchZoomResponse::class.java) as T)
                    }
                    ZoneOrderHandler.DETAIL -> {
                        jsonResult = (GsonBinder.toObj(jsonStr, ZoneInfo::class.java) as T)
                    }
                    // Here data carries its own status and info. Only status 1 counts as success
                    // and is wrapped in DataResponse; any other status passes info to onFail.
                    ZoneOrderHandler.REG -> {
                        val jsonObject = JSONObject(jsonStr)
                        val status = jsonObject.optInt("status")
                        val info = jsonObject.optString("info")
                        if (status != 1) {
                            onFail(info)
                            return
                        } else {
                            val dataResponse = DataResponse(status, info)
                            jsonResult = (dataResponse as T)
                        }
                    }
                    ZoneOrderHandler.MY_INFO -> {
                        jsonResult = (GsonBinder.toObj(jsonStr, MyInfoResponse::class.java) as T)
                    }
                    ZoneOrderHandler.TO_BOOK -> {
                        val jsonObject = JSONObject(jsonStr)
                        val status = jsonObject.optInt("status")
                        val info = jsonObject.optString("info")
                        if (status != 1) {
                            onFail(info)
                            return
                        } else {
                            val dataResponse = DataResponse(status, info)
                            jsonResult = (dataResponse as T)
                        }
                    }
                    ZoneOrderHandler.BOOKING_LIST -> {
                        // hasNoDataError has already called onFail when needed, so this branch
                        // only returns.
                        if (hasNoDataError(jsonStr)) return
                        val jsonObject = JSONObject(jsonStr)
                        // The inner data array is turned back into a string so Gson can build the
                        // BookingListResponse list.
                        val data = jsonObject.optJSONArray("data").toString()
                        jsonResult = (GsonBinder.toList(data, BookingListResponse::class.java) as T)
                    }
                    ZoneOrderHandler.TICKET -> {
                        if (hasNoDataError(jsonStr)) return
                        val jsonObject = JSONObject(jsonStr)
                        val data = jsonObject.optJSONObject("data").toString()
                        jsonResult = (GsonBinder.toObj(data, TicketHistoryResponse::class.java) as T)
                    }
                    // 65558 is parsed into BindUserInfoResponse, with the same empty-string guard
                    // as CITY_ZONE.
                    65558->{
                        if (TextUtils.isEmpty(jsonStr)){
                            onFail("")
                            return
                        }
                        jsonResult=(GsonBinder.toObj(jsonStr,BindUserInfoResponse::class.java)as T)

                    }
                    ZoneOrderHandler.SYNC_PHONE -> {
                        if (hasNoDataError(jsonStr)) return
                        val jsonObject = JSONObject(jsonStr)
                        val data = jsonObject.optJSONObject("data").toString()
                        jsonResult = (GsonBinder.toObj(data, MyInfoResponse::class.java) as T)
                    }
                    ZoneOrderHandler.CANCEL_BOOKING -> {
                        if (TextUtils.isEmpty(jsonStr)) return
                        val jsonObject = JSONObject(jsonStr)
                        val status = jsonObject.optInt("status")
                        val info = jsonObject.optString("info")
                        if (status != 1) {
                            onFail(info)
                            return
                        } else {
                            val dataResponse = DataResponse(status, info)
                            jsonResult = (dataResponse as T)
                        }
                    }
                    else -> {
                    }
                }
            }
            // Every branch that did not return reaches here. A requestType with no case passes
            // null.
            this.success(jsonResult as T)
        } else {
            // Any code other than 1 sends the server's msg to onFail, and a null response sends
            // null.
            this.onFail(response?.msg)
        }
    }

    /**
     * Returns true when the caller must stop. Empty input returns true without calling onFail.
     * Otherwise a missing or empty data field, or a status other than 1, calls onFail(info) and
     * returns true; for example, {"status":1,"data":""} fails on the empty data.
     */
    private fun hasNoDataError(jsonStr: String): Boolean {
        if (TextUtils.isEmpty(jsonStr)) return true
        val jsonObject = JSONObject(jsonStr)
        val status = jsonObject.optInt("status")
        val info = jsonObject.optString("info")
        if (!jsonObject.has("data") || status != 1 || TextUtils.isEmpty(jsonObject.optString("data"))) {
            onFail(info)
            return true
        }
        return false
    }

    /**
     * Transport failures reach the same onFail hook as server-reported errors.
     */
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        super.onFailure(statusCode, errorMsg)
        this.onFail(errorMsg)
    }

    /**
     * A no-op hook for subclasses; it receives null for request types that have no case.
     */
    open fun success(jsonResult: T) {

    }

    /**
     * A no-op hook for subclasses; msg may be null or empty.
     */
    open fun onFail(msg: String?) {}

    private fun isFailStatus(status: String?): Boolean {
        return TextUtils.equals("0.0", status) || TextUtils.equals("0", status)
    }
}
