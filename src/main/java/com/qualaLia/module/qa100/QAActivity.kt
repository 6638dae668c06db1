/*
 * Runs a question-and-answer search screen. Tapping the bottom bar opens a comment-style popup,
 * and sending non-empty text shows a progress dialog and calls requestData. requestData asks
 * LanHanApi for matching answers and appends one QAHeadItem group per search to mList, which
 * QALevelAdapter displays. Results accumulate, so earlier searches stay in the list.
 */
package com.qualaLia.module.qa100

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityQa100Binding
import com.qualaLia.entity.QAHeadItem
import com.qualaLia.entity.QuestionAnswersBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.CommonUtil
import com.qualaLia.widget.CommentPopupWindow

class QAActivity : BaseActivity<ActivityQa100Binding, BaseVM>() {


    /**
     * This list is passed to mAdapter through setNewData below; requestData only appends to it and
     * calls notifyDataSetChanged, so the adapter must keep reading this same list.
     */
    var mList:ArrayList<QAHeadItem> = ArrayList()
    var mAdapter:QALevelAdapter = QALevelAdapter(ArrayList())
    override fun initView() {
        val model = TitleModel()
        model.title.set("百问百答")
        binding.titlebar.setTitleModel(model)
        binding.rlBottom.setOnClickListener {
            val window = CommentPopupWindow(this@QAActivity, object : CommentPopupWindow.OnSendListener {
                override fun onSend(content: String?) {
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入搜索内容")
                        return
                    }
                    showProgressDialog("")
                    // content is known to be non-empty here; the elvis only satisfies the non-null
                    // parameter, because TextUtils.isEmpty gives the compiler no null guarantee.
                    requestData(content?:"")

                }
            })
            CommonUtil.showSoftInputFromWindow(this@QAActivity)
            window.showAtLocation(this@QAActivity.window.decorView,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)

        }

        mAdapter.setNewData(mList)
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvList.adapter = mAdapter


    }

    fun requestData(word:String){
        LanHanApi().requestQaList(word,object:BaseResponseHandler<BaseResponse<ArrayList<QuestionAnswersBean>>>(){
            override fun success(data: Any?) {
                // Non-null data is cast to the answer list and becomes the group's children; for
                // example, a search for "tea" that returns three answers appends one group
                // labelled "tea" with three sub-items.
                data?.let {
                    var item:QAHeadItem = QAHeadItem()
                    item.search = word
                    item.setSubItems(it as ArrayList<QuestionAnswersBean>)
                    mList.add(item)
                    mAdapter.notifyDataSetChanged()
                }?:kotlin.run {
                    var item:QAHeadItem = QAHeadItem()
                    item.search = word
                    val expertSubBean = QuestionAnswersBean(-1, "暂无信息", "", 0L);
                    expertSubBean.setTitle("暂无信息")
                    val subBeans: ArrayList<QuestionAnswersBean> = ArrayList<QuestionAnswersBean>()
                    subBeans.add(expertSubBean)
                    item.setSubItems(subBeans)

                    mList.add(item)
                    mAdapter.notifyDataSetChanged()
                }
            }

            // This builds the same single placeholder entry as the null branch above; keep the two
            // in step if the placeholder changes.
            override fun emptyData(msg: String?) {
                var item:QAHeadItem = QAHeadItem()
                item.search = word
                val expertSubBean = QuestionAnswersBean(-1, "暂无信息", "", 0L);
                expertSubBean.setTitle("暂无信息")
                val subBeans: ArrayList<QuestionAnswersBean> = ArrayList<QuestionAnswersBean>()
                subBeans.add(expertSubBean)
                item.setSubItems(subBeans)

                mList.add(item)
                mAdapter.notifyDataSetChanged()
            }

            // Closes the progress dialog opened in onSend once the handler finishes.
            override fun onFinish() {
                super.onFinish()
                dismissDialog()
            }
        })
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityQa100Binding?, model: BaseVM?) {
        binding?.vmodel = model;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qa100
    }
}
