/*
 * Builds the user's profile page, showing their membership badge, role flags and a grid of service
 * shortcuts whose entries depend on the user state loaded from the server. On each resume,
 * reuqestVIPInfo loads that state and stores it in mUserStateBean, which it also pushes into the
 * view model and shared preferences, then rebuilds the grid via requestMyServiceInfo and
 * getServiceList. Because onResume also builds the grid before that response arrives, the grid
 * first shows the last known state, or only the fixed entries while none is loaded. Main-thread
 * EventBus handlers react to login, logout and CreateMemberOrderEvent; the last creates a member
 * order and opens the payment screen.
 */
package com.qualaLia.module.mine.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.ZalvoLix.util.LSharePreference
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.iInterface.EventBusInterface
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentDbMineBinding
import com.qualaLia.entity.MemberInfo
import com.qualaLia.entity.MemberOrderBean
import com.qualaLia.entity.MobileBean
import com.qualaLia.entity.ShopInfo
import com.qualaLia.entity.UserStateBean
import com.qualaLia.event.CreateMemberOrderEvent
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.event.LogoutEvent
import com.qualaLia.module.mine.adapter.MyServiceAdapter
import com.qualaLia.module.mine.adapter.ServiceItem
import com.qualaLia.module.mine.vmodel.MineVM
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqMemberOrderParam
import com.qualaLia.network.request.UpdateDeviceInfoParam
import com.qualaLia.sp.SPState
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.widget.MemberDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentDbMineBinding, MineVM>(),
    EventBusInterface {
    /**
     * Holds the last user state from the server; it stays null until the first successful
     * response, and getServiceList treats null as "no optional roles".
     */
    var mUserStateBean: UserStateBean? = null



    override fun initView() {
        super.initView()
        // Fetches the membership plans and opens a dialog for the first one returned.
        binding!!.ivBuyVip.setOnClickListener {
            requestMemberInfo()
        }

        // The service phone is fetched once per view creation, not on every resume.
        requestPhone()
    }


    override fun onResume() {
        super.onResume()
        // The grid is rebuilt here with whatever state is already cached, and rebuilt again inside
        // the response handler once fresh state arrives.
        reuqestVIPInfo()
        requestMyServiceInfo()
        binding?.vmodel?.setData()
        // The head image is loaded only when a non-empty URL is stored, so an empty value leaves
        // the current image in place.
        if (!TextUtils.isEmpty(SPState.getInstance().user?.headImg)) {
            ImageUtils.loadHead(SPState.getInstance().user?.headImg, binding!!.ivHead)
        }
    }

    /**
     * Treats isMember == 0 as a regular user and any other value as a member, showing or hiding
     * the buy button and passing -1 or 1 to LanHanUtils.setMember.
     */
    fun reuqestVIPInfo() {
        LanHanApi().requestUserByUid(object : BaseResponseHandler<BaseResponse<UserStateBean>>() {
            override fun success(data: Any?) {
                if (data is UserStateBean) {
                    mUserStateBean = data
                    if (data.isMember == 0) {
                        binding!!.ivMember.setImageResource(R.mipmap.ic_no_vip)
                        binding!!.tvMember.setText("普通用户")
                        binding!!.ivBuyVip.setVisibility(View.VISIBLE)

                        LanHanUtils.setMember(-1)
                    } else {

                        binding!!.ivBuyVip.setVisibility(View.GONE)

                        binding!!.ivMember.setImageResource(R.mipmap.iv_vip)
                        binding!!.tvMember.setText("会员用户")
                        LanHanUtils.setMember(1)
                    }
                    // The role flags are stored as raw ints, but the view model booleans are true
                    // only for exactly 1; an isRider of 2 is saved as 2 yet gives isRider false.
                    val spf = LSharePreference.getInstance(activity)
                    spf.setInt("is_store_keeper", data.storekeeperStatus)
                    spf.setInt("is_rider", data.isRider)
                    spf.setInt("is_market_manager", data.isAdmin)
                    binding.vmodel?.isRider?.set(data.isRider == 1)
                    binding.vmodel?.isSeller?.set(data.storekeeperStatus == 1)
                    binding.vmodel?.isMarket?.set(data.isAdmin == 1)
                    // Shop details are fetched only for storekeepers, so the cached shop id is
                    // refreshed only for them.
                    if (data.storekeeperStatus == 1) {
                        requestShopInfo()
                    }

                    binding?.vmodel?.isSeller?.set(data.storekeeperStatus == 1)
                    binding?.vmodel?.isRider?.set(data.isRider == 1)
                    binding?.vmodel?.isMarket?.set(data.isAdmin == 1)
                    // Rebuilds the grid now that mUserStateBean holds the fresh role flags.
                    requestMyServiceInfo()
                }
            }
        })
    }


    /**
     * On a non-null response, caches the shop's _id under "sp_shop_id"; a null response leaves any
     * earlier value untouched.
     */
    fun requestShopInfo() {
        LanHanApi().requestGetShopInfoByUserId(SPState.getInstance().uid,object : BaseResponseHandler<BaseResponse<ShopInfo>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    val shopInfo = data as ShopInfo
                    LSharePreference.getInstance(activity).setString("sp_shop_id", shopInfo._id)

                }
            }
        })
    }

    /**
     * Casts the response to a list of plans and shows the dialog with its first element only.
     */
    fun requestMemberInfo() {
        LanHanApi().requestMemberInfo(object : BaseResponseHandler<BaseResponse<ArrayList<MemberInfo>>>() {
            override fun success(data: Any?) {
                if (data !=null) {
                    Log.e("gacmy","showMemberDialog")
                    val list = data as ArrayList<MemberInfo>
                    MemberDialog.newInstance(list[0]).show(activity?.supportFragmentManager, "")
                }
            }
        })
    }


    /**
     * Puts the service phone into the view model and caches it in preferences under
     * "sp_customer_service_info".
     */
    fun requestPhone() {
        LanHanApi().getServicePhone(object : BaseResponseHandler<BaseResponse<MobileBean>>() {
            override fun success(data: Any?) {
                if (data is MobileBean) {
                    binding.vmodel?.servicePhone = data.mobile
                    LSharePreference.getInstance(context).setString("sp_customer_service_info",data.mobile)
                }
            }
        })
    }

    /**
     * Registers the push device id of this user with the server.
     */
    fun requestUpdateDeviceInfo() {
        // Reads the device id from the push service, so the payload pairs the stored user id and
        // mobile with this install's push identity.
        val pushService = PushServiceFactory.getCloudPushService()

        val param = UpdateDeviceInfoParam()
        param.userId = LSharePreference.getInstance(context).getString("sp_user_id")
        param.deviceId = pushService.deviceId
        param.mobile = SPState.getInstance().user?.mobile
        // The device type is always sent as the fixed value "ANDROID"; the server response is
        // ignored.
        param.deviceType = "ANDROID"
        LanHanApi().updatePushDeviceInfo(param, object : BaseResponseHandler<BaseResponse<Any>>() {
            override fun success(data: Any?) {

            }
        })
    }




    /**
     * Each call creates a new adapter and click listener, replacing the ones from the previous
     * call.
     */
    fun requestMyServiceInfo() {
        var serviceList = getServiceList(mUserStateBean)
        val adapter = MyServiceAdapter(activity)
        adapter.addAll(serviceList)
        binding!!.gvMyService.setAdapter(adapter)
        binding!!.gvMyService.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val serviceItem = adapter.data[position]
                // Dispatch is keyed on the icon resource, not the position, because positions
                // shift with the optional entries. Position 4 opens deliveries for a rider with no
                // other role, but expert fees for an expert rider.
                when (serviceItem.logoRes) {
                    R.mipmap.mine_promotion_code -> JumpUtils.startRecommendCode(activity)
                    R.mipmap.mine_referra_income -> JumpUtils.startRecommendIncome(activity)
                    R.mipmap.mine_shipping_address -> JumpUtils.startReceiveAddr(activity)
                    R.mipmap.mine_my_certification -> JumpUtils.startMyCertificate(activity)
                    // Settings and customer service reuse the view model's click handlers instead
                    // of a JumpUtils screen.
                    R.mipmap.mine_settings -> binding.vmodel?.goPerson?.onClick(view)
                    R.mipmap.mine_my_shop -> JumpUtils.startSellerStore(activity)
                    R.mipmap.mine_order -> JumpUtils.startMarketOrderList(activity)
                    R.mipmap.feedback -> JumpUtils.startActivityFeedback(activity)//意见反馈
                    R.mipmap.mine_expert_fees -> JumpUtils.startChargeExpertInfo(activity)
                    R.mipmap.mine_about_us -> JumpUtils.startaboutUs(activity)
                    R.mipmap.customer_service -> binding.vmodel?.contactUs?.onClick(view)
                    R.mipmap.mine_delivery -> JumpUtils.startDeliveryOrderList(activity)
                }
            }

    }

    /**
     * Orders the entries as four fixed ones, then expert, rider, admin and storekeeper entries,
     * each only when its flag equals 1, then four more fixed ones. That gives 8 entries for a null
     * state and up to 12 when all four flags are 1.
     */
    private fun getServiceList(userState: UserStateBean?): ArrayList<ServiceItem>{
        var serviceList = ArrayList<ServiceItem>()
        serviceList.add(
            ServiceItem(
                R.string.mine_promotion_code,
                R.mipmap.mine_promotion_code
            )
        )
        serviceList.add(ServiceItem(R.string.mine_referra_income, R.mipmap.mine_referra_income))
        serviceList.add(
            ServiceItem(
                R.string.mine_shipping_address,
                R.mipmap.mine_shipping_address
            )
        )
        serviceList.add(
            ServiceItem(
                R.string.mine_my_certification,
                R.mipmap.mine_my_certification
            )
        )
        // The expert entry depends on expertStatus, a flag that is not copied into the view model
        // or preferences.
        if (userState != null && userState.expertStatus == 1) {
            serviceList.add(
                ServiceItem(
                    R.string.mine_expert_fees,
                    R.mipmap.mine_expert_fees
                )
            )
        }
        if (userState != null && userState.isRider == 1) {
            serviceList.add(
                ServiceItem(
                    R.string.mine_delivery,
                    R.mipmap.mine_delivery
                )
            )
        }
        if (userState != null && userState.isAdmin == 1) {
            serviceList.add(
                ServiceItem(
                    R.string.mine_order,
                    R.mipmap.mine_order
                )
            )
        }
        if (userState != null && userState.storekeeperStatus == 1) {
            serviceList.add(
                ServiceItem(
                    R.string.mine_my_shop,
                    R.mipmap.mine_my_shop
                )
            )
        }
        serviceList.add(ServiceItem(R.string.mine_advice, R.mipmap.feedback))
        serviceList.add(ServiceItem(R.string.mine_customer_service, R.mipmap.customer_service))
        serviceList.add(ServiceItem(R.string.mine_about_us, R.mipmap.mine_about_us))
        serviceList.add(ServiceItem(R.string.mine_settings, R.mipmap.mine_settings))

        return serviceList
    }


    override fun getVModel(): Class<MineVM> {
        return MineVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_db_mine
    }

    /**
     * Attaches the view model to the layout's binding variable so the layout's bindings read from
     * it.
     */
    override fun bindViewMode(binding: FragmentDbMineBinding?, model: MineVM?) {
        binding?.vmodel = model
    }

    /**
     * Nothing is deferred here; loading happens in initView and onResume.
     */
    override fun lazyLoad() {

    }

    /**
     * After login, refreshes the view model and head image, connects the chat list and registers
     * this device's push id for the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessEvent) {
        binding?.vmodel?.loginSuccess()
        ImageUtils.loadHead(SPState.getInstance().user?.headImg, binding!!.ivHead)

        JumpUtils.connectChatList(activity)
        requestUpdateDeviceInfo()
    }

    /**
     * The progress dialog is dismissed in onFinish, so it closes after the request finishes,
     * whether or not success runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMemberOrderEvent(event: CreateMemberOrderEvent) {
        showProgressDialog("正在生成会员订单...")
        val param = ReqMemberOrderParam()
        param.realAmount = event.bean.realAmount
        param.memberId = event.bean.memberId
        param.amount = event.bean.amount
        LanHanApi().createMemberOrder(
            param,
            object : BaseResponseHandler<BaseResponse<MemberOrderBean>>() {
                override fun success(data: Any?) {
                    if (data is MemberOrderBean) {
                        // Opens the payment-method screen with the order amount converted to
                        // Float, the constant 8 and the new order id.
                        JumpUtils.startPayMehod(
                            activity, data.amount.toFloat(),
                            8, data.id
                        )

                    }
                }

                override fun onFinish() {
                    dismissDialog()
                }
            })
    }

    /**
     * Resets the view model and reloads the head image from whatever user SPState now holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: LogoutEvent) {
        binding?.vmodel?.loginOut()
        ImageUtils.loadHead(SPState.getInstance().user?.headImg, binding!!.ivHead)
    }


}
