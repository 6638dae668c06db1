/*
 * Shows a two-column, paged product list under a header that carries category tags, a banner and
 * an empty-state text. initView starts location, builds the header, wires the search field,
 * microphone, address picker and list callbacks, then requests categories. A successful category
 * response sets categoryId, clears the region codes and loads the first product page.
 * requestProduct reads the shared fields (region codes, coordinates, keyword, SelectType,
 * lastTime) into one reused params object, and its handlers branch on lastTime to tell a first
 * page from a continuation. EventBus subscribers change coordinates, region codes or search text
 * and then reload from the first page.
 */
package com.qualaLia.module.hall.activity

import android.app.Activity
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityVocationNewBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.hall.adapter.VocationAdapter
import com.qualaLia.module.hall.widget.LYDJHeader_New
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewVocationActivity : BaseActivity<ActivityVocationNewBinding, BaseVM>(), EventBusInterface,
    BDWakeUpUtil.OnWakeUpListener {
    /**
     * Paging cursor. A value of 0 means the next request is a first page. After each non-empty
     * page it holds the sequence of the last item, which is sent as lastSequence so the next load
     * continues after that item.
     */
    var lastTime: Long = 0
    var mHeader: LYDJHeader_New? = null
    var mAdapter: VocationAdapter = VocationAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_vocation_new
    }

    /**
     * Region codes sent with every product request. initView fills them from the application, a
     * successful category response clears them, and receiveSelectAddr replaces them.
     */
    var province = "";
    var city = "";
    var area = "";
    var town = "";
    /**
     * Coordinates are kept as strings and filled from LocationEvent. They are sent only when
     * SelectType is not 1.
     */
    var longitude = "";
    var latitude = "";
    var categoryId: String = ""
    /**
     * One params object is reused for every request. requestProduct reassigns each field it sends
     * before each call, so values from an earlier request are not carried over.
     */
    var reqproductparams = ReqProductParams();

    /**
     * 类型1为按区域，2为按地理位置
     */
    var SelectType = 1
    override fun initView() {
        LocationUtils(this as Activity).startLocation();

        mHeader = LYDJHeader_New(this)
        mAdapter.addHeaderView(mHeader?.getView());
        mHeader?.setTagClickListener(object : LYDJHeader_New.TagClickListener {
            override fun tagClick(type: Int) {
                Log.e("chenghao", "type=$type")
                // A tag click switches between area mode and location mode, then reloads from the
                // first page.
                SelectType = type;
                refresh()
            }

        })
        // Pull-to-refresh is turned off, so the list grows only through onLoad. A reload from page
        // one comes through refresh().
        binding.refreshlayout.setRefreshEanble(false);
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setBackColor(R.color.color_transprent)

        province = AppAplication.get().provinceCode;
        city = AppAplication.get().cityCode;
        area = AppAplication.get().areaCode;
        binding.tvAddress.setText(AppAplication.get().cityName)
        requestCategory()
        binding.ivAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BDSpeakUtils.startRecog(this@NewVocationActivity, AudioEvent.NEWVOCATIONACTIVITY)
            }

        })
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish();
            }
        })
        // Refreshes on a soft-keyboard action (no KeyEvent) or on a key press. Returning false lets the editor's
        // default handling still run.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    refresh();
                }
            }
            false
        }
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh();
            }

            override fun onLoad() {
                Log.e("chenghao", "NewVocationActivity onLoad");
                requestProduct();
            }
        })
        binding.rlAddr.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startSelectAddr()
            }
        })
        // Opens the detail screen for the item at this position in the adapter's data list.
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                JumpUtils.startLYDJProductDetail(
                    this@NewVocationActivity,
                    mAdapter.getData()[position].id,
                    "1"
                )
            }
        })
        requestBanner()
        // The listener is added before recognition starts. onDestroy stops recognition and removes
        // the listener again.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this);
    }

    /**
     * A wake-up starts recognition with the same tag the microphone button uses. The recognized
     * text comes back through reciveAudio.
     */
    override fun onWakeUp() {
        BDSpeakUtils.startRecog(this, AudioEvent.NEWVOCATIONACTIVITY)
    }

    override fun onWakeUpFailed() {
    }

    fun startSelectAddr() {
        JumpUtils.startSelectFourAddr(this, SelectAddrEvent.HALLTYPE)
    }

    fun requestCategory() {
        LanHanApi().requestCategory("1", object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    binding.refreshlayout.showContentView();
                    var list = data as ArrayList<CategoryBean>;
                    mHeader?.setContent(list);
                    // The first category in the response becomes the category used for product
                    // requests.
                    categoryId = list[0].categoryId!!;
                    // The first product request is therefore sent with empty region codes. Region
                    // filtering applies only once an address event sets the codes.
                    province=""
                    city=""
                    area=""
                    town=""
                    requestProduct();
                }
            }

            override fun emptyData(msg: String?) {
                binding.refreshlayout.showEmptyView();
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView();
            }
        })
    }

    /**
     * Setting lastTime to 0 makes the response handlers in requestProduct treat the result as a
     * fresh first page instead of appending it.
     */
    public fun refresh() {
        Log.e("chenghao", "refresh");
        lastTime = 0;
        requestProduct();
    }

    fun requestProduct() {
        reqproductparams.categoryId = categoryId

        reqproductparams.province = province
        reqproductparams.city = city
        reqproductparams.county = area
        reqproductparams.town = town
        reqproductparams.keyWord = binding.etSearch.text.toString()
        reqproductparams.lastSequence = lastTime
        reqproductparams.latitude = latitude
        reqproductparams.longitude = longitude
        // Area mode (1) blanks the coordinates, so only the region codes filter the results. In
        // location mode, for example, latitude "30.5" is sent as it is.
        if (SelectType == 1) {
            reqproductparams.latitude = ""
            reqproductparams.longitude = ""
        }
        reqproductparams.keyWord = binding.etSearch.text.toString()

        LanHanApi().newRequestProductByCategory(
            reqproductparams,
            object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun success(data: Any?) {
                    if (data != null) {
                        var list = data as ArrayList<RecommendCommoditysBean>
                        binding.refreshlayout.showContentView();
                        mHeader!!.tv_empty!!.visibility = View.GONE
                        // For a first page the list is replaced and the refresh finished.
                        // Otherwise the items are appended and load-more finished. For example, if
                        // the first page ends with sequence 120, lastTime becomes 120 and the next
                        // onLoad sends lastSequence 120.
                        if (lastTime == 0L) {
                            mAdapter.setNewData(list)
                            lastTime = list[list.size - 1].sequence
                            binding.refreshlayout.refreshComplete();

                        } else {
                            mAdapter.addData(list)
                            lastTime = list[list.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete();
                        }
                    }
                }

                // An empty first page clears the list and shows the header's empty text. An empty
                // later page calls loadFinish to signal that no more pages exist.
                override fun emptyData(msg: String?) {
                    binding.refreshlayout.showContentView();
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mAdapter.clear();
                        mHeader!!.tv_empty!!.visibility = View.VISIBLE
                    } else {
                        binding.refreshlayout.loadFinish();
                    }
                }

                // A failed first page keeps whatever items the list already holds but shows the
                // empty text. A failed later page reports load-more failure. The error toast
                // appears in both cases.
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mHeader!!.tv_empty!!.visibility = View.VISIBLE
                    } else {
                        binding.refreshlayout.loadMoreFailed();
                    }
                    this@NewVocationActivity.showToast(errorMsg);
                }
            })
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityVocationNewBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Every location event stores the coordinates, but a reload happens only in location mode (2),
     * because area mode would discard them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr11(event: LocationEvent) {
        latitude = event.latitude;
        longitude = event.logitude;
        Log.e(
            "chenghao",
            " receiveSelectAddr(event: LocationEven latitude=${latitude}longitude=${longitude}"
        );
        if (SelectType == 2) {
            lastTime = 0
            refresh();
        }
    }

    /**
     * The chosen address replaces all four region codes, including town, and updates the address
     * label before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("chenghao", "receiveSelectAddr");

        binding.tvAddress.setText(
            event.detailAddr
        )
        province = event.provinceCode;
        city = event.cityCode;
        area = event.areaCode;
        town=event.townCode;
        refresh();
    }

    /**
     * Only results tagged for this screen are handled. The recognized text becomes the search
     * keyword, followed by the same reload that the search key triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.NEWVOCATIONACTIVITY) {
            Log.e("chenghao", "receiveSelectAddr:" + event.toString())
            binding.etSearch.setText(event.result);
            refresh();
        }
    }

    /**
     * Stops wake-up recognition and removes the listener added in initView, so wake-ups no longer
     * reach this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

    /**
     * The banner request runs on its own, apart from product loading. Only a non-null success
     * fills the header, and empty or failed responses leave it untouched.
     */
    fun requestBanner() {
        LanHanApi().requestHomeBanner(object : BaseResponseHandler<BaseResponse<List<HomePageBannerBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val bannerList = data as List<HomePageBannerBean>
                    if (mHeader != null) {
                        mHeader!!.setBannerData(bannerList)
                    }
                }
            }
            override fun onFinish() {
                super.onFinish()
            }
        })
    }
}
