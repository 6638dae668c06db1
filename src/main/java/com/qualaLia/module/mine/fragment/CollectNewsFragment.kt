/*
 * Pages through the user's news collection from querNewsCollectionList and shows it in a
 * pull-to-refresh list; tapping a row opens news detail for that row's id. initView hooks the
 * layout's refresh and load callbacks to refreshData and reqeustData, attaches the adapter, then
 * fetches the first page. Both methods share lastSequence, and each handler decides between
 * replacing and appending by checking whether it is 0.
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
import com.qualaLia.entity.NewsEntity
import com.qualaLia.module.mine.adapter.CollectNewsAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class CollectNewsFragment : BaseFragment<FragmentRefreshListBinding, BaseVM>() {
    override fun getLayoutId(): Int = R.layout.fragment_refresh_list

    override fun getVModel(): Class<BaseVM>? = BaseVM::class.java

    override fun bindViewMode(binding: FragmentRefreshListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun lazyLoad() {
    }

    var mAdapter = CollectNewsAdapter()
    /**
     * Cursor read from the items' seqence field; 0 means the next response is a first page.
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
                // The detail screen here receives context, not activity.
                JumpUtils.startNewsDetail(context,mAdapter.data[position].id)
            }

        })
        // Attaching the adapter comes before refreshData so the layout already holds it for the
        // first response.
        binding.refreshlayout.setAdapterLoadMore(mAdapter as BaseQuickAdapter<Any, BaseViewHolder>)
        refreshData()

    }

    fun refreshData() {
        // Zeroing first makes the response below take the setNewData path.
        this.lastSequence = 0;
        reqeustData()
    }

    fun reqeustData() {
        // Unlike the other collection lists, this request takes no type argument, only the cursor.
        LanHanApi().querNewsCollectionList(lastSequence,object : BaseResponseHandler<BaseResponse<ArrayList<NewsEntity>>>(){
            override fun success(data: Any?) {
                if( data != null ){
                    // This statement smart-casts data for the size and indexing below; the
                    // unchecked casts to ArrayList of Any are not checked element by element.
                    data as ArrayList<NewsEntity>
                    // The check runs when the response arrives, using whatever value lastSequence
                    // has at that time.
                    if( lastSequence == 0.toLong() ){
                        binding.refreshlayout.setNewData(data as ArrayList<Any>)
                    }else{
                        binding.refreshlayout.addData(data as ArrayList<Any>)
                    }
                    if( data.size >0 ){
                        // Example: items ending in seqence 88 move the cursor to 88, and onLoad
                        // then requests from 88. An empty list keeps the old cursor.
                        lastSequence = data!![data.size -1].seqence
                    }
                }
            }

            override fun emptyData(msg: String?) {
                // Empty results still reach the layout as an empty list on either branch.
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
