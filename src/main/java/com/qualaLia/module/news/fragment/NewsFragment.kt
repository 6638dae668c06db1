/*
 * Shows a paged news list for one channel inside a pull-to-refresh layout, and tracks two cursors
 * taken from the items' seqence field. lazyLoad, a pull and a load-more gesture each set action
 * and then call requestData. The response handler reads action, maxDate and minDate from the
 * fragment's fields to decide between prepending items, appending them, or switching the layout to
 * its empty, error or finished state. maxDate holds the newest seqence seen and minDate the
 * oldest, and both cursors go out with every request. The last refresh time is kept in updateTime
 * and pushed into the layout header by setUpdateTime.
 */
package com.qualaLia.module.news.fragment

import android.os.Bundle
import com.cyrevan.base.app.BaseApp
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.extensions.Preference
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.LHLog
import com.qualaLia.databinding.FragmentDbNewsBinding
import com.qualaLia.entity.NewsEntity
import com.qualaLia.module.news.adapter.NewsAdapter
import com.qualaLia.module.news.vmodel.NewsVModel
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class NewsFragment : BaseFragment<FragmentDbNewsBinding, NewsVModel>() {


    /**
     * Both cursors start at 0, and the response handlers read 0 as "nothing loaded yet"; lazyLoad
     * resets them to 0 before its first request.
     */
    var minDate = 0L
    var maxDate = 0L
    // 1刷新   0 加载更多
    var action = 0

    /**
     * Read and written through the Preference delegate under the key "newstime", with default 0.
     */
    var updateTime by Preference(BaseApp.getInstance(),  "newstime", 0L)   // 请求更新的时间使用Preference

    var channleId = ""      // 栏目ID

    var mAdapter = NewsAdapter()

    companion object {

        fun newInstance(channelId:String):NewsFragment {
            val f = NewsFragment()
            val bundle = Bundle()
            bundle.putString("channelId", channelId)
            f.arguments = bundle
            return f
        }

    }

    override fun initView() {
        super.initView()
        setUpdateTime()
        initRefreshListener()
        // Read after the listeners are set up; a missing argument leaves an empty channel id,
        // which is still sent with every request.
        channleId = arguments?.getString("channelId") ?: ""

    }

    fun initRefreshListener()
    {
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view,  position ->
             JumpUtils.startNewsDetail(context,  mAdapter.getData().get(position).id)
        }
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setEasyListener( object : EasyRefreshLayout.EasyListener{
            override fun onRefresh() {
                requestRefresh()
            }

            override fun onLoad() {
                requestLoadMore()
            }
        })
    }

    override fun getVModel(): Class<NewsVModel> = NewsVModel::class.java

    override fun getLayoutId(): Int {
        return  R.layout.fragment_db_news
    }

    override fun bindViewMode(binding: FragmentDbNewsBinding?, model: NewsVModel?) {
        binding?.let {   // vmodel
            binding.vmodel = model
        }
    }

    override fun lazyLoad() {
        action = 1
        maxDate = 0L
        minDate = 0L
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

        // action, maxDate and minDate are passed by value here, but the callbacks below read the
        // fields again when the response is handled.
        LanHanApi().requestNews(action,maxDate,minDate,channleId,object : BaseResponseHandler<BaseResponse< List<NewsEntity>>>() {

            override fun success(data: Any?) {
                    LHLog.d("gacmy", "success:")

                if(data != null)
                {
                    val listData = data as MutableList<NewsEntity>
                        binding.refreshlayout.showContentView()
                        if (action == 1){   // 刷新
                            binding.refreshlayout.refreshComplete()
                            // Refresh example: items with seqence 50, 49, 48 set maxDate to 50
                            // and, only when minDate is still 0, set minDate to 48. Later
                            // refreshes keep minDate, so load more continues from the oldest
                            // loaded item.
                            maxDate = listData.get(0).seqence
                            if (minDate == 0L) minDate  = listData.get(listData.size - 1).seqence
                            updateTime = System.currentTimeMillis()  // 记录下刷新的时间
                            setUpdateTime()
                            // Refreshed items are inserted at the top of the list instead of
                            // replacing it.
                            mAdapter.addData(0,listData)

                        }
                        else{             // 加载更多
                            // Load more moves the lower cursor to the last returned item, so items
                            // 47 down to 40 give minDate 40; the items are appended at the end.
                            minDate  = listData.get(listData.size - 1).seqence
                            mAdapter.addData(listData)
                            binding.refreshlayout.loadMoreComplete()
                            binding.refreshlayout.showContentView()
                        }
                    }
                }

            override fun emptyData(msg: String) {
                // 如果是刷新且刷新前没有内容且服务器上也没有内容提示空
                if(action == 1 && maxDate == 0L && minDate == 0L)
                {
                    LHLog.d("gacmy", "emptyData:" + msg)
                    updateTime = System.currentTimeMillis()  // 记录下刷新的时间
                    setUpdateTime()
                    binding.refreshlayout.showEmptyView()   // 内容为空
                } // 如果说刷新且曾刷新过消息列表被清空，但服务器上没有内容了，提示无新消息
                else if(action == 1 && maxDate != 0L)
                {
                    showToast(msg)
                    updateTime = System.currentTimeMillis()  // 记录下刷新的时间
                    setUpdateTime()
                    binding.refreshlayout.refreshComplete()
                }
                else if(action == 0)
                {
                    binding.refreshlayout.loadFinish()   // 内容加载完毕
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // 如果是刷新且刷新前没有内容，提示错误
                if(action == 1 && maxDate == 0L && minDate == 0L)
                {
                    binding.refreshlayout.showErrorView()   // 提示错误
                } // 如果是刷新且曾刷新过，提示错误信息
                else if(action == 1 && maxDate != 0L)
                {
                    showToast(errorMsg)
                    binding.refreshlayout.refreshComplete()
                }
                else if(action == 0)
                {
                    binding.refreshlayout.loadMoreFailed()  // 提示内容加载错误
                }
            }
            override fun onFinish() {
            }
        }
        )
    }


    /**
     * Pushes the stored refresh time into the layout header; called from initView and after each
     * refresh that gets data or an empty result.
     */
    fun setUpdateTime()
    {
        binding.refreshlayout.setUpdateTime(updateTime)   // 刷新时传入
    }

}
