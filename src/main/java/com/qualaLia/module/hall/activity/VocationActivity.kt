/*
 * Shows a two-column product grid under a category header, filtered by category, region codes,
 * search keyword and coordinates. On start it fetches the categories, picks the first one, clears
 * the region codes and loads the first product page. Each load-more passes the last item's
 * sequence as a cursor. A search submission, voice result, LocationEvent or SelectAddrFourEvent
 * resets that cursor through refresh(). A generation counter makes replies to superseded requests
 * be ignored. Wake-up callbacks are registered in initView and removed in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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
import com.qualaLia.databinding.ActivityVocationBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.LocationEvent
import com.qualaLia.event.SelectAddrEvent
import com.qualaLia.event.SelectAddrFourEvent
import com.qualaLia.module.hall.adapter.VocationAdapter
import com.qualaLia.module.hall.widget.LYDJHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VocationActivity : BaseActivity<ActivityVocationBinding, BaseVM>(), EventBusInterface,
    BDWakeUpUtil.OnWakeUpListener {

    /**
     * Paging cursor: 0 means the next reply replaces the list, and any other value means it is
     * appended; after each non-empty reply it holds the last item's sequence.
     */
    var lastTime: Long = 0
    var mHeader: LYDJHeader? = null
    var mAdapter = VocationAdapter();

    var province = ""
    var city = ""
    var area = ""
    var town = ""
    var longitude: String = ""
    var latitude: String = ""
    var categoryId: String = ""

    /**
     * One params object is reused for every request, and requestProduct overwrites all of its
     * filter fields each time.
     */
    var reqproductparams : ReqProductParams = ReqProductParams()

    /**
     * Bumped by refresh(); each request records the value it was sent with. For example, a page
     * requested at gen 3 that replies after a search has made it 4 is dropped, so it cannot
     * overwrite the newer results.
     */
    private var refreshGen = 0


    override fun onWakeUpFailed() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vocation
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityVocationBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        // The location result arrives later as a LocationEvent, which sets the coordinates and
        // triggers a refresh.
        LocationUtils(this).startLocation()
        mHeader = LYDJHeader(this)
        mAdapter.addHeaderView(mHeader?.getView())
        // Pull-to-refresh is off and onRefresh is empty, so only load-more and refresh() fetch
        // products.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setAdapterLoadMore(mAdapter);

        binding.refreshlayout.setBackColor(R.color.color_transprent)

        // requestCategory's success handler blanks these region codes again, so the first product
        // page goes out without them.
        province = AppAplication.get().provinceCode
        city = AppAplication.get().cityCode
        area = AppAplication.get().areaCode

        binding.tvAddress.setText(AppAplication.get().cityName)

        requestCategory()


        binding.ivAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                BDSpeakUtils.startRecog(this@VocationActivity, AudioEvent.COMMON_TYPE)
            }
        })
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                this@VocationActivity.finish()
            }
        })


        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A search action always refreshes; IME_NULL only refreshes when a key event is
                // present. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        refresh()
                    }
                }
                return false
            }

        })

        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {

            }

            // Fetches the next page using the current lastTime cursor and the current filters.
            override fun onLoad() {
                requestProduct()
            }

        })

        binding.rlAddr.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startSelectAddr()
            }

        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Opens the detail screen with the id of the product at the clicked position in
                // the adapter data.
                JumpUtils.startProductDetail(this@VocationActivity, mAdapter.data[position].id)
            }

        })
        // The listener is added before the engine starts and removed in onDestroy.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        BDWakeUpUtil.getInstance(this).start(this);
    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecog(this, AudioEvent.COMMON_TYPE)
    }

    fun startSelectAddr() {
        JumpUtils.startSelectFourAddr(this, SelectAddrEvent.HALLTYPE)
    }

    fun requestCategory() {

        LanHanApi().requestCategory(
            "1",
            object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>(

            ) {

                override fun success(data: Any?) {
                    data?.let {
                        binding.refreshlayout.showContentView()
                        // The header gets the whole list, but only the first category becomes
                        // categoryId for product requests.
                        val list = data as ArrayList<CategoryBean>
                        mHeader?.setContent(list)

                        categoryId = list[0].categoryId
                        province = ""
                        city = ""
                        area = ""
                        town = ""
                        requestProduct()
                    }

                }

                override fun emptyData(msg: String) {
                    binding.refreshlayout.showEmptyView()
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                    binding.refreshlayout.showErrorView()
                }
            })
    }

    /**
     * Starts over from the first page: the counter invalidates pending replies, and cursor 0 makes
     * the next reply replace the list.
     */
    fun refresh() {
        refreshGen++
        lastTime = 0
        requestProduct()
    }

    fun requestProduct() {
        this.reqproductparams.categoryId = categoryId
        this.reqproductparams.province = province
        this.reqproductparams.city = city
        this.reqproductparams.county = area
        this.reqproductparams.town = town
        // The keyword is read from the search box at send time, so later paging keeps the same
        // keyword unless the text changes.
        this.reqproductparams.keyWord = binding.etSearch.text.toString()
        this.reqproductparams.lastSequence = lastTime
        this.reqproductparams.latitude = latitude
        this.reqproductparams.longitude = longitude
        // Captured per request; each callback compares it with refreshGen before touching the UI.
        val gen = refreshGen

        LanHanApi().newRequestProductByCategory(
            this.reqproductparams,
            object :
                BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
                override fun success(resultData: Any?) {
                    if (gen != refreshGen) return
                    resultData?.let {
                        val data = resultData as ArrayList<RecommendCommoditysBean>?
                        binding.refreshlayout.showContentView()
                        // Cursor 0 means this is a first page, so the data replaces the list
                        // instead of extending it.
                        if (lastTime == 0L) {
                            mAdapter.setNewData(data)
                            // If a page ends with sequence 120, the next onLoad sends lastSequence
                            // 120.
                            lastTime = data!!.get(data.size - 1).sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(data)
                            lastTime = data!!.get(data.size - 1).sequence
                            binding.refreshlayout.loadMoreComplete()
                        }
                    }

                }

                override fun emptyData(msg: String?) {
                    if (gen != refreshGen) return
                    binding.refreshlayout.showContentView()
                    // An empty first page clears the grid; an empty later page tells the layout
                    // there is nothing more to load.
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                        mAdapter.clear()
                    } else {
                        binding.refreshlayout.loadFinish()

                    }
                }

                override fun onFailure(errCode: Int, msg: String) {
                    if (gen != refreshGen) return
                    // On failure the cursor stays unchanged, so the next load-more retries the
                    // same page.
                    if (lastTime == 0L) {
                        binding.refreshlayout.refreshComplete()
                    } else {
                        binding.refreshlayout.loadMoreFailed()
                    }
                    showToast(msg)
                }
            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr11(event: LocationEvent) {
        lastTime = 0
        // The coordinates replace any earlier ones and are sent with every later request.
        latitude = event.latitude
        longitude = event.logitude

        Log.e("devuser"," receiveSelectAddr(event: LocationEven latitude="+latitude+"longitude="+longitude)
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSelectAddr(event: SelectAddrFourEvent) {
        Log.e("devtester", "receiveSelectAddr")
        binding.tvAddress.setText(event.detailAddr)
        province = event.provinceCode
        city = event.cityCode
        area = event.areaCode
        town = event.townCode
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        // Only COMMON_TYPE results are handled; the mic button and wake-up both start recognition
        // with that type. The recognised text becomes the search keyword.
        if (event.type == AudioEvent.COMMON_TYPE) {
            Log.e("devtester", "receiveSelectAddr:" +event.toString())
            binding.etSearch.setText(event.result)
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the wake-up engine and removes this listener so it no longer calls back into a
        // destroyed activity.
        BDWakeUpUtil.getInstance(this).stop();
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }
}
