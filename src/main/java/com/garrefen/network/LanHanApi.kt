/*
 * Wraps the app's server endpoints, one method per call. Each method packs its arguments into a
 * request object and hands it to the inherited post, get or upload builder. It then adds a
 * relative path (or, for uploads, a full URL) and enqueues the caller's handler. Every method
 * returns Unit, so any result reaches the caller only through that handler, whose type parameter
 * names the payload expected. Many methods are thin wrappers that fill a fixed code (task status,
 * address level, agreement type, verification-code type, collect type) and delegate to a general
 * method. The only shared state read is SPState's login flag and stored user, which gate four
 * methods.
 */
package com.garrefen.network

import com.cyrevan.base.http.response.GsonResponseHandler
import com.qualaLia.data.AreaData
import com.qualaLia.entity.AccountInfo
import com.qualaLia.entity.AgriculturalDoctorInfoBean
import com.qualaLia.entity.CategoryBean
import com.qualaLia.entity.CategoryCommodityBean
import com.qualaLia.entity.CategoryPBean
import com.qualaLia.entity.CollectModel
import com.qualaLia.entity.CommentEntity
import com.qualaLia.entity.CouponInfo
import com.qualaLia.entity.ExpertChargeInfo
import com.qualaLia.entity.ExpertType
import com.qualaLia.entity.FoodMarketBean
import com.qualaLia.entity.FoodMarketDetail
import com.qualaLia.entity.FoodMarketId
import com.qualaLia.entity.GetExpertCertificateInfoBean
import com.qualaLia.entity.HomePageBannerBean
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.entity.IMBean
import com.qualaLia.entity.LatParam
import com.qualaLia.entity.MarketAdminBean
import com.qualaLia.entity.MarketBean
import com.qualaLia.entity.MarketCategoryBean
import com.qualaLia.entity.MemberInfo
import com.qualaLia.entity.MemberOrderBean
import com.qualaLia.entity.MobileBean
import com.qualaLia.entity.MsgActivityBean
import com.qualaLia.entity.MsgActivityDetailsBean
import com.qualaLia.entity.MsgBean
import com.qualaLia.entity.NZCSCategoryBean
import com.qualaLia.entity.NZCSQueryParam
import com.qualaLia.entity.NewsEntity
import com.qualaLia.entity.NutritionCategory
import com.qualaLia.entity.NutritionCook
import com.qualaLia.entity.NutritionCookDetail
import com.qualaLia.entity.OnOpen
import com.qualaLia.entity.OrderCreateBean
import com.qualaLia.entity.PayMehodBean
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.entity.ProductInfoBean
import com.qualaLia.entity.PublishTask
import com.qualaLia.entity.QuestionAnswersBean
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.entity.RecommendVideosBean
import com.qualaLia.entity.ReleaseProductBean
import com.qualaLia.entity.RiderStatusBean
import com.qualaLia.entity.ShopCategoryBean
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.entity.ShopInfo
import com.qualaLia.entity.ShopUserId
import com.qualaLia.entity.ShopWorkTaskInfoBean
import com.qualaLia.entity.ShopWorkerTaskInfoParam
import com.qualaLia.entity.StartAdBean
import com.qualaLia.entity.TagBean
import com.qualaLia.entity.UploadImageResult
import com.qualaLia.entity.UserBean
import com.qualaLia.entity.UserRewardInfoBean
import com.qualaLia.entity.UserStateBean
import com.qualaLia.entity.VersionModel
import com.qualaLia.entity.WebBean
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.entity.WorkerTasksBean
import com.qualaLia.http.request.ReqCommentParam
import com.qualaLia.network.base.BaseApi
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.CookBookRequestModel
import com.qualaLia.network.request.FeedBackReqParam
import com.qualaLia.network.request.MyOderListModel
import com.qualaLia.network.request.MyWorkerTaskModel
import com.qualaLia.network.request.NewsReqParam
import com.qualaLia.network.request.OrderContinueParam
import com.qualaLia.network.request.OrderCreateParam
import com.qualaLia.network.request.ReqAddCarParam
import com.qualaLia.network.request.ReqAddrParam
import com.qualaLia.network.request.ReqBannerParams
import com.qualaLia.network.request.ReqCategoryCommodityParams
import com.qualaLia.network.request.ReqCategoryParam
import com.qualaLia.network.request.ReqCategoryParms
import com.qualaLia.network.request.ReqChargeParam
import com.qualaLia.network.request.ReqCodeParam
import com.qualaLia.network.request.ReqCollectList
import com.qualaLia.network.request.ReqCollectNewsParams
import com.qualaLia.network.request.ReqCollectParam
import com.qualaLia.network.request.ReqDesignListParam
import com.qualaLia.network.request.ReqExpertAuthParam
import com.qualaLia.network.request.ReqExpertInfo
import com.qualaLia.network.request.ReqGetWorkerByTaskParam
import com.qualaLia.network.request.ReqGoodsId
import com.qualaLia.network.request.ReqHomeMarketParams
import com.qualaLia.network.request.ReqIdParam
import com.qualaLia.network.request.ReqLoginParam
import com.qualaLia.network.request.ReqLoginVerificationCodeParam
import com.qualaLia.network.request.ReqMarketAdminParams
import com.qualaLia.network.request.ReqMemberOrderParam
import com.qualaLia.network.request.ReqMerchantParam
import com.qualaLia.network.request.ReqMyWorkerTaskModel
import com.qualaLia.network.request.ReqMyWorkerTaskParam
import com.qualaLia.network.request.ReqOrderDispatchWorkerTaskParam
import com.qualaLia.network.request.ReqOrderIdParam
import com.qualaLia.network.request.ReqOrderRefundParam
import com.qualaLia.network.request.ReqProductParams
import com.qualaLia.network.request.ReqQAParam
import com.qualaLia.network.request.ReqSaveShopParam
import com.qualaLia.network.request.ReqShopInfoParam
import com.qualaLia.network.request.ReqShopParam
import com.qualaLia.network.request.ReqTakeMoney
import com.qualaLia.network.request.ReqTaskInfoParam
import com.qualaLia.network.request.ReqThridBindParam
import com.qualaLia.network.request.ReqTypeParam
import com.qualaLia.network.request.ReqUserId
import com.qualaLia.network.request.ReqUserState
import com.qualaLia.network.request.ReqVideoListParam
import com.qualaLia.network.request.ReqVideoParam
import com.qualaLia.network.request.ReqWelfareDetailsParams
import com.qualaLia.network.request.ReqWelfareListParams
import com.qualaLia.network.request.ReqWokerTaskByPositionParam
import com.qualaLia.network.request.ReqWorkTaskList
import com.qualaLia.network.request.ReqWorkerOptionParam
import com.qualaLia.network.request.ReqWorkerParams
import com.qualaLia.network.request.ReqWxLoginParam
import com.qualaLia.network.request.UpdateDeviceInfoParam
import com.qualaLia.network.request.UserInfoByModel
import com.qualaLia.network.request.UserInfoParam
import com.qualaLia.network.request.WorkerTaskApplyParam
import com.qualaLia.network.request.WorkerTaskByPositionModel
import com.qualaLia.network.request.WorkersByTaskModel
import com.qualaLia.sp.SPState
import java.io.File
import java.net.URLEncoder

/**
 * Declares no fields of its own. Every method builds a fresh request object on each call, so calls
 * do not depend on one another's order, except that the login-gated methods depend on SPState
 * already holding the login state.
 */
class LanHanApi : BaseApi() {
    /**
     * 支付下单
     */
    fun createOrder(
        param: OrderCreateParam,
        handler: BaseResponseHandler<BaseResponse<OrderCreateBean>>
    ) {
        // Sends the caller's OrderCreateParam unchanged to idler/order/saveorder. The
        // OrderCreateBean in the response is what the handler receives, and continuePayOrder
        // answers with the same bean type.
        post(param).appendUrl("idler/order/saveorder")
            .enqueue(handler)
    }

    /**
     * 再次支付
     */
    fun continuePayOrder(
        param: OrderContinueParam,
        handler: BaseResponseHandler<BaseResponse<OrderCreateBean>>
    ) {
        // Takes a separate OrderContinueParam but expects the same OrderCreateBean as createOrder.
        // One success-handler type can therefore serve both the first payment and a repeat
        // payment.
        post(param).appendUrl("idler/order/payNow")
            .enqueue(handler)
    }

    /**
     * 购买会员
     */
    fun createMemberOrder(
        param: ReqMemberOrderParam,
        handler: BaseResponseHandler<BaseResponse<MemberOrderBean>>
    ) {
        // Unlike the two order calls above, this posts to a user/ path and answers with
        // MemberOrderBean rather than OrderCreateBean.
        post(param).appendUrl("user/memberRechargeOrderSave")
            .enqueue(handler)
    }
    /**
     * 获取支付方式
     */
    fun requestPayMehod(handler: BaseResponseHandler<BaseResponse<ArrayList<PayMehodBean>>>) {
        // Like the other parameterless queries here, posts a fresh empty Any() as the body, so
        // nothing the caller chooses goes into the request. The methods come back as an
        // ArrayList<PayMehodBean>.
        post(Any()).appendUrl("pay/getPayMethods")
            .enqueue(handler)
    }
    /**
     * 获取开通会员列表
     */
    fun requestMemberInfo(handler: BaseResponseHandler<BaseResponse<ArrayList<MemberInfo>>>) {
        // Takes no input besides the handler, and the member plans arrive as an
        // ArrayList<MemberInfo>.
        post(Any()).appendUrl("user/querryMemberInfos")
            .enqueue(handler)
    }

    /**
     * 检测版本
     */
    fun requestVersion(handler: BaseResponseHandler<BaseResponse<VersionModel>>) {
        // Parameterless query; whatever upgrade decision is made from the VersionModel is left to
        // the caller's handler.
        post(Any())
            .appendUrl("upgrade/queryUpgradeInfo")
            .enqueue(handler)
    }

    /**
     * 申请商户
     */
    fun saveShopInfo(param: ReqSaveShopParam, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // The handler's payload type is Any, so callers get no typed result from this call, only
        // the outcome carried by BaseResponse.
        post(param).appendUrl("lanhan/shop/save")
            .enqueue(handler)
    }

    /**
     * 获取用户协议
     */
    fun getUserArgement(handler: BaseResponseHandler<BaseResponse<WebBean>>) {
        // Answers with a WebBean, the same payload type that requestArgument and the other
        // agreement calls return.
        post(Any()).appendUrl("user/getRegisiterProtocol")
            .enqueue(handler)
    }
    /**
     * 获取商户类别
     */
    fun requestShopType(handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>) {
        // Returns the shop categories as CategoryBean, the same type that requestCategory and
        // getVideoType use for their lists.
        post(Any()).appendUrl("lanhan/hall/categorys")
            .enqueue(handler)
    }

    /***
     * 获取系统消息
     */
    fun getSystemMsg(handler: BaseResponseHandler<BaseResponse<ArrayList<MsgBean>>>) {
        // Fetches the message list. readMsg marks a single message as read by posting its id
        // wrapped in ReqIdParam.
        post(Any()).appendUrl("user/getUseSystemMessage")
            .enqueue(handler)
    }

    /**
     * 加入购物车
     */
    fun addCar(id: String, num: Int, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Builds ReqAddCarParam from the commodity id and quantity in that order. num is passed as
        // given, so this method does not reject zero or negative counts.
        post(ReqAddCarParam(id, num)).appendUrl("lanhan/shop/addShoppingCart")
            .enqueue(handler)
    }

    /**
     * 获取聊天token
     */
    fun getChatToken(handler: BaseResponseHandler<BaseResponse<IMBean>>) {
        // Parameterless; the IMBean in the response is delivered only through the handler.
        post(Any()).appendUrl("lanhan/user/im/getToken")
            .enqueue(handler)
    }

    /**
     * 微信登录
     */
    fun wxLogin(
        token: String,
        openid: String,
        handler: BaseResponseHandler<BaseResponse<UserBean>>
    ) {
        // Wraps token and openid with a fixed 1 as the middle constructor argument. Like login and
        // loginVerificationCode, it expects a UserBean back.
        post(ReqWxLoginParam(token, 1, openid)).appendUrl("user/thirdPartLogin")
            .enqueue(handler)
    }

    /***
     * 是否可以开启定位
     */
    fun getIsOpenLocation(handler: BaseResponseHandler<BaseResponse<OnOpen>>) {
        // Parameterless query whose OnOpen result is left for the caller to act on.
        post(Any()).appendUrl("user/getAreaSearchInfo")
            .enqueue(handler)
    }

    /**
     * Posts name and password to user/login. loginVerificationCode posts a four-field
     * ReqLoginVerificationCodeParam to the same path, so the two sign-in forms differ only in the
     * body sent.
     */
    fun login(name: String, pwd: String, handler: BaseResponseHandler<BaseResponse<UserBean>>) {
        post(ReqLoginParam(name, pwd)).appendUrl("user/login")
            .enqueue(handler)
    }

    /**
     * 获取首页banner
     */
    fun requestHomeBanner(handler: BaseResponseHandler<BaseResponse<List<HomePageBannerBean>>>) {
        // Unlike the neighbouring home queries, which post Any(), this one posts a
        // default-constructed ReqBannerParams.
        post(ReqBannerParams()).appendUrl("lanhan/home/banner")
            .enqueue(handler)
    }

    /**
     * 获取首页模块
     */
    fun requestHomeModule(handler: BaseResponseHandler<BaseResponse<List<HomePageModulesBean>>>) {
        // Parameterless; returns a List rather than the ArrayList used by most list calls here.
        post(Any()).appendUrl("lanhan/home/modules")
            .enqueue(handler)
    }

    /**
     * 获取首页广告
     */
    fun requestHomeAd(handler: BaseResponseHandler<BaseResponse<HomePageBannerBean>>) {
        // Expects a single HomePageBannerBean, the same class that requestHomeBanner receives as
        // list items.
        post(Any()).appendUrl("lanhan/home/ad")
            .enqueue(handler)
    }

    /**
     * 获取推荐视频
     */
    fun requestVideoList(
        param: ReqVideoListParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendVideosBean>>>
    ) {
        // Passes the caller's ReqVideoListParam through unchanged, so any paging values must
        // already be set on it.
        post(param).appendUrl("lanhan/home/recommendVideos")
            .enqueue(handler)
    }

    /**
     * 更新收费信息
     */
    fun updateExpertChargeInfo(
        charge: String,
        content: String,
        handler: BaseResponseHandler<BaseResponse<Any?>>
    ) {
        // Fills a blank ReqChargeParam field by field. charge stays a String, so no numeric check
        // happens before sending. This is the only method in the class whose handler payload is
        // the nullable Any?.
        val param = ReqChargeParam()
        param.charge = charge
        param.content = content
        post(param).appendUrl("user/updateExpertChargeInfo")
            .enqueue(handler)
    }

    /**
     * 获取收费信息
     */
    fun getExpertChargeInfo(
        userId: String,
        handler: BaseResponseHandler<BaseResponse<ExpertChargeInfo>>
    ) {
        // Reuses the generic ReqIdParam to carry the expert's user id; readMsg uses the same
        // wrapper for a message id.
        post(ReqIdParam(userId)).appendUrl("lanhan/home/expertChargeInfo")
            .enqueue(handler)
    }

    /**
     * 获取推荐商户
     */
    fun requestShops(
        cateogry: String, province: String, city: String, country: String,
        keyword: String,lastSequence:Long,town: String,marketId: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>
    ) {
        // The sixth constructor argument is the fixed page size 10; newRequestShops takes a ready
        // ReqShopParam for callers that need other values. town is not a constructor argument, so
        // it is set on the object after construction and before the post.
        val param = ReqShopParam(cateogry, province, city, country, keyword, 10,lastSequence,marketId)
        param.town=town
        post(param).appendUrl("lanhan/hall/recommendShops")
            .enqueue(handler)
    }

    /***
     * 获取分类信息
     */
    fun requestCategory(
        categoryPId: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>
    ) {
        // Wraps the parent category id in ReqCategoryParam. requestWorkerTaskCategroyList sends
        // the same wrapper to a different path.
        post(ReqCategoryParam(categoryPId)).appendUrl("lanhan/home/getCommodityCategory")
            .enqueue(handler)
    }
    /***
     * 农贸市场列表
     */
    fun requestFarmMarketList(
        params: ReqProductParams,
        handler: BaseResponseHandler<BaseResponse<ArrayList<MarketBean>>>
    ) {
        // Takes ReqProductParams, the type used by the commodity queries, yet answers with a list
        // of MarketBean.
        post(params).appendUrl("lanhan/hall/recommendFoodMarkets")
            .enqueue(handler)
    }

    /**
     * 农贸市场商品分类
     */
    fun requestMarketCategoryList(
        marketId: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<MarketCategoryBean>>>
    ) {
        // Sent as a GET. marketId is set on the param object and also written into the query
        // string without encoding; for example, marketId "m1" gives
        // categoryV2/queryMarketCategoryList?marketId=m1. Unlike its neighbours, this path has no
        // lanhan/ prefix.
        val parms=ReqCategoryParms()
        parms.marketId=marketId
        get(parms).appendUrl("categoryV2/queryMarketCategoryList?marketId=$marketId")
            .enqueue(handler)
    }
    /**
     * 农贸市场商品列表
     */
    fun requestCommodityByCategoryList(
        categoryId: Int,
        marketId: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryCommodityBean>>>
    ) {
        // Also a GET that carries both values in the object and in the query string. For example,
        // categoryId 5 with marketId "m1" appends ...?categoryId=5&marketId=m1. categoryId is an
        // Int here, whereas other category methods take Strings.
        val params=ReqCategoryCommodityParams()
        params.categoryId=categoryId
        params.marketId=marketId
        get(params).appendUrl("lanhan/commodityV2/queryCommoditiesByMarketIdAndCategoryId?categoryId=$categoryId&marketId=$marketId")
            .enqueue(handler)
    }

    /**
     * 农贸市场商品关键字列表
     */
    fun requestCommodityByCategoryListByKeyWords(
        marketId: String,
        keyWord: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryCommodityBean>>>
    ) {
        // The marketId is placed into the query string as given, and the keyword is URL-encoded
        // before it is added.
        val params=ReqCategoryCommodityParams()
        // The param object keeps the raw keyword while only the URL gets the encoded form.
        // URLEncoder turns a space into "+", so a keyword of "a b" is sent as keyWord=a+b.
        params.marketId=marketId
        params.keyWord=keyWord
        get(params).appendUrl("lanhan/foodMarket/queryCommoditiesByMarketId?marketId=$marketId&keyWord=${URLEncoder.encode(keyWord, "UTF-8")}")
            .enqueue(handler)
    }
    /**
     * 获取农贸市场管理员信息
     */
    fun requestMarketAdmin(
        params: ReqMarketAdminParams,
        handler: BaseResponseHandler<BaseResponse<MarketAdminBean>>
    ) {
        // Posts the caller's ReqMarketAdminParams as given and receives a single MarketAdminBean.
        post(params).appendUrl("lanhan/market/queryMarketUserInfo")
            .enqueue(handler)
    }
    /**
     * 获取问答类别
     */
    fun requestTypeList(handler: BaseResponseHandler<BaseResponse<ArrayList<TagBean>>>) {
        // Parameterless; the categories come back as TagBean items.
        post(Any()).appendUrl("lanhan/home/questionAnswersTypes")
            .enqueue(handler)
    }

    /**
     * 我的关注
     */
    fun requestCollectList(
        type: Int,
        lastSequence:Long,
        handler: BaseResponseHandler<BaseResponse<ArrayList<CollectModel>>>
    ) {
        // Builds ReqCollectList field by field with page size fixed at 10. type and lastSequence
        // are copied through unchanged.
        val list=ReqCollectList()
        list.pageSize=10
        list.lastSequence=lastSequence
        list.type=type
        post(list).appendUrl("lanhan/user/myConcern")
            .enqueue(handler)
    }

    /**
     * 获取推荐商品
     */
    fun requestProductByCategory(
        lastTime: Long,
        category: String, keyowrd: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // Fills province, city, county and marketId with empty strings, so only category, lastTime
        // and the keyword carry caller values. The overload below takes the location and market
        // fields.
        post(ReqProductParams(category, lastTime, "", "", "", keyowrd,""))
            .appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }
    /**
     * Same endpoint as the overload above, with location and market supplied by the caller.
     * Arguments go into the seven-argument constructor in the order category, lastTime, province,
     * city, county, keyword, marketId, so reordering parameters here changes what the server
     * receives.
     */
    fun requestProductByCategory(
        lastTime: Long,
        category: String, keyowrd: String,province:String, city:String,county:String , marketId:String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        post(ReqProductParams(category, lastTime, province, city,county , keyowrd,marketId))
            .appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }

    /**
     * 获取推荐商品
     */
    fun reuqestRecommendCommodity(
        lastTime: Long, province: String, city: String, area: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // Sends category "0" with an empty keyword and empty marketId, so only lastTime and the
        // three location fields come from the caller.
        post(ReqProductParams("0", lastTime, province, city, area, "",""))
            .appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }

    /***
     * 获取推荐食材
     */
    fun requestHomeMarket(
        params: ReqHomeMarketParams,
        handler: BaseResponseHandler<BaseResponse<ArrayList<FoodMarketBean>>>
    ) {
        // Passes the caller's ReqHomeMarketParams through unchanged and expects a list of
        // FoodMarketBean.
        post(params).appendUrl("lanhan/foodMarket/queryMarketAndCommodity")
            .enqueue(handler)
    }

    /**
     * 获取推荐特色菜市场
     */
    fun requestHomeSpecialMarket(handler: BaseResponseHandler<BaseResponse<FoodMarketBean>>) {
        // Parameterless; expects a single FoodMarketBean rather than the list that
        // requestHomeMarket returns.
        post(Any()).appendUrl("lanhan/market/querySpecialMarketAndCommodity")
            .enqueue(handler)
    }

    /**
     * 获取菜市场详情
     */
    fun requestFoodMarketDetail(
        param: ReqProductParams,
        handler: BaseResponseHandler<BaseResponse<FoodMarketDetail>>
    ) {
        // Reuses ReqProductParams as the query object; the caller decides which of its fields
        // identify the market.
        post(param).appendUrl("lanhan/hall/getFoodMarketDetail")
            .enqueue(handler)
    }

    /**
     * 获取商品列表
     */
    fun requestGoodsList(
        param: ReqProductParams,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // A plain pass-through. Eight methods in this class post to
        // lanhan/mshome/recommendCommodities, differing only in how they fill ReqProductParams.
        post(param).appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }

    /**
     * 按菜市商品类别获取推荐商品
     */
    fun reuqestRecommendCommodityByCategory(
        cateogryId: String, lastTime: Long, province: String, city: String, area: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // Identical to reuqestRecommendCommodity except that the caller's category id takes the
        // place of "0".
        post(ReqProductParams(cateogryId, lastTime, province, city, area, "",""))
            .appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }

    /**
     * 获取商户商品列表
     */
    fun requestShopProductList(
        param: NZCSQueryParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // Posts an NZCSQueryParam built by the caller; the shop's commodities come back as
        // RecommendCommoditysBean, the same item type as the recommendation queries.
        post(param).appendUrl("lanhan/hall/shopSelectCommoditys")
            .enqueue(handler)
    }

    /**
     * 最近商户查询
     */
    fun requestLatestShop(param: LatParam, handler: BaseResponseHandler<BaseResponse<ShopUserId>>) {
        // Takes a LatParam and expects only a ShopUserId, which callers can then feed into the
        // shop detail queries.
        post(param).appendUrl("lanhan/hall/msGetLatestShopInfo")
            .enqueue(handler)
    }

    /**
     * 最近菜市场信息
     */
    fun requestLatestMarketInfo(
        param: LatParam,
        handler: BaseResponseHandler<BaseResponse<FoodMarketId>>
    ) {
        // Same LatParam input as requestLatestShop, but answers with a FoodMarketId.
        post(param).appendUrl("lanhan/hall/getLatestMarketInfo")
            .enqueue(handler)
    }

    /**
     * 根据商户类别展示商户
     */
    fun requestShopCategory(
        mParam: ReqShopInfoParam,
        handler: BaseResponseHandler<BaseResponse<ShopCategoryBean>>
    ) {
        // Posts the caller's ReqShopInfoParam. requestShopCategoryTree and getShopInfo accept the
        // same type, so one filled object can drive all three queries.
        post(mParam).appendUrl("lanhan/hall/querryShopCategoryInfo")
            .enqueue(handler)
    }

    /**
     * 根据商户查询商品分类detail
     */
    fun requestShopCategoryTree(
        mParam: ReqShopInfoParam,
        handler: BaseResponseHandler<BaseResponse<NZCSCategoryBean>>
    ) {
        // Shares ReqShopInfoParam with requestShopCategory and answers with an NZCSCategoryBean.
        post(mParam).appendUrl("lanhan/hall/queryShopCategoryTree")
            .enqueue(handler)
    }

    /**
     * 获取热门商品
     */
    fun reuqestHotCommodity(
        cateogryId: String, lastTime: Long, lastSequence: Long, pageSize: Int, province: String, city: String,
        area: String,isHot:String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // Uses the eleven-argument ReqProductParams constructor, so the caller controls
        // lastSequence and pageSize as well as lastTime. The keyword, marketId and final argument
        // are left empty, and isHot goes in tenth position.
        post(ReqProductParams(cateogryId, lastTime,lastSequence,pageSize,province, city, area, "",""
            ,isHot,""))
            .appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }

    /**
     * 获取当前优惠商品
     */
    fun reuqestDiscountCommodity(
        cateogryId: String, lastTime: Long, province: String, city: String, area: String,
        keyWord: String,isDiscount:String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // Uses the nine-argument constructor. keyWord goes in sixth position, the seventh and
        // eighth arguments are empty strings, and isDiscount is last.
        post(ReqProductParams("0", lastTime, province, city, area, keyWord,"","",isDiscount))
            .appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }

    /***
     * 获取资讯列表
     */
    fun requestNews(
        action: Int,
        maxDate: Long,
        minDate: Long,
        channelId: String,
        handler: BaseResponseHandler<BaseResponse<List<NewsEntity>>>
    ) {
        // The method's parameters run action, maxDate, minDate, channelId, but NewsReqParam
        // receives them as action, channelId, maxDate, minDate. Any change to either signature has
        // to keep this mapping.
        post(NewsReqParam(action, channelId, maxDate, minDate))
            .appendUrl("lanhan/news/queryNewsList")
            .enqueue(handler)
    }

    /***
     * 获取奖励信息
     */
    fun requestRewardInfo(handler: BaseResponseHandler<BaseResponse<UserRewardInfoBean>>) {
        // Parameterless; the reward data arrives as a UserRewardInfoBean through the handler.
        post(Any()).appendUrl("task/getUserRewardInfo")
            .enqueue(handler)
    }

    /***
     * 申请提现
     */
    fun takeMoney(
        accountId: String,
        money: String,
        type: Int,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Builds ReqTakeMoney field by field. money stays a String and is copied into amount
        // unchanged, and type is passed as given, with no checks here.
        val takeMoneyParam = ReqTakeMoney()
        takeMoneyParam.accountId = accountId
        takeMoneyParam.amount = money
        takeMoneyParam.type = type
        post(takeMoneyParam).appendUrl("lanhan/user/withdrawApply")
            .enqueue(handler)
    }
    /**
     * 获取我的工单列表
     */
    fun requestWorkTaskList(
        type: Int,
        sequence: Long,
        handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>
    ) {
        // Wraps type and sequence in ReqWorkerParams. requestContractTaskList sends the same
        // wrapper to the contract path.
        post(ReqWorkerParams(type, sequence)).appendUrl("lanhan/shop/myWorkerTasks")
            .enqueue(handler)
    }

    /**
     * 合同任务信息查询
     */
    fun requestFBList(
        param: ReqWorkTaskList, handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTasksBean>>>
    ) {
        // Passes the caller's ReqWorkTaskList through unchanged. requestContractListForOther posts
        // to the same contractTaskList path with a ReqDesignListParam instead.
        post(param).appendUrl("lanhan/home/contractTaskList")
            .enqueue(handler)
    }
    /**
     * 获取我的合同列表
     */
    fun requestContractTaskList(
        type: Int,
        sequence: Long,
        handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>
    ) {
        // Same ReqWorkerParams as requestWorkTaskList; only the path differs.
        post(ReqWorkerParams(type, sequence)).appendUrl("lanhan/shop/myContractTasks")
            .enqueue(handler)
    }

    /**
     * 看护任务：删除
     */
    fun delWorkerTask(taskId: String, pwd: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Delegates with status code 4. For example, delWorkerTask("t1", "p", h) becomes
        // updateWorkerTaskState("t1", 4, "p", h), which posts ReqWorkerOptionParam("t1", 4, "p")
        // to updateWorkTaskStatus.
        updateWorkerTaskState(taskId, 4, pwd, handler)
    }

    /**
     * 看护任务：开始
     */
    fun startWorkerTask(
        taskId: String,
        pwd: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Delegates with status code 1, the code that startContractTask also uses for contract
        // tasks.
        updateWorkerTaskState(taskId, 1, pwd, handler)
    }

    /**
     * 看护任务：结束
     */
    fun endWorkerTask(taskId: String, pwd: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Delegates with status code 3; the contract counterpart uses the same code.
        updateWorkerTaskState(taskId, 3, pwd, handler)
    }

    /**
     * 看护任务：操作：删除、开始、结束
     */
    fun updateWorkerTaskState(
        taskId: String,
        status: Int,
        pwd: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Every garden-task wrapper funnels through here. updateContractTaskState builds the
        // identical ReqWorkerOptionParam, so only the path decides which kind of task the status
        // change applies to.
        post(ReqWorkerOptionParam(taskId, status, pwd)).appendUrl("lanhan/shop/updateWorkTaskStatus")
            .enqueue(handler)
    }

    /**
     * 合同任务：删除
     */
    fun delContractTask(
        taskId: String,
        pwd: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Contract counterpart of delWorkerTask, using the same code 4.
        updateContractTaskState(taskId, 4, pwd, handler)
    }

    /**
     * 合同任务开始
     */
    fun startContractTask(
        taskId: String,
        pwd: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Contract counterpart of startWorkerTask, using code 1.
        updateContractTaskState(taskId, 1, pwd, handler)
    }

    /**
     * 合同任务结束
     */
    fun endContractTask(
        taskId: String,
        pwd: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Contract counterpart of endWorkerTask, using code 3.
        updateContractTaskState(taskId, 3, pwd, handler)
    }

    /**
     * 商户关注
     */
    fun collectShop(status: Int, shopUserId: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Marks the follow target as a shop with type 2 and stores the shop user id as objectId.
        // status is passed through as given, so the caller chooses between following and
        // unfollowing.
        val param = ReqCollectParam()
        param.status = status
        param.objectId = shopUserId
        param.type = 2
        collect(param, handler)
    }

    /**
     * 菜市商品关注
     */
    fun collectProduct(
        status: Int,
        productId: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Same as collectShop but with type 1, so the objectId is read as a product id.
        val param = ReqCollectParam()
        param.status = status
        param.objectId = productId
        param.type = 1
        collect(param, handler)
    }

    /**
     * 公共收藏方法（2，商户。1，商品）
     */
    fun collect(param: ReqCollectParam, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Callers that build ReqCollectParam themselves must set type: 2 for shops and 1 for
        // products, matching collectShop and collectProduct.
        post(param).appendUrl("lanhan/hall/collect")
            .enqueue(handler)
    }

    /**
     * 合同任务：操作：删除、开始、结束
     */
    fun updateContractTaskState(
        taskId: String,
        status: Int,
        pwd: String,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Contract-task twin of updateWorkerTaskState; it sends the same parameter object to the
        // contract status path.
        post(ReqWorkerOptionParam(taskId, status, pwd)).appendUrl("lanhan/shop/updateContractTaskStatus")
            .enqueue(handler)
    }

    /**
     * 获取全部省份
     */
    fun requestProvince(handler: BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>) {
        // Asks requestAddr for level 3 with an empty code. Across the wrappers the levels are 3
        // province, 2 city, 1 area and 0 town.
        requestAddr(3, "", handler)
    }

    /**
     * 看护任务：约占查询
     */
    fun getGardenTaskInfo(
        id: String,
        handler: BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>
    ) {
        // The four task-info queries below share ReqTaskInfoParam and ShopWorkTaskInfoBean and
        // differ only in path, so the caller must pick the one matching the task's kind.
        post(ReqTaskInfoParam(id)).appendUrl("lanhan/hall/shopDesignerTaskInfo")
            .enqueue(handler)
    }

    /**
     * 合同任务：约占查询
     */
    fun getContractTaskInfo(
        id: String,
        handler: BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>
    ) {
        // Same input and result types as getGardenTaskInfo, but sent to the contract-task info
        // path.
        post(ReqTaskInfoParam(id)).appendUrl("lanhan/hall/shopContractTaskInfo")
            .enqueue(handler)
    }

    /**
     * 工单详情查询
     */
    fun getShopWorkTaskInfo(
        id: String,
        handler: BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>
    ) {
        // Posts the id to shopWorkTaskInfo. requestShopWorkTaskInfo reaches the same path with a
        // ShopWorkerTaskInfoParam and expects a ReleaseProductBean instead.
        post(ReqTaskInfoParam(id)).appendUrl("lanhan/hall/shopWorkTaskInfo")
            .enqueue(handler)
    }

    /**
     * 季节任务：约占查询
     */
    fun getCheckTaskInfo(
        id: String,
        handler: BaseResponseHandler<BaseResponse<ShopWorkTaskInfoBean>>
    ) {
        // Same input and result types as the other task-info queries, sent to the check-task path.
        post(ReqTaskInfoParam(id)).appendUrl("lanhan/hall/shopCheckTaskInfo")
            .enqueue(handler)
    }

    /**
     * 【获取商户信息】
     */
    fun getShopInfo(
        param: ReqShopInfoParam,
        handler: BaseResponseHandler<BaseResponse<ShopDetailBean>>
    ) {
        // Posts the caller's ReqShopInfoParam and receives the full ShopDetailBean.
        post(param).appendUrl("lanhan/hall/shopInfo")
            .enqueue(handler)
    }

    /**
     * 获取专家信息
     */
    fun getExpertInfo(
        userId: String,
        handler: BaseResponseHandler<BaseResponse<AgriculturalDoctorInfoBean>>
    ) {
        // Wraps the user id in ReqExpertInfo rather than the ReqIdParam used by
        // getExpertChargeInfo.
        post(ReqExpertInfo(userId)).appendUrl("lanhan/home/expertInfo")
            .enqueue(handler)
    }

    /**
     * 【通过业务id，业务类型获取评论信息】
     */
    fun getCommentList(
        mParam: ReqCommentParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<CommentEntity>>>
    ) {
        // Passes the caller's ReqCommentParam through unchanged, so the business id and type must
        // already be set on it.
        post(mParam).appendUrl("lanhan/comment/getCommentList")
            .enqueue(handler)
    }

    /**
     * 获取v1分类信息
     */
    fun requestV1Category(handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryPBean>>>) {
        // Parameterless; the categories come back as CategoryPBean.
        post(Any()).appendUrl("lanhan/home/getCategoryV1List")
            .enqueue(handler)
    }

    /**
     * 商户认证
     */
    fun shopAuth(param: ReqMerchantParam, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // The three certification calls here all take ReqMerchantParam and differ only in path, so
        // the form must be sent to the path of the role being applied for.
        post(param).appendUrl("lanhan/user/storekeeperCertificate")
            .enqueue(handler)
    }

    /**
     * 帮工认证
     */
    fun workerAuth(param: ReqMerchantParam, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Same ReqMerchantParam as shopAuth, sent to the worker path.
        post(param).appendUrl("lanhan/user/workerCertificate")
            .enqueue(handler)
    }
    /**
     * 送货员 认证
     */
    fun riderAuth(param: ReqMerchantParam, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Same ReqMerchantParam as shopAuth, sent to the rider path.
        post(param).appendUrl("lanhan/user/riderCertificate")
            .enqueue(handler)
    }

    /**
     * 获取专家城镇
     */
    fun requestTown(code: String, handler: BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>) {
        // Level 0 with the parent code from the caller.
        requestAddr(0, code, handler)
    }

    /**
     * 获取专家所在城市
     */
    fun requestCity(code: String, handler: BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>) {
        // Level 2 with the parent code from the caller.
        requestAddr(2, code, handler)
    }

    /**
     * 获取专家区域
     */
    fun requestArea(code: String, handler: BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>) {
        // Level 1 with the parent code from the caller.
        requestAddr(1, code, handler)
    }

    /**
     * 获取地址
     */
    fun requestAddr(type: Int, code: String, handler: BaseResponseHandler<BaseResponse<ArrayList<AreaData>>>) {
         // type picks the level to list and code names the parent. For example, requestCity("p1",
         // h) arrives here as type 2 and posts ReqAddrParam(2, "p1").
         post(ReqAddrParam(type, code)).appendUrl("area/getAreasList")
            .enqueue(handler)
    }
    /**
     * 第三方绑定和登录通用接口  快速登录：传递验证码(必传) 绑定手机号：传递userId 绑定手机号并登录：传递验证码 新用户接入来源ID标识
     */
    fun requestThirdBindPhone(
        phone: String, validCode: String, socialId: String, inviteCode: String,
        handler: BaseResponseHandler<BaseResponse<UserBean>>
    ) {
        // Forwards the phone, code, social id and invite code in that order, plus a fixed 1 as the
        // fifth argument, and expects a UserBean as the login calls do.
        post(ReqThridBindParam(phone, validCode, socialId, inviteCode, 1)).appendUrl("user/bindResetMobile")
            .enqueue(handler)
    }
    /**
     * 获取当前账号信息
     * type 1,微信授权登录
     */
    fun requestAccount(
        type: Int,
        handler: BaseResponseHandler<BaseResponse<AccountInfo>>
    ) {
        // The Int type is turned into a String for ReqTypeParam, so 1 is sent as "1".
        post(ReqTypeParam(type.toString())).appendUrl("user/getSocialInfoByUid")
            .enqueue(handler)
    }
    /**
     * 获取问答列表
     */
    fun requestQaList(
        word: String, handler: BaseResponseHandler<BaseResponse<ArrayList<QuestionAnswersBean>>>
    ) {
        // Convenience overload that wraps only the search word; the overload below accepts a fully
        // built ReqQAParam for the same endpoint.
        post(ReqQAParam(word)).appendUrl("lanhan/home/questionAnswers")
            .enqueue(handler)
    }
    /**
     * Same endpoint as the word-only overload, for callers who need to set more fields on
     * ReqQAParam.
     */
    fun requestQaList(
        params: ReqQAParam, handler: BaseResponseHandler<BaseResponse<ArrayList<QuestionAnswersBean>>>
    ) {
        post(params).appendUrl("lanhan/home/questionAnswers")
            .enqueue(handler)
    }

    /**
     * 获取商户入驻协议
     */
    fun requestMecharentAgrement(handler: BaseResponseHandler<BaseResponse<WebBean>>) {
        // Delegates with agreement code "1".
        requestArgument("1", handler)

    }

    /**
     * 获取帮工入驻协议
     */
    fun requestWorkAgrement(handler: BaseResponseHandler<BaseResponse<WebBean>>) {
        // Delegates with agreement code "2".
        requestArgument("2", handler)
    }

    /**
     * Delegates with agreement code "3", which requestArgument's KDoc lists as the
     * nutrition-expert agreement.
     */
    fun requestExpertAgrement(handler: BaseResponseHandler<BaseResponse<WebBean>>) {
        requestArgument("3", handler)
    }

    /**
     * 获取协议
     * @param type 1商户协议， 2帮工协议，3营养专家
     */
    fun requestArgument(
        type: String,
        handler: BaseResponseHandler<BaseResponse<WebBean>>
    ) {
        // type is a String code, "1" to "3" per the KDoc, wrapped in ReqTypeParam.
        post(ReqTypeParam(type)).appendUrl("lanhan/user/protocolList")
            .enqueue(handler)
    }
    /**
     * 获取任务协议
     */
    fun requestTaskArgument(
        type: String,
        handler: BaseResponseHandler<BaseResponse<WebBean>>
    ) {
        // Sends exactly what requestArgument sends: the same path and wrapper, with the caller
        // supplying the code.
        post(ReqTypeParam(type)).appendUrl("lanhan/user/protocolList")
            .enqueue(handler)
    }

    /**
     * 营养专家认证回显
     */
    fun reuqestExpertAuthInfo(
        handler: BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>
    ) {
        // Parameterless; the saved certification data comes back as a
        // GetExpertCertificateInfoBean.
        post(Any()).appendUrl("lanhan/user/getExpertCertificateInfo")
            .enqueue(handler)
    }
    /**
     * 阅读消息
     */
    fun readMsg(id: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Marks one message from getSystemMsg as read by posting its id in ReqIdParam.
        post(ReqIdParam(id)).appendUrl("user/updateSystemNoticeIsRead")
            .enqueue(handler)
    }

    /**
     * 商户认证回显
     */

    fun requestShopAuthInfo(handler: BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>) {
        // The shop, rider and worker echo calls all expect GetExpertCertificateInfoBean, the same
        // type as the expert echo.
        post(Any()).appendUrl("lanhan/user/getStorekeeperCertificateInfo")
            .enqueue(handler)
    }
    /**
     * 送货员认证回显
     */

    fun requestRiderAuthInfo(handler: BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>) {
        // Parameterless; expects a GetExpertCertificateInfoBean like the other echo calls.
        post(Any()).appendUrl("lanhan/user/riderCertificate")
            .enqueue(handler)
    }

    /**
     * 帮工认证回显
     */
    fun requestWorkerAuthInfo(handler: BaseResponseHandler<BaseResponse<GetExpertCertificateInfoBean>>) {
        // Parameterless; returns the worker certification data in the same bean type.
        post(Any()).appendUrl("lanhan/user/getWorkerCertificateInfo")
            .enqueue(handler)
    }

    /**
     * 会员状态
     */
    fun requestUserByUid(handler: BaseResponseHandler<BaseResponse<UserStateBean>>) {
        // Sends only when SPState reports a login. Otherwise no request is made and the handler is
        // never called, so callers must not wait on it. If the stored user is null, the userId
        // sent is an empty string.
        if (SPState.getInstance().isLogin()) {
            post(ReqUserState(SPState.getInstance().user?.userId ?: "")).appendUrl("user/getUserInfoByUid")
                .enqueue(handler)
        }
    }

    /**
     * 查询送货员审核信息
     */
    fun requestRiderCertificateInfo(handler: BaseResponseHandler<BaseResponse<RiderStatusBean>>) {
        // Gated on login in the same way as requestUserByUid, with the same empty-string fallback
        // for a missing stored user, and it answers with a RiderStatusBean.
        if (SPState.getInstance().isLogin()) {
            post(ReqUserState(SPState.getInstance().user?.userId ?: "")).appendUrl("lanhan/user/getRiderCertificateInfo")
                .enqueue(handler)
        }
    }

    /**
     * 会员状态
     */
    fun requestUserByUid(
        uid: String,
        handler: BaseResponseHandler<BaseResponse<UserStateBean>>
    ) {
        // Even though the uid is passed in explicitly, the call still requires the local login
        // flag, and it silently does nothing when the user is logged out.
        if (SPState.getInstance().isLogin()) {
            post(ReqUserState(uid)).appendUrl("user/getUserInfoByUid")
                .enqueue(handler)
        }
    }
    /**
     * 获取绑定验证码
     */
    fun requestBindPhoneCode(phone: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Uses the reset-phone code type defined on ReqCodeParam.
        requestCode(phone, ReqCodeParam.TYPE_RESET_PHONE, handler)
    }

    /**
     * 获取认证验证码
     */
    fun requestAuthCode(phone: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Uses the certification code type defined on ReqCodeParam.
        requestCode(phone, ReqCodeParam.TYPE_CERTIFICATION, handler)
    }

    /**
     * 获取登录验证码
     */
    fun requestLoginCode(phone: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Uses the login code type defined on ReqCodeParam.
        requestCode(phone, ReqCodeParam.TYPE_LOGIN, handler)
    }

    /**
     * 获取验证码
     */
    fun requestCode(phone: String, type: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Wraps the phone and type in ReqCodeParam. The three wrappers above differ only in which
        // ReqCodeParam constant they pass.
        post(ReqCodeParam(phone, type)).appendUrl("user/queryValidCode")
            .enqueue(handler)
    }

    /**
     * 营养专家认证
     */
    fun authExpert(param: ReqExpertAuthParam, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Posts the caller's ReqExpertAuthParam; reuqestExpertAuthInfo reads the saved data back.
        post(param).appendUrl("lanhan/user/expertCertificate")
            .enqueue(handler)
    }

    /**
     * 开始页广告
     */
    fun requestStartAd(handler: BaseResponseHandler<BaseResponse<StartAdBean>>) {
        // Parameterless; the start page comes back as a StartAdBean.
        post(Any()).appendUrl("news/queryStartPage")
            .enqueue(handler)
    }

    /**
     * 获取优惠卷
     */
    fun getCouponInfo(orderId: String, handler: BaseResponseHandler<BaseResponse<CouponInfo>>) {
        // getCouponInfo and useCoupon both take only the order id, wrapped in ReqOrderIdParam, and
        // differ only in path.
        post(ReqOrderIdParam(orderId)).appendUrl("lanhan/order/getCommodityCoupon")
            .enqueue(handler)
    }

    /**
     * 使用优惠卷
     */
    fun useCoupon(orderId: String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // Same ReqOrderIdParam as getCouponInfo; the handler payload is Any.
        post(ReqOrderIdParam(orderId)).appendUrl("lanhan/order/useCommodityCoupon")
            .enqueue(handler)
    }

    /**
     * 商品发布
     */
    fun releaseProduct(param: ReleaseProductBean, handler: BaseResponseHandler<BaseResponse<Any>>) {
        // ReleaseProductBean serves as the request body here and also as the response type of
        // requestShopWorkTaskInfo.
        post(param).appendUrl("lanhan/shop/commodityInfoSave")
            .enqueue(handler)
    }

    /**
     * 获取视频分类
     */
    fun getVideoType(id: String, handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>) {
        // Wraps the id in ReqVideoParam and returns categories as CategoryBean.
        post(ReqVideoParam(id)).appendUrl("lanhan/home/getVideoCategoryList")
            .enqueue(handler)
    }

    /**
     * 客服电话
     */
    fun getServicePhone(handler: BaseResponseHandler<BaseResponse<MobileBean>>) {
        // Parameterless; the contact details come back as a MobileBean.
        post(Any()).appendUrl("user/getCustomerServiceInfo")
            .enqueue(handler)
    }


    /**
     * 工单所有分类
     */
    fun getAllWorkerExpertType(handler: BaseResponseHandler<BaseResponse<ArrayList<ExpertType>>>) {
        // Parameterless; shares the ExpertType result type with getAllExpertType, which uses a
        // different path.
        post(Any()).appendUrl("lanhan/home/getWorkerCategoryAll")
            .enqueue(handler)
    }

    /**
     * 约占看护任务查询（道阁任务展示）
     */
    fun requestDesignList(
        param: ReqDesignListParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>
    ) {
        // The four listing calls below share ReqDesignListParam and the WorkerTaskBean result,
        // differing only in path.
        post(param).appendUrl("lanhan/home/designerTaskList")
            .enqueue(handler)
    }

    /**
     * 合同任务查询（道阁任务展示）
     */
    fun requestContractListForOther(
        param: ReqDesignListParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>
    ) {
        // Posts to the same contractTaskList path as requestFBList, but with a ReqDesignListParam
        // body.
        post(param).appendUrl("lanhan/home/contractTaskList")
            .enqueue(handler)
    }

    /**
     * 工单任务查询（道阁任务展示）
     */
    fun requestWorkTaskListForOther(
        param: ReqDesignListParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>
    ) {
        // Same parameter and result types as requestDesignList, sent to workerTasks.
        post(param).appendUrl("lanhan/home/workerTasks")
            .enqueue(handler)
    }

    /**
     * 季节任务查询
     */
    fun requestCheckTaskForOther(
        param: ReqDesignListParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<WorkerTaskBean>>>
    ) {
        // Same parameter and result types as requestDesignList, sent to checkTaskList.
        post(param).appendUrl("lanhan/home/checkTaskList")
            .enqueue(handler)
    }
    /**
     * 农事诊断所有分类
     */
    fun getAllExpertType(handler: BaseResponseHandler<BaseResponse<ArrayList<ExpertType>>>) {
        // Parameterless; its counterpart for worker categories is getAllWorkerExpertType.
        post(Any()).appendUrl("lanhan/home/getExpertCategoryAll")
            .enqueue(handler)
    }

    /**
     * 单文件上传
     */
    fun uploadImage(
        fileName: String,
        file: File,
        hander: GsonResponseHandler<UploadImageResult>
    ) {
        // Uses the upload builder with a full URL instead of appendUrl. The file goes under the
        // caller's field name along with type "1". The handler is a
        // GsonResponseHandler<UploadImageResult> rather than a BaseResponse wrapper.
        upload().addFile(fileName, file)
            .addParam("type", "1")
            .url("https://app.upload.example/lanhan-interface/uploader/upload")
            .enqueue(hander)
    }
    /**
     * 测试
     */
    fun uploadImageTest(
        hander: GsonResponseHandler<UploadImageResult>
    ) {
        // Sends no file, only the two fixed params type "1" and type2 "2", to the test URL.
        upload()
            .addParam("type", "1")
            .addParam("type2", "2")
            .url("https://app.upload.example/lanhan-interface/uploader/test")
            .enqueue(hander)
    }
    /**
     * 多文件上传
     */
    fun uploadFiles(
        list: MutableList<String>,
        hander: GsonResponseHandler<UploadImageResult>
    ) {
        // Collects every given path into one upload request and sends it to the same URL as
        // uploadImage.
        val upload = upload()
        for ((index, value) in list.withIndex()) {
            val file = File(value)
            // Paths whose file does not exist are skipped without notice. For example, with
            // ["a.jpg", "gone.jpg", "b.jpg"] and gone.jpg missing, two parts are added, both named
            // "file".
            if (file.exists()) {
                upload.addFile("file", file)
            }
        }
        // Runs after the loop, so even when no listed file exists the request is still sent,
        // carrying only type "1".
        upload.addParam("type", "1")
            .url("https://app.upload.example/lanhan-interface/uploader/upload")
            .enqueue(hander)
    }


    /**
     * 获取收藏新闻列表
     */
    fun querNewsCollectionList(lastRecordDate:Long, handler: BaseResponseHandler<BaseResponse<ArrayList<NewsEntity>>>) {
        // The params are constructed with 0L and lastRecordDate is then set from the caller, who
        // supplies the cursor for each page.
        val params = ReqCollectNewsParams(0L)
        params.lastRecordDate=lastRecordDate
        post(params).appendUrl("user/queryMyCollectionList")
            .enqueue(handler)
    }
    /**
     * 福利活动列表
     */
    fun queryWelfareList(lastRecordDate:Long, handler: BaseResponseHandler<BaseResponse<ArrayList<MsgActivityBean>>>) {
        // Same pattern as querNewsCollectionList: construct with 0L, then set the caller's
        // lastRecordDate.
        val params = ReqWelfareListParams(0L)
        params.lastRecordDate=lastRecordDate
        post(params).appendUrl("welfare/queryWelfareList")
            .enqueue(handler)
    }

    /**
     * 意见反馈
     */
    fun saveSuggestioninfo(content:String, handler: BaseResponseHandler<BaseResponse<Any>>) {
        val params = FeedBackReqParam(content)
        // Wraps the text in FeedBackReqParam; this method does not check for empty or overlong
        // input.
        post(params).appendUrl("/user/saveSuggestioninfo")
            .enqueue(handler)
    }
    /**
     * 获取福利与活动详情
     */
    fun queryWelfareDetail(welfareId:String, handler: BaseResponseHandler<BaseResponse<MsgActivityDetailsBean>>) {
        // welfareId is not a constructor argument, so it is set on a blank ReqWelfareDetailsParams
        // before the post.
        val params = ReqWelfareDetailsParams()
        params.welfareId=welfareId
        post(params).appendUrl("welfare/queryWelfareDetail")
            .enqueue(handler)
    }
    /**
     * 登录
     */
    fun loginVerificationCode(
        name: String,
        pwd: String,
        loginType: String,
        validCode: String,
        handler: BaseResponseHandler<BaseResponse<UserBean>>
    ) {
        // Same path as login, but the body also carries loginType and validCode, in the order
        // name, pwd, loginType, validCode.
        post(ReqLoginVerificationCodeParam(name,pwd,loginType, validCode)).appendUrl("user/login")
            .enqueue(handler)
    }

    /**
     * 根据商品id查询商品 描述信息
     */
    fun requestGoodsDetail(id: String, handler: BaseResponseHandler<BaseResponse<ProductDetailModel>>) {
        // Sets the id as commodityId on a blank ReqGoodsId and posts it.
        val goodsId = ReqGoodsId()
        goodsId.commodityId=id
        post(goodsId).appendUrl("lanhan/commodityController/getCommodityDetail")
            .enqueue(handler)
    }

    /**
     * 根据商品id 查询商品 厂家 批次 检验信息
     */
    fun requestGoodsInfo(id: String, handler: BaseResponseHandler<BaseResponse<ProductInfoBean>>) {
        // Sent as a GET. The id goes unencoded into the query string with a fixed
        // enterpriseType=0, so id "c1" gives ...?commodityId=c1&enterpriseType=0.
        val goodsId = ReqGoodsId()
        goodsId.commodityId=id
        get(goodsId).appendUrl("lanhan/msshop/getThreeInfoByCommodityId?commodityId=$id&enterpriseType=0")
            .enqueue(handler)
    }

    /***
     * 获取推荐商品
     */
    fun newRequestProductByCategory(
        param: ReqProductParams,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>
    ) {
        // A pass-through for a fully built ReqProductParams, on the same path as the other
        // commodity recommendation calls.
        post(param).appendUrl("lanhan/mshome/recommendCommodities")
            .enqueue(handler)
    }
    /***
     * 获取推荐商户
     */
    fun newRequestShops(
        param: ReqShopParam,
        handler: BaseResponseHandler<BaseResponse<ArrayList<RecomdBusinessBean>>>
    ) {
        // A pass-through counterpart to requestShops that does not impose the page size of 10.
        post(param).appendUrl("lanhan/hall/recommendShops")
            .enqueue(handler)
    }
    /***
     * 订单申请退款
     */
    fun orderRefund(param: ReqOrderRefundParam,
                    handler: BaseResponseHandler<BaseResponse<Any>>
    ) {
        // Posts the caller's ReqOrderRefundParam; the handler payload is Any.
        post(param).appendUrl("lanhan/order/orderRefund")
            .enqueue(handler)
    }

    /**
     * 选择地块工单任务下单
     */
    fun orderDispatchWorkerTask(
        param: ReqOrderDispatchWorkerTaskParam,
        handler: BaseResponseHandler<BaseResponse<Any>>
    ){
        // Posts the caller's ReqOrderDispatchWorkerTaskParam; the handler payload is Any.
        post(param).appendUrl("lanhan/order/orderDispatchWorkerTask")
            .enqueue(handler)
    }
    /**
     * 获取菜谱分类
     */
    fun requestNutritionCategory(handler: BaseResponseHandler<BaseResponse<ArrayList<NutritionCategory>>>
    ){
        // Unlike the other parameterless queries, which post Any(), this one passes null to post.
        post(null).appendUrl("lanhan/hall/queryCookbookCategoryList")
            .enqueue(handler)
    }

    /**
     * 菜谱列表查询
     */
    fun requestNutritionCookList(param: CookBookRequestModel,handler: BaseResponseHandler<BaseResponse<ArrayList<NutritionCook>>>
    ) {
        // The cookbook list and detail calls share CookBookRequestModel, so one model type serves
        // both queries.
        post(param).appendUrl("lanhan/hall/queryCookbookList")
            .enqueue(handler)
    }
    /**
     * 菜谱详情查询
     */
    fun requestNutritionCookDetail(param: CookBookRequestModel,handler: BaseResponseHandler<BaseResponse<NutritionCookDetail>>
    ) {
        // Same request model as the list call, but answers with a single NutritionCookDetail.
        post(param).appendUrl("lanhan/hall/getCookbookDetail")
            .enqueue(handler)
    }
    /***
     * 获取分类信息
     */
    fun requestWorkerTaskCategroyList(
        categoryPId: String,
        handler: BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>
    ) {
        // Sends the same ReqCategoryParam as requestCategory, but to the worker-task category
        // path.
        post(ReqCategoryParam(categoryPId)).appendUrl("lanhan/home/getWorkerTasksCategoryList")
            .enqueue(handler)
    }

/**
    * 我的工单
 */
    fun requestMyWorkerTasks(param: ReqMyWorkerTaskModel,handler: BaseResponseHandler<BaseResponse<List<MyWorkerTaskModel>>>) {
        // Reaches the myWorkerTasks path also used by requestWorkTaskList, but with a
        // ReqMyWorkerTaskModel body and a List<MyWorkerTaskModel> result.
        post(param).appendUrl("/lanhan/shop/myWorkerTasks")
                .enqueue(handler)
    }

    /**
     * 获取工单详情
     */
    fun requestShopWorkTaskInfo(categoryPId: ShopWorkerTaskInfoParam,handler: BaseResponseHandler<BaseResponse<ReleaseProductBean>>) {
        // Same shopWorkTaskInfo path as getShopWorkTaskInfo, but it posts a
        // ShopWorkerTaskInfoParam and expects a ReleaseProductBean.
        post(categoryPId).appendUrl("/lanhan/hall/shopWorkTaskInfo")
                .enqueue(handler)
    }


    /**
     * 我的订单列表查询
     */

    fun requestMyOrderList(param: ReqMyWorkerTaskParam,handler: BaseResponseHandler<BaseResponse<List<MyOderListModel>>>) {
        // Posts the caller's ReqMyWorkerTaskParam and expects a List of MyOderListModel.
        post(param).appendUrl("/lanhan/order/myOrderList")
                .enqueue(handler)
    }

    /**
     * 根据地块id查询是否需要支付看护费用
     */
    fun requestWorkerTaskByPositionInfo(param: ReqWokerTaskByPositionParam,handler: BaseResponseHandler<BaseResponse<List<WorkerTaskByPositionModel>>>) {
        // Takes the plot-based ReqWokerTaskByPositionParam, which requestFindWorkersByPosition
        // also accepts.
        post(param).appendUrl("lanhan/home/workerTasksByPosition")
                .enqueue(handler)
    }

    /**
     * 任务id 查询当前工单任务的帮工列表
     */
    fun requestWorkersByTask(param: ReqGetWorkerByTaskParam,handler: BaseResponseHandler<BaseResponse<List<WorkersByTaskModel>>>) {
        // Posts the task parameter and expects the workers as WorkersByTaskModel, the same type
        // requestFindWorkersByPosition returns.
        post(param).appendUrl("/lanhan/home/getWorkersByTask")
                .enqueue(handler)
    }
    /**
     * 工单任务申请
     */
    fun requestWorkerTaskApply(param: WorkerTaskApplyParam,handler: BaseResponseHandler<BaseResponse<MyOderListModel>>) {
        // Answers with a single MyOderListModel, the item type of requestMyOrderList.
        post(param).appendUrl("/lanhan/home/workerTaskApplyNew")
                .enqueue(handler)
    }

    /**
     * 根据地块查询帮工列表
     */
    fun requestFindWorkersByPosition(param: ReqWokerTaskByPositionParam,handler: BaseResponseHandler<BaseResponse<List<WorkersByTaskModel>>>) {
        // Same input type as requestWorkerTaskByPositionInfo, same result type as
        // requestWorkersByTask.
        post(param).appendUrl("lanhan/home/findWorkersByPosition")
                .enqueue(handler)
    }

    /**
     * 新增工单任务
     */
    fun workTaskSave(param: PublishTask,handler: BaseResponseHandler<BaseResponse<PublishTask>>) {
        // PublishTask is both the body sent and the payload expected back.
        post(param).appendUrl("lanhan/shop/workTaskSave")
                .enqueue(handler)
    }
    /**
     * 通过用户ID 获取用户信息
     */
    fun requestGetUserInfoByUid(param: UserInfoParam,handler: BaseResponseHandler<BaseResponse<UserInfoByModel>>) {
        // Same user/getUserInfoByUid path as requestUserByUid, but without the login check, and it
        // expects a UserInfoByModel instead of a UserStateBean.
        post(param).appendUrl("user/getUserInfoByUid")
                .enqueue(handler)
    }
    /**
     * 通过 用户ID 获取用户商户信息
     */
    fun requestGetShopInfoByUserId(userId: String,handler: BaseResponseHandler<BaseResponse<ShopInfo>>) {
        // Sent as a GET. userId is set on the object and also placed unencoded in the query string
        // as ?userId=<id>.
        var id = ReqUserId()
        id.userId=userId
        get(id).appendUrl("lanhan/shop/getShopInfoByUserId?userId=$userId")
                .enqueue(handler)
    }

    /**
     * 客户端设备推送id
     */
    fun updatePushDeviceInfo(param: UpdateDeviceInfoParam,handler: BaseResponseHandler<BaseResponse<Any>>){
        // Like requestUserByUid, it sends nothing and never calls the handler while SPState
        // reports no login.
        if(SPState.getInstance().isLogin()){
            post(param).appendUrl("idler/push/saveAndModifyDeviceInfo")
                .enqueue(handler)
        }
    }
}
