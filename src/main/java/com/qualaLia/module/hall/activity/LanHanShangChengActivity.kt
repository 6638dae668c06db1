/*
 * Shows a two-column grid of products for one category, filtered by region codes, device
 * coordinates and a search keyword, and pages through it with a sequence cursor. initView asks for
 * the category, starts location and wires search, voice, title bar and wake-up. Location, address
 * and voice events arrive through EventBus and each updates the shared filter fields before
 * calling refresh. refresh clears the cursor and calls requestProduct, which snapshots every
 * filter into one reused request object. Load-more calls requestProduct with the cursor unchanged,
 * and the wake-up listener added in initView is removed in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityLanhanshangchenBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.hall.adapter.VocationAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanHanShangChengActivity : BaseActivity<ActivityLanhanshangchenBinding, BaseVM>(), EventBusInterface,
    BDWakeUpUtil.OnWakeUpListener {

    var mAdapter: VocationAdapter = VocationAdapter()
    var province: String = ""
    var city: String = ""
    var area: String = ""
    var town: String = ""
    var latitude: String = ""
    var longitude: String = ""
    /**
     * Default category until the category response replaces it; requestProduct and the title click
     * both read it.
     */
    var categoryId: String = "42"
    /**
     * Paging cursor, which is the sequence of the last product shown. 0 makes the next response
     * replace the grid, and any other value makes it append.
     */
    var lastTime: Long = 0
    /**
     * One params object is reused and overwritten field by field on every product request.
     */
    var reqproductparams: ReqProductParams = ReqProductParams()
    var titleModel: TitleModel = TitleModel()


    override fun initView() {
        // The response arrives later and clears province, city and area, so the codes copied from
        // the application below are emptied once categories load.
        requestCategory()
        LocationUtils(this).startLocation()
        initSearch()
        initTitleBar()
        // Pull-to-refresh is off, which is why onRefresh is left empty; only load-more and
        // refresh() fetch products.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setBackColor(R.color.color_transprent)
        province = AppAplication.get().provinceCode
        city = AppAplication.get().cityCode
        area = AppAplication.get().areaCode

        // initSearch ran earlier and set a listener on the same view, so this later call replaces
        // it.
        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecog(this,AudioEvent.COMMON_TYPE)
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                 // A search runs once per action: on the key-down of a hardware key, or when the
                 // keyboard sends the action without an event.
                 if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                     refresh()
                 }
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }

        binding.refreshlayout.setEasyListener(object :EasyRefreshLayout.EasyListener{
            override fun onLoad() {
                requestProduct()
            }

            override fun onRefresh() {

            }
        })
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val productId: String = mAdapter.data[i].id
            JumpUtils.startProductDetail(this, productId)
        }
        binding.llTitle?.setOnClickListener {
            // categoryId must parse as an Int here, whether it holds the default or an id from the
            // category response.
            JumpUtils.startProductList(this, categoryId.toInt(), province, city, area,"")
        }
        // The listener is registered before start so a wake-up is delivered from the first
        // detection.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)

    }


    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityLanhanshangchenBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lanhanshangchen
    }

    fun startSelectAddr(){
        JumpUtils.startSelectFourAddr(this,SelectAddrEvent.HALLTYPE)
    }

    fun requestCategory(){
        LanHanApi().requestCategory("10", object :BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>(){
            // No products are requested here. The grid fills when a location, address, voice or
            // search action calls refresh.
            override fun success(obj: Any?) { val list = obj as ArrayList<CategoryBean>?
                if (list != null) {
                    binding.refreshlayout.showContentView()
                    // Takes the first category's id and falls back to the default when that id is
                    // null.
                    categoryId = list.get(0)?.categoryId?:"42"
                    province = ""
                    city = ""
                    area = ""
                    town = ""
                }
            }

            override fun emptyData(errorMsg: String?) {
                binding.refreshlayout.showEmptyView()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showErrorView()
            }
        })
    }


    fun refresh(){
        // Setting the cursor to 0 makes requestProduct treat the coming response as a first page.
        lastTime = 0
        requestProduct()
    }

    fun requestProduct(){
        reqproductparams.categoryId = categoryId
        reqproductparams.province = province
        reqproductparams.city = city
        reqproductparams.county = area
        reqproductparams.town = town
        // The keyword is read from the box at send time, so typed or spoken text both apply.
        reqproductparams.keyWord = binding.etSearch.text.toString()
        reqproductparams.lastSequence = lastTime
        // Captured before the asynchronous call, so the callbacks act on this request's mode even
        // if lastTime changes before the response arrives.
        val firstPage = lastTime == 0L
        reqproductparams.latitude = latitude
        reqproductparams.longitude = longitude

        LanHanApi().newRequestProductByCategory(reqproductparams,object :BaseResponseHandler<BaseResponse<java.util.ArrayList<RecommendCommoditysBean>>>(){
            override fun success(obj: Any?) { val list = obj as ArrayList<RecommendCommoditysBean>?
                list?.let {
                    binding.refreshlayout.showContentView()

                    // The cursor sent with this request also sets the mode. 0 means a first page,
                    // so the list is replaced; any other value means load-more, so items are
                    // appended. Either way the cursor moves to the last item's sequence. For
                    // example, a first page ending at sequence 1050 makes the next load-more send
                    // lastSequence 1050.
                    if(firstPage) {
                        mAdapter.setNewData(list)
                        lastTime = list.get(list.size-1).sequence
                        binding.refreshlayout.refreshComplete()
                    }else {
                        mAdapter.addData(list)
                        lastTime = list.get(list.size-1).sequence
                        binding.refreshlayout.loadMoreComplete()
                    }
                }
            }

            // An empty first page clears the grid, while an empty load-more marks the end of the
            // list.
            override fun emptyData(errorMsg: String?) {
                binding.refreshlayout.showContentView()
                if(firstPage) {
                    binding.refreshlayout.refreshComplete()
                    mAdapter.clear()
                }else {
                    binding.refreshlayout.loadFinish()
                }
            }

            // The cursor is left as it was, so a retried load-more sends the same lastSequence.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if(firstPage) {
                    binding.refreshlayout.refreshComplete()
                }else {
                    binding.refreshlayout.loadMoreFailed()
                }
                showToast(errorMsg)
            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr11(event: LocationEvent){
        lastTime = 0
        latitude = event.latitude
        longitude = event.logitude
        Log.e("devlog1"," receiveSelectAddr(event: LocationEven latitude=" + latitude + "longitude=" + longitude);
        refresh()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent){
        Log.e("devlog2","receiveSelectAddr")
        province = event.provinceCode
        city = event.cityCode
        area = event.areaCode
        town = event.townCode
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent){
        if (event.type ==AudioEvent.COMMON_TYPE ){
            Log.e("devlog2","receiveSelectAddr:"+event.toString())
            binding.etSearch.setText(event.result)
            refresh()
        }
    }


    fun initTitleBar()
    {
        binding.titlebar.tv_right?.visibility=View.GONE
        // The right-hand click opens the address picker with HALLTYPE, and the selection comes
        // back through the event handlers above.
        binding.titlebar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                JumpUtils.startSelectAddr(this@LanHanShangChengActivity, SelectAddrEvent.HALLTYPE)
            }
        })
        binding.titlebar.titleModel = titleModel
        titleModel.title.set("懒汉商城")
    }


    fun initSearch(){
        // A tap on the search text starts over from the first page with the current keyword.
        binding.tvSearch.setOnClickListener{
            refresh()
        }
        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        }

    }

    /**
     * Each wake-up starts a new common recognition session.
     */
    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops wake-up and unregisters this listener, undoing the two calls made in initView.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)

    }

}
