/*
 * Lets the user pick a point on a map and confirm its address, then sends the result back by
 * posting an event. The starting latitude and longitude come from the launching intent and centre
 * the camera at zoom 18. A camera listener keeps one draggable marker on the camera target.
 * Tapping that marker stores its position in lat and log and starts an asynchronous
 * reverse-geocode. A successful result opens a confirm dialog whose first button posts a
 * SelectMapAddrEvent and closes the screen. The map view's lifecycle methods are forwarded from
 * the activity's own.
 */
package com.qualaLia.module.other

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.dialog.StyledDialog
import com.cyrevan.base.widget.dialog.interfaces.MyDialogListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivitySelectMapAddrBinding
import com.qualaLia.event.SelectMapAddrEvent

class SelectMapAddrActivity : BaseActivity<ActivitySelectMapAddrBinding, BaseVM>() {
    /**
     * Current point, first from the intent and then from the last tapped marker; these values, not
     * the camera target, go into the posted event.
     */
    var lat = 0.0
    var log = 0.0
    var aMap: AMap? = null
    var geocoderSearch: GeocodeSearch? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapview.onCreate(savedInstanceState)
        // getDouble gives 0.0 for a missing key, so with no extras the camera starts at 0.0, 0.0.
        lat = intent?.extras?.getDouble("lat") ?: 0.0
        log = intent?.extras?.getDouble("log") ?: 0.0
        val titleModel = TitleModel()
        titleModel.title.set("选择详细地址")
        binding.titleBar.titleModel = titleModel
        // aMap is only set in initView and is read here through safe calls, so the camera move and
        // all map listeners are skipped if it is still null.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, log), 18f))
        aMap?.setOnCameraChangeListener(mapChangedListener)
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                Log.e(
                    "gacmy",
                    "adCode:" + result?.regeocodeAddress?.country + result?.regeocodeAddress?.formatAddress + "--" + result?.regeocodeAddress?.district + " " + result?.regeocodeAddress?.neighborhood
                )
                // On a failed search or an empty address, no dialog is shown and the user can tap
                // the marker again.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result?.regeocodeAddress == null) {
                    return
                }
                // Ask the user to confirm the resolved address before returning it
                StyledDialog.buildIosAlert(
                    "选择的地址",
                    result?.regeocodeAddress?.formatAddress ?: "", object : MyDialogListener() {
                        override fun onFirst() {
                            // lat and log are read when the user confirms, so they hold the marker
                            // position stored by the tap that started this search.
                            EBUtils.post(
                                SelectMapAddrEvent().apply {
                                    this.lat = this@SelectMapAddrActivity.lat
                                    this.log = this@SelectMapAddrActivity.log
                                    this.detailAddr = result?.regeocodeAddress?.formatAddress ?: ""
                                }
                            )
                            // Finishing right after the post returns control to the screen that
                            // receives the event.
                            finish()
                        }

                        // The second button has no action, so the screen stays open.
                        override fun onSecond() {}
                    }).setActivity(this@SelectMapAddrActivity).setBtnText("确定", "取消").show()
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {}
        })
        // Map clicks are ignored
        aMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng?) {
            }
        })
        aMap?.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                Log.e(
                    "gacmy",
                    "marker click"
                )
                // A marker with no position falls back to 0.0 for both values.
                lat = marker?.position?.latitude ?: 0.0
                log = marker?.position?.longitude ?: 0.0
                val latLonPoint = LatLonPoint(
                    marker?.position?.latitude ?: 0.0,
                    marker?.position?.longitude ?: 0.0
                )
                // Reverse-geocodes within a radius of 10 around the tapped point, using the
                // "autonavi" coordinate type; the result arrives in onRegeocodeSearched.
                val query = RegeocodeQuery(latLonPoint, 10F, "autonavi")
                geocoderSearch?.getFromLocationAsyn(query)
                // Returning true marks the tap as handled by this listener.
                return true
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapview.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapview.onDestroy()
    }

    override fun initView() {
        aMap = binding.mapview?.map
    }

    /**
     * mMarkerOption is non-null once the camera listener has created the marker, and it serves as
     * the flag for creating or moving it.
     */
    var mMarkerOption: MarkerOptions? = null
    var mLocMarker: Marker? = null
    private fun addMarker(latlng: LatLng?) {
        if (mLocMarker != null) {
            return
        }
        val des =
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.end
                )
            )
        mLocMarker?.setDraggable(true)
        val options = MarkerOptions().icon(des).anchor(0.5f, 0.5f)
            .position(latlng)
        mLocMarker = aMap?.addMarker(options)
        mLocMarker?.title = "title"
    }

    // Keeps a marker at the camera target while the map moves
    var mapChangedListener: AMap.OnCameraChangeListener = object : AMap.OnCameraChangeListener {
        // The first call adds a hue-210 marker at the camera target, and later calls only move
        // that marker. For example, after a pan ends, the marker sits at the new map centre.
        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            if (mMarkerOption == null) {
                mMarkerOption =
                    MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210f))
                        .position(cameraPosition?.target)
                        .draggable(true)
                mLocMarker = aMap?.addMarker(mMarkerOption)
            } else {
                mLocMarker?.position = cameraPosition?.target
            }
        }

        // Does the same as onCameraChangeFinish, so the marker follows the centre while the map is
        // still moving. Whichever callback runs first creates the marker.
        override fun onCameraChange(cameraPosition: CameraPosition?) {
            if (mMarkerOption == null) {
                mMarkerOption =
                    MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210f))
                        .position(cameraPosition?.target)
                        .draggable(true)
                mLocMarker = aMap?.addMarker(mMarkerOption)
            } else {
                mLocMarker?.position =
                    cameraPosition?.target
            }
        }
    }

    /**
     * The screen uses the plain BaseVM and has no model of its own.
     */
    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: ActivitySelectMapAddrBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int = R.layout.activity_select_map_addr
}
