/*
 * Shows one garden task's details with a paged comment list beneath it, and sends the action
 * button to an order screen. initView reads the "type" and "id" extras, puts the header view into
 * the comment adapter, sets up the comment query, and then starts both the task request and the
 * first comment request. requestData fills mData and the header. The button handler reads mData,
 * so a click before the task has loaded does nothing. requestCommentList pages through comments
 * using the shared mParam.lastSequence cursor, which starts at 0 and moves to the last loaded
 * item's seqence.
 */
package com.qualaLia.module.gardendesign

import android.content.Intent
import android.os.Bundle

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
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
import com.qualaLia.module.gardendesign.widget.GardenTaskHeader
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.sp.SPState
import com.qualaLia.ui.activity.GardenDesignZxgOrderActivity
import com.qualaLia.ui.activity.GradenDesignGyOrderActivity

class GardenTaskDetailActivity : BaseActivity<ActivityWorktaskDetailBinding, BaseVM>() {

    /**
     * Set only by a successful task response and null until then, so button clicks are ignored
     * before it arrives.
     */
    var mData: ShopWorkTaskInfoBean? = null

    var mHeader: GardenTaskHeader? = null

    /**
     * Screen mode: 1 and 2 pick the button label and are passed to the header, and any other value
     * keeps the layout's label. The click handler branches on the loaded task's type, not on this
     * value.
     */
    var type = 1

    var taskId = ""

    var mAdapter = CommentAdapter()

    /**
     * Comment query state shared by every page request; lastSequence is the paging cursor.
     */
    var mParam = ReqCommentParam()

    override fun getLayoutId() = R.layout.activity_worktask_detail

    var titleModel = TitleModel()
    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: ActivityWorktaskDetailBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun initView() {
        // Bundle.getInt returns 0 for a missing key, so the ?: 1 default applies only when the
        // intent has no extras at all.
        type = intent?.extras?.getInt("type") ?: 1
        taskId = intent?.extras?.getString("id") ?: ""
        titleModel.title.set("任务详情")
        binding.titleBar.setTitleModel(titleModel)

        mHeader = GardenTaskHeader(this)

        // Pull-to-refresh is off, so comments arrive only through the initial call and load-more.
        binding.refreshlayout.setRefreshEanble(false)
        mAdapter.addHeaderView(mHeader?.getRoot())
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // A cursor of 0 marks the first page, which replaces the list instead of appending to it.
        mParam.lastSequence = 0L
        mParam.objectId = taskId
        mParam.type = 6
        when (type) {
            1 -> {
                //我要报名
                binding.btnSignUp.text = "我要报名"
            }
            2 -> {
                //我要雇佣
                binding.btnSignUp.text = "我要雇佣"
            }
        }
        binding.btnSignUp.setOnClickListener {
            val task = mData
            if (task == null) {
                return@setOnClickListener
            }
            // Type 1 needs a login and refuses the task's own author before it opens the order
            // screen. Type 2 opens its order screen with no checks, and any other type does
            // nothing.
            if (task.type == 1) {
                if (!JumpUtils.isLogin(this)) {
                    return@setOnClickListener
                }
                val user = SPState.getInstance().user
                // Kotlin's nullable equals is true when both ids are null, so a missing user and a
                // missing task userId also show the toast.
                if (user?.userId.equals(task.userId)) {
                    showToast("自己的任务不能发布哦!")
                    return@setOnClickListener
                }
                val intent = Intent(this, GardenDesignZxgOrderActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("bean", task)
                intent.putExtras(bundle)
                startActivity(intent)

            } else if (task.type == 2) {
                val intent = Intent(this, GradenDesignGyOrderActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("bean", task)
                intent.putExtras(bundle)
                startActivity(intent)

            }


        }

        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onLoad() {
                requestCommentList()
            }

            override fun onRefresh() {
            }

        })
        // The two requests are independent, so comments may render before the task details.
        requestData()
        requestCommentList()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpUtils.startActivityCommentDetails(this, mAdapter.data[position])
        }
    }



    fun requestCommentList() {
        LanHanApi().getCommentList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<CommentEntity>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val list = data as ArrayList<CommentEntity>
                    // Only a non-empty page moves the cursor. For example, if the page ends with
                    // seqence 38, the next load sends 38.
                    if (list.size > 0) {
                        if (mParam.lastSequence == 0L) {
                            binding.refreshlayout.setNewData(list)
                        } else {
                            binding.refreshlayout.addData(list)
                        }
                        mParam.lastSequence = list[list.size - 1].seqence
                    } else {
                        // An empty page appends nothing and leaves the cursor unchanged, so the
                        // next load repeats the same request.
                        binding.refreshlayout.addData(arrayListOf<Any>())
                    }
                }
            }

            // Empty and failed responses are handled alike: the list is cleared on the first page,
            // and later pages append nothing.
            override fun emptyData(msg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(arrayListOf<Any>())
                } else {
                    binding.refreshlayout.addData(arrayListOf<Any>())
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(arrayListOf<Any>())
                } else {
                    binding.refreshlayout.addData(arrayListOf<Any>())
                }
            }
        })
    }


    fun requestData() {
        LanHanApi().getGardenTaskInfo(taskId, object : BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>() {
            override fun success(data: Any?) {
                // Any payload that is not a task shows the empty view. On success, the fixed title
                // is replaced with the task name.
                if (data is ShopWorkTaskInfoBean) {
                    titleModel.title.set(data.name)
                    mData = data
                    binding.refreshlayout.showContentView()
                    // The header gets the screen type from the intent, not the task's own type.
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


}
