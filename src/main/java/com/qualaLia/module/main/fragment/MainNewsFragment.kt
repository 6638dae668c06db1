/*
 * Lists news for one channel with the newest items on top, fetched through LanHanApi.requestNews.
 * The shared field action picks the request kind (1 refresh, 0 load more) and is sent together
 * with maxDate and minDate, which track the sequence range already in the adapter. The response
 * handlers read the same fields to decide whether to prepend, append, end paging or show a
 * message. lazyLoad zeroes both bounds so that the next response counts as a first load, and each
 * refresh stores its time in updateTime.
 */
package com.qualaLia.module.main.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyrevan.base.app.BaseApp
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.extensions.Preference
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.databinding.FragmentListBinding
import com.qualaLia.entity.NewsEntity
import com.qualaLia.module.news.adapter.NewsAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class MainNewsFragment : BaseFragment<FragmentListBinding, BaseVM>() {
    companion object {
        /**
         * The channel id travels in the arguments bundle and is read back in initView.
         */
        fun newInstance(channelId: String): MainNewsFragment {
            val fragment = MainNewsFragment()
            val bundle = Bundle()
            bundle.putString("channelId", channelId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        setUpdateTime()
        initRefreshListener()

        // Falls back to channel "1" when no argument was set.
        channleId = arguments?.getString("channelId") ?: "1"
    }

    // Currently a no-op.
    fun setUpdateTime() {
    }

    /**
     * 1 means refresh and 0 means load more; the handlers branch on it.
     */
    var action: Int = 0

    var maxDate: Long = 0
    var minDate: Long = 0
    /**
     * Read and written through Preference under the key "newstime" with default 0.
     */
    var updateTime: Long by Preference(BaseApp.getInstance(), "newstime", 0L)
    var channleId = ""
    var mAdapter = NewsAdapter()
    fun initRefreshListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            JumpUtils.startNewsDetail(context, mAdapter.data[position].id)
        }
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Reaching the end of the list asks for older items.
        mAdapter.setOnLoadMoreListener({
            action = 0
            requestData()
        })
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun bindViewMode(binding: FragmentListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Zeroing both bounds makes the handlers treat the response as the first load.
     */
    override fun lazyLoad() {
        action = 1
        maxDate = 0
        minDate = 0
        requestData()
    }

    fun requestRefresh() {
        action = 1
        requestData()

    }

    fun requestLoadMore() {
        action = 0
        requestData()
    }

    fun requestData() {
        // The callbacks read action, maxDate and minDate when the response arrives, not the values
        // that were sent.
        LanHanApi().requestNews(action, maxDate, minDate, channleId, object : BaseResponseHandler<BaseResponse<List<NewsEntity>>>() {
            override fun success(data: Any?) {
                LHLog.d("gacmy", "success:")
                // Called for both actions before the data is checked, which stops any load-more
                // spinner.
                mAdapter.loadMoreComplete()
                data?.let {
                    var list = it as List<NewsEntity>
                    // Action 1 is a refresh: new items go on top, maxDate comes from the first
                    // item and, on the first load only, minDate from the last.
                    if (action == 1) {
                        maxDate = list[0].seqence
                        if (minDate == 0.toLong()) minDate = list[list.size - 1].seqence
                        updateTime = System.currentTimeMillis()
                        setUpdateTime()
                        // Example: with both bounds at 0, a refresh returning sequences 120, 110
                        // and 100 sets maxDate to 120 and minDate to 100 and inserts the items at
                        // the top.
                        mAdapter.addData(0, list)
                    } else {
                        // A later load-more returning 90 and 80 moves minDate to 80 and leaves
                        // maxDate at 120.
                        minDate = list[list.size - 1].seqence
                        mAdapter.addData(list)
                    }
                }
            }

            override fun emptyData(msg: String) {
                // An empty first load only records the refresh time; no message is shown.
                if (action == 1 && maxDate == 0.toLong() && minDate == 0.toLong()) {
                    LHLog.d("gacmy", "emptyData:" + msg)
                    updateTime = System.currentTimeMillis()
                    setUpdateTime()
                } else {
                    // A refresh with data already loaded shows the server message; an empty
                    // load-more marks the end of the list.
                    if (action == 0) mAdapter.loadMoreEnd()
                    if (action == 1 && maxDate != 0.toLong()) {
                        showToast(msg)
                        updateTime = System.currentTimeMillis()
                        setUpdateTime()
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
                // A failed first load shows nothing beyond hiding the progress view in onFinish.
                if (action == 1 && maxDate == 0.toLong() && minDate == 0.toLong()) { } else {
                    if (action == 0) mAdapter.loadMoreFail()
                    if (action == 1 && maxDate != 0.toLong()) {
                        showToast(errorMsg)
                    }
                }
            }

            // Hides the progress view once the request finishes.
            override fun onFinish() {
                binding.llProgress.visibility = View.GONE
            }
        })
    }
}
