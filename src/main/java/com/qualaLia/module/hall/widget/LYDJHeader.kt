/*
 * Builds a standalone header view from layout_lydj_header holding a horizontal category list.
 * Callers attach getView() to their own layout and fill it through setContent(). Tapping a
 * category opens the product list filtered by that category's id, with its name as the title.
 */
package com.qualaLia.module.hall.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.CategoryBean
import com.qualaLia.module.hall.adapter.VocationCategoryAdapter
import com.qualaLia.network.request.ReqProductParams

class LYDJHeader constructor(c: Context) {
    var rootView: View? = null
    var context: Context? = c
    var rv: RecyclerView? = null
    var mAdapter = VocationCategoryAdapter()

    init {
        // Inflated without a parent, so the container the caller adds it to supplies its layout
        // params.
        rootView = LayoutInflater.from(c).inflate(R.layout.layout_lydj_header, null, false)
        rv = rootView?.findViewById<View>(R.id.rv) as RecyclerView?
        rv?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val params = ReqProductParams()
            params.categoryId = mAdapter.data[position].categoryId    //分类id
            params.title = mAdapter.data[position].name       //标题
            JumpUtils.startProductList(c, params)
        }
    }

    fun getView(): View? {
        return rootView
    }

    fun setContent(beans: ArrayList<CategoryBean>) {
        // Each call replaces the whole list instead of appending.
        mAdapter.setNewData(beans)
    }
}
