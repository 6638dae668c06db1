/*
 * Shows the zone card instructions screen. onCreateView inflates the layout into mView, sets the
 * title when the host is a ZoneActivity, and then calls initView, which looks up the six
 * description image views by id.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ZalvoLix.activity.fragment.LFragment
import com.qualaLia.R

class CardInstruFragment : LFragment() {

    companion object {

        fun getInstance(): CardInstruFragment {
            return CardInstruFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mView is not declared in this class and is assigned before initView runs, because
        // initView finds its views through it.
        mView = inflater.inflate(R.layout.fragment_zone_card_desc, container, false)

        (activity as? ZoneActivity)?.setTitleZone(getString(R.string.zone_card_instructions))

        initView()
        return mView
    }

    fun initView() {
        val ivDesc1 = mView.findViewById<ImageView>(R.id.zone_card_des_1)
        val ivDesc2 = mView.findViewById<ImageView>(R.id.zone_card_des_2)
        val ivDesc3 = mView.findViewById<ImageView>(R.id.zone_card_des_3)
        val ivDesc4 = mView.findViewById<ImageView>(R.id.zone_card_des_4)
        val ivDesc5 = mView.findViewById<ImageView>(R.id.zone_card_des_5)
        val ivDesc6 = mView.findViewById<ImageView>(R.id.zone_card_des_6)
    }

    override fun lazyLoad() {

    }

    override fun reloadData() {
    }
}
