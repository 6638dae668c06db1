/*
 * Shows a market's detail screen: a title, an image banner and a paged list of shops, all filled
 * from the market-detail request. Location data arrives as EventBus events, which write the region
 * and coordinates into both mParam (list query) and mLatParam (market lookup); when a market id is
 * needed, a lookup fills it before refresh runs. refresh resets the paging cursor so requestData
 * treats the call as a first page, and later pages come from the list's load-more callback. A
 * request counter drops responses that arrive after a newer request has been sent.
 */
package com.qualaLia.module.nmsc

import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.banner.OnItemClickListener
import com.cyrevan.base.widget.banner.RollPagerView
import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.cyrevan.base.widget.toast.ToastUtils
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityNzcsDetailNewBinding
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.FoodMarketId
import com.qualaLia.entity.LatParam
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.nmsc.adapter.NmscAdapterNew
import com.qualaLia.module.nmsc.adapter.NmscCategoryAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.ServiceLogicUtils
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NmscDetailActivityNewBak : BaseActivity<ActivityNzcsDetailNewBinding, BaseVM>(), EventBusInterface {


    var mLatParam = LatParam()
    var mParam: ReqProductParams = ReqProductParams()
    var mAdapter: NmscAdapterNew = NmscAdapterNew()
    var mCategoryAdapter: NmscCategoryAdapter = NmscCategoryAdapter()
    var imgs = ArrayList<String>()

    /**
     * 初始化View控件
     */
    override fun initView() {
        // The !! throws if the intent carries no extras; a missing "id" key becomes an empty
        // string, which the LocationEvent handler checks with isEmpty before looking up a market.
        mParam.marketId = intent.extras!!.getString("id") ?: ""
        mLatParam.marketType = "0"
        LocationUtils(this).startLocation()
        val width = DimenUtils.getScreenWidth()
        // Integer math multiplies before dividing, so truncation happens once: a 1080 px screen
        // with 30 dp = 90 px gives 990 * 340 / 700 = 480 px.
        val height = (width - DimenUtils.dpToPxInt(30f)) * 340 / 700
        binding.rlBanner?.layoutParams?.height = height
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Searches on the IME search action, or on an unspecified action that comes with a key
        // event, as an Enter key press does; returning false leaves the default editor handling in
        // place.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                refresh()
            }
            return@setOnEditorActionListener false
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            ServiceLogicUtils.startShopDetail("6", bean.shopUserId, this@NmscDetailActivityNewBak)
        }

        var layoutManager = LinearLayoutManager(this@NmscDetailActivityNewBak, LinearLayoutManager.VERTICAL, false)
        binding.rvCategory.layoutManager = layoutManager
        binding.rvCategory.adapter = mCategoryAdapter
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // With pull-to-refresh switched off, the empty onRefresh goes unused; the first page comes
        // from refresh(), which search and the location handlers call.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {

            }

            override fun onLoad() {
                requestData()
            }

        })

    }

    /**
     * 获取ViewModel类
     */
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * 提供给DataBinding层级绑定ViewModel
     */
    override fun bindViewMode(binding: ActivityNzcsDetailNewBinding?, model: BaseVM?) {
        // Binds the activity's own vmodel field, not the model argument.
        binding?.vmodel = vmodel
    }

    fun refresh() {
        // A zero cursor is what makes requestData take the first-page branch, replacing the list
        // and banner instead of appending.
        mParam.lastSequence = 0L
        requestData()
    }

    /**
     * Counts issued list requests; each callback compares its captured number with this to detect
     * a newer request.
     */
    private var mRequestSeq = 0

    fun requestData() {
        mParam.keyWord = binding.etSearch.text.toString()
        // Example: two quick searches send requests 1 and 2; if response 1 arrives last, 1 != 2
        // and it is ignored, so older results never overwrite newer ones. firstPage is captured at
        // send time for the same reason.
        val seq = ++mRequestSeq
        val firstPage = mParam.lastSequence == 0L
        LanHanApi().requestFoodMarketDetail(mParam, object : BaseResponseHandler<BaseResponse<FoodMarketDetail>>() {
            override fun onFinish() {

            }

            override fun success(data: Any?) {
                if (seq != mRequestSeq) return
                if (data is FoodMarketDetail) {
                    binding.refreshlayout.showContentView()
                    if (firstPage) {
                        setContent(data)
                        mAdapter?.setNewData(data.shopList)
                        mCategoryAdapter?.setNewData(data.shopList)
                    } else {
                        mAdapter?.addData(data.shopList)
                        mCategoryAdapter?.addData(data.shopList)
                    }
                    // The last shop's sequence becomes the next cursor, e.g. a page ending at
                    // sequence 57 makes the next load send 57; a null or empty page calls
                    // loadFinish to stop further load-more.
                    if (data.shopList != null && data.shopList!!.size > 0) {
                        mParam.lastSequence = data.shopList!![data.shopList!!.size - 1].sequence
                        binding.refreshlayout.loadMoreComplete()
                    } else {
                        binding.refreshlayout.loadFinish()
                    }
                }
            }

            // An empty first page shows the empty view, while an empty later page only ends
            // load-more.
            override fun emptyData(msg: String?) {
                if (seq != mRequestSeq) return
                if (firstPage) {
                    binding.refreshlayout.showEmptyView()
                } else {

                    binding.refreshlayout.loadFinish()
                }
            }

            // Shows the error view for first and later pages alike.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView()
            }
        })
    }

    var imgAdapter: ImageLoopAdapter? = null
    /**
     * Builds a fresh rounded, center-cropped image view per page, sized square to the screen width
     * with 16 dp corners; the number of real items comes from getRealCount.
     */
    inner class ImageLoopAdapter(rollPagerView: RollPagerView) : LoopPagerAdapter(rollPagerView) {
        override fun getView(container: ViewGroup, position: Int): View {
            val imageView = RoundedImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val width = DimenUtils.getScreenWidth()
            val radius = DimenUtils.dpToPx(16f)
            imageView.setCornerRadius(radius, radius, radius, radius)
            imageView.layoutParams = ViewGroup.LayoutParams(width, width)
            ImageUtils.loadImage(imgs[position], imageView)
            return imageView
        }

        /**
         * Reads the shared imgs list, so setContent refills it before attaching a new adapter.
         */
        override fun getRealCount(): Int {
            return imgs.size
        }
    }

    fun setContent(content: FoodMarketDetail?) {
        binding.tvTitle?.text = content?.name
        if (binding.rollpager != null) {
            // Null or empty displayImgs only show a toast; the banner keeps whatever it showed
            // before.
            if (content?.displayImgs == null || (content?.displayImgs?.size as Int) <= 0) {
                ToastUtils.showToast("暂无图片浏览")
            } else {
                // Clearing first keeps repeated first-page loads from stacking duplicate images.
                imgs.clear()
                imgs.addAll(content?.displayImgs!!)
                imgAdapter = ImageLoopAdapter(binding.rollpager)
                binding.rollpager.setAdapter(imgAdapter)
                // Opens the image browser with the whole list and the tapped index.
                binding.rollpager?.setOnItemClickListener(OnItemClickListener {
                    var context = binding.rollpager.context
                    JumpUtils.browseImagesActivity(context, imgs, it)
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: LocationEvent) {
        LHLog.e("chenghao", "NmscDetailActivityNew receiveSelectAddr")
        mParam.orderType = 1
        mParam.latitude = event.latitude
        mParam.longitude = event.logitude
        mParam.province = event.provinceCode
        mParam.city = event.cityCode
        mParam.county = event.areaCode

        mLatParam.province = event.provinceCode
        mLatParam.city = event.cityCode
        mLatParam.county = event.areaCode
        mLatParam.latitude = event.latitude
        mLatParam.longitude = event.logitude
        Log.e("chenghao", "receive LocationEvent:" + event.toString())
        // With no market id, the coordinates are used to find the latest market and refresh runs
        // only after that lookup succeeds; with an id, the list just reloads with the new
        // location. Only success is handled, so a failed lookup triggers no refresh.
        if (isEmpty(mParam.marketId)) {
            LanHanApi().requestLatestMarketInfo(mLatParam, object : BaseResponseHandler<BaseResponse<FoodMarketId>>() {
                override fun success(data: Any?) {
                    if (data is FoodMarketId) {
                        mParam.marketId = data.foodMarketId
                        refresh()
                    }
                }
            })
        } else {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startSelectFourAddr(event: SelectAddrFourEvent) {
        Log.e("chenghao", "SelectAddrFourEvent")
        // Only type 101 events act; others are ignored. Coordinates in mLatParam are blanked so
        // the lookup relies on the region codes, while mParam keeps earlier coordinates. Unlike
        // the LocationEvent handler, this always looks up a market and replaces any known
        // marketId.
        if (event.type == 101) {
            mParam.orderType = 1
            mLatParam.province = event.provinceCode
            mLatParam.city = event.cityCode
            mLatParam.county = event.areaCode
            mLatParam.town = event.townCode
            mLatParam.latitude = ""
            mLatParam.longitude = ""

            mParam.province = event.provinceCode
            mParam.city = event.cityCode
            mParam.county = event.areaCode
            mParam.town = event.townCode
            LanHanApi().requestLatestMarketInfo(mLatParam, object : BaseResponseHandler<BaseResponse<FoodMarketId>>() {
                override fun success(data: Any?) {
                    if (data is FoodMarketId) {
                        mParam.marketId = data.foodMarketId
                        refresh()
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nzcs_detail_new
    }
}
