/*
 * Shows a code string both as text and as a QR image. getInstance stores the code in the arguments
 * under "extra_searchText", and onCreateView inflates the layout, finds the views, then reads the
 * argument and renders it.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ZalvoLix.activity.fragment.LFragment
import com.qualaLia.R
import com.qualaLia.component.qrzxing.tool.RxQRCode

class QRCodeFragment : LFragment() {

    private var mIvQrcode: ImageView? = null
    private var mTvCode: TextView? = null

    /**
     * Stays null when the fragment was built without a code.
     */
    private var qrCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_zone_qrcode, container, false)
        // Must come before initData, because loadData writes into the views found here.
        initView()
        initData()
        return mView
    }

    private fun initView() {
        mIvQrcode = mView.findViewById(R.id.iv_qrcode)
        mTvCode = mView.findViewById(R.id.tv_code)
    }

    private fun initData() {
        val fragmentActivity = activity
        if (fragmentActivity is ZoneActivity) {
            fragmentActivity.setTitleZone(getString(R.string.zone_qr_code))
        }
        val bundle = arguments
        if (bundle != null) {
            qrCode = bundle.getString("extra_searchText", null)
        }
        loadData()
    }

    fun loadData() {
        mTvCode?.text = qrCode
        // A null or empty code leaves the image untouched; otherwise RxQRCode encodes the string
        // into the ImageView.
        if (!TextUtils.isEmpty(qrCode)) RxQRCode.builder(qrCode.toString()).into(mIvQrcode)
    }

    override fun lazyLoad() {
    }

    override fun reloadData() {
    }

    companion object {

        fun getInstance(qrCode: String?): QRCodeFragment {
            val fragment = QRCodeFragment()
            // For a null or empty code no arguments are set at all, so initData finds no bundle.
            if (!TextUtils.isEmpty(qrCode)) {
                val args = Bundle()
                args.putString("extra_searchText", qrCode)
                fragment.arguments = args
            }
            return fragment
        }
    }


}
