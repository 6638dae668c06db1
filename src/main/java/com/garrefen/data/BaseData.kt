/*
 * Holds the common request fields, all captured once when an instance is built. These are fixed
 * app and platform identifiers, values read from the SPState store, and device, screen, network
 * and version details from utility calls. Every field carries @Expose, so a Gson set to honour
 * that annotation writes them all. Later changes to the sources are not reflected.
 */
package com.garrefen.data

import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.utils.SystemUtils
import com.google.gson.annotations.Expose
import com.qualaLia.sp.SPState
import com.qualaLia.utils.CommonUtil
import com.qualaLia.utils.NetWorkUtil

import java.io.Serializable

class BaseData :Serializable{
    @Expose
    var appId="CGA001"
    @Expose
    var channels=SPState.getInstance().channle

    @Expose
    var ver="1.0"

    @Expose
    var clientVer: String = CommonUtil.getPackageInfo()?.versionName?:""

    /**
     * Falls back to "wifi" when getAPN returns null.
     */
    @Expose
    var apn: String = NetWorkUtil.getAPN()?:"wifi"

    @Expose
    var deviceId=SPState.getInstance().deviceId

    @Expose
    var uid=SPState.getInstance().uid

    @Expose
    var valat=SPState.getInstance().latitude

    @Expose
    var lalong=SPState.getInstance().longitude

    @Expose
    var city=SPState.getInstance().city

    @Expose
    var platform="Android"

    /**
     * Height comes first, so a 1920-tall, 1080-wide screen gives "1920*1080".
     */
    @Expose
    var resolution="${DimenUtils.getScreenHeight()}*${DimenUtils.getScreenWidth()}"

    @Expose
    var brand: String = SystemUtils.getManufacturer()

    @Expose
    var carrier: String = SystemUtils.getProvidersName()

    @Expose
    var deviceType: String = SystemUtils.getMobileType()

    @Expose
    var platformVer: String = SystemUtils.getVersionRelease()

    @Expose
    var msg=""

    @Expose
    var code=""

    @Expose
    var cityCode=SPState.getInstance().cityCode
}
