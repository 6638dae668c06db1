/*
 * Builds a tabbed browser of nutrition categories. requestTabs loads the category list and stores
 * it in data, then feeds the same list to initTabs for the indicator titles and to initViewPager
 * for one NutritionFragment per category, so tab index, page index and list index all line up.
 * ViewPagerHelper keeps the indicator and pager in step while swiping, and clicking a title moves
 * the pager. The more-category button opens a popup grid over the same list, whose item positions
 * are used directly as page indices. Until the request succeeds, data is null and that button does
 * nothing.
 */
package com.qualaLia.module.nutrition

import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.ActivityNutritionBinding
import com.qualaLia.entity.NutritionCategory
import com.qualaLia.module.nutrition.adapter.GridAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.widget.CustomGridView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class NutritionActivity: BaseActivity<ActivityNutritionBinding,BaseVM>() {

    /**
     * Null until requestTabs succeeds; read by the popup handler to build the grid and to look up
     * the category of the page now shown.
     */
    var data: ArrayList<NutritionCategory>? = null
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityNutritionBinding?, model: BaseVM?) {
        binding?.vmodel = vmodel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nutrition
    }

    override fun initView() {
        super.initView()
        binding?.tvTitle?.text = "烹饪方法"
        binding?.btnBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        requestTabs()
        // The listener is set right away but the request is asynchronous, so taps that come before
        // the category list arrives fall through the null check below.
        binding.moreCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (data != null) {
                    val window =
                        PopupWindow(this@NutritionActivity)
                    val view: View = LayoutInflater.from(this@NutritionActivity)
                        .inflate(R.layout.layout_nzcs_single_choice_popup, null)
                    // The grid is widened to the full screen width so it matches the popup width
                    // set further down.
                    val gridFilter: CustomGridView = view.findViewById<CustomGridView>(R.id.grid_choice)!!
                    val gridLayoutParams = gridFilter.layoutParams
                    gridLayoutParams.width = resources.displayMetrics.widthPixels
                    // The third argument is the categoryId of the page now shown; for example,
                    // with the pager on page 2 it is data[2].categoryId, so the adapter receives
                    // the current choice.
                    gridFilter.adapter = GridAdapter(
                        this@NutritionActivity,
                        data, data!![binding.viewpager.currentItem].categoryId
                    )
                    gridFilter.onItemClickListener =
                        object : AdapterView.OnItemClickListener {
                            override fun onItemClick(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Grid position doubles as page index because the grid and the
                                // pager are built from the same list in the same order; choosing
                                // an item jumps the pager and closes the popup.
                                binding.viewpager.currentItem = position
                                window.dismiss()
                            }
                        }
                    // Outside touches and focus let the popup be dismissed by tapping elsewhere on
                    // the screen.
                    window.isOutsideTouchable = true
                    window.isFocusable = true
                    window.contentView = view
                    window.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.shape_gray_popup_half_round)
                    )
                    window.width = resources.displayMetrics.widthPixels
                    window.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                        }
                    })
                    // Anchored under the indicator with no offset, so the grid drops down just
                    // below the tab strip.
                    window.showAsDropDown(binding.magicIndicator, 0, 0)
                }
            }
        })
    }

    private fun requestTabs(){
        LanHanApi().requestNutritionCategory(object :BaseResponseHandler<BaseResponse<ArrayList<NutritionCategory>>>(){
            override fun success(model: BaseResponse<ArrayList<NutritionCategory>>?) {
                super.success(model)
                // A null model leaves data null and builds neither tabs nor pages; a model with
                // null data still calls both, which gives zero tabs and no fragments.
                if (model != null) {
                    data = model.data
                    initTabs(model.data)
                    initViewPager(model.data)
                }
            }

            override fun emptyData(msg: String?) {
                super.emptyData(msg)
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                super.onFailure(statusCode, errorMsg)
            }
        })
    }

    /**
     * Builds the title strip. getCount falls back to 0 for a null list, and each title shows the
     * category name at its index and jumps the pager to that index when clicked. A single
     * indicator line marks the selection.
     */
    fun initTabs(mTitleDataList:ArrayList<NutritionCategory>?){
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return mTitleDataList?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.textSize = 15f
                // Unselected titles use the first color and shift toward the selected color as the
                // pager scrolls between tabs.
                titleView.normalColor = Color.parseColor("#454545")
                titleView.selectedColor = Color.parseColor("#55BC99")
                titleView.text = mTitleDataList?.get(index)?.categoryName
                titleView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        binding.viewpager.currentItem = index
                    }
                })
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 24 instead of the title
                // width; its rounded ends use radius 3, half of the line height of 6.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = 6f
                indicator.lineWidth = 24f
                indicator.setColors(Color.parseColor("#55BC99"))
                indicator.roundRadius = 3f
                indicator.yOffset = 10f
                return indicator
            }
        }
        val magicIndicator = binding.magicIndicator
        magicIndicator.navigator = commonNavigator

    }


    /**
     * Binding first links the indicator to the pager's scroll events. Fragments are then added in
     * list order, so category i becomes page i, and the adapter is set only after every page
     * exists.
     */
    fun initViewPager(mTitleDataList:ArrayList<NutritionCategory>?){
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
        val manager = supportFragmentManager
        val adapter = ViewPagerAdapter(manager)
        mTitleDataList?.forEach{
            adapter.addFragment(NutritionFragment.newInstance(it.categoryId))
        }
        binding.viewpager.adapter = adapter
    }

    /**
     * Holds prebuilt fragments in a list; getItem returns the stored instance by position instead
     * of creating one, and getCount follows the list size. initViewPager adds all pages before
     * attaching the adapter.
     */
    class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        val fragments =
            ArrayList<Fragment>()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        fun addFragment(f: Fragment) {
            fragments.add(f)
        }
    }
}
