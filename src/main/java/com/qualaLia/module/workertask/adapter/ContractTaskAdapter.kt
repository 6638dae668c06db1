/*
 * Binds worker task items to list rows and runs end, restart, edit and delete actions on them.
 * convert fills each row's fields and puts back the layout's default look. It then styles the row
 * and the action button by the task's status, and the button's click handler switches on that same
 * status. The three actions share one flow: a password prompt in a PromptDialog, a LanHanApi call,
 * and on success an UpdateWorkerTaskEvent post instead of changing this adapter's list. The edit
 * button opens CbTaskActivity for the task.
 */
package com.qualaLia.module.workertask.adapter

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.dialog.DialogUtils
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.event.UpdateWorkerTaskEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.ui.activity.CbTaskActivity
import com.qualaLia.ui.views.PromptDialog
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.resetRowLook
import com.qualaLia.utils.ToastUtils
import java.io.Serializable

/**
 * Rows inflate item_worker_task_layout; mContext is inherited from BaseQuickAdapter and is used
 * for resources, dialogs and starting the editor screen.
 */
class ContractTaskAdapter : BaseQuickAdapter<WorkerTaskBean, BaseViewHolder>(R.layout.item_worker_task_layout) {
    /**
     * Both arguments are nullable, so every view access uses safe calls; with a null helper no
     * text is set and no listener is attached.
     */
    override fun convert(helper: BaseViewHolder?, item: WorkerTaskBean?) {
        ImageUtils.loadImage(item?.displayImg, helper?.getView(R.id.image_view))
        helper?.setText(R.id.tv_title, item?.name)
        helper?.setText(R.id.tv_price, item?.price.toString())
        helper?.setText(R.id.tv_time, "${item?.days}天")
        helper?.setText(R.id.tv_start_time, item?.startTime)
        // status is read once and captured by the button's click handler below, so a click acts on
        // the status seen at this row's latest bind.
        val status = item?.status
        val btnJs = helper?.getView<TextView>(R.id.btn_js)
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        // Kept nullable and fetched only when helper is non-null, matching the safe calls used for
        // the other views.
        var tvPrice: TextView? = null
        if (helper != null) {
            tvPrice = helper.getView<TextView>(R.id.tv_price)
        }
        // Handled codes are 0 awaiting review, 1 awaiting pickup, 2 review rejected, 3 ended and 5
        // already taken. The button is shown only for 1, 2 and 3.
        // The layout's own look is put back first, so status 0 or a code not listed never keeps a
        // recycled row's status text, colours, background or price colour.
        resetRowLook(tvStatus, tvPrice)
        when (status) {
            0 -> {
                helper?.setText(R.id.tv_status, "待审核")
                btnJs?.isEnabled = false
                btnJs?.visibility = View.GONE
                btnJs?.setTextColor(Color.parseColor("#959595"))
            }
            1 -> {
                helper?.setText(R.id.tv_status, "待接单")
                tvStatus?.setTextColor(Color.parseColor("#ffffff"))
                tvStatus?.background = mContext.resources.getDrawable(R.drawable.shape_bg11)
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.bt_collect_orange))
                btnJs?.isEnabled = true
                btnJs?.setText("结束")
                btnJs?.visibility = View.VISIBLE
                btnJs?.setTextColor(Color.parseColor("#666666"))
            }
            2 -> {
                tvStatus?.text = "审核未通过"
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.white))
                tvStatus?.background = mContext.resources.getDrawable(R.drawable.shape_bg11)
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.bt_collect_orange))
                btnJs?.isEnabled = true
                btnJs?.setText("结束")
                btnJs?.visibility = View.VISIBLE
                btnJs?.setTextColor(Color.parseColor("#666666"))
            }
            3 -> {
                helper?.setText(R.id.tv_status, "结束")
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.white))
                tvStatus?.background = mContext.resources.getDrawable(R.drawable.shape_bg_grey)
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.grey))
                btnJs?.isEnabled = true
                btnJs?.visibility = View.VISIBLE
                btnJs?.setTextColor(Color.parseColor("#666666"))
                btnJs?.setText("开启")
            }
            // Like status 0 this hides and disables the button, but it also restyles the status
            // label and price.
            5 -> {
                helper?.setText(R.id.tv_status, "已被接单")
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_23BE9F))
                tvStatus?.background = mContext.resources.getDrawable(R.drawable.shape_bg_custom_green)
                tvPrice?.setTextColor(mContext.resources.getColor(R.color.grey))
                btnJs?.isEnabled = false
                btnJs?.visibility = View.GONE
                btnJs?.setText("结束")
                btnJs?.setTextColor(Color.parseColor("#959595"))
            }
        }

        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's action. Statuses 1 and 2 both lead to endTask and 3 leads to startTask; any other
        // status falls through with no action.
        btnJs?.setOnClickListener {
            when (status) {
                1, 2 -> {
                    // A missing taskId is passed on as an empty string; the call is not skipped.
                    endTask(item?.taskId ?: "")
                }
                3 -> startTask(item?.taskId ?: "")
            }
        }
        // Passes the task's type and id as extras named "type" and "id"; no result is awaited
        // here.
        helper?.getView<TextView>(R.id.btn_editor)?.setOnClickListener {
            val intent = Intent(mContext, CbTaskActivity::class.java)
            intent.putExtra("type", item?.type as Serializable?)
            intent.putExtra("id", item?.taskId)
            mContext.startActivity(intent)
        }

        // Delete is wired on every row whatever the status, unlike the status-dependent action
        // button.
        helper?.getView<TextView>(R.id.btn_del)?.setOnClickListener {
            del(item?.taskId ?: "")
        }


    }

    /**
     * Builds a single-line password field and shows it in a PromptDialog. startContractTask is
     * called only after a non-empty entry. endTask and del repeat these steps with a different
     * title, progress text and API call.
     */
    fun startTask(taskId: String) {
        val input = EditText(mContext)
        input.setSingleLine()
        input.hint = "请输入密码"
        input.setText("")
        PromptDialog.Builder(mContext).setTitle("确认开始吗")
                .setView(input)
                .setButton1("确定") { dialog, which ->
                    val value = input.text.toString()
                    // An empty entry shows a toast and returns from the callback before any
                    // dismiss call, so no request is sent.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.SingleToastUtil(mContext, "密码不能为空")
                        return@setButton1
                    }
                    // The progress dialog is shown before the request, and each outcome below
                    // dismisses it so it never lingers.
                    DialogUtils.showProgressDialog("正在开始..", mContext)
                    val lanHanApi = LanHanApi()
                    lanHanApi.startContractTask(taskId, value, object : BaseResponseHandler<BaseResponse<Any>>() {
                        override fun success(data: Any?) {
                            DialogUtils.dismissProgressDialog()
                            // On success the prompt is closed and the event is posted. This
                            // adapter's data is not touched here, so any refresh comes from
                            // handlers of UpdateWorkerTaskEvent.
                            dialog.dismiss()
                            EBUtils.post(UpdateWorkerTaskEvent())
                        }

                        // On failure only the progress dialog is dismissed, so the prompt is not
                        // closed by this code. The server's message is toasted, and it may be
                        // null.
                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            DialogUtils.dismissProgressDialog()
                            ToastUtils.SingleToastUtil(mContext, errorMsg)
                        }
                    })
                }.setButton2("取消") { dialog, which -> dialog.dismiss() }.show()
    }

    /**
     * Reached for statuses 1 and 2. It follows the same password and progress flow as startTask
     * but calls endContractTask.
     */
    fun endTask(taskId: String) {
        val input = EditText(mContext)
        input.setSingleLine()
        input.hint = "请输入密码"
        input.setText("")
        PromptDialog.Builder(mContext).setTitle("确认结束吗")
                .setView(input)
                .setButton1("确定") { dialog, which ->
                    val value = input.text.toString()
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.SingleToastUtil(mContext, "密码不能为空")
                        return@setButton1
                    }
                    DialogUtils.showProgressDialog("正在结束..", mContext)
                    val lanHanApi = LanHanApi()
                    lanHanApi.endContractTask(taskId, value, object : BaseResponseHandler<BaseResponse<Any>>() {
                        override fun success(data: Any?) {
                            DialogUtils.dismissProgressDialog()
                            dialog.dismiss()
                            EBUtils.post(UpdateWorkerTaskEvent())
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            DialogUtils.dismissProgressDialog()
                            ToastUtils.SingleToastUtil(mContext, errorMsg)
                        }
                    })
                }.setButton2("取消") { dialog, which -> dialog.dismiss() }.show()
    }

    /**
     * Reached from btn_del; same password flow, calling delContractTask.
     */
    fun del(taskId: String) {
        val input = EditText(mContext)
        input.setSingleLine()
        input.hint = "请输入密码"
        input.setText("")
        PromptDialog.Builder(mContext).setTitle("确认删除吗")
                .setView(input)
                .setButton1("确定") { dialog, which ->
                    val value = input.text.toString()
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.SingleToastUtil(mContext, "密码不能为空")
                        return@setButton1
                    }
                    DialogUtils.showProgressDialog("正在删除..", mContext)
                    val lanHanApi = LanHanApi()
                    // The row is not removed from this adapter here; it disappears only if a
                    // handler of the posted event reloads the list.
                    lanHanApi.delContractTask(taskId, value, object : BaseResponseHandler<BaseResponse<Any>>() {
                        override fun success(data: Any?) {
                            DialogUtils.dismissProgressDialog()
                            dialog.dismiss()
                            EBUtils.post(UpdateWorkerTaskEvent())
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            DialogUtils.dismissProgressDialog()
                            ToastUtils.SingleToastUtil(mContext, errorMsg)
                        }
                    })
                }.setButton2("取消") { dialog, which -> dialog.dismiss() }.show()
    }
}
