/*
 * Shows a paged, pull-to-refresh list of WorkerTaskBean items from
 * LanHanApi.requestContractTaskList, and tapping a row opens DragonHireCoolieDetailActivity with
 * that row's taskId. The field sequence is the paging cursor shared by the refresh listener,
 * onResume, the event subscriber and the response handler. Refresh, onResume and the event each
 * reset it to 0 and request a first page, while onLoad sends its current value. A non-empty reply
 * moves the cursor to the last item's sequence, and the cursor the request was sent with decides
 * whether rows replace or extend the list.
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
import com.qualaLia.databinding.FragmentContractTaskBinding
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.event.UpdateWorkerTaskEvent
import com.qualaLia.module.workertask.adapter.ContractTaskAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.ui.activity.DragonHireCoolieDetailActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：工匠任务列表
 */
class ContractTaskFragment : BaseFragment<FragmentContractTaskBinding, BaseVM>(), EventBusInterface {

    /**
     * Paging cursor: 0 means first page; otherwise it holds the sequence of the last item
     * received, which the next onLoad sends unchanged.
     */
    var sequence = 0L
    var mAdapter = ContractTaskAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_contract_task
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentContractTaskBinding?, model: BaseVM?) {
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
                    Intent(activity, DragonHireCoolieDetailActivity::class.java)
                // Reads mAdapter.data at the clicked position, so the position has to index the
                // adapter's own list.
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

        // Each resume throws away any pages loaded so far and starts again from page one.
        sequence = 0L
        requestData(sequence)
    }

    /**
     * The parameter shadows the field: callbacks test this captured value to choose replace or
     * append, and write the field through this@ContractTaskFragment. The list type is the "type"
     * argument, or 1 only when there is no arguments bundle.
     */
    fun requestData(sequence: Long) {
        LanHanApi().requestContractTaskList(
            arguments?.getInt("type") ?: 1,
            sequence,
            object : BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>() {
                override fun success(data: Any?) {
                    data?.let {
                        val list = data as ArrayList<WorkerTaskBean>
                        // Example: a page whose last item has sequence 57 sets the cursor to 57,
                        // and the next onLoad sends 57. An empty page leaves the cursor where it
                        // was.
                        if (list.isNotEmpty()) this@ContractTaskFragment.sequence = list.get(list.size - 1).sequence!!
                        if (sequence == 0L) {
                            binding.refreshlayout.setNewData(list)
                        } else {
                            binding.refreshlayout.addData(list)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    // On a first page the shown rows are replaced by none; on later pages nothing
                    // is appended and existing rows stay.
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
     * Delivered on the main thread, so the binding can be used directly; any UpdateWorkerTaskEvent
     * resets the cursor and reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: UpdateWorkerTaskEvent) {
        sequence = 0L
        requestData(sequence)
    }
}
