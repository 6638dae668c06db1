/*
 * Binds each CategoryCommodityBean to a product row showing its image, name, price, unit and cart
 * count. Add and reduce taps go to AddCarListener, and the spec icon goes to SpecListener. Tapping
 * the count opens a numeric edit dialog, which writes the new value into the item and reports it
 * through IShopCartChange. Items with subInfo show a spec chooser in place of the plus and minus
 * controls. The count dialog reads context and shopCartContext, which only initContext sets.
 */
package com.qualaLia.module.nmscnew

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.CategoryCommodityBean
import com.qualaLia.entity.GoodsDetailsBean
import com.qualaLia.ui.views.PromptDialog
import com.qualaLia.utils.LanHanUtils

class NewNmscProductAdapter : BaseQuickAdapter<CategoryCommodityBean, BaseViewHolder>(R.layout.item_nmsc_new_detail) {

    /**
     * Receives add and reduce taps. While it is null, those taps do nothing.
     */
    var listener: AddCarListener? = null

    var speclistener: SpecListener? = null
    var context:Context? = null

    var shopCartContext:IShopCartChange? = null

    /**
     * There is one value for the whole adapter, not one per row.
     */
    var specNum: Int = 0

    /**
     * context and shopCartContext stay null until this is called.
     */
    fun initContext(context:Context, shopCartContext: IShopCartChange){
        this.context = context
        this.shopCartContext = shopCartContext
    }

    /**
     * Both helper and item may be null. Most steps then become no-ops through the safe calls.
     */
    override fun convert(helper: BaseViewHolder?, item: CategoryCommodityBean?) {
        val ivPlates: ImageView? = helper?.getView(R.id.iv_head)
        val numberView: TextView? = helper?.getView(R.id.numberView)
        val ivChooseSpecDialog: ImageView? = helper?.getView(R.id.iv_choose_spec_dialog)
        val rlChooseSpec: RelativeLayout? = helper?.getView(R.id.rl_choose_spec)
        val llChangeShopCartNum: LinearLayout? = helper?.getView(R.id.ll_change_shopcart_num)
        val tvCount: TextView? = helper?.getView(R.id.tv_count)

        if (ivPlates != null) {
            item?.imageUrl?.let {
                var imgUrl = it
                if (it.contains("|")) {
                    // take the first non-empty-trailing part of a "|"-separated url list
                    val imgArr = imgUrl.split(Regex("\\|")).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    // For "a.jpg|b.jpg|" the array is [a.jpg, b.jpg], so a.jpg loads. For "|"
                    // every part is empty, the array is empty, and the raw string is kept.
                    if (imgArr.isNotEmpty()) {
                        imgUrl = imgArr[0]
                    }
                }
                LanHanUtils.loadImg(imgUrl, ivPlates)
            }
        }

        helper?.setText(R.id.tv_name, item?.name)
        helper?.setText(R.id.tv_price, "￥" + item?.price)
        helper?.setText(R.id.tv_unit, "/" + item?.unit)
        helper?.setText(R.id.tv_count, item?.number.toString())

        // specNum is shared by all rows and is set from this item's number on each bind where
        // numberView still reads "0", so rows with 2 and 3 show 2 and 3.
        if (numberView!!.text == "0" && item != null) {
            specNum = item.number
            helper?.setText(R.id.numberView, specNum.toString())

        }

        // Listeners are set again on every bind. A recycled row view then acts on the item it
        // currently shows, not the one it showed before.
        helper?.getView<View>(R.id.iv_addcar)?.setOnClickListener {
            if (listener != null) {
                listener?.addCar(item!!)
            }
        }

        helper?.getView<View>(R.id.iv_cutcar)?.setOnClickListener {
            if (listener != null) {
                listener?.reduceCar(item!!)
            }
        }

        helper?.getView<View>(R.id.iv_choose_spec_dialog)?.setOnClickListener {
            if(speclistener != null){
                speclistener?.showSpecDialog(item!!)
            }

        }

        // When number is 0 or less, or item is null, the count and minus button are hidden. A
        // number of 3 shows both.
        if ((item?.number ?: 0) <= 0) {
            helper?.getView<View>(R.id.tv_count)?.visibility = View.GONE
            helper?.getView<View>(R.id.iv_cutcar)?.visibility = View.GONE
        } else {
            helper?.getView<View>(R.id.tv_count)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.iv_cutcar)?.visibility = View.VISIBLE
        }


        //是否有规格
        if ((item?.subInfo?.size ?: 0) > 0) {
            rlChooseSpec?.visibility = View.VISIBLE
            llChangeShopCartNum?.visibility = View.GONE
        } else {
            rlChooseSpec?.visibility = View.GONE
            llChangeShopCartNum?.visibility = View.VISIBLE
        }

        tvCount?.setOnClickListener {
            // The dialog starts from the count on screen, which was set from item.number above.
            val oldNumber: CharSequence = tvCount.getText() ?: "0"
            //显示对话框
            val edit = EditText(context)
            edit.inputType = InputType.TYPE_CLASS_NUMBER
            LanHanUtils.showEditGoodsNumDialog(edit, oldNumber.toString(), context, PromptDialog.OnClickListener { dialog, which ->
                val newNumber: CharSequence = edit.text?.takeIf { it.isNotEmpty() } ?: "0"
                // Only a changed value is written and reported. If number is 2, entering 4 sets it
                // to 4 and notifies the listener, while entering 2 just closes the dialog.
                if (!TextUtils.equals(newNumber, item?.number.toString())) {
                    item?.number = newNumber.toString().toInt()
                    if (item != null) {
                        shopCartContext?.notifyShopCartNumberChanged(item)
                    }
                }
                // The dialog is dismissed whether or not the number changed.
                dialog.dismiss()
            })
        }

    }

    fun setAddCarListener(listener: AddCarListener) {
        this.listener = listener
    }

    fun setSpecListener(specListener: SpecListener) {
        this.speclistener = specListener
    }

    interface AddCarListener {
        fun addCar(data:CategoryCommodityBean)

        fun reduceCar(data:CategoryCommodityBean)
    }

    interface SpecListener {
        fun showSpecDialog(data:CategoryCommodityBean)
    }

    /**
     * notifyShopCartNumberChanged is called after the item's number has already been updated.
     */
    interface IShopCartChange {
        fun notifyShopCartNumberChanged(data:CategoryCommodityBean)
        fun totalPriceAndGoods(): MutableList<GoodsDetailsBean>
    }
}
