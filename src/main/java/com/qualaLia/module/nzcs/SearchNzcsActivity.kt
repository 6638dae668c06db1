/*
 * Searches shops by keyword, category and the app's current location, and shows the results in a
 * list that loads more pages as the user scrolls. A search runs when the screen opens, on a
 * keyboard search action and on a speech result delivered as an AudioEvent. refresh resets the
 * paging cursor in mParam before requestData sends it. The response handler uses that cursor to
 * choose between replacing the list and appending to it. Wake-word listening starts in initView
 * and stops in onDestroy, and each wake-up starts speech recognition.
 */
package com.qualaLia.module.nzcs

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.AppAplication
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivitySearchNzcsBinding
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.module.hall.adapter.NewAgriculturalSupermarketAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqShopParam
import com.qualaLia.utils.ServiceLogicUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchNzcsActivity : BaseActivity<ActivitySearchNzcsBinding, BaseVM>(), EventBusInterface,
    BDWakeUpUtil.OnWakeUpListener {

    /**
     * Holds every loaded page; the click handler reads shop ids from its data by position.
     */
    var mAdapter: NewAgriculturalSupermarketAdapter =
        NewAgriculturalSupermarketAdapter()
    /**
     * One request object is reused across pages: keyword and location are written again before
     * each request, and lastSequence carries the paging cursor between calls.
     */
    var mParam: ReqShopParam = ReqShopParam()

    override fun initView() {

        binding.ivAudio.setOnClickListener {
            BDSpeakUtils.startRecogCommon(this)
        }
        // A search text passed in by the caller is filled in and the cursor is placed at its end;
        // the first refresh below searches with it.
        val searchContent = intent.getStringExtra("searchContent")
        if (!TextUtils.isEmpty(searchContent)) {
            binding.etSearch.setText(searchContent)
            binding.etSearch.setSelection(searchContent!!.length)
        }

        // A missing cateId becomes an empty string and is shared with the adapter and with
        // shop-detail navigation.
        mParam.categoryId = intent?.extras?.getString("cateId") ?: ""
        mAdapter.cartegroyPid = mParam.categoryId

        Log.e("SearchNzcsActivity", " productAdapter.cartegroyPid=${mAdapter.cartegroyPid}")
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // Pull-to-refresh is turned off, so new searches come only from refresh() calls and the
        // layout's listener only loads more pages.
        binding.refreshlayout.setRefreshEanble(false);
        //设置easylayout监听
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {

            }

            /**
             * 上拉加载更多
             */
            override fun onLoad() {
                requestData()
            }
        })
        var titleModel = TitleModel()
        titleModel.title.set("店铺搜索")
        binding.titleBar.setTitleModel(titleModel)

        // A search runs for a soft keyboard action or a key press. Returning false leaves the
        // action unconsumed, so default handling still runs.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The event is null for soft keyboard actions; for a hardware key, only the
                // key-down event triggers a search, so one press runs one refresh rather than two.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    refresh()
                }
            }
            false

        }

        // The clicked row's userId and the screen's category id select the shop detail to open.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val categoryId =
                mParam.categoryId
            ServiceLogicUtils.startShopDetail(
                categoryId,
                mAdapter.data[position].userId,
                this@SearchNzcsActivity
            )
        }
        // The first search runs before wake-word listening is registered and started.
        refresh()
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUp() {
        BDSpeakUtils.startRecogCommon(this)
    }

    override fun onWakeUpFailed() {
    }

    /**
     *刷新布局
     */
    fun refresh() {
        // A cursor of 0 marks a fresh search, so the handlers below replace the list instead of
        // appending to it.
        mParam.lastSequence = 0
        requestData()
    }

    fun requestData() {
        // The keyword is read from the text field on every request, so loading more pages uses the
        // text shown at that moment.
        mParam.keyWord = binding.etSearch.text.toString();
        mParam.latitude = AppAplication.get().latitude
        mParam.longitude = AppAplication.get().logitude

        LanHanApi().newRequestShops(mParam,
            object : BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>() {
                override fun success(data: Any?) {
                    data?.let {
                        val datas = data as ArrayList<RecomdBusinessBean>
                        binding.refreshlayout.showContentView()
                        // Example: if the first page ends with sequence 57, the list is replaced
                        // and lastSequence becomes 57. The next onLoad sends 57 and appends its
                        // rows, then stores the last row's sequence again.
                        if (mParam.lastSequence == 0L) {
                            mAdapter.setNewData(datas)
                            mParam.lastSequence = datas[datas.size - 1].sequence
                            binding.refreshlayout.refreshComplete()
                        } else {
                            mAdapter.addData(datas)
                            mParam.lastSequence = datas[datas.size - 1].sequence
                            binding.refreshlayout.loadMoreComplete()
                        }
                    }
                }

                override fun emptyData(msg: String?) {
                    binding.refreshlayout.showContentView()
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page marks the end of loading and keeps the rows already shown.
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.refreshComplete()
                        binding.refreshlayout.showEmptyView()
                        mAdapter.clear()
                    } else {
                        mAdapter.loadMoreEnd(true)
                        binding.refreshlayout.loadFinish()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    // A failed first page only stops the refresh indicator. A failed later page
                    // marks load-more as failed, and the cursor stays unchanged so the next load
                    // sends it again.
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.refreshComplete()
                    } else {
                        mAdapter.loadMoreFail()
                        binding.refreshlayout.loadMoreFailed()
                    }
                    showToast(errorMsg)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_nzcs
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops listening for the wake word and removes this screen as a listener, so wake-ups no
        // longer start recognition on it.
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(
        binding: ActivitySearchNzcsBinding?, model: BaseVM?
    ) {
        binding?.vmodel = model
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(audioEvent: AudioEvent) {
        // Only COMMON_TYPE speech results are used; the recognized text replaces the search field
        // and starts a new search from the first page.
        if (audioEvent.type == AudioEvent.COMMON_TYPE) {
            Log.e("appdev", "receiveSelectAddr:" + audioEvent.toString())
            binding.etSearch.setText(audioEvent.result);
            refresh()
        }
    }


}
