/*
 * Shows a two-column, refreshable, paged product grid queried with a ReqProductParams read from
 * the intent extra "param". Every request sends that one shared params object, whose lastSequence
 * acts as the paging cursor: 0 on the first page and on pull-to-refresh, then the sequence of the
 * last item received. A refresh-generation counter lets responses from requests started before the
 * latest refresh be ignored. Tapping a product opens its detail page by id.
 */
package com.qualaLia.module.product

import android.util.Log

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.CommonListTitleBinding
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.module.main.adapter.ProductRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams

class CommonProductListActivity : BaseActivity<CommonListTitleBinding, BaseVM>() {

    /**
     * Single mutable params object reused by every request, so changing lastSequence here changes
     * what the next request asks for.
     */
    var mParam:ReqProductParams?=null
    var mAdapter=ProductRectAdapter()
    /**
     * Bumped on each refresh; requestData captures it, and any response whose captured value
     * differs is dropped so an older page cannot land in the refreshed list.
     */
    private var mRefreshGen=0


    override fun bindViewMode(binding: CommonListTitleBinding?, model: BaseVM?) {
        binding?.vmodel=model
    }

    override fun getLayoutId(): Int {
        return R.layout.common_list_title
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun initView() {
        var model=TitleModel()
        mParam=intent.extras?.getSerializable("param") as ReqProductParams?
        if (mParam==null){
            finish()
            return
        }
        model.title.set(mParam?.title?:"商品列表")
        binding.titleBar.titleModel=model
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setEasyListener(object :EasyRefreshLayout.EasyListener{
            override fun onRefresh() {
                // Any load already in flight now holds an older generation, so its response is
                // ignored when it returns.
                mRefreshGen++
                mParam?.lastSequence=0
                requestData()
            }

            // Load-more keeps the current lastSequence, so it asks for the items after the last
            // one already shown.
            override fun onLoad() {
                requestData()
            }

        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.startProductDetail(this,mAdapter.data[position].id)
        }
        requestData()
    }
    fun requestData(){
        mParam?.let {
            val gen=mRefreshGen
            LanHanApi().requestGoodsList(it,object : BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>(){
                override fun success(data: Any?) {
                    if (gen!=mRefreshGen) return
                    if (data!=null){
                        var list:ArrayList<RecommendCommoditysBean> = data as ArrayList<RecommendCommoditysBean>
                        if (list.size>0){
                            // lastSequence 0 means the first page: replace the list instead of appending
                            if (mParam?.lastSequence==0L){
                                binding.refreshlayout.setNewData(list)
                            }else{
                                binding.refreshlayout.addData(list)
                            }
                            // Example: if this page ends with an item of sequence 57, lastSequence
                            // becomes 57 and the next onLoad asks for items after 57; it is set
                            // only after the 0 check above, so a first page is still replaced, not
                            // appended.
                            mParam?.lastSequence=list[list.size-1].sequence
                        }else{
                            Log.e("gacmy","onsuccess empty last:"+mParam?.lastSequence)
                            // An empty page is still passed to the layout: on a first page it
                            // clears the grid, otherwise an empty batch is added.
                            if (mParam?.lastSequence==0L){
                                binding.refreshlayout.setNewData(ArrayList<Any>())
                            }else{
                                binding.refreshlayout.addData(ArrayList<Any>())
                            }
                        }
                    }
                }

                // emptyData and onFailure repeat the empty-page handling, including the
                // stale-generation check, so the layout receives an empty result for this request.
                override fun emptyData(errorMsg: String?) {
                    if (gen!=mRefreshGen) return
                    if (mParam?.lastSequence==0L){
                        binding.refreshlayout.setNewData(ArrayList<Any>())
                    }else{
                        binding.refreshlayout.addData(ArrayList<Any>())
                    }
                }

                // No error message is shown here; a failed load is treated like an empty page.
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    if (gen!=mRefreshGen) return
                    if (mParam?.lastSequence==0L){
                        binding.refreshlayout.setNewData(ArrayList<Any>())
                    }else{
                        binding.refreshlayout.addData(ArrayList<Any>())
                    }
                }

            })
        }

    }
}
