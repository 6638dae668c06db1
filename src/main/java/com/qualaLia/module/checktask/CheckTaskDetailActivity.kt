/*
 * Shows one check task, fetched by the id passed in the intent, with its paged comment list below
 * a header view. initView reads the intent extras and wires the title bar, the header and the
 * adapter, then starts both requests. requestData fills the header and stores the task in mData,
 * while requestCommentList pages comments using the cursor held in mParam.lastSequence. The
 * sign-up button acts only once mData has loaded, and passes the whole task to one of two order
 * screens. Pull-to-refresh is turned off, so only load-more calls requestCommentList again.
 */
package com.qualaLia.module.checktask

import android.content.Intent
import android.os.Bundle
import android.view.View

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
import com.qualaLia.module.checktask.widget.CheckTaskHeader
import com.qualaLia.module.comment.CommentAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.sp.SPState
import com.qualaLia.ui.activity.ForInspectionGyOrderActivity
import com.qualaLia.ui.activity.InspectionZxgOrderActivity

class CheckTaskDetailActivity :BaseActivity<ActivityWorktaskDetailBinding,BaseVM>(){

  /**
   * Null until requestData succeeds; while it is null the button click does nothing.
   */
  var mData : ShopWorkTaskInfoBean?=null
  var mHeader : CheckTaskHeader ?=null
  /**
   * Read from the intent extra "type", defaulting to 1; it picks the button label and is passed to
   * the header, but the click handler branches on the task's own type.
   */
  var type = 1

  var taskId = ""
  var mAdapter = CommentAdapter()
  /**
   * Shared paging state for comment requests: lastSequence 0 marks the first page and is later
   * replaced by the last loaded comment's seqence.
   */
  var mParam = ReqCommentParam()
  var titleModel = TitleModel()
  override fun initView() {
    type = intent?.extras?.getInt("type", 1)?:1
    taskId = intent?.extras?.getString("id")?:""
    titleModel.title.set("任务详情")
    binding.titleBar.titleModel = titleModel

    mHeader = CheckTaskHeader(this)
    binding.refreshlayout.setRefreshEanble(false)
    mAdapter.addHeaderView(mHeader?.getRoot())
    binding.refreshlayout.setAdapterLoadMore(mAdapter)

    // The cursor starts at 0 so the first response replaces the list; the task id and the fixed
    // type 5 form the comment query.
    mParam.lastSequence = 0L
    mParam.objectId =taskId
    mParam.type = 5
    if (type == 1){
      binding.btnSignUp.text = "立即接单"
    }else if (type == 2){
      binding.btnSignUp.text = "前去聘请"
    }


    binding.btnSignUp.setOnClickListener (object :View.OnClickListener{
      override fun onClick(v: View?) {
        // Inside run, this.type is the loaded task's type, not the activity's intent type, so the
        // label and the target screen are chosen from different values.
        mData?.run {
          if (this.type==1){
            if (!JumpUtils.isLogin(this@CheckTaskDetailActivity)) return
            var user = SPState.getInstance().user
            // Compared with ==, so if both the stored user's id and the task's userId are null the
            // toast also shows.
            if (user?.userId == mData?.userId){
              showToast("自己的任务不能发布哦!")
              return
            }
            startActivity(Intent(this@CheckTaskDetailActivity,
              InspectionZxgOrderActivity::class.java).apply {
              this.putExtras(Bundle().apply {
                putSerializable("bean",mData)
              })
            })
          }else if (this.type == 2){
            startActivity(Intent(this@CheckTaskDetailActivity,
              ForInspectionGyOrderActivity::class.java).apply {
              this.putExtras(Bundle().apply {
                putSerializable("bean",mData)
              })
            })
          }
        }
      }

    })


    binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener{
      override fun onLoad() {
        requestCommentList()
      }

      override fun onRefresh() {

      }

    })
    // Both requests start together and neither waits for the other.
    requestData()
    requestCommentList()


      mAdapter.setOnItemClickListener { adapter, view, position ->
      JumpUtils.startActivityCommentDetails(this@CheckTaskDetailActivity,mAdapter.data[position])
      }
  }

  fun requestCommentList() {
    LanHanApi().getCommentList(mParam,object : BaseResponseHandler<BaseResponse<ArrayList<CommentEntity>>>(){
      override fun success(data: Any?) {
        data?.run {
          val list =  data as ArrayList<CommentEntity>
          if (list.size>0) {
            // Example: a first page whose last item has seqence 21 is set as new data and moves
            // the cursor to 21, so the next load-more sends 21.
            if (mParam.lastSequence == 0L) {
              binding.refreshlayout.setNewData(list)
            } else {
              binding.refreshlayout.addData(list)
            }
            mParam.lastSequence = list[list.size - 1].seqence
          } else {
            // An empty list is appended as nothing, even on the first load, and the cursor stays
            // unchanged, so the next load repeats the same request.
            binding.refreshlayout.addData(ArrayList<Any>())
          }
        }
      }

      // Empty and failed responses are handled the same way: reset the list on the first page,
      // otherwise append nothing, and leave the cursor as it is.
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

  fun requestData() {
    LanHanApi().getCheckTaskInfo(taskId,object : BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>(){
      override fun success(data: Any?) {
        // Any other payload type is treated like an empty response.
        if (data is ShopWorkTaskInfoBean){
          titleModel.title.set(data.name)
          mData = data
          binding.refreshlayout.showContentView()
          // The qualified this passes the activity's intent type to the header.
          mHeader?.setContent(data,this@CheckTaskDetailActivity.type)
        }else{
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

  /**
   * 设置ViewModel
   *
   * @return 对应的ViewModel Class
   */
  override fun getVModel(): Class<BaseVM> {
    return BaseVM::class.java
  }

  /**
   * 绑定ViewModel
   *
   * @param binding   对应布局的Binding
   * @param baseModel 对应父类BaseActivity中的泛型
   */
  override fun bindViewMode(binding: ActivityWorktaskDetailBinding?, baseModel: BaseVM?) {
    binding?.vmodel = baseModel
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_worktask_detail
  }

}
