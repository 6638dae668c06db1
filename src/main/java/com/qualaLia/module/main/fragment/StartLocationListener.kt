/*
 * Turns one Baidu location fix into region codes derived from its adCode. It pushes these to
 * AppAplication and to the weakly held NewMainFragment, then unregisters itself after the first
 * usable fix.
 */
package com.qualaLia.module.main.fragment

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.qualaLia.AppAplication
import java.lang.ref.WeakReference

/**
 * Home-page location: shows the city, stores the region codes and coordinates on the
 * application and the fragment, reloads the nearby markets, then stops locating.
 */
class StartLocationListener(fragment: NewMainFragment) : BDAbstractLocationListener() {
    private val ref = WeakReference(fragment)

    override fun onReceiveLocation(location: BDLocation?) {
        val fragment = ref.get() ?: return
        // A fix with a null, empty or shorter-than-4 adCode is ignored. Locating keeps running in
        // that case, so a later fix can still be used.
        if (location == null || location.adCode.isNullOrEmpty() || location.adCode.length < 4) return
        val app = AppAplication.get()
        app.cityName = location.city
        // Example: adCode 123456 gives cityCode 123400 and provinceCode 120000, while areaCode
        // keeps 123456.
        app.cityCode = location.adCode.substring(0, 4) + "00"
        app.provinceCode = location.adCode.substring(0, 2) + "0000"
        app.areaCode = location.adCode
        app.latitude = location.latitude.toString()
        app.logitude = location.longitude.toString()
        fragment.province = app.provinceCode
        fragment.city = app.cityCode
        fragment.area = app.areaCode
        fragment.latitude = app.latitude
        fragment.longitude = app.logitude
        // The codes are stored even when the fragment is detached. The city label and the market
        // reload need an attached fragment.
        if (fragment.isAdded) {
            fragment.binding.tvAddr.text = location.city
            fragment.lastSequence = 0
            fragment.requestMarket()
        }
        // Unregistering and stopping here limits handling to the first accepted fix.
        fragment.locationService?.unregisterListener(this)
        fragment.locationService?.stop()
    }
}
