/*
 * Binds one WorkerTaskBean to one list row and wires that row's buttons to password-confirmed
 * server actions. The convert method fills the image and text fields, restyles the status label,
 * the price and the btn_js button from the item's status, and then attaches click listeners. Each
 * of startTask, endTask and del follows the same flow: a single-line password prompt, a progress
 * dialog, a LanHanApi request with the task id and password, and then either an
 * UpdateWorkerTaskEvent on success or a toast on failure. The adapter never edits its own list;
 * posting the event is the only signal it sends after a successful action.
 */
package com.qualaLia.module.workertask.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.dialog.DialogUtils
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.event.UpdateWorkerTaskEvent
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.ui.views.PromptDialog
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.resetRowLook
import com.qualaLia.utils.ToastUtils

class WorkerTaskAdapter : BaseQuickAdapter<WorkerTaskBean, BaseViewHolder>(R.layout.item_worker_task_layout) {

    /**
     * Both arguments are nullable, so every access uses a safe call; with a null helper nothing is
     * bound, and with a null item the fields are set from nulls.
     */
    override fun convert(helper: BaseViewHolder?, item: WorkerTaskBean?) {
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.image_view))
        helper?.setText(R.id.tv_title, item?.name)
        helper?.setText(R.id.tv_price, item?.price.toString())
        // The day count is followed by a unit suffix, so days = 7 shows "7天".
        helper?.setText(R.id.tv_time, item?.days .toString()+"天")
        helper?.setText(R.id.tv_start_time, item?.startTime )

        // status as of binding time; the click listener below acts on this value
        var status = item?.status
        // btn_js is the only button whose label, visibility and enabled state depend on status;
        // btn_editor and btn_del are never changed here.
        val btnJs = helper?.getView<TextView>(R.id.btn_js)
        val statusTv = helper?.getView<TextView>(R.id.tv_status)
        val priceTv = helper?.getView<TextView>(R.id.tv_price)
        // Only statuses 0, 1, 2, 3 and 5 change the views. The tv_status background and price
        // colour are set only in 1, 2, 3 and 5.
        // The layout's own look is put back first, so status 0 or a code not listed never keeps a
        // recycled row's status text, colours, background or price colour.
        resetRowLook(statusTv, priceTv)
        // Button outcome by status: 0 and 5 hide and disable it; 1 and 2 show it with the end
        // label; 3 shows it with the start label. Codes not listed leave the button as the
        // recycled row had it.
        when (status) {
            0 -> {
                helper?.setText(R.id.tv_status, "待审核")
                btnJs?.isEnabled = false
                btnJs?.visibility = View.GONE
                btnJs?.setTextColor(Color.parseColor("#959595"))
            }
            1 -> {
                helper?.setText(R.id.tv_status, "待接单")
                statusTv?.setTextColor(Color.parseColor("#ffffff"))
                statusTv?.background = mContext.resources.getDrawable(R.drawable.shape_bg11)
                priceTv?.setTextColor(mContext.resources.getColor(R.color.bt_collect_orange))

                btnJs?.isEnabled = true
                btnJs?.setText("结束")
                btnJs?.visibility = View.VISIBLE
                btnJs?.setTextColor(Color.parseColor("#666666"))
            }
            2 -> {
                // Unlike the other branches, this sets the text on statusTv directly instead of
                // going through helper, but it is the same tv_status view.
                statusTv?.text = "审核未通过"
                statusTv?.setTextColor(mContext.resources.getColor(R.color.white))
                statusTv?.background = mContext.resources.getDrawable(R.drawable.shape_bg11)
                priceTv?.setTextColor(mContext.resources.getColor(R.color.bt_collect_orange))

                btnJs?.isEnabled = true
                btnJs?.setText("结束")
                btnJs?.visibility = View.VISIBLE
                btnJs?.setTextColor(Color.parseColor("#666666"))
            }
            3 -> {
                helper?.setText(R.id.tv_status, "结束")
                statusTv?.setTextColor(mContext.resources.getColor(R.color.white))
                statusTv?.background = mContext.resources.getDrawable(R.drawable.shape_bg_grey)
                priceTv?.setTextColor(mContext.resources.getColor(R.color.grey))
                btnJs?.isEnabled = true
                btnJs?.visibility = View.VISIBLE
                btnJs?.setTextColor(Color.parseColor("#666666"))
                btnJs?.setText("开启")

            }
            5 -> {
                //接单
                helper?.setText(R.id.tv_status, "已被接单")
                statusTv?.setTextColor(mContext.resources.getColor(R.color.color_23BE9F))
                statusTv?.background = mContext.resources.getDrawable(R.drawable.shape_bg_custom_green)
                priceTv?.setTextColor(mContext.resources.getColor(R.color.grey))
                btnJs?.isEnabled = false
                btnJs?.visibility = View.GONE
                btnJs?.setText("结束")
                btnJs?.setTextColor(Color.parseColor("#959595"))
            }
        }

        // The listener is reassigned on every bind, so a recycled row replaces the previous item's
        // handler. The lambda captures this bind's status and item, so the status as bound picks
        // the action: 3 goes to startTask, 1 and 2 go to endTask, and any other value does
        // nothing.
        btnJs?.setOnClickListener {
            when (status) {
                3 -> {
                    // A null item or taskId is sent on as an empty string, not skipped.
                    startTask(item?.taskId ?: "")
                }
                1, 2 -> {
                    endTask(item?.taskId ?: "")
                }
                else -> {

                }
            }

        }
        //修改
        helper?.getView<TextView>(R.id.btn_editor)?.setOnClickListener {
            // A null type falls back to 0 and a null taskId falls back to "" before navigating to
            // the editor.
            JumpUtils.editWorkerTask(mContext, item?.type ?: 0, item?.taskId ?: "")
        }
        //删除

        helper?.getView<TextView>(R.id.btn_del)?.setOnClickListener {
            // Delete is offered for every status, because btn_del is not restyled or hidden in any
            // branch above.
            del(item?.taskId ?: "")
        }





    }

    /**
     * Each call builds a new EditText, so a password typed into an earlier prompt never shows up
     * in this one.
     */
    fun startTask(taskId:String){
        val editText = EditText(mContext)
        editText.setSingleLine()
        editText.hint = "请输入密码"
        editText.setText("")
        PromptDialog.Builder(mContext)
            .setTitle("确认开始吗")
            .setView(editText)
            .setButton1(
                "确定",
                PromptDialog.OnClickListener { dialog, which ->
                    val code = editText.text.toString()
                    // An empty password only shows a toast and returns from this click handler, so
                    // no progress dialog is shown and no request is sent.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.SingleToastUtil(mContext, "密码不能为空")
                        return@OnClickListener
                    } else {
                        DialogUtils.showProgressDialog("正在开始..", mContext)

                        // A new LanHanApi instance is created for each request; the task id and
                        // the typed password are its only inputs besides the handler.
                        LanHanApi().startWorkerTask(
                            taskId,
                            code,
                            object : BaseResponseHandler<BaseResponse<Any>>() {
                                // The progress dialog is closed first, then the prompt, and only
                                // after that is the refresh event posted.
                                override fun success(data: Any?) {
                                    DialogUtils.dismissProgressDialog()
                                    dialog.dismiss()
                                    EBUtils.post(UpdateWorkerTaskEvent())
                                }

                                // Only the progress dialog is closed here; unlike success,
                                // dialog.dismiss() is not called and no event is posted.
                                // statusCode is unused, and errorMsg is passed to the toast as it
                                // is, even when null.
                                override fun onFailure(statusCode: Int, errorMsg: String?) {
                                    DialogUtils.dismissProgressDialog()
                                    ToastUtils.SingleToastUtil(mContext, errorMsg)
                                }
                            })
                    }
                })
            .setButton2(
                "取消",
                PromptDialog.OnClickListener { dialog, which -> dialog.dismiss() }).show()

    }

    /**
     * This is the same flow as startTask; only the title, the progress text and the endWorkerTask
     * call differ.
     */
    fun endTask(taskId:String){
        val editText = EditText(mContext)
        editText.setSingleLine()
        editText.hint = "请输入密码"
        editText.setText("")
        PromptDialog.Builder(mContext)
            .setTitle("确认结束吗")
            .setView(editText)
            .setButton1(
                "确定",
                PromptDialog.OnClickListener { dialog, which ->
                    val code = editText.text.toString()
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.SingleToastUtil(mContext, "密码不能为空")
                        return@OnClickListener
                    } else {
                        DialogUtils.showProgressDialog("正在结束..", mContext)

                        // The request has the same shape as in startTask: task id, password and a
                        // handler typed BaseResponse<Any> whose data is ignored.
                        LanHanApi().endWorkerTask(
                            taskId,
                            code,
                            object : BaseResponseHandler<BaseResponse<Any>>() {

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
                    }
                })
            .setButton2(
                "取消",
                PromptDialog.OnClickListener { dialog, which -> dialog.dismiss() }).show()
    }

    /**
     * This is the same password-prompt flow again, calling delWorkerTask. Success is reported only
     * through UpdateWorkerTaskEvent, so the row stays in this adapter until its data is replaced.
     */
    fun del(taskId: String){
        val editText = EditText(mContext)
        editText.setSingleLine()
        editText.hint = "请输入密码"
        editText.setText("")
        PromptDialog.Builder(mContext)
            .setTitle("确认删除吗")
            .setView(editText)
            .setButton1(
                "确定",
                PromptDialog.OnClickListener { dialog, which ->
                    val code = editText.text.toString()
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.SingleToastUtil(mContext, "密码不能为空")
                        return@OnClickListener
                    } else {
                        DialogUtils.showProgressDialog("正在删除..", mContext)

                        // As with start and end, a failure leaves the list unchanged and only
                        // shows the server's error message.
                        LanHanApi().delWorkerTask(
                            taskId,
                            code,
                            object : BaseResponseHandler<BaseResponse<Any>>() {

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
                    }
                })
            .setButton2(
                "取消",
                PromptDialog.OnClickListener { dialog, which -> dialog.dismiss() }).show()
    }
}
