/*
 * Shows one task's details in a header above a paged comment list; initView fires the task request
 * and the first comment request back to back. A successful task load sets the title, fills
 * WorkTaskHeader and stores the task in mData, which the sign-up button needs before it does
 * anything. Comments are paged by mParam.lastSequence: 0 replaces the list, any other value
 * appends to it, and each non-empty page moves the cursor to its last item's seqence.
 */
package com.qualaLia.module.workertask.activity

import android.content.Intent
import android.os.Bundle
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityWorktaskDetailBinding
import com.qualaLia.entity.CommentEntity
import com.qualaLia.entity.ShopWorkTaskInfoBean
import com.qualaLia.http.request.ReqCommentParam
import com.qualaLia.module.comment.CommentAdapter
import com.qualaLia.module.workertask.widget.WorkTaskHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.sp.SPState
import com.qualaLia.ui.activity.PlantingCoolieGyOrderActivity
import com.qualaLia.ui.activity.PlantingCoolieZxgOrderActivity

class WorkTaskDetailActivity : BaseActivity<ActivityWorktaskDetailBinding, BaseVM>(){

    var mData : ShopWorkTaskInfoBean? = null
    var mHeader : WorkTaskHeader? = null

    var type = 1
    var taskId = ""
    var mAdapter = CommentAdapter()
    var mParam = ReqCommentParam()

    var titleModel = TitleModel()

    override fun initView() {
        // Falls back to 1 only when the intent has no extras; if extras exist but lack "type",
        // getInt yields 0 and the button keeps its layout text.
        this.type = intent?.extras?.getInt("type") ?: 1
        this.taskId = intent?.extras?.getString("id") ?: ""

        titleModel.title.set("任务详情")
        binding.titleBar.setTitleModel(titleModel)

        mHeader = WorkTaskHeader(this)
        // Refresh is disabled, so onRefresh stays empty and only load-more asks for further
        // comment pages.
        binding.refreshlayout.setRefreshEanble(false)

        mAdapter.addHeaderView(mHeader?.root)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)

        // Cursor 0 makes the first response replace the list rather than append to it.
        mParam.lastSequence = 0
        mParam.objectId  = taskId
        mParam.type = 3

        if(type == 1){
            binding.btnSignUp.text = "我要报名"
        }else if(type == 2){
            binding.btnSignUp.text = "我要雇佣"
        }

        binding.btnSignUp.setOnClickListener {

            // Inert until requestData has succeeded. The branch follows the loaded task's own
            // type, not the intent's type that chose the label.
            mData?.let {
                if(it.type == 1){ //报名

                    // Only the type 1 path checks login and blocks a user from acting on their own
                    // task; the userId comparison is case-sensitive.
                    if (!JumpUtils.isLogin(this)) return@setOnClickListener
                    var user = SPState.getInstance().user
                    if (user?.userId.equals(it.userId,false)) {
                        showToast("自己的任务不能发布哦!")
                        return@setOnClickListener
                    }

                    val intent = Intent(this, PlantingCoolieZxgOrderActivity::class.java)
                    val bundle = Bundle()
                    // The whole task bean goes to the order screen as a Serializable under "bean".
                    bundle.putSerializable("bean", it)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }else if(it.type == 2){ //雇佣
                    val intent = Intent(this, PlantingCoolieGyOrderActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("bean", it)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }


        }

        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
            }

            override fun onLoad() {
                requestCommentList()
            }
        })
        requestData()
        requestCommentList()

        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            JumpUtils.startActivityCommentDetails(this, mAdapter.data.get(i))
        }

    }

    fun requestCommentList() {
        LanHanApi().getCommentList(mParam,object : BaseResponseHandler<BaseResponse<ArrayList<CommentEntity>>>(){
            override fun success(data: Any?) {
                if (data != null) {
                    data as ArrayList<CommentEntity>
                    if (data.size > 0) {
                        // Worked case: the first call has lastSequence 0, so setNewData is used;
                        // if the last comment's seqence is 57, the next onLoad sends 57 and that
                        // page is appended.
                        if (mParam.lastSequence == 0L) {
                            binding.refreshlayout.setNewData(data)
                        } else {
                            binding.refreshlayout.addData(data)
                        }
                        this@WorkTaskDetailActivity.mParam.lastSequence = data.get(data.size - 1).seqence
                    } else {
                        // An empty page still makes an addData call, with an empty list, and
                        // leaves the cursor where it was.
                        binding.refreshlayout.addData(ArrayList<Any>())
                    }
                }
            }
            // An empty or failed response leaves an empty list on the first page; on later pages
            // it only appends nothing.
            override fun emptyData(msg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                } else {
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<Any>())
                } else {
                    binding.refreshlayout.addData(ArrayList<Any>())
                }
            }
        })
    }

    fun requestData(){
        LanHanApi().getShopWorkTaskInfo(taskId,object : BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>(){
            override fun success(data: Any?) {
                // Any other result, null included, shows the empty view and leaves mData null, so
                // the sign-up button stays inert.
                if(data is ShopWorkTaskInfoBean){
                    titleModel.title.set(data.name)
                    mData = data
                    binding.refreshlayout.showContentView()
                    mHeader?.setContent(data,type)
                }else{
                    binding.refreshlayout.showEmptyView()
                }
            }
            override fun emptyData( msg: String?) {
                binding.refreshlayout.showEmptyView()
            }
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                binding.refreshlayout.showEmptyView()
            }

        })
    }


    override fun getVModel() = BaseVM::class.java

    override fun bindViewMode(binding: ActivityWorktaskDetailBinding?, model:  BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId() = R.layout.activity_worktask_detail
}
