/*
 * Shows a paged two-column grid of course videos that the user can narrow with three dropdowns for
 * category, sort order and free or paid. One ReqVideoListParam, mParam, holds every filter and the
 * paging cursor. Each dropdown writes its own field and calls refresh, which resets the cursor and
 * requests the first page. requestData sends mParam and either replaces or appends the results,
 * depending on whether the cursor is zero, then moves the cursor to the last item's sequence.
 * Categories are fetched once at startup under the parent id from the intent, and the category
 * dropdown is built only when that response arrives.
 */
package com.qualaLia.module.video

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.cyrevan.base.widget.timeselector.Utils.TextUtil
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityVideoListBinding
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.RecommendVideosBean
import com.qualaLia.module.video.adapter.VideoRectAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqVideoListParam
import com.qualaLia.ui.activity.AgricultureCourseDetailsActivity
import com.qualaLia.ui.adapter.SpinnerAdapter
import com.qualaLia.ui.views.MySpinner

//视频列表可筛选界面
class VideoActivity : BaseActivity<ActivityVideoListBinding, BaseVM>() {
    /**
     * Shared request state. Filters set by the dropdowns survive refresh, because refresh only
     * resets the paging fields, the keyword and the parent category.
     */
    var mParam = ReqVideoListParam()
    /**
     * Kept in the same order as the category dropdown's labels, so a dropdown position indexes
     * straight into this list.
     */
    var categoryList = ArrayList<CategoryBean>()
    /**
     * Parent category id from the intent, used both to fetch subcategories and as categoryParentId
     * on every list request.
     */
    var pid = "";
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityVideoListBinding?, model: BaseVM) {
        binding?.vmodel = model
    }

    override fun initView() {
        val titleModel = TitleModel()
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras!!
            val title = bundle.getString("title")
            if (!TextUtil.isEmpty(title)) {
                titleModel.title.set(title)
            } else {
                titleModel.title.set("农业课程")
            }
            // When extras exist, an "id" extra is required, because the !! throws if it is absent;
            // without extras pid stays empty.
            pid = bundle.getString("id")!!;
        }
        binding.titlebar.titleModel = titleModel
        // Order matters, because the selected index itself is sent as mParam.sort, so "价格正排" at
        // index 2 sends sort = 2.
        sortList.add("时间倒排")
        sortList.add("价格倒排")
        sortList.add("价格正排")
        sortList.add("人气倒排")
        sortList.add("评分倒排")
        // Likewise the index becomes mParam.isFree, so "免费课程" sends 1.
        filterList.add("所有课程")
        filterList.add("免费课程")
        filterList.add("付费课程")
        val spSort = binding.spSort
        initSortSpinner(spSort, sortList)//排序下拉框
        val spFilter = binding.spFilter
        initFilterSpinner(spFilter, filterList)//是否收费下拉框

        // Reads pid, so it has to run after the intent has been read above.
        requestCategory();
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                // The position indexes the adapter's current data, which grows as pages are
                // appended.
                val bean = mAdapter.data[position]
                val intent = Intent(this@VideoActivity, AgricultureCourseDetailsActivity::class.java)
                intent.putExtra("videoId", bean.videoId)
                intent.putExtra("imgUrl", bean.imgUrl)
                startActivity(intent)
            }
        }
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        binding.refreshlayout.setGridLayoutManager(2)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onRefresh() {
                refresh()
            }

            override fun onLoad() {
                requestData()
            }

        })
        // Loads the first page; onLoad later continues from the cursor left by the previous
        // response.
        refresh()
    }

    fun refresh() {
        // Zero marks a first-page request, which the requestData callbacks use to replace the list
        // rather than append to it.
        mParam.lastSequence = 0
        mParam.pageSize = 10
        mParam.keyWord = ""
        mParam.categoryParentId = pid
        requestData()
    }

    var mAdapter = VideoRectAdapter()
    var sortList = ArrayList<String>()
    var filterList = ArrayList<String>()

    //课程分类
    private fun requestCategory() {
        LanHanApi().getVideoType(pid,object : BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {

            override fun success(data: Any?) {
                if (data != null) {
                    // The handler passes the payload untyped, so it is cast to the category list
                    // before its names become the dropdown labels.
                    var beans = data as ArrayList<CategoryBean>
                    categoryList.clear()
                    categoryList.addAll(beans)
                    val dataList = ArrayList<String>()
                    for (i in categoryList.indices) {
                        dataList.add(categoryList[i].categoryName)
                    }
                    initVideoClassifySpinner(binding.spClassify, dataList)
                }
            }

        })
    }

    private fun initVideoClassifySpinner(mySpinner: MySpinner, dataList: List<String>) {
        val spinnerAdapter = SpinnerAdapter(this@VideoActivity, dataList)
        mySpinner.setAdapter(spinnerAdapter)
        mySpinner.setOnItemSelectedListener(object : OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selText = dataList[position]
                mySpinner.hint = selText
                mySpinner.dismissPop()
                    // This works because dataList was built from categoryList in the same order.
                    // The id string must be numeric or parseInt throws, and a null id clears the
                    // category filter.
                    val categoryId = categoryList[position].categoryId
                    spinnerAdapter.setSelectedPosition(position)
                    spinnerAdapter.notifyDataSetInvalidated()
                    mParam.categoryId =  if(categoryId !=null) Integer.parseInt(categoryId) else null
                    refresh()
            }
        })
    }

    //排序下拉框
    private fun initSortSpinner(mySpinner: MySpinner, dataList: List<String>) {
        val spinnerAdapter = SpinnerAdapter(this@VideoActivity, dataList)
        mySpinner.setAdapter(spinnerAdapter)
        mySpinner.setOnItemSelectedListener(object : OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selText = dataList[position]
                mySpinner.hint = selText
                mySpinner.dismissPop()
                spinnerAdapter.setSelectedPosition(position)
                spinnerAdapter.notifyDataSetInvalidated()
                // The list position is sent unchanged as the sort code.
                mParam.sort = position
                refresh()
            }
        })
    }

    //是否收费下拉框
    private fun initFilterSpinner(mySpinner: MySpinner, dataList: List<String>) {
        val spinnerAdapter = SpinnerAdapter(this@VideoActivity, dataList)
        mySpinner.setAdapter(spinnerAdapter)
        mySpinner.setOnItemSelectedListener(object : OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selText = dataList[position]
                mySpinner.hint = selText
                mySpinner.dismissPop()
                spinnerAdapter.setSelectedPosition(position)
                spinnerAdapter.notifyDataSetInvalidated()
                mParam.isFree = position
                refresh()
            }
        })
    }

    fun requestData() {
        LanHanApi().requestVideoList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<RecommendVideosBean>>>() {

            override fun success(data: Any?) {
                if (data != null) {
                    var beans = data as ArrayList<RecommendVideosBean>
                    // Cursor paging: a first page whose last item has sequence 57 is shown fresh,
                    // then onLoad sends lastSequence 57 and the next page is appended.
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.setNewData(beans)
                    } else {
                        binding.refreshlayout.addData(beans)
                    }
                    // An empty page leaves the cursor unchanged, so a further load repeats the
                    // same request.
                    if (beans.size > 0)
                        mParam.lastSequence = beans[beans.size - 1].sequence
                }
            }


            // Empty responses still give the layout an empty list. On a first page this clears old
            // results, and on later pages it appends nothing.
            override fun emptyData(msg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<RecommendVideosBean>())
                } else {
                    binding.refreshlayout.addData(ArrayList<RecommendVideosBean>())
                }
            }
            // Failures are handled the same way as empty data, so a failed first page leaves the
            // grid empty.
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<RecommendVideosBean>())
                } else {
                    binding.refreshlayout.addData(ArrayList<RecommendVideosBean>())
                }
            }

            override fun onFinish() {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_list
    }
}
