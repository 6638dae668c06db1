/*
 * Shows a single pager page, a MerchantFoodLayout, inside a ViewPager taken from the inflated
 * layout, and forwards market data, settle, search and cart refresh calls straight to that page.
 * The adapter is created and attached in onFinishInflate, so the view is meant to be inflated from
 * XML before canScrollVertically is used.
 */
package com.qualaLia.module.nmscnew

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.qualaLia.R
import com.qualaLia.entity.MarketBean

class MerchantPageLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val layFood = MerchantFoodLayout(context)

    /**
     * Assigned only in onFinishInflate; reading it before then throws because it is lateinit.
     */
    lateinit var pagerAdapter: MerchantPageAdapter


    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_page_layout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        pagerAdapter = MerchantPageAdapter(context, layFood)
        findViewById<ViewPager>(R.id.vPager)!!.adapter = pagerAdapter
    }

    fun canScrollVertically(): Boolean {
        val vPager = findViewById<ViewPager>(R.id.vPager)!!
        // The current page must implement ScrollableViewProvider, otherwise the cast throws.
        val currentView = pagerAdapter.getItem(vPager.currentItem) as ScrollableViewProvider
        // Direction -1 asks whether the content can still scroll up, so this is true while the
        // page is not at its top.
        return currentView.getScrollableView()!!.canScrollVertically(-1)
    }

    fun setMarketBean(bean: MarketBean?) {
        layFood.setMarketBean(bean)
    }


    fun clickSettle() {
        layFood.clickSettle()
    }

    fun searchCommodity(keyword: String) {
        layFood.searchCommodity(keyword)
    }

    fun refreshShopCart() {
        layFood.refreshShopCart()
    }

    class MerchantPageAdapter(
        context: Context,
        var layFood: MerchantFoodLayout
    ) : PagerAdapter() {

        /**
         * instantiateItem returns the page view itself as its key, so a plain equality check
         * identifies the page.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Only position 0 has a title; any other position gets an empty string.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> "点菜"

                else -> {
                    ""
                }
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val lay: View = getItem(position)
            container.addView(lay)
            return lay
        }

        /**
         * Only position 0 exists; getCount returns 1, so the pager never requests another index,
         * and any other index throws.
         */
        fun getItem(position: Int): View {
            return when (position) {
                0 -> layFood

                else -> throw RuntimeException("getItem error position $position")
            }
        }

        override fun getCount(): Int {
            return 1
        }
    }
}
