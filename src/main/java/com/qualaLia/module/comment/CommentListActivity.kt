/*
 * Shows the comments for one object, fetched page by page with a sequence cursor. initView reads
 * the object id and type from the intent and loads the first page. It wires pull-to-refresh and
 * load-more to the same request. Each response goes to the refresh layout as either a replacement
 * list or an appended page, and tapping a row opens that comment's details.
 */
package com.qualaLia.module.comment

import android.util.Log
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.CommonListTitleBinding
import com.qualaLia.entity.CommentEntity
import com.qualaLia.http.request.ReqCommentParam
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class CommentListActivity : BaseActivity<CommonListTitleBinding,BaseVM>() {
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: CommonListTitleBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }
    override fun getLayoutId(): Int {
        return R.layout.common_list_title
    }
    /**
     * type and taskId keep their defaults until initView copies them from the intent. mParam
     * carries them, plus the paging cursor, into every request.
     */
    var type:Int = 0
    var mAdapter = CommentAdapter()
    var mParam = ReqCommentParam()
    var taskId = ""
    override fun initView() {
        // The fallback of 1 applies only when there are no extras at all; a Bundle without the key
        // returns 0 from getInt.
        type = intent?.extras?.getInt("type") ?: 1
        taskId = intent?.extras?.getString("id") ?: ""
        mParam.lastSequence = 0
        mParam.objectId = taskId
        mParam.type = type
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        val model = TitleModel().apply {
            title.set("更多评论")
        }
        binding.titleBar.setTitleModel(model)
        requestCommentList()
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener{
            override fun onRefresh() {
                // Refresh resets the cursor to the first page, while load-more reuses the cursor
                // left by the last non-empty page.
                mParam.lastSequence = 0
                requestCommentList()
            }

            override fun onLoad() {
                requestCommentList()
            }
        })
        // The tapped position is looked up in mAdapter.data, and that entity is passed to the
        // details screen.
        mAdapter.setOnItemClickListener { adapter, view, i ->  
            JumpUtils.startActivityCommentDetails(this,this.mAdapter.data[i])
        }
    }

    // A lastSequence of 0 means the first page is requested, so the list is replaced instead of appended.
    fun requestCommentList() {
        LanHanApi().getCommentList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<CommentEntity>>>(){
            override fun success(data: Any?) {
                data?.apply {
                    val list = data as ArrayList<CommentEntity>
                    if(list.size > 0){
                        if(mParam.lastSequence == 0L){
                            binding.refreshlayout.setNewData(list)
                        }else {
                            binding.refreshlayout.addData(list)
                        }
                        // The cursor moves to the last item's seqence. For example, a page ending
                        // at 57 makes the next load-more send 57 and append its results. An empty
                        // page leaves the cursor unchanged.
                        mParam.lastSequence = list[list.size - 1].seqence
                    }else {
                        Log.e("debugtag","onsuccess empty last:${mParam.lastSequence}")
                        if(mParam.lastSequence == 0L){
                            binding.refreshlayout.setNewData(ArrayList<CommentEntity>())
                        }else {
                            binding.refreshlayout.addData(ArrayList<CommentEntity>())
                        }
                    }
                }
            }

            // Empty and failed responses still make exactly one setNewData or addData call, with
            // an empty list. They choose between the two by the same first-page test as success.
            override fun emptyData(msg: String?) {
                if(mParam.lastSequence == 0L){
                    binding.refreshlayout.setNewData(ArrayList<CommentEntity>())
                }else {
                    binding.refreshlayout.addData(ArrayList<CommentEntity>())
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if(mParam.lastSequence == 0L){
                    binding.refreshlayout.setNewData(ArrayList<CommentEntity>())
                }else {
                    binding.refreshlayout.addData(ArrayList<CommentEntity>())
                }
            }
        })
    }
}
