/*
 * Wraps a tag flow layout found inside a given root view, shows a list of tags as inflated text
 * views and turns the layout's selection changes into one callback. setContent installs both the
 * adapter and the selection handler, so a listener set through setListener hears nothing until
 * setContent has run.
 */
package com.qualaLia.module.qa100

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.cyrevan.base.widget.flowlayout.FlowLayout
import com.cyrevan.base.widget.flowlayout.TagAdapter
import com.cyrevan.base.widget.flowlayout.TagFlowLayout
import com.qualaLia.R
import com.qualaLia.entity.TagBean

class TagLayoutHeader(var context: Context?, view: View) {

    var rootView: View? = view
    var taglayout: TagFlowLayout? = null
    var mListener: OnSelectedListener? = null

    init {
        taglayout = rootView?.findViewById(R.id.taglayout)
    }


    fun setContent(beans: ArrayList<TagBean>) {
        taglayout?.adapter = object : TagAdapter<TagBean>(beans) {
            override fun getView(parent: FlowLayout?, position: Int, t: TagBean?): View {
                val tv = LayoutInflater.from(context).inflate(R.layout.tv, parent, false) as TextView
                // The label comes from the captured list by position, not from the item passed in.
                tv.setText(beans[position].name)
                return tv
            }
        }

        taglayout?.setOnSelectListener { selectPosSet ->
            Log.e("gacmy", "onSelected")

            selectPosSet?.iterator()?.forEach {
                Log.e("gacmy", "int:$it")
            }
            // Only the first position the set's iterator yields is reported. With selection {3}
            // the listener gets beans[3], and an empty or null set reports null, meaning no tag.
            if ((selectPosSet?.size ?: 0) > 0) {
                mListener?.onSelect(beans[selectPosSet?.iterator()?.next() ?: 0])
            } else {
                mListener?.onSelect(null)
            }
        }
    }


    fun setListener(listener: OnSelectedListener){
        mListener = listener
    }

    fun getView(): View? {
        return rootView
    }

    interface OnSelectedListener {
        fun onSelect(data: TagBean?)
    }

}
