/*
 * Shows a two-column, paged list of WorkerTaskBean loaded through
 * LanHanApi.requestCheckTaskForOther. The region, keyword and type filters are held in one mutable
 * request object, mParam. Paging works by cursor: lastSequence 0 asks for the first page and the
 * response replaces the list, while any other value asks for the items after it and the response
 * is appended. Each non-empty page moves the cursor to its last item's sequence. requestRefresh
 * changes the filter from outside; if it is called before the view exists, it only records the
 * filter and flags it so initView keeps it.
 */
package com.qualaLia.module.checktask.fragment

import android.content.Intent
import android.view.View
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.CommonListBinding
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.module.contract.adapter.WorkRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqDesignListParam
import com.qualaLia.ui.activity.ForInspectionDetailActivity

class CheckTaskForOtherFragment : BaseFragment<CommonListBinding,BaseVM>() {
    /**
     * Read from the "type" argument, then sent as the request type and passed on to the detail
     * screen.
     */
    var mType=0;
    override fun lazyLoad() {
        requestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_list
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: CommonListBinding?, viewModel: BaseVM?) {
        binding?.vmodel=viewModel
    }

    var mParam=ReqDesignListParam();
    private var mFilterSet=false
    var mAdapter= WorkRectAdapter()
    override fun initView() {
        // The region from the arguments is skipped when requestRefresh has already set a filter,
        // so that filter is not overwritten.
        if(!mFilterSet){
        mParam.city= arguments?.getString("city")?:""
        mParam.province= arguments?.getString("province")?:""
        mParam.county=arguments?.getString("area")?:""
        }
        // Start from the first page; the keyword is left as it is.
        mParam.lastSequence=0;
        mType= arguments?.getInt("type")?:0
        mParam.type=mType
        mParam.pageSize=10
        binding.refreshlayout.setBackColor(R.color.colore)

        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setEasyListener(object:EasyRefreshLayout.EasyListener{
            override fun onRefresh() {
                mParam.lastSequence=0
                requestData()
            }

            // The cursor is not reset here, so the request continues after the last sequence
            // already shown.
            override fun onLoad() {
                requestData()
            }

        })

        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        mAdapter?.onItemClickListener=object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val itemData = mAdapter.data?.get(position)
                val taskId = (itemData  as WorkerTaskBean).taskId
                val intent = Intent(activity, ForInspectionDetailActivity::class.java)
                // A null taskId is passed as an empty string.
                JumpUtils.startCheckTaskDetail(activity,taskId?:"",mType)
            }
        }
    }

    fun requestRefresh(province:String,city:String,area:String,keyworkd:String){
        mParam.city=city
        mParam.province=province
        mParam.county=area
        mParam.lastSequence=0
        mParam.pageSize=10
        mParam.keyWord=keyworkd
        if (view == null) { mFilterSet=true; return } // not laid out yet: lazyLoad loads it with this filter
        requestData()
    }
    fun requestData(){
        LanHanApi().requestCheckTaskForOther(mParam, object : BaseResponseHandler<BaseResponse<java.util.ArrayList<WorkerTaskBean>>>(){
            override fun emptyData(msg: String?) {
                // Cursor 0 means the whole list came back empty, so the rows are cleared and the
                // empty view is shown. On later pages an empty list is appended and the rows
                // already shown stay.
                if(mParam.lastSequence==0L){
                    mAdapter.clear()
                    binding.refreshlayout.showEmptyView()
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }

            }

            override fun success(data: Any?) {
                if(data!=null) {
                    val result = data as ArrayList<WorkerTaskBean>
                    binding.refreshlayout?.showContentView()
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.setNewData(result)
                        // For example, a page whose last item has sequence 31 sets lastSequence to
                        // 31, and the next onLoad asks for items after 31. An empty page leaves
                        // the cursor where it was.
                        if (result.isNotEmpty()) mParam.lastSequence= result?.get(result.size-1)?.sequence!!
                    } else {
                        binding.refreshlayout.addData(result)
                        if (result.isNotEmpty()) mParam.lastSequence= result?.get(result.size-1)?.sequence!!
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if(mParam.lastSequence==0L){
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                    binding.refreshlayout.showEmptyView()
                }else{
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }

        })
    }
}
