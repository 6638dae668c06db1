/*
 * Routes navigation across the app: nearly every helper packs its arguments into a Bundle under
 * string keys and hands it to commonRouter, which wraps it in an explicit Intent and starts the
 * target through the given Context. Helpers that need an account go through commonRouterIfLogin or
 * test SPState.isLogin themselves, and open LoginActivity instead when there is no login. A few
 * call LanHanApi first and navigate only inside the success callback. The chat and live-play
 * helpers read the RongIM connection status and, when it is DISCONNECTED, fetch a token and
 * connect before opening their screens. startAgriculturalDoctor stores the membership result
 * through LanHanUtils.setMember.
 */
package com.garrefen.router

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity

import com.ZalvoLix.widget.T
import com.cyrevan.base.widget.dialog.DialogUtils
import com.cyrevan.base.widget.toast.ToastUtils
import com.google.gson.Gson
import com.garrefen.network.LanHanApi
import com.qualaLia.AppAplication
import com.qualaLia.entity.CommentEntity
import com.qualaLia.entity.GoodsDetailsBean
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.entity.IMBean
import com.qualaLia.entity.LatParam
import com.qualaLia.entity.MsgActivityBean
import com.qualaLia.entity.MsgBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.entity.ShopUserId
import com.qualaLia.entity.UserStateBean
import com.qualaLia.module.account.activity.BindPhoneActivity
import com.qualaLia.module.account.activity.LoginActivity
import com.qualaLia.module.account.activity.LoginVerificationCodeActivity
import com.qualaLia.module.auth.activity.ExpertAuthActivity
import com.qualaLia.module.auth.activity.MerchantAuthActivity
import com.qualaLia.module.auth.activity.RiderAuthActivity
import com.qualaLia.module.auth.activity.ShopAuthActivity
import com.qualaLia.module.auth.activity.WorkerAuthActivity
import com.qualaLia.module.checktask.CheckTaskDetailActivity
import com.qualaLia.module.checktask.CheckTaskForOtherActivity
import com.qualaLia.module.comment.CommentListActivity
import com.qualaLia.module.contract.ContractForOtherActivity
import com.qualaLia.module.contract.ContractTaskDetailActivity
import com.qualaLia.module.gardendesign.GardenDesignActivity
import com.qualaLia.module.gardendesign.GardenTaskDetailActivity
import com.qualaLia.module.hall.activity.CommonLYDJProductListActivity
import com.qualaLia.module.hall.activity.DiscountCommodityActivity
import com.qualaLia.module.hall.activity.FactoryDirectSellActivity
import com.qualaLia.module.hall.activity.FramMarketActivity
import com.qualaLia.module.hall.activity.HallActivity
import com.qualaLia.module.hall.activity.JSCKActivity
import com.qualaLia.module.hall.activity.LanHanShangChengActivity
import com.qualaLia.module.hall.activity.NewAgriculturalSupermarketActivity
import com.qualaLia.module.hall.activity.NewFramMarketActivity
import com.qualaLia.module.hall.activity.NewProductDirectSellActivity
import com.qualaLia.module.hall.activity.ProductDirectSellActivity
import com.qualaLia.module.hall.activity.SelectMarketActivity
import com.qualaLia.module.main.activity.MainActivity
import com.qualaLia.module.mine.activity.MyCollectActivity
import com.qualaLia.module.mine.activity.MyRecommendCodeActivity
import com.qualaLia.module.mine.activity.SetExpertMoneyActivity
import com.qualaLia.module.msg.activity.ActivityMsgDetailActivity
import com.qualaLia.module.msg.activity.MsgDetailActivity
import com.qualaLia.module.news.activity.NewsActivity
import com.qualaLia.module.nmsc.NmscDetailActivityNew
import com.qualaLia.module.nmsc.NmscShopDetailActivity
import com.qualaLia.module.nmsc.XybsDetailActivityNew
import com.qualaLia.module.nmscnew.NewMmscDetailActivity
import com.qualaLia.module.nutrition.CookDetailActivity
import com.qualaLia.module.nutrition.NutritionActivity
import com.qualaLia.module.nzcs.NzcsDetailActivity
import com.qualaLia.module.nzcs.SearchNzcsActivity
import com.qualaLia.module.other.AboutActivity
import com.qualaLia.module.other.AdActivity
import com.qualaLia.module.other.AgreementActivity
import com.qualaLia.module.other.ContentWebActivity
import com.qualaLia.module.other.FeedBackActivity
import com.qualaLia.module.other.QRCodeActivity
import com.qualaLia.module.other.SelectAddrActivity
import com.qualaLia.module.other.SelectAddrFourActivity
import com.qualaLia.module.product.ProductDetailActivity
import com.qualaLia.module.qa100.QADetailActivity
import com.qualaLia.module.qa100.QANewActivity
import com.qualaLia.module.takemoney.TakeMoneyActivity
import com.qualaLia.module.video.VideoActivity
import com.qualaLia.module.workertask.activity.ContractTaskActivity
import com.qualaLia.module.workertask.activity.WorkTaskDetailActivity
import com.qualaLia.module.workertask.activity.WorkerTaskActivity
import com.qualaLia.module.workservice.employer.PublishTaskActivity
import com.qualaLia.module.workservice.employer.TaskDetailWorkerActivity
import com.qualaLia.module.zoneorder.view.ZoneActivity
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.sp.SPState
import com.qualaLia.ui.activity.AgriculturalDoctorActivity
import com.qualaLia.ui.activity.AgriculturalDoctorInfoActivity
import com.qualaLia.ui.activity.AgricultureCourseDetailsActivity
import com.qualaLia.ui.activity.BusinessListMoreActivity
import com.qualaLia.ui.activity.CommentDetailsActivity
import com.qualaLia.ui.activity.DeliveryOrderListActivity
import com.qualaLia.ui.activity.DialogSpecActivity
import com.qualaLia.ui.activity.EnsureOrderActivity
import com.qualaLia.ui.activity.FinResightActivity
import com.qualaLia.ui.activity.GardenDesignHireCoolieDetailActivity
import com.qualaLia.ui.activity.HireCoolieDetailActivity
import com.qualaLia.ui.activity.HistoryActivity
import com.qualaLia.ui.activity.InformationDetailActivity
import com.qualaLia.ui.activity.InspectionDetailActivity
import com.qualaLia.ui.activity.MainSearchActivity
import com.qualaLia.ui.activity.MarketOrderListActivity
import com.qualaLia.ui.activity.MyBalanceActivity
import com.qualaLia.ui.activity.MyBankCardActivity
import com.qualaLia.ui.activity.MyCbTasksActivity
import com.qualaLia.ui.activity.MyCertificationActivity
import com.qualaLia.ui.activity.MyGoodsActivity
import com.qualaLia.ui.activity.MyJcTaskActivity
import com.qualaLia.ui.activity.MyLinkAddressActivity
import com.qualaLia.ui.activity.MySjTasksActivity
import com.qualaLia.ui.activity.PlayListActivity
import com.qualaLia.ui.activity.ReSetPassWordActivity
import com.qualaLia.ui.activity.RecommendGoodsListMoreActivity
import com.qualaLia.ui.activity.RecommendedIncomeActivity
import com.qualaLia.ui.activity.SelectPayWayActivity
import com.qualaLia.ui.activity.SellerStoreActivity
import com.qualaLia.ui.activity.SellingOrderListActivity
import com.qualaLia.ui.activity.SettingActivity
import com.qualaLia.ui.activity.ShopCartActivity
import com.qualaLia.ui.activity.StoreDetailsActivity
import com.qualaLia.ui.activity.WebActivity
import com.qualaLia.ui.activity.WorKerAddTaskActivity
import com.qualaLia.utils.LanHanUtils
import com.qualaLia.utils.RongIMInitConnectUtils
import com.qualaLia.utils.ServiceLogicUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import java.util.Locale

/**
 * Holds no state of its own. Every helper lives in the companion object, so Kotlin callers use
 * JumpUtils.startX(...) without creating an instance.
 */
class JumpUtils {
    companion object {





        //缴纳保证金
        fun startJSCK(context: Context?, title: String, id: String, market: String) {
            // The keys are "id", "marketid" with a lower-case i, and "title". Bundle keys are
            // case-sensitive, so renaming one here changes what the target finds.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("marketid", market)
            bundle.putString("title", title)
            commonRouter(context, JSCKActivity::class.java, bundle)
        }

        //农贸市场大厅
        fun startHallActivity(context: Context?, title: String, id: String, market: String) {
            // Writes the same three keys as startJSCK but opens HallActivity.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("marketid", market)
            bundle.putString("title", title)
            commonRouter(context, HallActivity::class.java, bundle)
        }


        //农贸超市
        fun startFarmMarketActivity(context: Context?, title: String,id: String){
            // Only "id" and "title" are written here. Unlike startNewFarmMarketActivity, this sets
            // no "type" key, so a read of "type" finds nothing.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            commonRouter(context, FramMarketActivity::class.java, bundle)
        }
        //农贸超市
        fun startNewFarmMarketActivity(context: Context?, title: String,id: String,type:String){
            // type is forwarded as given. bannerAdGo calls this with "0" for banner type 12 and
            // "1" for type 13, both with id "6" and an empty title.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            bundle.putString("type", type)
            commonRouter(context, NewFramMarketActivity::class.java, bundle)
        }
        //农贸超市
        fun startNewNmscDetailActivity(context: Context?, title: String,id: String,type:String){
            // Writes the same id/title/type keys as startNewFarmMarketActivity but opens
            // NewMmscDetailActivity.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            bundle.putString("type", type)
            commonRouter(context, NewMmscDetailActivity::class.java, bundle)
        }
        //农贸超市详情
        fun startNMCSDetaiActivity(context: Context?, id: String){
            // Sends only the "id" key and has no login gate, like the other market detail helpers
            // here.
            val bundle = Bundle()
            bundle.putString("id", id)
            commonRouter(context, NmscDetailActivityNew::class.java, bundle)
        }
        //训用播视详情
        fun startXYBSDetaiActivity(context: Context?, id: String){
            // Follows the same single-key "id" pattern as startNMCSDetaiActivity but opens
            // XybsDetailActivityNew.
            val bundle = Bundle()
            bundle.putString("id", id)
            commonRouter(context, XybsDetailActivityNew::class.java, bundle)
        }

        //农贸超市
        fun startNewAgriculturalSupermarketActivity(context: Context?,
                                                    title: String,id: String){
            // Writes "id" and "title" only, with no "type", for
            // NewAgriculturalSupermarketActivity.
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            commonRouter(context, NewAgriculturalSupermarketActivity::class.java, bundle)
        }
        //选择农贸市场
        fun startSelectMarketActivity(context: Context?){
            val bundle = Bundle()
            // The id and title are fixed here rather than taken from the caller, so every caller
            // opens SelectMarketActivity with the same two extras.
            bundle.putString("id", "6")
            bundle.putString("title", "选择农贸市场")
            commonRouter(context, SelectMarketActivity::class.java, bundle)
        }
        fun startReceiveAddr(context: Context?) {
            // Passes null extras. When the user is logged out, commonRouterIfLogin sends
            // LoginActivity an empty Bundle instead.
            commonRouterIfLogin(context, MyLinkAddressActivity::class.java, null)
        }

        fun startSet(context: Context?) {
            commonRouterIfLogin(context, SettingActivity::class.java, null)
        }

        fun startMyBank(context: Context?) {
            commonRouterIfLogin(context, MyBankCardActivity::class.java, null)
        }
        fun startRecommendIncome(context: Context?) {
            commonRouterIfLogin(context, RecommendedIncomeActivity::class.java, null)
        }
        fun startRecommendCode(context: Context?) {
            commonRouterIfLogin(context, MyRecommendCodeActivity::class.java, null)
        }

        fun startRecommendPerson(context: Context?) {

        }

        fun startMyCollect(context: Context?) {
            commonRouterIfLogin(context, MyCollectActivity::class.java, null)
        }

        fun startMyCertificate(context: Context?) {
            commonRouterIfLogin(context, MyCertificationActivity::class.java, null)
        }

        fun startMyAsset(context: Context?) {
            // Gated on login like the other account screens above. Logged out, the user lands on
            // LoginActivity and the balance screen is not started.
            commonRouterIfLogin(context, MyBalanceActivity::class.java, null)
        }

        fun startTakeMoney(context: Context?) {
            commonRouterIfLogin(context, TakeMoneyActivity::class.java, null)
        }

        fun startPersonal(context: Context?) {
            commonRouterIfLogin(context, SettingActivity::class.java, null)
        }

        fun startMain(context: Context?) {
            // Not gated on login. commonRouter turns the null extras into an empty Bundle.
            commonRouter(context, MainActivity::class.java, null)
        }

        fun startShopList(context: Context?, categoryId: String, province: String, city: String, area: String) {
            // categoryId travels under the generic "id" key, next to the three region strings.
            val bundle = Bundle()
            bundle.putString("province", province)
            bundle.putString("city", city)
            bundle.putString("area", area)
            bundle.putString("id", categoryId)
            commonRouter(context, BusinessListMoreActivity::class.java, bundle)
        }

        fun startShopDetail(context: Context?, shopid: String, userId: String) {
            // Uses the lower-case keys "shopid" and "userid", even though the parameter is named
            // userId.
            val bundle = Bundle()
            bundle.putString("shopid", shopid)
            bundle.putString("userid", userId)
            commonRouter(context, StoreDetailsActivity::class.java, bundle)
        }

        fun startNzcsShopDetail(context: Context?,shopuserId: String?,categoryPId:String) {
            // The location is read from AppAplication and packed into LatParam before the branch,
            // even on the direct path, which never uses it.
            val param = LatParam()
            param.latitude = AppAplication.get().latitude
            param.longitude = AppAplication.get().logitude
            // Logs the request parameter as Gson serializes it, so the coordinates sent can be
            // checked in the log.
            Log.i("---LatParam", "" + Gson().toJson(param))
            // A null or empty shopuserId asks the server for a shop near the stored location;
            // bannerAdGo type 11 takes this path by passing "". Any other value opens
            // NzcsDetailActivity at once with that id.
            if (TextUtils.isEmpty(shopuserId)){
                // Navigation happens only inside success, after the request returns, and only when
                // the payload is a ShopUserId. The server's userId then fills the "id" extra next
                // to "cateid".
                LanHanApi().requestLatestShop(param, object : BaseResponseHandler<BaseResponse<ShopUserId>>() {
                    override fun success(data: Any?) {
                        if (data is ShopUserId) {
                            val bundle = Bundle()
                            bundle.putString("id", data.userId)
                            bundle.putString("cateid", categoryPId)
                            commonRouter(context, NzcsDetailActivity::class.java, bundle)
                        }
                    }

                    // An empty result or a failure shows the server message as a toast and opens
                    // nothing.
                    override fun emptyData(msg: String?) {
                        ToastUtils.showToast(msg)
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        ToastUtils.showToast(errorMsg)
                    }
                })
            }else{
                // On the direct path the given id is used as is, with the same "id" and "cateid"
                // keys as the server path.
                val bundle = Bundle()
                bundle.putString("id", shopuserId)
                bundle.putString("cateid", categoryPId)
                commonRouter(context, NzcsDetailActivity::class.java, bundle)
            }

        }
        //搜索农资超市
        fun startSearchNzcsActivity(context: Context?,shopuserid: String,cateid: String) {
            val bundle = Bundle()
            // The category goes under "cateId" with a capital I, while startNzcsShopDetail writes
            // "cateid". The two helpers use different keys.
            bundle.putString("id", shopuserid)
            bundle.putString("cateId", cateid)
            commonRouter(context, SearchNzcsActivity::class.java, bundle)
        }

        fun startProductList(context: Context?, categoryId: Int, province: String, city: String, area: String, isDiscount: String) {
            val bundle = Bundle()
            // Here "id" is an Int written with putInt, while most other helpers put "id" as a
            // String. A reader using getString on this key would get null.
            bundle.putInt("id", categoryId)
            bundle.putString("province", province)
            bundle.putString("city", city)
            bundle.putString("area", area)
            bundle.putString("isDiscount", isDiscount)
            commonRouter(context, RecommendGoodsListMoreActivity::class.java, bundle)
        }

        //LYDJ专用商品列表
        fun startProductList(context: Context?, req: ReqProductParams) {
            val bundle = Bundle()
            // Stores the whole ReqProductParams as one Serializable under "param". This overload
            // is chosen by parameter type, so any call passing a ReqProductParams lands here.
            bundle.putSerializable("param", req)
            commonRouter(context, CommonLYDJProductListActivity::class.java, bundle)
        }

        //跳转支付方式
        fun startPayMehod(context: Context?, money: Float, type: Int, orderId: String) {
            // A null context returns before the login check, so no login screen opens either.
            if (context == null) return
            // Checks login itself instead of using commonRouterIfLogin, so the logged-out path
            // opens LoginActivity without the payment extras.
            if (SPState.getInstance().isLogin()) {
                val intent = Intent(context, SelectPayWayActivity::class.java)
                // money is written as a Float extra, type as an Int and the order id as a String
                // under "id", so each must be read back with the matching getter.
                intent.putExtra("type", type)
                intent.putExtra("money", money)
                intent.putExtra("id", orderId)
                context.startActivity(intent)
            } else {
                startLogin(context)
            }
        }

        //购物车
        fun startShopCar(context: Context?) {
            // An empty Bundle and null behave the same here, because commonRouter replaces null
            // with an empty Bundle.
            val bundle = Bundle()
            commonRouterIfLogin(context, ShopCartActivity::class.java, bundle)
        }

        fun startProductDetail(context: Context?, id: String) {
            // Delegates with from set to "", which TextUtils.isEmpty rejects, so no "from" extra
            // is added.
            startProductDetail(context, id, "")
        }

        fun startProductDetail(context: Context?, id: String, from: String) {
            val bundle = Bundle()
            // The same id goes under both "commodityId" and "id".
            bundle.putString("commodityId", id)
            bundle.putString("id", id)
            // from is written only when it is non-empty, so with the short overload the key is
            // absent rather than holding an empty string.
            if (!TextUtils.isEmpty(from)) bundle.putString("from", from)
            commonRouter(context, ProductDetailActivity::class.java, bundle)
        }
 //LYDJ商品详情
        fun startLYDJProductDetail(context: Context?, id: String,isfromLYDJ:String) {
            // Writes the same two id keys as startProductDetail plus "isfromLYDJ", which is always
            // written, even when it is empty.
            val bundle = Bundle()
            bundle.putString("commodityId", id)
            bundle.putString("id", id)
            bundle.putString("isfromLYDJ", isfromLYDJ)
            commonRouter(context, ProductDetailActivity::class.java, bundle)
        }

        fun startSearch(context: Context?) {
            val bundle = Bundle()
            // Opens HistoryActivity with an empty Bundle and no login gate.
            commonRouter(context, HistoryActivity::class.java, bundle)
        }

        fun startSelectAddr(context: Context?, type: Int) {
            val bundle = Bundle()
            // type is an Int extra. The two address pickers take the same key and differ only in
            // their target activity.
            bundle.putInt("type", type)
            commonRouter(context, SelectAddrActivity::class.java, bundle)
        }

        fun startSelectFourAddr(context: Context?, type: Int) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            commonRouter(context, SelectAddrFourActivity::class.java, bundle)
        }

        fun startThirdBindPhone(context: Context?, id: String) {
            val bundle = Bundle()
            // The id is forwarded under "id" without a login gate, since this screen is reached
            // before an account is bound.
            bundle.putString("id", id)
            commonRouter(context, BindPhoneActivity::class.java, bundle)
        }

        fun startLogin(context: Context?) {
            // startLogin opens LoginActivity with no extras, unlike commonRouterIfLogin, which
            // forwards the target's Bundle.
            commonRouter(context, LoginActivity::class.java, null)
        }

        fun startForgetPwd(context: Context?) {
            commonRouter(context, ReSetPassWordActivity::class.java, null)
        }

        fun startRegister(context: Context?) {
            commonRouter(context, FinResightActivity::class.java, null)
        }

        fun startGardenDesign(context: Context?, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            commonRouter(context, GardenDesignActivity::class.java, bundle)
        }

        fun browseImagesActivity(context: Context?, list: ArrayList<String>?, cur: Int) {
            // A null context returns at once, without the toast below.
            if (context == null) return
            // A null or empty list shows a toast instead of opening the preview. cur is passed on
            // as the starting position without a range check here: for example, cur 5 with a
            // 3-item list reaches the library unchanged.
            if (list != null && list.size > 0) {
                // The same list is given as both the preview photos and the selected photos, with
                // maxChooseCount(0).
                context.startActivity(BGAPhotoPickerPreviewActivity.IntentBuilder(context)
                        .maxChooseCount(0).currentPosition(cur)
                        .previewPhotos(list).selectedPhotos(list).build())

            } else ToastUtils.showToast("暂无图片浏览")
        }

        fun startAgricultureCourse(context: Context?, id: String, title: String) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            commonRouter(context, VideoActivity::class.java, bundle)
        }


        /**
         * id may be null. Bundle.putString stores the null, so "id" is present but null on the
         * receiving side.
         */
        fun startChooseSpec(context: Context?, id: String?, title: String) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            commonRouter(context, DialogSpecActivity::class.java, bundle)
        }


        fun startAd(context: Context?, url: String, title: String) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            commonRouter(context, AdActivity::class.java, bundle)
        }

        fun bannerAdGo(context: Context?, bean: HomePageBannerBean?) {
            // id is the forwardUrl, or "" when the bean or the URL is null. Most branches pass it
            // as a detail id rather than as a web address.
            val id = bean?.forwardUrl ?: ""
            Log.e("chenghao", "bean?.type =" + bean?.type)
            // A null bean maps to -1, and any type outside 0 to 13 matches no branch, so the call
            // does nothing. For example, type 12 opens NewFarmMarketActivity with id "6" and type
            // "0", and type 13 does the same with type "1".
            when (bean?.type ?: -1) {
                0 -> {
                    //h5 广告
                    startAd(context, bean?.forwardUrl ?: "", bean?.title ?: "")
                }
                1 -> {
                    //商品详情
                    startProductDetail(context, bean?.forwardUrl ?: "")
                }
                2 -> {
                    //商家店铺详情
                    ServiceLogicUtils.startShopDetail("", bean?.forwardUrl ?: "", context)
                }
                3 -> {
                    //专家详情
                    val intent = Intent(context, AgriculturalDoctorInfoActivity::class.java)
                    intent.putExtra("userId", bean?.forwardUrl ?: "")
                    context?.startActivity(intent)
                }
                4 -> {
                    //课程详情
                    val intent = Intent(context, AgricultureCourseDetailsActivity::class.java)
                    intent.putExtra("videoId", id)
                    // A banner never has an image URL to pass, so "imgUrl" is always sent empty.
                    intent.putExtra("imgUrl", "")
                    context?.startActivity(intent)
                }
                5 -> {
                    //雇工详情
                    val intent = Intent(context, HireCoolieDetailActivity::class.java)
                    intent.putExtra("taskId", id)
                    context?.startActivity(intent)
                }
                6 -> {
                    //巡检详情
                    val intent = Intent(context, InspectionDetailActivity::class.java)
                    intent.putExtra("taskId", id)
                    context?.startActivity(intent)
                }

                7 -> {
                    //园林设计雇工详情
                    val intent = Intent(context, GardenDesignHireCoolieDetailActivity::class.java)
                    intent.putExtra("taskId", id)
                    context?.startActivity(intent)
                }
                8 -> {
                    //新闻
                    startNewsDetail(context, id)
                }
                9 -> {
                    //特惠专区
                    commonRouter(context, DiscountCommodityActivity::class.java, null)
                }
                10 -> {
                    //商城
                    startLanHanShangCheng(context,"10")
                }
                11 -> {
                    //农资超市
                    startNzcsShopDetail(context,"","3")
                }
                12 -> {
                    //农贸超市
                    startNewFarmMarketActivity(context,  "", "6","0")
                }
                13 -> {
                    startNewFarmMarketActivity(context,  "", "6","1")
                }

            }

        }

        fun startQandA(context: Context?) {
            commonRouter(context, QANewActivity::class.java, null)
        }

        fun startQADetail(context: Context?, title: String, content: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            // The title and content strings are both passed to the detail screen, so it needs no
            // request of its own to show them.
            bundle.putString("content", content)
            commonRouter(context, QADetailActivity::class.java, bundle)
        }

        fun startAgriculturalTest(context: Context?, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            commonRouter(context, CheckTaskForOtherActivity::class.java, bundle)
        }

        fun startMerchatAgreement(context: Context?) {
            // The three agreement wrappers differ only in the type string "1", "2" or "3" that
            // they pass to startAgreement.
            startAgreement(context, "1")
        }

        fun startWorkerAgreement(context: Context?) {
            startAgreement(context, "2")
        }

        fun startExpertAgreement(context: Context?) {
            startAgreement(context, "3")
        }

        fun startAgreement(context: Context?, type: String) {
            val bundle = Bundle()
            bundle.putString("type", type)
            commonRouter(context, AgreementActivity::class.java, bundle)
        }

        fun startProductDirectSell(context: Context?, title: String, id: String) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            commonRouter(context, ProductDirectSellActivity::class.java, bundle)
        }

        fun startVoication(context: Context?, type: Int) {
            // Starts from a fresh Bundle. The other overload writes into the caller's Bundle, so a
            // Bundle that is reused keeps the "extra_data" it was last given.
            startVoication(context, Bundle(), type)
        }

        fun startVoication(context: Context?, bundle: Bundle, type: Int) {
            // type overwrites any "extra_data" the caller already put in the Bundle.
            bundle.putInt("extra_data", type)
            commonRouter(context, ZoneActivity::class.java, bundle)
        }

        fun startLanHanShangCheng(context: Context?, cartegroyPid: String) {
            val bundle = Bundle()
            // The key is spelled "cartegroyPid", exactly as the target must look it up.
            bundle.putString("cartegroyPid", cartegroyPid)
            commonRouter(context, LanHanShangChengActivity::class.java, bundle)
        }

        fun startNewProductDirectSell(context: Context?, title: String, id: String){
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            commonRouter(context, NewProductDirectSellActivity::class.java, bundle)
        }

        fun startFactoryDirectSell(context: Context?, title: String, categoryPId: String) {
            val bundle = Bundle()

            // categoryPId is sent under "id".
            bundle.putString("id", categoryPId)
            bundle.putString("title", title)
            commonRouter(context, FactoryDirectSellActivity::class.java, bundle)
        }

        fun startPlantingADragon(context: Context?, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            commonRouter(context, ContractForOtherActivity::class.java, bundle)
        }

        fun startRiderAuth(context: Context?) {
            commonRouterIfLogin(context, RiderAuthActivity::class.java, null)
        }

        fun startMerchantAuth(context: Context?) {
            commonRouterIfLogin(context, MerchantAuthActivity::class.java, null)
        }

        fun startMsgDetail(context: Context?, data: MsgBean) {
            val bundle = Bundle()
            bundle.putSerializable("msg", data)
            // When the user is logged out, the serialized MsgBean is forwarded to LoginActivity
            // with the rest of the Bundle.
            commonRouterIfLogin(context, MsgDetailActivity::class.java, bundle)
        }

        fun startWokerAuth(context: Context?) {
            commonRouterIfLogin(context, WorkerAuthActivity::class.java, null)
        }

        fun releaseWorkerTask(context: Context?, type: Int) {
            val bundle = Bundle()
            // type is an Int extra, and the add-task screen opens only when the user is logged in.
            bundle.putInt("type", type)
            commonRouterIfLogin(context, WorKerAddTaskActivity::class.java, bundle)
        }

        fun startMyWorkerTask(context: Context?) {
            commonRouterIfLogin(context, WorkerTaskActivity::class.java,null)
        }

        fun editWorkerTask(context: Context?, type: Int, taskId: String) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("id", taskId)
            // Fully qualified because this WorkerTaskActivity lives in com.qualaLia.ui.activity. It
            // is not the imported workertask one that startMyWorkerTask and startMyWokertask open.
            commonRouterIfLogin(context, com.qualaLia.ui.activity.WorkerTaskActivity::class.java, bundle)
        }

        fun startMySJTask(context: Context?) {
            commonRouterIfLogin(context, MySjTasksActivity::class.java, null)
        }

        fun startMyJCTask(context: Context?) {
            commonRouterIfLogin(context, MyJcTaskActivity::class.java, null)
        }

        fun startQrCode(context: Context?) {
            commonRouterIfLogin(context, QRCodeActivity::class.java, null)
        }

        fun startContractTask(context: Context?) {
            commonRouterIfLogin(context, ContractTaskActivity::class.java, null)
        }

        fun startMyCBTask(context: Context?) {
            commonRouterIfLogin(context, MyCbTasksActivity::class.java, null)
        }

        fun startMyWokertask(context: Context?) {
            commonRouterIfLogin(context, WorkerTaskActivity::class.java, null)
        }

        fun startMyProduct(context: Context?) {
            commonRouterIfLogin(context, MyGoodsActivity::class.java, null)
        }

        fun startShopAuth(context: Context?, data: ShopDetailBean) {
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            // When the user is logged out, the ShopDetailBean under "data" is handed to
            // LoginActivity instead.
            commonRouterIfLogin(context, ShopAuthActivity::class.java, bundle)
        }

        fun startWorkService(context: Context?, title: String) {
            commonRouter(context, PublishTaskActivity::class.java, null)
        }

        fun startWorkList(context: Context?, title: String) {
            commonRouter(context, TaskDetailWorkerActivity::class.java, null)
        }

        fun startChargeExpertInfo(context: Context?) {
            commonRouterIfLogin(context, SetExpertMoneyActivity::class.java, null)
        }

        fun startAgriculturalDoctor(context: Context?, title: String, type: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            // type must be a decimal integer string. parseInt throws NumberFormatException for
            // anything else before the login check runs: "2" becomes 2, but "" throws.
            bundle.putInt("type", Integer.parseInt(type))
            // When the user is logged in, the doctor list opens only after requestUserByUid
            // returns a UserStateBean.
            if (SPState.getInstance().isLogin()) {
                LanHanApi().requestUserByUid(object : BaseResponseHandler<BaseResponse<UserStateBean>>() {
                    override fun success(data: Any?) {
                        if (data is UserStateBean) {
                            // An isMember of 0 stores -1 through LanHanUtils.setMember and shows a
                            // toast. Any other value stores 1 and opens the screen with the bundle
                            // built above.
                            if (data.isMember == 0) {
                                LanHanUtils.setMember(-1)
                                ToastUtils.showLongToast("请先充值会员！")
                            } else{
                                LanHanUtils.setMember(1)
                                commonRouter(context, AgriculturalDoctorActivity::class.java, bundle)}
                        }

                    }
                })
            } else {
                // When the user is logged out, LoginActivity gets the bundle built above, carrying
                // "title" and the parsed Int "type".
                commonRouter(context, LoginActivity::class.java, bundle)
            }
        }

        fun startExpertAuth(context: Context?) {
            commonRouterIfLogin(context, ExpertAuthActivity::class.java, null)

        }

        fun startContentWeb(context: Context?, title: String, content: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            // content is passed whole as a String extra, so its size is bound by what an Intent
            // can carry.
            commonRouter(context, ContentWebActivity::class.java, bundle)
        }

        fun startWorkTaskDetail(context: Context?, id: String, type: Int) {
            val bundle = Bundle()
            bundle.putString("id", id)
            // The detail helpers from here on pair a String "id" with an Int "type", and none of
            // them is gated on login.
            bundle.putInt("type", type)
            commonRouter(context, WorkTaskDetailActivity::class.java, bundle)
        }

        fun startGardenDetail(context: Context?, id: String, type: Int) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)
            commonRouter(context, GardenTaskDetailActivity::class.java, bundle)
        }

        fun startNmscShopDetail(id: String?, context: Context?) {
            val bundle = Bundle()
            bundle.putString("id", id)
            // Both overloads fix "type" at 0. The second also adds the market id and name, which
            // may be null.
            bundle.putInt("type", 0)
            commonRouter(context, NmscShopDetailActivity::class.java, bundle)
        }

        fun startNmscShopDetail(id: String?, context: Context?, marketId: String?, marketName: String?) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", 0)
            bundle.putString("marketId", marketId)
            bundle.putString("marketName", marketName)
            commonRouter(context, NmscShopDetailActivity::class.java, bundle)
        }

        //确认订单：把推荐商品转换成订单商品
        fun startEnsureOrder(list: ArrayList<RecommendCommoditysBean>, context: Context?) {
            // When the user is logged out, the list is not converted, and login opens without it.
            if (SPState.getInstance().isLogin()) {
                val goodsList = ArrayList<GoodsDetailsBean>()
                // Builds one GoodsDetailsBean per input bean, in the same order. An empty input
                // list still opens EnsureOrderActivity, with an empty list.
                list.forEachIndexed { _, bean ->
                    val goods = GoodsDetailsBean()
                    // number is converted with toString, so a number of 3 becomes "3".
                    goods.goodsNumber = bean.number.toString()
                    goods.address = bean.address
                    goods.price = bean.price
                    goods.id = bean.id
                    goods.name = bean.name
                    goods.unit = bean.unit
                    // images starts as an empty list and gets one entry only when displayImg is
                    // non-empty; the same URL then fills both image and originImage.
                    goods.images = ArrayList()
                    if (!TextUtils.isEmpty(bean.displayImg)) {
                        val image = GoodsDetailsBean.ImagesBean()
                        image.image = bean.displayImg
                        image.originImage = bean.displayImg
                        goods.images.add(image)
                    }
                    // Every converted item is marked as needing an address.
                    goods.isNeedAddress = 1
                    goodsList.add(goods)
                }
                val intent = Intent(context, EnsureOrderActivity::class.java)
                // The ArrayList goes in as one Serializable extra under "data".
                intent.putExtra("data", goodsList)
                context?.startActivity(intent)
            } else {
                startLogin(context)
            }
        }

        fun startCheckTaskDetail(context: Context?, id: String, type: Int) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)
            commonRouter(context, CheckTaskDetailActivity::class.java, bundle)
        }

        fun startContractDetail(context: Context?, id: String, type: Int) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)
            commonRouter(context, ContractTaskDetailActivity::class.java, bundle)
        }

        fun startCommentList(context: Context?, id: String, type: Int) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)
            commonRouter(context, CommentListActivity::class.java, bundle)
        }

        //新闻
        fun startNewsActivity(context: Context?,
                              title: String, channelId: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("id", channelId)
            commonRouter(context, NewsActivity::class.java, bundle)
        }
        //新闻
        fun startNewsDetail(context: Context?, id: String) {
            val bundle = Bundle()
            bundle.putString("details_id", id)
            commonRouter(context, InformationDetailActivity::class.java, bundle)
        }

        //登录
        fun isLogin(context: Context?): Boolean {
            // Returns the login flag. As a side effect, it opens LoginActivity with empty extras
            // when the flag is false, so callers only branch on the result.
            val isLogin = SPState.getInstance().isLogin()
            if (isLogin) {
                return true
            } else {
                commonRouter(context, LoginActivity::class.java, Bundle())
                return false
            }
        }

        fun <T> commonRouterIfLogin(context: Context?, clss: Class<T>, param: Bundle?) {
            // When the user is logged out, the target's extras are forwarded to LoginActivity, so
            // the login screen receives the same keys the target would have had; the target itself
            // is not started.
            if (SPState.getInstance().isLogin()) {
                commonRouter(context, clss, param)
            } else {
                val extras = param ?: Bundle()
                commonRouter(context, LoginActivity::class.java, extras)
            }
        }

        fun <T> commonRouter(context: Context?, clss: Class<T>, param: Bundle?) {
            // The safe call skips both building the Intent and startActivity when context is null.
            // A null param becomes an empty Bundle, so putExtras never receives null.
            context?.startActivity(Intent(context, clss).putExtras(param ?: Bundle()))
        }

        fun startaboutUs(context: Context?) {
            commonRouterIfLogin(context, AboutActivity::class.java, null)
        }

        fun startAgriculturalDoctorInfo(context: Context?, userId: String) {
            // Built directly rather than through commonRouter, with the same "userId" key that
            // bannerAdGo type 3 uses.
            val intent = Intent(context, AgriculturalDoctorInfoActivity::class.java)
            intent.putExtra("userId", userId)
            context?.startActivity(intent)
        }

        fun startActivityMsgDetail(context: Context?, data: MsgActivityBean) {
            val bundle = Bundle()
            bundle.putSerializable("msg", data)
            commonRouterIfLogin(context, ActivityMsgDetailActivity::class.java, bundle)
        }

        fun startActivityCommentDetails(context: Context?, data: CommentEntity) {
            val bundle = Bundle()
            bundle.putSerializable("commentEntity", data)
            commonRouter(context, CommentDetailsActivity::class.java, bundle)
        }

        fun startActivityFeedback(context: Context?) {
            commonRouterIfLogin(context, FeedBackActivity::class.java, null)
        }

        fun startActivityPrivacyPolicy(context: Context?) {
            // WebActivity.getIntent builds the intent from the fixed page address and the integer
            // 3. Nothing opens when context is null.
            context?.startActivity(WebActivity.getIntent(context, "http://docs.example/serviceAgreement/privacy_policy.html",3))
        }

        fun startActivityUserAgree(context: Context?) {
            context?.startActivity(WebActivity.getIntent(context, "http://docs.example/serviceAgreement/user_agreement.html",3))
        }

        fun startLoginVerificationCode(context: Context?) {
            commonRouter(context, LoginVerificationCodeActivity::class.java, null)
        }

        fun startMainSearch(context: Context?, searchContent: String) {
            val bundle = Bundle()
            // The search text is passed as given, with no check for empty input.
            bundle.putString("searchContent", searchContent)
            commonRouter(context, MainSearchActivity::class.java, bundle)
        }

        fun startNutrition(context: Context?) {
            commonRouter(context, NutritionActivity::class.java, null)
        }

        fun startNutritionCookDetail(context: Context?, id: String, categoryId: String) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("categoryId", categoryId)
            commonRouter(context, CookDetailActivity::class.java, bundle)
        }

        fun startSellerStore(context: Context?) {
            commonRouter(context, SellerStoreActivity::class.java, null)
        }

        fun startSellingOrderList(context: Context?) {
            commonRouter(context, SellingOrderListActivity::class.java, null)
        }

        fun startDeliveryOrderList(context: Context?) {
            commonRouter(context, DeliveryOrderListActivity::class.java, null)
        }

        fun startMarketOrderList(context: Context?) {
            commonRouter(context, MarketOrderListActivity::class.java, null)
        }


        /**
         * Not gated on login, unlike startShopCar. Each of the two cart helpers writes only one
         * key, "shopId" or "marketId", so the other key is absent.
         */
        fun startShopCart(context: Context?, shopId: String?) {
            val bundle = Bundle()
            bundle.putString("shopId", shopId)
            commonRouter(context, ShopCartActivity::class.java, bundle)
        }

        fun startShopCartMarket(context: Context?, marketId: String?) {
            val bundle = Bundle()
            bundle.putString("marketId", marketId)
            commonRouter(context, ShopCartActivity::class.java, bundle)
        }

        fun startSystemDial(context: Context, phone: String) {
            // The dial intent is built only in the granted callback. No denial handler is
            // registered, so a refusal opens nothing.
            val success = object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    // phone is placed into the tel: URI as given: for example, 12345 gives
                    // tel:12345.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    // FLAG_ACTIVITY_NEW_TASK lets the dialer start even when context is not an
                    // Activity, such as the application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
            // AndPermission asks for CALL_PHONE and runs success once it is granted.
            AndPermission.with(context)
                    .permission(Manifest.permission.CALL_PHONE)
                    .onGranted(success)
                    .start()
        }




        fun startKefu(context: Context?,userId:String) {
            // The checks run in order: login, then chatting with oneself, then membership, then
            // connection state. Each failed check ends the call with a toast or the login screen.
            if (SPState.getInstance().isLogin()) {
                if (LanHanUtils.isSelf(userId)) {
                    // Fully qualified because the imported ToastUtils name refers to the
                    // com.cyrevan widget class.
                    com.qualaLia.utils.ToastUtils.SingleToastUtil(context, "不能和本人聊天")
                    return
                }
                if (!LanHanUtils.isMember()) {
                    com.qualaLia.utils.ToastUtils.SingleToastUtil(context, "您暂时还不是会员，无法咨询")
                    return

                }
                // Only the DISCONNECTED state fetches a chat token and calls connect before opening
                // the conversation. Every other state opens the conversation at once without
                // connecting.
                if (RongIM.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                    // The progress dialog is dismissed either in connectSuccess or in onFailure.
                    DialogUtils.showProgressDialog("正在获取聊天...", context)
                    LanHanApi().getChatToken(object : BaseResponseHandler<BaseResponse<IMBean>>() {
                        override fun success(data: Any?) {
                            if (data != null && data is IMBean) {
                                // The token from IMBean goes straight to
                                // RongIMInitConnectUtils.connect, and the conversation opens only
                                // from connectSuccess.
                                val imToken = data.imToken
                                RongIMInitConnectUtils.connect(imToken, object : RongIMInitConnectUtils.ConnectListener {
                                    override fun connectSuccess() {
                                        DialogUtils.dismissProgressDialog()
                                        //跳转聊天
                                        if (context == null || TextUtils.isEmpty(userId)) {
                                            throw IllegalArgumentException()
                                        } else if (RongContext.getInstance() == null) {
                                            throw ExceptionInInitializerError("RongCloud SDK not init")
                                        }
                                        val builder = Uri.parse("rong://" + context.applicationInfo.packageName).buildUpon()
                                        val uri = builder.appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.US))
                                                .appendQueryParameter("targetId", userId)
                                                .appendQueryParameter("title", "客服").build()
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        intent.putExtra("type", 0)
                                        context.startActivity(intent)
                                    }
                                })
                            }
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            DialogUtils.dismissProgressDialog()
                            T.ss(errorMsg)
                        }

                        override fun onFinish() {}
                    })
                } else {
                    //跳转聊天
                    if (context == null || TextUtils.isEmpty(userId)) {
                        throw IllegalArgumentException()
                    } else if (RongContext.getInstance() == null) {
                        throw ExceptionInInitializerError("RongCloud SDK not init")
                    }
                    val builder = Uri.parse("rong://" + context.applicationInfo.packageName).buildUpon()
                    val uri = builder.appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.US))
                            .appendQueryParameter("targetId", userId)
                            .appendQueryParameter("title", "客服").build()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.putExtra("type", 0)
                    context.startActivity(intent)
                }
            } else {
                startLogin(context)
            }
        }

        fun startChatList(context: Context?) {
            if (SPState.getInstance().isLogin()) {
                // Any status other than DISCONNECTED, including states that are still connecting,
                // counts as online and opens the list directly.
                if (RongIM.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                    // 融云在线直接跳转
                    RongIM.getInstance().startSubConversationList(context, Conversation.ConversationType.PRIVATE)
                } else {
                    // When disconnected, this follows the same token-then-connect flow as
                    // startKefu and opens the private conversation list from connectSuccess.
                    DialogUtils.showProgressDialog("正在获取聊天...", context)
                    LanHanApi().getChatToken(object : BaseResponseHandler<BaseResponse<IMBean>>() {
                        override fun success(data: Any?) {
                            if (data != null && data is IMBean) {
                                val imToken = data.imToken
                                RongIMInitConnectUtils.connect(imToken, object : RongIMInitConnectUtils.ConnectListener {
                                    override fun connectSuccess() {
                                        DialogUtils.dismissProgressDialog()
                                        RongIM.getInstance().startSubConversationList(context, Conversation.ConversationType.PRIVATE)
                                    }
                                })
                            }
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            DialogUtils.dismissProgressDialog()
                            // On failure, the dialog is closed and the error message is shown, and
                            // no list opens.
                            T.ss(errorMsg)
                        }

                        override fun onFinish() {}
                    })
                }
            } else {
                startLogin(context)
            }
        }

        fun startLivePlay(context: Context?) {
            if (SPState.getInstance().isLogin()) {
                // Uses the same connection rule as startChatList, but the target is
                // PlayListActivity, opened through commonRouter.
                if (RongIM.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                    // 融云在线直接跳转
                    commonRouter(context, PlayListActivity::class.java, null)
                } else {
                    // The dialog text differs from the chat helpers, but it is dismissed on the
                    // same two paths: connectSuccess or onFailure.
                    DialogUtils.showProgressDialog("正在登录直播间...", context)
                    LanHanApi().getChatToken(object : BaseResponseHandler<BaseResponse<IMBean>>() {
                        override fun success(data: Any?) {
                            if (data != null && data is IMBean) {
                                val imToken = data.imToken
                                RongIMInitConnectUtils.connect(imToken, object : RongIMInitConnectUtils.ConnectListener {
                                    override fun connectSuccess() {
                                        DialogUtils.dismissProgressDialog()
                                        commonRouter(context, PlayListActivity::class.java, null)
                                    }
                                })
                            }
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            DialogUtils.dismissProgressDialog()
                            T.ss(errorMsg)
                        }

                        override fun onFinish() {}
                    })
                }
            } else {
                startLogin(context)
            }
        }

        //连接聊天
        fun connectChatList(context: Context?) {
            // Works silently: when the user is logged out it returns at once, and when RongIM is
            // in any state other than DISCONNECTED it does nothing.
            if (!SPState.getInstance().isLogin()) return
            val connectionStatus = RongIM.getInstance().currentConnectionStatus
            if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                // There is no dialog, no navigation and no message, so a failed token request or a
                // failed connect shows the user nothing.
                LanHanApi().getChatToken(object : BaseResponseHandler<BaseResponse<IMBean>>() {
                    override fun success(data: Any?) {
                        if (data != null && data is IMBean) {
                            val imToken = data.imToken
                            RongIMInitConnectUtils.connect(imToken, object : RongIMInitConnectUtils.ConnectListener {
                                override fun connectSuccess() {}
                            })
                        }
                    }

                    override fun onFailure(statusCode: Int, errorMsg: String?) {}

                    override fun onFinish() {}
                })
            }
        }

    }
}
