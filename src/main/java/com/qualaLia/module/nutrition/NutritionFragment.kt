/*
 * Shows one category's cook list in a two-column grid inside a NutritionActivity page. newInstance
 * stores the categoryId in the arguments, and initView copies it into the shared request model and
 * wires up the adapter and item clicks. Later, lazyLoad shows a progress dialog and sends the list
 * request. Tapping an item opens the cook detail for that item's id together with this category.
 */
package com.qualaLia.module.nutrition

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentNutritionBinding
import com.qualaLia.entity.NutritionCook
import com.qualaLia.module.nutrition.adapter.CookListAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.CookBookRequestModel

/**
 * Bundle key used both by newInstance when writing the category and by initView when reading it.
 */
private const val ARG_CATEGORY_ID = "categoryId"

class NutritionFragment: BaseFragment<FragmentNutritionBinding,BaseVM>() {

    private var categoryId = ""
    /**
     * Built once and reused for every request; its categoryId is only filled in initView, so a
     * request sent before initView runs would carry an empty category.
     */
    private val param = CookBookRequestModel()
    private val mAdapter = CookListAdapter()
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: FragmentNutritionBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nutrition
    }

    /**
     * The list is requested here, not in initView, so a page fetches only when lazyLoad runs. The
     * dialog is dismissed in the success, empty and failure callbacks.
     */
    override fun lazyLoad() {
        showProgressDialog("正在加载...")
        requestCookList()
    }

    override fun initView() {
        super.initView()
        arguments?.apply {
            // A missing arguments bundle or a missing key leaves categoryId as the empty string
            // rather than null.
            categoryId = getString(ARG_CATEGORY_ID)?:""
        }
        param.categoryId = categoryId
        binding.recycler.layoutManager = GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, out BaseViewHolder>?, view: View?, i: Int) {
                // The position indexes the adapter's current data, which requestCookList replaces
                // on each successful load.
                val cook = mAdapter.data[i]
                JumpUtils.startNutritionCookDetail(activity,cook.id,categoryId)
            }
        })

    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String) =
            NutritionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, categoryId)
                }
            }
    }

    private fun requestCookList(){
        LanHanApi().requestNutritionCookList(param,object :BaseResponseHandler<BaseResponse<ArrayList<NutritionCook>>>(){
            override fun success(model: BaseResponse<ArrayList<NutritionCook>>?) {
                super.success(model)
                dismissDialog()
                // The dialog is closed before the list is replaced; a null data value is passed
                // straight to setNewData.
                mAdapter.setNewData(model?.data)
            }

            override fun emptyData(msg: String?) {
                super.emptyData(msg)
                dismissDialog()
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                super.onFailure(statusCode, errorMsg)
                dismissDialog()
            }
        })
    }
}
