/*
 * Displays a five-column grid of home menu entries passed in through the fragment arguments and
 * sends taps to ServiceLogicUtils.goHomeMenu. Entries with moduleId 5 first fetch the current
 * user's info, using the uid stored in preferences. The worker and storekeeper status flags from
 * that response are saved, and only then does navigation happen. The tapped entry is held in
 * selectedModule until that response arrives.
 */
package com.qualaLia.module.main.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ZalvoLix.util.LSharePreference
import com.cyrevan.base.utils.DimenUtils
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.adapter.SpaceDecoration
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.UserInfoByModel
import com.qualaLia.network.request.UserInfoParam
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.ServiceLogicUtils

class MenuFragment : Fragment() {
    var rv: RecyclerView? = null
    var mAdapter: ItemMenuAdapter = ItemMenuAdapter()
    private var selectedModule: HomePageModulesBean? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_menu, container, false)
        rv = view.findViewById(R.id.rv_menu)
        rv?.let {
            it.layoutManager = GridLayoutManager(it.context, 5)
            it.adapter = mAdapter
            // Splits the width left over by five 65 dp cells into five gaps. For example, on a
            // 1080 px screen where 65 dp is 195 px, the gap is (1080 − 975) / 5 = 21 px.
            val spacing = (DimenUtils.getScreenWidth() - (DimenUtils.dpToPx(65f) * 5)) / 5
            it.addItemDecoration(SpaceDecoration(spacing.toInt()))
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Expects a serializable list of HomePageModulesBean under the "list" key; when it is
            // absent, the grid stays empty.
            val list = arguments?.getSerializable("list")
            list?.let {
                mAdapter.setNewData(list as MutableList<HomePageModulesBean?>?)
            }
        }
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            if ((mAdapter.data[i] as HomePageModulesBean).moduleId == 5) {
                selectedModule = (mAdapter.data[i] as HomePageModulesBean)
                initIdentity()
            } else {
                ServiceLogicUtils.goHomeMenu(mAdapter.data[i] as HomePageModulesBean, activity)
            }
        }
    }

    private fun initIdentity() {
        val userInfoParam = UserInfoParam()
        userInfoParam.uid = LSharePreference.getInstance(context).getString("sp_user_id")
        LanHanApi().requestGetUserInfoByUid(userInfoParam, object : BaseResponseHandler<BaseResponse<UserInfoByModel>>() {
            override fun success(data: Any?) {
                // Navigation happens only when the payload is a UserInfoByModel; for any other
                // result nothing further is done.
                if (data is UserInfoByModel) {
                    // Both flags are written before goHomeMenu is called, so anything reading
                    // these keys during navigation sees the new values.
                    LSharePreference.getInstance(context).setInt("is_worker", data.wokerStatus)
                    LSharePreference.getInstance(context).setInt("is_store_keeper", data.storekeeperStatus)
                    ServiceLogicUtils.goHomeMenu(selectedModule, activity)
                }
            }
        })
    }

    /**
     * Items are nullable, so a null entry binds a null name and a null image URL into
     * item_home_menu.
     */
    inner class ItemMenuAdapter : BaseQuickAdapter<HomePageModulesBean?, BaseViewHolder>(R.layout.item_home_menu) {
        override fun convert(helper: BaseViewHolder?, item: HomePageModulesBean?) {
            helper?.setText(R.id.tv_name, item?.name)
            LanHanUtils.loadImg(item?.imgUrl, helper?.getView<ImageView>(R.id.iv_item))
        }
    }
}
