/*
 * Shows a bottom dialog where the user picks a province, then a city, then an area from a nested
 * list read from the bundled asset city2.json. onCreateView binds the views, loads and parses the
 * asset in the background through initJsonData, and puts the top-level list into one shared
 * SelectAddrAdapter. Each tap moves one level down by replacing the adapter data with the tapped
 * entry's areaList, tracks the depth in type and fills one SelectAddrEvent. A tap on an entry
 * without children posts that event through EBUtils and closes the dialog, while show adds the
 * fragment through its own transaction.
 */
package com.qualaLia.widget.selectaddr

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.cyrevan.base.http.utils.Util
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.toast.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qualaLia.R
import com.qualaLia.entity.CityEntity
import com.qualaLia.event.SelectAddrEvent

import io.rong.imkit.widget.BaseDialogFragment

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

class BottomSelectAddrDialog : BaseDialogFragment() {

    /**
     * Inflated only once per dialog instance; later onCreateView calls reuse this view and look up
     * its children again.
     */
    var mMainView: View? = null
    var mAdapter = SelectAddrAdapter()
    private var tv_province: TextView? = null
    private var tv_city: TextView? = null
    private var tv_area: TextView? = null
    private var iv_close: ImageView? = null
    private var rv_addr: RecyclerView? = null
    /**
     * Depth of the list on screen: 1 for provinces, 2 for cities, 3 for areas. The click handler
     * reads it to choose which fields of event to fill.
     */
    var type = 1
    /**
     * Collects the chosen names and codes across taps, and the same object is posted once a leaf
     * entry is picked.
     */
    var event: SelectAddrEvent = SelectAddrEvent()


    fun getTv_province(): TextView? {
        return tv_province
    }

    fun setTv_province(tv_province: TextView?) {
        this.tv_province = tv_province
    }

    fun getTv_city(): TextView? {
        return tv_city
    }

    fun setTv_city(tv_city: TextView?) {
        this.tv_city = tv_city
    }

    fun getTv_area(): TextView? {
        return tv_area
    }

    fun setTv_area(tv_area: TextView?) {
        this.tv_area = tv_area
    }

    fun getIv_close(): ImageView? {
        return iv_close
    }

    fun setIv_close(iv_close: ImageView?) {
        this.iv_close = iv_close
    }

    fun getRv_addr(): RecyclerView? {
        return rv_addr
    }

    fun setRv_addr(rv_addr: RecyclerView?) {
        this.rv_addr = rv_addr
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mMainView == null) {
            mMainView = inflater.inflate(R.layout.layout_select_addr, container, false)
        }
        tv_province = mMainView?.findViewById(R.id.tv_province)
        tv_city = mMainView?.findViewById(R.id.tv_city)
        tv_area = mMainView?.findViewById(R.id.tv_area)
        iv_close = mMainView?.findViewById(R.id.iv_close)
        rv_addr = mMainView?.findViewById(R.id.rv_addr)
        rv_addr?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        iv_close?.setOnClickListener {
            dismiss()
        }
        // The asset is read and parsed off the main thread, and onPostExecute runs on the main
        // thread, so it can update the adapter and dismiss.
        object : AsyncTask<String, String, List<CityEntity>?>() {

            override fun doInBackground(vararg params: String?): List<CityEntity>? {
                return initJsonData()
            }

            override fun onPostExecute(result: List<CityEntity>?) {
                if (result == null || result.size == 0) {
                    ToastUtils.showToast("获取地址信息失败")
                    dismiss()
                }
                mAdapter.setNewData(result)
                // Resets the depth so that the fresh top-level list counts as provinces.
                type = 1
            }
        }.execute()
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // An entry with children moves one level down, and an entry without children ends
                // the selection at any depth. For example, tapping a province whose areaList is
                // empty fills only the area fields and posts at once.
                if (Util.isNotEmpty(mAdapter.data[position].areaList)) {
                    if (type == 1) {
                        tv_province?.text = mAdapter.data[position].name
                        event.provinceName = mAdapter.data[position].name
                        event.provinceCode = mAdapter.data[position].code
                        type = 2
                        mAdapter.setNewData(mAdapter.data[position].areaList)
                    } else if (type == 2) {
                        tv_city?.text = mAdapter.data[position].name
                        event.cityName = mAdapter.data[position].name
                        event.cityCode = mAdapter.data[position].code
                        type = 3
                        mAdapter.setNewData(mAdapter.data[position].areaList)
                    }
                } else {
                    tv_area?.text = mAdapter.data[position].name
                    event.areaName = mAdapter.data[position].name
                    event.areaCode = mAdapter.data[position].code
                    type = 3
                    // The posted event holds every level filled so far in this dialog.
                    EBUtils.post(event)
                    dismiss()
                }
            }


        })
        return mMainView
    }

    /**
     * Returns null when the fragment has no context or when reading or parsing throws, and the
     * exception is only printed.
     */
    private fun initJsonData(): List<CityEntity>? {
        var result: List<CityEntity>?
        context?.let {
            try {            //将json数据变成字符串
                val outputStream = ByteArrayOutputStream()
                val inputStream = it.assets.open("city2.json")
                // Copies the stream in 1024-byte chunks until read returns -1, so the whole file
                // is in outputStream before decoding.
                val buf = ByteArray(1024)
                var read = inputStream.read(buf)
                while (read != -1) {
                    outputStream.write(buf, 0, read)
                    read = inputStream.read(buf)
                }

                inputStream.close()
                //将字符串转换成实体类对象
                val gson = Gson()
                // The TypeToken subclass keeps the generic element type, which erasure would
                // otherwise drop, so Gson builds CityEntity objects.
                val type = object : TypeToken<List<CityEntity>>() {}.type
                // All bytes are decoded as UTF-8 at once, so multibyte characters split across
                // chunk borders still come out whole.
                result = gson.fromJson<List<CityEntity>>(String(outputStream.toByteArray(), Charset.forName("utf-8")), type)
                return result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * The window is adjusted here because the dialog window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog.window!!
        // A transparent background leaves only the inflated layout visible instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity?.let {
            val manager = it.windowManager
            manager?.let {
                val display = manager.defaultDisplay
                display?.getMetrics(dm)
            }
        }
        val params: WindowManager.LayoutParams = window.getAttributes()
        // Anchors the window to the bottom of the screen and stretches it to full width and
        // height.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(params)
    }


    /**
     * Clears the private DialogFragment flags mDismissed and mShownByMe by reflection, then adds
     * this fragment in its own transaction. If reflection throws, the exception is printed and the
     * fragment is still added.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        val cls: Class<*>
        val dialogFragment: Any?
        try {
            cls = Class.forName("android.support.v4.app.DialogFragment")
            dialogFragment = this
            val mDismissed = cls.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(dialogFragment, false)
            val mShownByMe = cls.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(dialogFragment, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val ft = manager?.beginTransaction()
        ft?.add(this, tag)
        // Unlike commit, commitAllowingStateLoss does not throw when the activity has already
        // saved its state. With a null manager, nothing is added.
        ft?.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Returns a dialog with no arguments, so every field starts at its default.
         */
        fun newInstance(): BottomSelectAddrDialog {
            return BottomSelectAddrDialog()
        }
    }
}
