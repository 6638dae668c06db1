/*
 * Displays the user's collected stores as a paged pull-to-refresh list built from
 * requestCollectList; a row tap opens shop detail with that row's commodityId and shopUserId.
 * initView connects the layout's refresh and load callbacks, gives it the adapter, and starts the
 * first request. The handlers share lastSequence with refreshData: 0 routes a response to
 * setNewData, and any other value routes it to addData.
 */
package com.qualaLia.module.mine.fragment

import android.view.View

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentRefreshListBinding
import com.qualaLia.entity.CollectModel
import com.qualaLia.module.mine.adapter.CollectStoreAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class CollectStoreFragment : BaseFragment<FragmentRefreshListBinding, BaseVM>() {
    override fun getLayoutId(): Int = R.layout.fragment_refresh_list

    override fun getVModel(): Class<BaseVM>? = BaseVM::class.java

    override fun bindViewMode(binding: FragmentRefreshListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun lazyLoad() {
    }

    var mAdapter = CollectStoreAdapter()
    /**
     * Holds 0 before a first page, then the sequence of the last item received, which is the next
     * load's starting point.
     */
    var lastSequence : Long = 0
    override fun initView() {
        binding.refreshlayout.setEasyListener(object: EasyRefreshLayout.EasyListener{

            override fun onRefresh() {
                refreshData()
            }

            override fun onLoad() {
                reqeustData()
            }
        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Both ids come from the same row at position in mAdapter.data.
                JumpUtils.startShopDetail(context,mAdapter.data[position].commodityId,mAdapter.data[position].shopUserId)
            }

        })
        // Casting to the Any-typed adapter matches the signature setAdapterLoadMore takes.
        binding.refreshlayout.setAdapterLoadMore(mAdapter as BaseQuickAdapter<Any, BaseViewHolder>)
        // The first request is only sent once the callbacks and adapter are in place.
        refreshData()

    }

    fun refreshData() {
        // After a reset, the response replaces the list rather than extending it.
        this.lastSequence = 0;
        reqeustData()
    }

    fun reqeustData() {
        // collection type 2: stores
        LanHanApi().requestCollectList(2,lastSequence,object : BaseResponseHandler<BaseResponse<ArrayList<CollectModel>>>(){
            override fun success(data: Any?) {
                if( data != null ){
                    // This cast smart-casts data for the size check and indexing; a non-ArrayList
                    // payload throws ClassCastException.
                    data as ArrayList<CollectModel>
                    if( lastSequence == 0.toLong() ){
                        binding.refreshlayout.setNewData(data as ArrayList<Any>)
                    }else{
                        binding.refreshlayout.addData(data as ArrayList<Any>)
                    }
                    if( data.size >0 ){
                        // Example: a page whose last store has sequence 40 sets the cursor to 40
                        // for the next onLoad. An empty page leaves it unchanged, so an empty
                        // first page keeps it at 0.
                        lastSequence = data!![data.size -1].sequence
                    }
                }
            }

            override fun emptyData(msg: String?) {
                // On empty data, the layout gets an empty list through the branch the current
                // cursor selects.
                if( lastSequence == 0.toLong() ){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failure is handled exactly like empty data, so the layout is still called once
                // per request.
                if( lastSequence == 0.toLong() ){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

        })
    }
}
