/*
 * Asks for coarse and fine location permission, takes one fix through LocationService and posts it
 * as a LocationEvent tagged with mType. If permission is denied, or the fix or its adCode is
 * missing, it posts an event of the same shape with blank codes and coordinates and the "全国"
 * address. The callback stops the service and clears it after its first call, so each
 * startLocation run handles a single reading.
 */
package com.qualaLia.component.location

import android.app.Activity
import android.util.Log
import com.ZalvoLix.widget.T
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.timeselector.Utils.TextUtil
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.qualaLia.event.LocationEvent
import com.qualaLia.service.LocationService
import com.yanzhenjie.permission.AndPermission

class LocationUtils {
    var activity: Activity? = null
    /**
     * Copied into every posted event so subscribers can tell which caller asked. The one-argument
     * constructor sets it to 0.
     */
    var mType: Int = 0

    constructor(context: Activity, type: Int) {
        this.activity = context
        mType = type
    }

    constructor(context: Activity) {
        this.activity = context
        mType = 0
    }

    /**
     * Does nothing when activity is null. Each granted call creates its own LocationService.
     */
    fun startLocation() {
        //检查权限
        activity?.apply {
            AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted {
                    // The service is held in a local var so that the callback below can clear it
                    // after the first reading.
                    var locationService: LocationService? = null
                    if (locationService == null) {
                        locationService = LocationService(activity)
                    }
                    locationService?.apply {

                        registerListener(object : BDAbstractLocationListener() {
                            override fun onReceiveLocation(location: BDLocation?) {

                                //开启权限了
                                val event = LocationEvent()
                                event.type = mType
                                if (location != null) {
                                    // An empty adCode is handled the same way as a null location:
                                    // blank codes and coordinates with the fallback address.
                                    if (TextUtil.isEmpty(location.adCode)) {
                                        event.detailAddr = "全国"
                                        event.cityCode = ""
                                        event.provinceCode = ""
                                        event.areaCode = ""
                                        event.latitude = ""
                                        event.logitude = ""
                                    } else {
                                        // If address is null, or its street is null, the same
                                        // fallback text is used as when there is no fix.
                                        event.detailAddr = location.address?.street ?: "全国"
                                        // The codes are cut from the adCode. For example, "440305"
                                        // gives cityCode "440300", provinceCode "440000" and
                                        // areaCode "440305". The adCode needs at least four
                                        // characters, or substring throws.
                                        event.cityCode = location.adCode.substring(0, 4) + "00"
                                        event.provinceCode =
                                                location.adCode.substring(0, 2) + "0000"
                                        event.areaCode = location.adCode
                                        event.latitude = location.latitude.toString()
                                        event.logitude = location.longitude.toString()
                                    }

                                } else {
                                    event.detailAddr = "全国"
                                    event.cityCode = ""
                                    event.provinceCode = ""
                                    event.areaCode = ""
                                    event.type = mType
                                    event.latitude = ""
                                    event.logitude = ""
                                }

                                // The event is posted first, and only then does teardown run:
                                // stopping the service, unregistering this listener and dropping
                                // its option and reference.
                                EBUtils.post(event)
                                Log.e("gacmy", "onReceive location......")
                                locationService?.stop()
                                locationService?.unregisterListener(this)
                                locationService?.mOption = null
                                locationService = null
                            }

                        })
                    }

                    // Options are set and start is called only after the listener is registered,
                    // so the listener is in place before any fix can arrive.
                    locationService?.setLocationOption(locationService?.defaultLocationClientOption)
                    locationService?.start()

                }
                .onDenied {
                    T.ss("获取定位信息失败")

                    // A denial still posts an event with blank codes and the fallback address, so
                    // subscribers always get one event per call, whether granted or denied.
                    val event = LocationEvent()
                    event.cityCode = ""
                    event.detailAddr = "全国"
                    event.provinceCode = ""
                    event.areaCode = ""
                    event.type = mType
                    event.latitude = ""
                    event.logitude = ""
                    EBUtils.post(event)

                }
                .start()
        }
    }

}
