/*
 * Builds the header view for a market detail screen: a background image, a title, a banner
 * carousel sized from the screen width, and a category selector. The init block inflates the
 * layout, finds the views, sizes the banner and wires a row that opens a popup grid over the fixed
 * typeList. Choosing a different category updates the id, name and label, then notifies
 * OnSelectedTypeListener, which must be set beforehand to receive it. setContent fills the
 * background, title and carousel. The carousel's inner adapter and its click handler both read the
 * shared imgs list.
 */
package com.qualaLia.module.nmsc.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.banner.OnItemClickListener
import com.cyrevan.base.widget.banner.RollPagerView
import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter
import com.cyrevan.base.widget.toast.ToastUtils
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.NZCSCategoryMainBranchSubItem
import com.qualaLia.module.nzcs.adapter.GridChoiceAdapter
import com.qualaLia.utils.ImageUtils
import com.qualaLia.widget.CustomGridView
import com.makeramen.roundedimageview.RoundedImageView

class NmscDetailHeader(var context: Context?) {
    var rootView: View? = null
    var iv_bg: ImageView? = null
    var rollpager: RollPagerView? = null
    var tv_title: TextView? = null
    var rl_banner: RelativeLayout? = null
    var lay_type: LinearLayout? = null
    var tv_type: TextView? = null
    var iv_xiala: ImageView? = null
    var mainCategoryPopupWindow: PopupWindow? = null
    var imgAdapter: ImageLoopAdapter? = null
    var listener: TagClickListener? = null
    var imgs = ArrayList<String>()
    /**
     * Starts as "0" to match the first typeList entry, the only one built with a true flag. It is
     * passed to GridChoiceAdapter and compared on every grid click.
     */
    var selectedCategoryId = "0"
    var selectedCategoryName: String = "综合"
    var mOnSelectedTypeListener: OnSelectedTypeListener? = null//选中联动监听

    var typeList = ArrayList<NZCSCategoryMainBranchSubItem>().apply {//模拟全部分类
        add(NZCSCategoryMainBranchSubItem("0", "综合", true))
        add(NZCSCategoryMainBranchSubItem("1", "果蔬", false))
        add(NZCSCategoryMainBranchSubItem("2", "肉禽类", false))
        add(NZCSCategoryMainBranchSubItem("3", "五谷杂粮", false))
        add(NZCSCategoryMainBranchSubItem("4", "鱼类", false))
        add(NZCSCategoryMainBranchSubItem("5", "蛋/奶类", false))
        add(NZCSCategoryMainBranchSubItem("6", "调味干货", false))
        add(NZCSCategoryMainBranchSubItem("7", "水产", false))
        add(NZCSCategoryMainBranchSubItem("8", "豆类", false))
        add(NZCSCategoryMainBranchSubItem("9", "其他", false))
    }

    init {
        val mInflater = LayoutInflater.from(context)
        rootView = mInflater.inflate(R.layout.layout_nmsc_header_new, null, false)
        iv_bg = rootView?.findViewById(R.id.iv_bg)
        rollpager = rootView?.findViewById(R.id.rollpager)
        tv_title = rootView?.findViewById(R.id.tv_title)
        rl_banner = rootView?.findViewById(R.id.rl_banner)
        // Keeps a 700:340 ratio over the screen width minus 30dp, multiplying before the integer
        // division. For example, a 1080px screen at density 3 gives (1080 - 90) * 340 / 700 =
        // 480px.
        val height = ((DimenUtils.getScreenWidth() - DimenUtils.dpToPxInt(30f)) * 340) / 700
        // Changes the existing params in place, before the view is attached, so the height applies
        // at the first layout.
        rl_banner?.layoutParams?.height = height
        lay_type = rootView?.findViewById(R.id.lay_type)
        tv_type = rootView?.findViewById(R.id.tv_type)
        tv_type?.text = selectedCategoryName
        iv_xiala = rootView?.findViewById(R.id.iv_xiala)

        // Each tap inflates a new grid and a new PopupWindow and overwrites
        // mainCategoryPopupWindow. The item handler reads the fields at click time, so it always
        // sees the latest selection.
        lay_type?.setOnClickListener { clickedView ->
            val mInflater = LayoutInflater.from(context)
            val singleChoicePop =
                mInflater.inflate(
                    R.layout.layout_nzcs_single_choice_popup,
                    null
                )
            val gridChoice = singleChoicePop.findViewById<CustomGridView>(R.id.grid_choice)!!
            val params = gridChoice.layoutParams
            val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 720
            params.width = screenWidth
            val gridChoiceAdapter = GridChoiceAdapter(context, typeList, selectedCategoryId)
            gridChoice.adapter = gridChoiceAdapter
            gridChoice.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    if (!selectedCategoryId.equals(typeList.get(position).categoryId)) {
                        //点击和上次一直的就不刷新数据了
                        selectedCategoryId = typeList.get(position).categoryId
                        selectedCategoryName = typeList.get(position).categoryName
                        tv_type?.text = selectedCategoryName
                        // The listener gets the category id, not the name. If no listener is set,
                        // only the label changes.
                        mOnSelectedTypeListener?.onSelectedType(selectedCategoryId)
                    }

                    // Dismissing fires the dismiss listener set below, which turns the arrow back
                    // to its down icon.
                    mainCategoryPopupWindow?.dismiss()
                }
            mainCategoryPopupWindow = PopupWindow(context)
            mainCategoryPopupWindow?.run {
                // These two flags let a touch outside the popup or the back key close it, which
                // also goes through the dismiss listener.
                isOutsideTouchable = true
                isFocusable = true
                contentView = singleChoicePop
                setBackgroundDrawable(context?.resources?.getDrawable(R.drawable.shape_gray_popup_half_round))
                width = context?.resources?.displayMetrics?.widthPixels ?: 720
                setOnDismissListener { iv_xiala?.setImageResource(R.drawable.icon_xiala) }
            }

            // Shows the popup directly below the tapped row with no offset, then flips the arrow
            // to its up icon until the popup is dismissed.
            mainCategoryPopupWindow?.showAsDropDown(clickedView, 0, 0)
            iv_xiala?.setImageResource(R.drawable.icon_shangla)
        }
    }


    fun getView(): View? {
        return rootView
    }

    interface TagClickListener {
        fun tagClick(type: Int)
    }

    fun setTagClickListener(listener: TagClickListener) {
        this.listener = listener
    }


    /**
     * A null content passes a null image and a null title, and then takes the no-images branch,
     * which shows a toast. Each call that has images builds a new adapter and click listener on
     * the same pager.
     */
    fun setContent(content: FoodMarketDetail?) {
        ImageUtils.loadImage(content?.backgroundImg, iv_bg)//大图背景
        tv_title?.text = content?.name
        rollpager?.let { pager ->
            val displayImgs = content?.displayImgs
            if (displayImgs != null && displayImgs.size > 0) {
                imgs.clear()
                // imgs is refilled in place, so the adapter and the click handler, which both read
                // this list, stay consistent.
                imgs.addAll(displayImgs)
                imgAdapter = ImageLoopAdapter(pager)
                pager.setAdapter(imgAdapter)
                pager.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Passes the whole image list and the tapped position to the image
                        // browser.
                        JumpUtils.browseImagesActivity(pager.context, imgs, position)
                    }
                })
                // Waits 2000 ms between slides; each slide animation takes 1000 ms.
                pager.setPlayDelay(2000)
                pager.setAnimationDurtion(1000)
            } else {
                ToastUtils.showToast("暂无图片浏览")
            }
        }
    }

    inner class ImageLoopAdapter(viewPager: RollPagerView) : LoopPagerAdapter(viewPager) {

        override fun getRealCount(): Int {
            // Reads imgs live, so the count follows whatever the last setContent put there.
            return imgs.size
        }

        /**
         * Builds a new rounded view on every call, square at the full screen width with 16dp
         * corners. The position indexes imgs directly.
         */
        override fun getView(container: ViewGroup, position: Int): View {
            val imageView = RoundedImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val width = DimenUtils.getScreenWidth()
            val radius = DimenUtils.dpToPx(16f)
            imageView.setCornerRadius(radius, radius, radius, radius)
            imageView.layoutParams = ViewGroup.LayoutParams(width, width)
            ImageUtils.loadImage(imgs.get(position), imageView)
            return imageView
        }
    }

    interface OnSelectedTypeListener {//选中分类联动接口监听

        fun onSelectedType(type: String)
    }

    fun setOnSelectedTypeListener(listener: OnSelectedTypeListener) {//选中分类联动接口监听初始化
        mOnSelectedTypeListener = listener
    }

}
