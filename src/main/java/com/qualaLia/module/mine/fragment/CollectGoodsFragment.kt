/*
 * Lists the user's collected goods in pages inside a pull-to-refresh layout; tapping a row opens
 * the product detail for that row's commodityId. initView registers the refresh and load
 * callbacks, hands the adapter to the layout and triggers the first fetch. The lastSequence cursor
 * links the calls: refreshData zeroes it, and a successful non-empty response advances it.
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
import com.qualaLia.module.mine.adapter.CollectGoodsAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class CollectGoodsFragment : BaseFragment<FragmentRefreshListBinding, BaseVM>() {
    override fun getLayoutId(): Int = R.layout.fragment_refresh_list

    override fun getVModel(): Class<BaseVM>? = BaseVM::class.java

    override fun bindViewMode(binding: FragmentRefreshListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun lazyLoad() {
    }

    var mAdapter = CollectGoodsAdapter()
    /**
     * Set to 0 for a first page; otherwise it holds the sequence of the last item received so far.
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
                // The position indexes mAdapter.data directly, so it must match the adapter's
                // current rows.
                JumpUtils.startProductDetail(activity,mAdapter.data[position].commodityId)
            }

        })
        // The cast to Any lets the typed adapter go to the layout's generic load-more hookup.
        binding.refreshlayout.setAdapterLoadMore(mAdapter as BaseQuickAdapter<Any, BaseViewHolder>)
        refreshData()

    }

    fun refreshData() {
        // The next response sees 0 and replaces the list instead of appending.
        this.lastSequence = 0;
        reqeustData()
    }

    fun reqeustData() {
        // collection type 1: goods
        LanHanApi().requestCollectList(1,lastSequence,object : BaseResponseHandler<BaseResponse<ArrayList<CollectModel>>>(){
            override fun success(data: Any?) {
                if( data != null ){
                    // Casting here smart-casts data for later use; a non-ArrayList payload fails
                    // with ClassCastException.
                    data as ArrayList<CollectModel>
                    if( lastSequence == 0.toLong() ){
                        binding.refreshlayout.setNewData(data as ArrayList<Any>)
                    }else{
                        binding.refreshlayout.addData(data as ArrayList<Any>)
                    }
                    // Example: if the first page returns nothing, the cursor stays 0, so the next
                    // load asks from 0 again and takes the setNewData branch.
                    if( data.size >0 ){
                        // For a page ending in sequence 120, the next onLoad sends 120.
                        lastSequence = data!![data.size -1].sequence
                    }
                }
            }

            override fun emptyData(msg: String?) {
                if( lastSequence == 0.toLong() ){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failed first page hands an empty list to setNewData; a failed later page hands
                // an empty list to addData.
                if( lastSequence == 0.toLong() ){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

        })
    }
}
