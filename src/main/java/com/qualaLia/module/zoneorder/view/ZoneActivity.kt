/*
 * Picks one fragment to show inside the fl_container layout, based on the int extra "extra_data"
 * in the starting intent. Some cases also read more extras and pass them on to the fragment's
 * getInstance. The header title starts as the zone_order string, and hosted fragments can replace
 * it through setTitleZone. Every screen goes through showFragment, which adds each fragment class
 * at most once, using its simple class name as the tag.
 */
package com.qualaLia.module.zoneorder.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.ZalvoLix.activity.LActivity
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.module.zoneorder.response.BookingListResponse
import com.qualaLia.module.zoneorder.response.CityListItemResponse
import com.qualaLia.sp.SPState

class ZoneActivity : LActivity() {

    override fun onLCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_zone)
        initView()
        // When the intent or its extras are null, or "extra_data" is missing, the value falls back
        // to 4096, which shows ZoneMainFragment. A value matched by no branch leaves the container
        // empty.
        val open = if (intent != null && intent.extras != null) {
            val bundle = intent.extras!!
            bundle.getInt("extra_data", 4096)
        } else {
            4096
        }

        // The branches that read a string extra show their fragment only when that string is
        // non-null; otherwise the screen stays empty.
        when(open) {
            4096 -> {
                showFragment(ZoneMainFragment.getInstance())
            }
            4097 -> {
                showFragment(CityListFragment.getInstance())
            }
            4098 -> {
                /* 跳转到搜索界面 */
                val searchText = if (intent != null && intent.extras != null) {
                    val bundle = intent.extras!!
                    bundle.getString("searchText")
                } else null
                if (searchText != null) {
                    // Both this case and 65555 read the "searchText" extra into
                    // ZoneSearchFragment; they differ only in the first argument, 0 here and 1
                    // there.
                    showFragment(ZoneSearchFragment.getInstance(0, searchText))
                }
            }
            4099 -> {
                if (intent != null && intent.extras != null) {
                    var bundle = intent.extras!!
                    // getParcelable returns null when the key is missing, and that null entity is
                    // passed on to NearZoneFragment unchanged, together with the rank.
                    val entity = bundle.getParcelable<CityListItemResponse>("extra_data_entity")
                    val rank = bundle.getString("extra_rank")
                    showFragment(NearZoneFragment.getInstance(entity, rank))
                }
            }
            4100 -> {
                /* 附近网点首页 */
                showFragment(NearZoneFragment.getInstance())
            }
            /* 场馆详情 */
            4101 -> {
                /* 跳转场馆预约详情 */
                val searchText = if (intent != null && intent.extras != null) {
                    val bundle = intent.extras!!
                    // The zone id travels under "extra_searchText"; ZoneDetailFragment.getInstance
                    // stores it back under the same key for its own initData.
                    bundle.getString("extra_searchText")
                } else null
                if (searchText != null) {
                    showFragment(ZoneDetailFragment.getInstance(searchText))
                }
            }
            4102 -> {
                // With no stored uid, the login screen is started and this activity finishes
                // before any fragment is added, so BindCardFragment is never shown to a user who
                // is logged out.
                if (TextUtils.isEmpty(SPState.getInstance().uid)) {
                    JumpUtils.startLogin(this)
                    finish()
                    return
                }
                showFragment(BindCardFragment.getInstance())
            }
            65560 -> {
                showFragment(CardInstruFragment.getInstance())
            }
            4103 -> {
                showFragment(MyInfoFragment.getInstance())
            }
            4105 -> {
                showFragment(BookingRecordListFragment.getInstance())
            }
            65559 -> {
                showFragment(SyncCardFragment.getInstance())
            }
            65556 -> {
                val searchText = if (intent != null && intent.extras != null) {
                    val bundle = intent.extras!!
                    bundle.getString("extra_searchText")
                    } else null
                if (searchText != null) {
                    showFragment(QRCodeFragment.getInstance(searchText))
                }
            }
            65553 -> {
                val searchText = if (intent != null && intent.extras != null) {
                    var bundle = intent.extras!!
                    bundle.getSerializable("extra_searchText")
                    } else null
                val bookingListItem = searchText as BookingListResponse
                showFragment(TicketInfoFragment.getInstance(bookingListItem))
            }
            65555 -> {
                val searchText = if (intent != null && intent.extras != null) {
                    var bundle = intent.extras!!
                    bundle.getString("searchText")
                } else null
                if (searchText != null) {
                    showFragment(ZoneSearchFragment.getInstance(1, searchText))
                }
            }
            65554 -> {
                // The search fragment opens with mode 1 and an empty string, unlike 65555, which
                // needs a non-null "searchText".
                showFragment(ZoneSearchFragment.getInstance(1, ""))
            }
        }
    }

    private fun initView() {
        // Sets the default header and makes the back button close the whole activity, not just pop
        // a fragment.
        val title = findViewById<TextView>(R.id.tv_title)!!
        title.setText(R.string.zone_order)
        findViewById<ImageView>(R.id.btn_back)!!.setOnClickListener { finish() }
    }

    /**
     * Called by hosted fragments such as ZoneDetailFragment to replace the default title after the
     * activity has built its view.
     */
    fun setTitleZone(title: String) {
        findViewById<TextView>(R.id.tv_title)!!.text = title
    }

    private fun showFragment(showFragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Fragments are looked up by simple class name. If one is already attached, that existing
        // instance is shown and the freshly built argument is thrown away, along with any
        // arguments it carried.
        val mFragment = fragmentManager.findFragmentByTag(showFragment.javaClass.simpleName)
        if (mFragment == null) {
            transaction.add(R.id.fl_container, showFragment, showFragment.javaClass.simpleName)
        } else {
            transaction.show(mFragment)
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, at the cost of possibly losing it on restore.
        transaction.commitAllowingStateLoss()
    }
}
