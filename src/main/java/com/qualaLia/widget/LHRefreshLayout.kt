/*
 * Extends the pull-to-refresh layout with inflated empty, error and progress state views and a
 * header that can show the last update time. initView runs the parent's setup first, then
 * registers the three state views and the date header. The state-change listener is attached with
 * empty callbacks. setUpdateTime forwards to that header.
 */
package com.qualaLia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.cyrevan.base.widget.easyrefresh.RefreshChangeStateListener
import com.cyrevan.base.widget.refresh.header.SinaDateRefreshView
import com.qualaLia.R

class LHRefreshLayout(context: Context, attrs: AttributeSet?) : EasyRefreshLayout(context, attrs) {
    var emptyView : View? = null
    var errorView : View? = null
    var progressView : View? = null
/**
 * Stays null until initView runs, so calling setUpdateTime before then does nothing.
 */
var headDateView:SinaDateRefreshView?=null
    override fun initView() {
        super.initView()
        initEmptyView()
        initErrorView()
        initProgressView()
         headDateView=SinaDateRefreshView(context)
        setRefreshHeader(headDateView)
        setRefreshChangeStateListener(object : RefreshChangeStateListener{
            override fun onEmptyState() {

            }

            override fun onErrorState() {
            }

            override fun onProgressState() {
            }

            override fun onShowContentState() {
            }
        });
    }
    fun setUpdateTime(update:Long){
        headDateView?.setUpdateTime(update)
    }

    fun initEmptyView() {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null ,false)
        addEmptyView(emptyView)
    }

    fun initErrorView() {
        errorView = LayoutInflater.from(context).inflate(R.layout.layout_error, null ,false)
        addErrorView(errorView)
    }

    fun initProgressView() {
        progressView = LayoutInflater.from(context).inflate(R.layout.layout_progress, null ,false)
        addProgressView(progressView)
    }



}
