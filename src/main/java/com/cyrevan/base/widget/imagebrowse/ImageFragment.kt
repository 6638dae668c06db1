/*
 * Shows one zoomable image whose source string comes from the "image" argument. The image is
 * fitted to the screen and loaded by Glide. A confirmed single tap finishes the hosting activity,
 * which closes the whole browser rather than just this page.
 */
package com.cyrevan.base.widget.imagebrowse

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.cyrevan.base.R
import com.cyrevan.base.widget.imagezoom.ImageViewTouch
import com.cyrevan.base.widget.imagezoom.ImageViewTouchBase

class ImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view=LayoutInflater.from(context).inflate(R.layout.fragment_image,null,false)
        var touch=view.findViewById<ImageViewTouch>(R.id.tocuh)
        touch?.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        // Glide is asked to load only when the layout actually contains the touch view.
        if (touch != null) Glide.with(this).load(arguments?.getString("image")).into(touch)

        touch?.setSingleTapListener(object : ImageViewTouch.OnImageViewTouchSingleTapListener {
            override fun onSingleTapConfirmed() {
                activity?.finish()
            }

        })
        return view;
    }
}
