/*
 * A RecyclerView set up as a three-column vertical grid of image strings, backed by its own inner
 * adapter. Every constructor calls initView, so the grid and adapter are in place whichever way
 * the view is created. The data methods only forward to that adapter. Its convert binds nothing,
 * so each cell shows the item layout as inflated.
 */
package com.cyrevan.base.widget.imagebrowse

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import com.cyrevan.base.R
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder

class ShowImageLayout : RecyclerView {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Property initializers run before each constructor body, so imageAdapter already exists when
     * initView assigns it.
     */
    var imageAdapter = ImageAdapter()
    var count=6
    fun initView() {
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        adapter = imageAdapter
    }

    fun setNewData(list: List<String>){
        imageAdapter?.setNewData(list)
    }

    fun getData(): List<String>{
        return imageAdapter.data
    }

    fun addData(list:List<String>){
        imageAdapter.addData(list)
    }
    fun addData(content:String){
        imageAdapter.addData(content)
    }
    inner class ImageAdapter: BaseQuickAdapter<String,BaseViewHolder>(R.layout.layout_show_image){
        override fun convert(helper: BaseViewHolder?, item: String?) {

        }

    }
}
