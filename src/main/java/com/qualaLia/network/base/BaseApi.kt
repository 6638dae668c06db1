/*
 * Creates request builders from the base HTTP library. get and post both point at BASE_URL, while
 * put, delete and upload return builders with nothing set. post wraps its argument as the param of
 * a BaseRequest, converts that wrapper to JSON with GsonUtils, logs it and sets it as the JSON
 * body.
 */
package com.qualaLia.network.base

import com.cyrevan.base.http.request.EasyDeleteBuilder
import com.cyrevan.base.http.request.EasyGetBuilder
import com.cyrevan.base.http.request.EasyPostBuilder
import com.cyrevan.base.http.request.EasyPutBuilder
import com.cyrevan.base.http.request.EasyRequestBuilder
import com.cyrevan.base.http.request.EasyUploadBuilder
import com.cyrevan.base.http.utils.GsonUtils
import com.cyrevan.base.widget.refresh.utils.LogUtil

open class BaseApi {
    companion object {
        internal const val BASE_URL = "https://app.example/api-interface/"     //服务器地址
    }

    fun <T>get(t: T): EasyGetBuilder {
        val builder = EasyGetBuilder()
        builder.apply {
            url(BASE_URL)
        }
        return builder
    }

    fun <T>post(t: T): EasyPostBuilder {
        val builder = EasyPostBuilder()
        builder.apply {
            url(BASE_URL)
            // Each call builds a new wrapper, so the param from one post never carries into
            // another, and base starts as a new BaseData every time.
            val request = BaseRequest<T>()
            request.param = t
            LogUtil.i(GsonUtils.gson2Str(request))
            jsonParams(GsonUtils.gson2Str(request))
        }
        return builder
    }

    fun put() = EasyPutBuilder()

    fun delete() = EasyDeleteBuilder()

    fun upload() = EasyUploadBuilder()

    fun init(builder: EasyRequestBuilder<*>){}

}
