/*
 * Shows one market's product page with a title bar, a product layout, a cart bar and a
 * customer-service button, and keeps the app-wide location fields in AppAplication current.
 * onCreate reads the market id and entry type from the intent, then loads the market by id or,
 * when no id was passed, as the first market in a list for that type and GPS position. The loaded
 * MarketBean goes to both layouts and is used to look up the market's admin. Each onResume
 * refreshes the cart and asks for location permission, and a granted permission starts a Baidu
 * location fix whose result, after a server check, is written to AppAplication and announced with
 * UpdateAddrEvent. The public setters and search methods update the cart bar, the freight text and
 * the search state from outside.
 */
package com.qualaLia.module.nmscnew

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.timeselector.Utils.TextUtil
import com.cyrevan.base.widget.toast.ToastUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.MarketAdminBean
import com.qualaLia.entity.MarketBean
import com.qualaLia.entity.OnOpen
import com.qualaLia.entity.ProductInfoBean
import com.qualaLia.event.UpdateAddrEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqMarketAdminParams
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.service.LocationService
import com.qualaLia.utils.JavaUtils
import com.qualaLia.utils.LanHanUtils
import com.yanzhenjie.permission.AndPermission
import android.widget.ImageView
import android.widget.TextView

/**
 * State is filled in a fixed order: initView fills marketId and reqParam, loadData then fills
 * marketBean, and requestMarketAdmin fills marketAdminBean after that.
 */
class NewMmscDetailActivity :AppCompatActivity() {

    /**
     * A blank value makes loadData take the market-list path instead of the by-id detail path.
     */
    var marketId = ""   //市场id
    var type = "0"  //进入市场的类别
    /**
     * Used only by the market-list request; its coordinates are copied once in initView, so later
     * location fixes do not change it for this screen.
     */
    var reqParam = ReqProductParams()

    /**
     * Stays null until one of the loadData requests succeeds; the service button does nothing
     * while it is null.
     */
    var marketBean: MarketBean? = null
    /**
     * Only set by a successful admin lookup; it is not read elsewhere in this class.
     */
    var marketAdminBean: MarketAdminBean? = null

    /**
     * Either the instance held by AppAplication or a new one built in startLocation; onDestroy
     * stops whichever one it is.
     */
    var locationService: LocationService? = null //百度定位服务
    /**
     * Each view is looked up on first use, so none may be touched before setContentView; the !!
     * throws if the id is missing from the layout.
     */
    private val layTitle by lazy { findViewById<MerchantTitleLayout>(R.id.layTitle)!! }
    private val layPage by lazy { findViewById<MerchantFoodLayout>(R.id.layPage)!! }
    private val iv_cart by lazy { findViewById<ImageView>(R.id.iv_cart)!! }
    private val tv_cart_count by lazy { findViewById<TextView>(R.id.tv_cart_count)!! }
    private val lay_money by lazy { findViewById<View>(R.id.lay_money)!! }
    private val tv_settlement by lazy { findViewById<TextView>(R.id.tv_settlement)!! }
    private val tv_transfer by lazy { findViewById<TextView>(R.id.tv_transfer)!! }
    private val lay_service by lazy { findViewById<View>(R.id.lay_service)!! }
    private val btn_settle by lazy { findViewById<View>(R.id.btn_settle)!! }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_nmsc_detail_activity)
        // initView must run before loadData because loadData branches on marketId and sends
        // reqParam, both of which initView sets.
        initView()
        loadData()
        Log.e("9999","66666")
    }

    private fun initView() {
        // A missing extra gives "", which sends loadData down the list path; a missing type
        // defaults to "0".
        marketId = intent?.getStringExtra("id") ?: ""
        type = intent?.getStringExtra("type") ?: "0"
        reqParam.marketType = type
        // Copies whatever GPS values the app already holds; the location fix started in onResume
        // updates AppAplication, not this request.
        reqParam.latitude = AppAplication.get().gpsLatitude
        reqParam.longitude = AppAplication.get().gpsLongitude

        btn_settle.setOnClickListener {
            layPage.clickSettle()
        }
        lay_service.setOnClickListener {
            // Dialing needs a loaded market with a non-empty mobile number; if the market has not
            // loaded yet, the click is silently ignored.
            if (marketBean != null) {
                if (TextUtils.isEmpty(marketBean?.mobile)) {
                    ToastUtils.showToast("没有获取客服电话")
                } else {
                    marketBean?.apply {
                        mobile?.let { phone ->
                            JumpUtils.startSystemDial(this@NewMmscDetailActivity, phone)
                        }
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from another screen, so the cart shown here
        // is rebuilt after outside changes.
        layPage.refreshShopCart()
        // The permission request is repeated on every resume, so each resume can start a new
        // location fix.
        AndPermission.with(this)
            .permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .onGranted {
                startLocation()
            }
            .onDenied {
                ToastUtils.showToast("获取定位失败")
                // On denial the location fields are reset to the "全国" fallback with empty codes,
                // and UpdateAddrEvent tells listeners to reread them.
                AppAplication.get().address = "全国"
                AppAplication.get().cityName = "全国"
                AppAplication.get().cityCode = ""
                AppAplication.get().provinceCode = ""
                AppAplication.get().cityCode1 = ""
                AppAplication.get().provinceCode1 = ""
                EBUtils.post(UpdateAddrEvent())
            }
            .start()
    }


    fun startLocation(){
        // The app-wide service is reused when present; a new one is built from the application
        // context only when the application holds none.
        locationService = (application as AppAplication).locationService
        if (locationService == null){
            locationService = LocationService(applicationContext)
        }

        // The listener handles a single callback: it unregisters itself at the end, whether the
        // fix was null or not.
        locationService?.registerListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {
                bdLocation?.apply {
                    // A non-null fix is applied only after the server answers this check, so the
                    // fields are written asynchronously, after the listener is gone.
                    LanHanApi().getIsOpenLocation(object :BaseResponseHandler<BaseResponse<OnOpen>>(){
                        override fun success(data: Any?) {
                            if (data is OnOpen){
                                // Only isOn == 1 keeps the real position; any other value, a
                                // non-OnOpen payload aside, resets to the fallback.
                                if (data.isOn == 1) {
                                    AppAplication.get().gpsLatitude = bdLocation.latitude.toString()
                                    AppAplication.get().gpsLongitude = bdLocation.longitude.toString()
                                    // Without an administrative code no city or province can be
                                    // derived, so the fallback is used even though the GPS
                                    // coordinates were kept.
                                    if (TextUtil.isEmpty(bdLocation.adCode)) {
                                        AppAplication.get().address = "全国"
                                        AppAplication.get().cityName = "全国"
                                        AppAplication.get().cityCode = ""
                                        AppAplication.get().provinceCode = ""
                                        AppAplication.get().cityCode1 = ""
                                        AppAplication.get().provinceCode1 = ""
                                        EBUtils.post(UpdateAddrEvent())
                                    } else {
                                        Log.e("devtag", "district:" + bdLocation.address.street)
                                        AppAplication.get().address = bdLocation.address.street
                                        AppAplication.get().cityName = bdLocation.address.city
                                        AppAplication.get().cityName = bdLocation.address.city
                                        // City and province codes are prefixes of adCode padded
                                        // with zeros: for example adCode "330106" gives city
                                        // "330100" and province "330000".
                                        AppAplication.get().cityCode = bdLocation.adCode.substring(0, 4) + "00"
                                        AppAplication.get().provinceCode = bdLocation.adCode.substring(0, 2) + "0000"
                                        AppAplication.get().cityCode1 = bdLocation.adCode.substring(0, 4) + "00"
                                        AppAplication.get().provinceCode1 = bdLocation.adCode.substring(0, 2) + "0000"
                                        AppAplication.get().latitude = bdLocation.latitude.toString()
                                        AppAplication.get().logitude = bdLocation.longitude.toString()
                                        AppAplication.get().areaCode = bdLocation.adCode
                                        AppAplication.get().areaCode1 = bdLocation.adCode
                                        EBUtils.post(UpdateAddrEvent())
                                    }
                                } else {
                                    // The server reported location as off, so no coordinates are
                                    // stored and the fallback address applies.
                                    AppAplication.get().address = "全国"
                                    AppAplication.get().cityName = "全国"
                                    AppAplication.get().cityCode = ""
                                    AppAplication.get().provinceCode = ""
                                    AppAplication.get().cityCode1 = ""
                                    AppAplication.get().provinceCode1 = ""

                                    EBUtils.post(UpdateAddrEvent())
                                }
                            }
                        }

                        // A failed check is treated like location being off.
                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            AppAplication.get().address = "全国"
                            AppAplication.get().cityName = "全国"
                            AppAplication.get().cityCode = ""
                            AppAplication.get().provinceCode = ""
                            AppAplication.get().cityCode1 = ""
                            AppAplication.get().provinceCode1 = ""
                            EBUtils.post(UpdateAddrEvent())
                        }

                        override fun onFinish() {
                        }

                    })
                    Log.e("devtag", "getLocationInfo:" + bdLocation.city)

                }
                // A null fix skips the block above and falls back here; a non-null fix reaches
                // only the asynchronous path above.
                if (bdLocation == null) {
                    ToastUtils.showToast("获取定位失败")
                    AppAplication.get().address = "全国"
                    AppAplication.get().cityName = "全国"
                    AppAplication.get().cityCode = ""
                    AppAplication.get().provinceCode = ""
                    AppAplication.get().cityCode1 = ""
                    AppAplication.get().provinceCode1 = ""
                    EBUtils.post(UpdateAddrEvent())
                }
                // Clearing mOption after unregistering means setLocationOption below supplies the
                // option again on the next startLocation.
                locationService?.unregisterListener(this)
                locationService?.mOption = null
            }

        })
        // The option must be set before start is called.
        locationService?.setLocationOption(locationService?.defaultLocationClientOption)
        locationService?.start()

    }

    /**
     * 加载市场信息
     */
    private fun loadData(){
        // isNullOrBlank also treats an id made only of spaces as missing.
        if (marketId.isNullOrBlank()) {
            LanHanApi().requestFarmMarketList(reqParam,object :BaseResponseHandler<BaseResponse<ArrayList<MarketBean>>>(){
                override fun success(data: Any?) {
                    data?.let {
                        // Only the first market of the list is used; an empty list leaves
                        // marketBean null and shows nothing.
                        val list = it as ArrayList<MarketBean>?
                        if (list!!.size > 0) {
                            val marketBean = list[0]
                            this@NewMmscDetailActivity.marketBean = marketBean
                            layTitle.setMarketBean(marketBean)
                            layPage.setMarketBean(marketBean)
                            requestMarketAdmin(marketBean)
                        }
                    }
                }
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
                override fun emptyData(msg: String?) {
                }
            })
        }else {
            // The by-id path uses fresh params, so the type and coordinates in reqParam are not
            // sent here.
            val params = ReqProductParams()
            params.marketId =  marketId
            params.lastSequence =  0L
            LanHanApi().requestFoodMarketDetail(params, object : BaseResponseHandler<BaseResponse<FoodMarketDetail>>() {
                override fun success(data: Any?) {
                    if (data is FoodMarketDetail) {
                        // Only name, id and mobile are copied from the detail into a new
                        // MarketBean, which is all the layouts and the admin lookup receive on
                        // this path.
                        var marketBean = MarketBean()
                        marketBean.name = data.name
                        marketBean.foodMarketId = data.foodMarketId
                        marketBean.mobile = data.mobile
                        this@NewMmscDetailActivity.marketBean = marketBean
                        layTitle.setMarketBean(marketBean)
                        layPage.setMarketBean(marketBean)
                        requestMarketAdmin(marketBean)
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

                override fun emptyData(msg: String?) {
                }
            })
        }
    }

    /**
     * 请求市场对应的管理员
     */
    fun requestMarketAdmin(marketBean: MarketBean?) {
        // Guards callers that pass null; both loadData paths pass a non-null bean.
        if (marketBean == null) {
            ToastUtils.showToast("未查询到市场管理员")
            return
        }
        val params = ReqMarketAdminParams()
        // The admin is looked up by foodMarketId, so on the by-id path it depends on the detail
        // response filling that field.
        params.marketId = marketBean.foodMarketId
        LanHanApi().requestMarketAdmin(params, object: BaseResponseHandler<BaseResponse<MarketAdminBean>>(){
            override fun success(data: Any?) {
                if (data is MarketAdminBean) {
                    // 设置市场管理员
                    marketAdminBean = data
                }
            }

            override fun emptyData(msg: String?) {
                ToastUtils.showToast("未查询到市场管理员")
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }

        })
    }

    fun setProductInfo(productInfo: ProductInfoBean?) {
        // Freight arrives in cents and falls back to 0.0 when any link in the chain is null; for
        // example 550 is divided to 5.5 before formatting.
        val transfer = productInfo?.getFoodMarketDto()?.getFreight()?.toDouble() ?: 0.0
        tv_transfer?.apply { text =
            "另需配送费￥" + LanHanUtils.sava2Decimal(
                transfer / 100
            )
        }
    }

    fun setCartCount(cartCount : Int){
        // A count of zero or less hides the money area, the badge and the settle button together;
        // the badge text is left as it was.
        if (cartCount >0){
            lay_money.visibility = View.VISIBLE
            tv_cart_count.visibility = View.VISIBLE
            btn_settle.visibility = View.VISIBLE
            tv_cart_count.text = cartCount.toString()
            iv_cart.setImageResource(R.drawable.shop_icon_cart_enabled)
        }else{
            lay_money.visibility = View.GONE
            tv_cart_count.visibility = View.GONE
            btn_settle.visibility = View.GONE
            iv_cart.setImageResource(R.drawable.shop_icon_cart_normal)
        }
    }

    fun setSettlement(totalPrice: Float){
        // The total is shown as JavaUtils.getFloat returns it, with no currency sign added here.
        tv_settlement.text = JavaUtils.getFloat(totalPrice).toString()
    }

    /**
     * 根据关键字过滤商品
     */
    fun searchCommodity(keyword: String) {
        // Filtering happens inside the product layout; this only forwards the keyword.
        layPage.searchCommodity(keyword)
    }

    /**
     * 清除原有搜索数据
     */
    fun clearSearchKeyword() {
        // Only the title bar's search text is cleared; the product layout is not told to reset its
        // filter here.
        layTitle.clearSearchKeyword()
    }


    override fun onDestroy() {
        super.onDestroy()
        // This may be the service shared through AppAplication, so stopping it here also stops it
        // for other users of that instance.
        locationService?.stop()
    }
}
