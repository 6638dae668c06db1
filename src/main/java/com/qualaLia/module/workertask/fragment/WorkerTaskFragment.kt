/*
 * Lists worker tasks page by page from LanHanApi.requestWorkTaskList in a pull-to-refresh layout,
 * and a tap opens HireCoolieDetailActivity with the row's taskId. One field, sequence, carries the
 * paging cursor between the listeners, onResume, the event subscriber and the response callbacks.
 * Refresh, resume and the update event each zero it and fetch a first page, while onLoad reuses
 * it. A non-empty reply advances it to the last item's sequence, and the value the request was
 * sent with decides whether the layout's list is replaced or extended.
 */
package com.qualaLia.module.workertask.fragment

import android.content.Intent
import android.view.View
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.FragmentWorkTaskBinding
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.event.UpdateWorkerTaskEvent
import com.qualaLia.module.workertask.adapter.WorkerTaskAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.ui.activity.HireCoolieDetailActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：工匠任务列表
 */
class WorkerTaskFragment : BaseFragment<FragmentWorkTaskBinding, BaseVM>(), EventBusInterface {

    /**
     * 0 requests a first page; any other value is the last received item's sequence and is what
     * onLoad sends next.
     */
    var sequence = 0L
    var mAdapter = WorkerTaskAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_task
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentWorkTaskBinding?, model: BaseVM?) {
        if (binding != null) {
            binding.vmodel = model

        }
    }

    override fun initView() {
        binding.refreshlayout.setBackColor(R.color.bg_color)
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val intent =
                    Intent(activity, HireCoolieDetailActivity::class.java)
                // Takes the row from mAdapter.data by position, so that position must match the
                // adapter's list.
                intent.putExtra("taskId", (mAdapter.data[i]).taskId)
                startActivity(intent)
            }
        })
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                sequence = 0L
                requestData(sequence)
            }

            override fun onLoad() {
                requestData(sequence)
            }
        })
    }

    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()

        // Returning to this screen always reloads from page one and drops any extra pages loaded
        // before.
        sequence = 0L
        requestData(sequence)
    }

    /**
     * The parameter hides the field: callbacks compare this captured value with 0 to replace or
     * append, and update the field via this@WorkerTaskFragment. The "type" argument selects the
     * list and falls back to 1 only when arguments is null.
     */
    fun requestData(sequence: Long) {
        LanHanApi().requestWorkTaskList(
            arguments?.getInt("type") ?: 1,
            sequence,
            object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>() {
                override fun success(data: Any?) {
                    data?.let {
                        val list = data as ArrayList<WorkerTaskBean>
                        // Example: if the last item of a page has sequence 120, the cursor becomes
                        // 120 and the next onLoad sends it. An empty page keeps the old cursor.
                        if (list.isNotEmpty()) this@WorkerTaskFragment.sequence = list.get(list.size - 1).sequence!!
                        if (sequence == 0L) {
                            binding.refreshlayout.setNewData(list)
                        } else {
                            binding.refreshlayout.addData(list)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    // Failure and empty replies pass an empty list. A first page therefore shows
                    // no rows, and a later page adds none while keeping existing rows.
                    if (sequence == 0L)
                        binding.refreshlayout.setNewData(ArrayList<WorkerTaskBean>())
                    else
                        binding.refreshlayout.addData(ArrayList<WorkerTaskBean>())
                }

                override fun emptyData(msg: String?) {
                    if (sequence == 0L)
                        binding.refreshlayout.setNewData(ArrayList<WorkerTaskBean>())
                    else
                        binding.refreshlayout.addData(ArrayList<WorkerTaskBean>())
                }
            })
    }


    /**
     * Runs on the main thread, so the binding is touched directly; each UpdateWorkerTaskEvent
     * zeroes the cursor and requests page one again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: UpdateWorkerTaskEvent) {
        sequence = 0L
        requestData(sequence)
    }
}
