/*
 * Shows a title bar by inflating a data-bound layout and adding its root as this frame's
 * full-width child. The five subviews are cached in public fields, and the right-hand text is
 * hidden at first. The setters act through the binding, so they do nothing if the binding is null.
 * Title content comes from a TitleModel assigned to the binding.
 */
package com.qualaLia.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.TopDbTitleLayoutBinding

class TitleBar:FrameLayout{
    var mRootView: View? = null
    var tv_right: TextView? = null
    var ll_titlebar: LinearLayout? = null
    var iv_back: ImageView? = null
    var onedp_line: View? = null
    var tv_title: TextView? = null
    var iv_title: ImageView? = null
    var binding: TopDbTitleLayoutBinding? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    fun initView(){
        var inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent and not attached, so its layout params are not set
        // from the XML and the next line supplies them.
        binding = DataBindingUtil.inflate(inflater, R.layout.top_db_title_layout, null, false)
        mRootView = binding?.root
        mRootView?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        tv_right = mRootView?.findViewById(R.id.tv_right)
        tv_right?.visibility = View.GONE
        // removeView does nothing if the root is not yet a child, so this pair leaves exactly one
        // copy of the root attached.
        if(mRootView!=null) {
            removeView(mRootView)
            addView(mRootView)
        }
        // Each lookup throws if the root is null or the id is missing, so the layout must contain
        // all five ids.
        ll_titlebar = mRootView?.findViewById(R.id.ll_titlebar) ?: throw NullPointerException()
        onedp_line = mRootView?.findViewById(R.id.onedp_line) ?: throw NullPointerException()
        iv_back = mRootView?.findViewById(R.id.btn_back) ?: throw NullPointerException()
        tv_title = mRootView?.findViewById(R.id.tv_title) ?: throw NullPointerException()
        iv_title = mRootView?.findViewById(R.id.iv_title) ?: throw NullPointerException()
    }
    fun setRightClickListener(listener: OnClickListener){
        tv_right?.setOnClickListener(listener);
    }
    /**
     * The JvmName keeps this property's setter from having the same JVM signature as setTitleModel
     * below; both store the model in the binding.
     */
    var titleModel: TitleModel?
        get() = binding?.titleModel
        @JvmName("assignTitleModel") set(model) { binding?.titleModel = model }
    fun setTitleModel(model:TitleModel){
        binding?.let {
            it.titleModel = model
        }
    }

    fun setTitleBarBackGroundColor(color:Int){
        binding?.let {
            it.llTitlebar?.setBackgroundColor(color)
        }
    }

    /**
     * The argument is used as a drawable resource id, not as a color value.
     */
    fun setTitleBarBackGroundImage(color:Int){
        binding?.let {
            it.llTitlebar?.setBackgroundResource(color)
        }
    }

    fun setBtnBackImage(mipmap :Drawable){
        binding?.let {
            it.btnBack?.setImageDrawable(mipmap)
        }
    }
    fun setBtnBackImageResource(res :Int){
        binding?.let {
            it.btnBack?.setImageResource(res)
        }
    }

    fun setTitleColor(color:Int){
        binding?.let {
            it.tvTitle?.setTextColor(color)
        }
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setOneDpLineVisibilety(isgone:Int){
        binding?.let {
            it.onedpLine?.visibility = isgone
        }
    }
    fun setIvTitleVisibilety(isgone:Int){
        binding?.let {
            it.ivTitle?.visibility = isgone
        }
    }
    fun setIvTitleBackGroundImag(mipmap: Drawable){
        binding?.let {
            it.ivTitle?.setImageDrawable(mipmap)
        }
    }

}
