/*
 * Title bar that sits over the merchant screen. It wires the back icon to finish the hosting
 * Activity, the nearby-market label to open a market screen, and the search field to pass its text
 * to NewMmscDetailActivity and hide the keyboard. effectByOffset adds scroll deltas into an offset
 * held within 0 to offsetMax, fades the title in near the top of that range, and returns eased
 * progress to the caller. It relies on setOffsetMax having set the ranges first.
 */
package com.qualaLia.module.nmscnew

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.MarketBean

class MerchantTitleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    private var mMarketBean: MarketBean? = null

    /**
     * Accumulated scroll position, kept between 0 and offsetMax by effectByOffset.
     */
    private var offset = 0f
    private var offsetMax = 0f
    /**
     * Offset from which the title starts fading in.
     */
    private var titleOffsetMax = 0f

    private val adInterpolator = AccelerateDecelerateInterpolator()

    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_title_layout, this)

        // The title starts hidden and only appears as effectByOffset raises its alpha.
        findViewById<TextView>(R.id.tv_title)!!.alpha = 0f
        findViewById<TextView>(R.id.tvNearbyMarket)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.vBack)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (context is Activity) {
                    context.finish()
                }
            }
        })

        findViewById<EditText>(R.id.et_search)!!
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Search, Done and an Enter key-down all trigger the search.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
                    ) {
                        if (context is NewMmscDetailActivity) {
                            context.searchCommodity(findViewById<EditText>(
                                R.id.et_search)!!.text.toString())
                        }

                        //隐藏键盘
                        val imm: InputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // Returns false in every case, so the action is reported as not handled.
                    return false
                }
            }
            )
    }

    fun setOffsetMax(max: Float) {
        offsetMax = max
        // The title fades over the last stretch of the range, whose size is the value dp(this, 80)
        // gives.
        titleOffsetMax = max - dp(this, 80)
    }

    /**
     * Only tvNearbyMarket registers this listener.
     */
    override fun onClick(v: View?) {
        JumpUtils.startNewFarmMarketActivity(context, "农贸市场", "6", "0")
    }

    fun clearSearchKeyword() {
        findViewById<EditText>(R.id.et_search)!!.setText("")
    }

    fun effectByOffset(dy: Int): Float {
        // Already at an end and still moving outward: return the end value without touching the
        // title.
        if (dy > 0 && offset == offsetMax) {
            return 1f
        }

        if (dy < 0 && offset == 0f) {
            return 0f
        }

        // Example: offsetMax 400, offset 380, dy 50 gives 430, clamped to 400, so adFactor is 1
        // and the result is 1.
        offset += dy
        if (offset > offsetMax) {
            offset = offsetMax
        } else if (offset < 0) {
            offset = 0f
        }

        val adFactor = offset / offsetMax
        val s = adInterpolator.getInterpolation(adFactor)

        // Example with offsetMax 400 and titleOffsetMax 200: offset 300 gives alpha (300 - 200) /
        // 200 = 0.5, and 400 gives 1.
        val interpolation =
            (offset - titleOffsetMax) / (offsetMax - titleOffsetMax)
        findViewById<TextView>(R.id.tv_title)!!.alpha = interpolation

        return s
    }

    fun setMarketBean(bean: MarketBean?) {
        mMarketBean = bean
        // A null bean leaves the title empty.
        findViewById<TextView>(R.id.tv_title)!!.text =
            bean?.name

    }
}
