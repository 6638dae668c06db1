/*
 * Shows the user's collected entries from requestCollectList as a paged list in a pull-to-refresh
 * layout; tapping a row opens a detail screen using that row's objectId. initView wires the
 * layout's refresh and load callbacks and the adapter, then starts the first fetch. refreshData
 * and reqeustData share the lastSequence cursor, and every response handler checks whether that
 * cursor is 0 to choose between setNewData and addData.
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
import com.qualaLia.module.mine.adapter.CollectExpertsAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class CollectExpertsFragment : BaseFragment<FragmentRefreshListBinding, BaseVM>() {
    override fun getLayoutId(): Int = R.layout.fragment_refresh_list

    override fun getVModel(): Class<BaseVM>? = BaseVM::class.java

    override fun bindViewMode(binding: FragmentRefreshListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun lazyLoad() {
    }

    var mAdapter = CollectExpertsAdapter()
    /**
     * Paging cursor. A value of 0 marks the next response as a first page. After a non-empty page
     * it holds the sequence of that page's last item, which the next load sends.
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
                JumpUtils.startAgriculturalDoctorInfo(activity,mAdapter.data[position].objectId)
            }

        })
        // The listeners and adapter are attached before the first fetch starts.
        binding.refreshlayout.setAdapterLoadMore(mAdapter as BaseQuickAdapter<Any, BaseViewHolder>)
        refreshData()

    }

    fun refreshData() {
        // Resetting the cursor to 0 sends this request as a first page, so its response goes
        // through setNewData.
        this.lastSequence = 0;
        reqeustData()
    }

    fun reqeustData() {
        // collection type 3: experts
        LanHanApi().requestCollectList(3,lastSequence,object : BaseResponseHandler<BaseResponse<ArrayList<CollectModel>>>(){
            override fun success(data: Any?) {
                if( data != null ){
                    // This standalone cast smart-casts data for the size and index calls below; a
                    // payload that is not an ArrayList throws ClassCastException here.
                    data as ArrayList<CollectModel>
                    // The branch depends on lastSequence at the moment the response arrives, not
                    // when the request was sent.
                    if( lastSequence == 0.toLong() ){
                        binding.refreshlayout.setNewData(data as ArrayList<Any>)
                    }else{
                        binding.refreshlayout.addData(data as ArrayList<Any>)
                    }
                    if( data.size > 0 ){
                        // Example: if a page's last item has sequence 57, the cursor becomes 57
                        // and the next onLoad requests from 57. An empty page leaves the cursor
                        // unchanged.
                        lastSequence = data!![data.size -1].sequence
                    }
                }
            }

            override fun emptyData(msg: String?) {
                // With no data, the layout still receives an empty list through the same
                // first-page or next-page branch.
                if( lastSequence == 0.toLong() ){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if( lastSequence == 0.toLong() ){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

        })
    }
}
