/*
 * Shows a contract task's details, with a paged comment list under a header view, and a button
 * that opens an order screen for that task. initView reads the launch extras, sets up the header,
 * adapter and comment query, then starts the detail and comment requests. requestData fills mData
 * and the header. requestCommentList pages comments with mParam.lastSequence as its cursor. The
 * button works only once mData has arrived, and the bean's own type picks which order screen
 * opens.
 */
package com.qualaLia.module.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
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
import com.qualaLia.module.contract.widget.ContractTaskHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.sp.SPState
import com.qualaLia.ui.activity.DragonHireCoolieGyOrderActivity
import com.qualaLia.ui.activity.DragonHireCoolieZxgOrderActivity

class ContractTaskDetailActivity : BaseActivity<ActivityWorktaskDetailBinding, BaseVM>() {
    /**
     * Stays null until requestData succeeds, so button clicks before then do nothing.
     */
    var mData: ShopWorkTaskInfoBean? = null
    var mHeader: ContractTaskHeader? = null
    /**
     * Launch type from the "type" extra, defaulting to 1; it sets the button label and is passed
     * to the header.
     */
    var type: Int = 1
    var taskId: String = ""
    var mAdapter: CommentAdapter = CommentAdapter()
    /**
     * Comment query whose lastSequence is the paging cursor, shared by every requestCommentList
     * call.
     */
    var mParam: ReqCommentParam = ReqCommentParam()
    var titleModel = TitleModel()

    override fun initView() {
        // A missing intent or missing extras falls back to 1; a bundle without "type" yields 0
        // from getInt.
        type = if (intent != null && intent.extras != null) intent.extras!!.getInt("type") else 1
        taskId = intent?.extras?.getString("id") ?: ""
        titleModel.title.set("任务详情")
        binding.titleBar.setTitleModel(titleModel)
        mHeader = ContractTaskHeader(this)
        // Pull-to-refresh is turned off, so new comments come only through load-more (onLoad).
        binding.refreshlayout.setRefreshEanble(false)
        mAdapter.addHeaderView(mHeader?.getRoot())
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // lastSequence 0 marks the first page; objectId and type are fixed for this screen's
        // comment query.
        mParam.lastSequence = 0
        mParam.objectId = taskId
        mParam.type = 4
        // Only types 1 and 2 set a label; any other value leaves the layout's text.
        if (type == 1) {
            binding.btnSignUp.text = "我要报名"
        } else if (type == 2) {
            binding.btnSignUp.text = "我要雇佣"
        }
        binding.btnSignUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != mData) {
                    // Branches on the loaded bean's type, not on the activity's launch type.
                    if (mData!!.type == 1) {
                        if (!JumpUtils.isLogin(this@ContractTaskDetailActivity)) {
                            return
                        } else {
                            val user = SPState.instance.user
                            // Blocks ordering a task whose userId matches the logged-in user's.
                            if (user?.userId == mData!!.userId) {
                                showToast("自己的任务不能发布哦!")
                                return
                            }
                        }
                        var orderIntent = Intent(
                            this@ContractTaskDetailActivity,
                            DragonHireCoolieZxgOrderActivity::class.java
                        )
                        var bundle = Bundle()
                        bundle.putSerializable("bean", mData)
                        orderIntent.putExtras(bundle)
                        startActivity(orderIntent)
                    } else if (mData!!.type == 2) {
                        var orderIntent = Intent(
                            this@ContractTaskDetailActivity,
                            DragonHireCoolieGyOrderActivity::class.java
                        )
                        var bundle = Bundle()
                        bundle.putSerializable("bean", mData)
                        orderIntent.putExtras(bundle)
                        startActivity(orderIntent)
                    }
                }
            }
        })
        binding.refreshlayout.setEasyListener(object :
            EasyRefreshLayout.EasyListener {
            override fun onLoad() {
                requestCommentList()
            }

            override fun onRefresh() {
            }
        })
        // Both requests start together and run independently, so their responses may arrive in
        // either order.
        requestData()
        requestCommentList()
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // The clicked position indexes straight into the adapter's data list.
                JumpUtils.startActivityCommentDetails(
                    this@ContractTaskDetailActivity,
                    mAdapter.getData().get(position)
                )
            }

        })
    }


    fun requestCommentList() {
        LanHanApi().getCommentList(
            mParam,
            object : BaseResponseHandler<BaseResponse<ArrayList<CommentEntity>>>() {
                override fun success(data: Any?) {
                    var list = data as ArrayList<CommentEntity>?
                    if (list != null) {
                        if (list.size > 0) {
                            // Example: the first call sends 0 and replaces the list; if its last
                            // item has seqence 57, the next onLoad sends 57 and appends.
                            if (mParam.lastSequence == 0L) {
                                binding.refreshlayout.setNewData(list)
                            } else {
                                binding.refreshlayout.addData(list)
                            }
                            // Moves the cursor to the last returned item, so the next page starts
                            // after it.
                            mParam.lastSequence = list.get(list.size - 1).seqence
                        } else {
                            // An empty page appends nothing and leaves the cursor unchanged.
                            binding.refreshlayout.addData(ArrayList<Any>())
                        }
                    }
                }

                override fun emptyData(msg: String?) {
                    // Empty and failed responses are handled alike: a first page clears the list,
                    // a later page appends nothing.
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

    fun requestData() {
        LanHanApi().getContractTaskInfo(
            taskId,
            object : BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>() {
                override fun success(data: Any?) {
                    // Any payload that is not a ShopWorkTaskInfoBean shows the empty view and
                    // leaves mData unset.
                    if (data is ShopWorkTaskInfoBean) {
                        titleModel.title.set(data.name)
                        mData = data
                        binding.refreshlayout.showContentView()
                        // The header gets the activity's launch type, not data.type.
                        mHeader?.setContent(data, type)
                    } else {
                        binding.refreshlayout.showEmptyView()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    binding.refreshlayout.showEmptyView()
                }

                override fun emptyData(msg: String?) {
                    binding.refreshlayout.showEmptyView()
                }

            })
    }


    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Attaches the view model to the binding's vmodel variable.
     */
    override fun bindViewMode(binding: ActivityWorktaskDetailBinding?, model: BaseVM?) {

        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_worktask_detail
    }


}
