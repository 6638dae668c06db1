/*
 * Central table of constants shared across the app: extra-key names and type codes for a web-page
 * screen, local folder names, string keys grouped under the SP_ prefix, and HTTP endpoint
 * addresses. Most endpoints are built by appending a relative path to one of two base strings,
 * BASE (through URL_BASE) or NEW_BASE, while the three uploader addresses are written out in full.
 * Values that are literals or concatenations of other constants are compile-time constants, and
 * Java copies them into each calling class. SAVE_DIR_NAME, SP_WIFI_FIRST_IN_NEWSDETAIL and
 * NEWS_PLAYER_LIST are instead computed when the class is initialized, so reading one of them is
 * what runs the calls into AppAplication and CommonUtil.
 */
package com.qualaLia.utils;

import com.qualaLia.AppAplication;

/**
 * Static fields are initialized in textual order the first time a non-constant member is used; if
 * AppAplication.getInstance() or CommonUtil.getPackageInfo() throws during that run, Java reports
 * an ExceptionInInitializerError and every later access to this class fails with
 * NoClassDefFoundError.
 */
public class Common {

    /**
     * WEB_TITLE, WEB_URL and WEB_TYPE are key names, not values; because they are compile-time
     * constants, a changed string only reaches other classes once they are recompiled, since each
     * caller holds its own copy.
     */
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TYPE = "web_type";
    public static final String TYPE_GOODS_MSG="TYPE_GOODS";
    /**
     * Codes stored under WEB_TYPE run from 1 to 3: GUI is 1, PUSH is 2, and the remaining two
     * names share 3.
     */
    public static final int WEB_TYPE_GUI = 1; //通过浏览惯性得到的网页

    public static final int WEB_TYPE_PUSH = 2; //推送进来的网页

    /**
     * Because WEB_TYPE_URL and WEB_TYPE_ZONE both equal 3, a comparison against either one matches
     * both cases, and Java rejects a switch that lists both as case labels because the labels
     * would be duplicates.
     */
    public static final int WEB_TYPE_URL = 3; //直接打开某一URL的网页，要与下面WEB_TYPE_ZONE一致

    public static final int WEB_TYPE_ZONE = 3; //打开地带，测试用，要与上面WEB_TYPE_URL一致

    /**
     * Computed at class initialization from the running application instance, so it holds whatever
     * getAppName() returns when the class first loads and keeps that value for the rest of the
     * process even if the name changes later.
     */
    public static final String SAVE_DIR_NAME = AppAplication.getInstance().getAppName(); //保存目录名称(相册等)

    /**
     * SAVE_DIR_TAKE_PHOTO and HEAD_ICON_FOLDER are bare folder names with no path separator, so
     * whoever builds a file path from them must supply the parent directory and the separator.
     */
    public static final String SAVE_DIR_TAKE_PHOTO = "temp"; //拍照临时目录

    public static final String HEAD_ICON_FOLDER = "imageIcons"; //头像目录
    /**
     * The three uploader addresses are complete literals rather than NEW_BASE plus a path, so
     * editing NEW_BASE leaves them where they were; a host change has to be repeated here as well.
     */
    public static final String APP_UPLOAD_IMAGE_URL  = "https://app.backend.example/lanhan-interface/uploader/upload"; //图片上传
    public static final String APP_UPLOAD_DETAIL_IMAGE_URL  = "https://app.backend.example/lanhan-interface/uploader/uploadDetail"; //图片上传
    public static final String APP_UPLOAD_IMAGE_TEST_URL  = "https://app.backend.example/lanhan-interface/uploader/test"; //图片上传
    /**
     * Each SP_ value is the key under which a piece of user state is written and read; the strings
     * must stay distinct and unchanged across releases, because renaming one makes values already
     * saved under the old key unreachable, and two equal keys would overwrite each other.
     */
    public static final String SP_USERNAME = "user_name"; //用户名
    public static final String SP_USER_ID = "sp_user_id"; //用户id
    public static final String SP_SHOP_ID = "sp_shop_id"; //店铺id
    public static final String SP_CUSTOMER_SERVICE_INFO = "sp_customer_service_info"; //专属客服信息

    public static final String SP_ACCESS_TOKEN= "sp_access_token"; //登录token
    public static final String SP_PIC_MODE = "sp_pic_mode"; //显示模式
    public static final String SP_REGISTRATIONID = "sp_registrationid"; //推送注册id
    public static final String SP_PUSH_TAG = "sp_push_tag"; //推送标签
    /**
     * Built by appending the installed version name directly to a fixed prefix with no separator,
     * so every release that changes versionName reads a different key and does not see a flag
     * stored by the previous release. A null versionName would be appended as the four letters
     * null by Java string concatenation.
     */
    public static final String SP_WIFI_FIRST_IN_NEWSDETAIL ="sp_wifi_first_in_newsdetail"+ CommonUtil.getPackageInfo().versionName;

    /**
     * One key per role, so the four flags are stored independently of one another rather than as a
     * single role value.
     */
    public static final String SP_IS_STORE_KEEPER = "is_store_keeper"; //是否是店主
    public static final String SP_IS_WORKER = "is_worker"; //是否是工人
    public static final String SP_IS_MARKET_MANAGER= "is_market_manager"; //是否是市场经理
    public static final String SP_IS_RIDER = "is_rider"; //是否是骑手

    /**
     * These keys carry no sp_ prefix and use plain words such as balance and score, so check that
     * no other key in this class reuses those spellings; score and the four role-specific score
     * keys are separate entries.
     */
    public static final String SP_USER_INVITE_QRCODE = "invite_qr_code" ;
    public static final String SP_USER_INVITE_CODE = "invite_code" ;
    public static final String SP_USER_INVICODESTATUS = "invicode_status" ;
    public static final String SP_USER_BALANCE = "balance" ;
    public static final String SP_USER_hasFundPwd = "has_FundPwd" ;
    public static final String SP_USER_isBindPhone = "isbind_phone" ;
    public static final String SP_USER_COMMONSCORE = "commonScore" ;
    public static final String SP_USER_WORKERSCORE = "workerScore" ;
    public static final String SP_USER_EXPERTSCORE = "expertScore" ;
    public static final String SP_USER_STOREKEEPERSCORE = "storekeeperScore" ;
    public static final String SP_USER_messageNum = "messageNum" ;
    public static final String SP_USER_SCORE = "score" ;
    public static final String SP_USER_ISMEMBER = "isMember" ;
    public static final String SP_USER_RECOMMENDBALANCE = "recommendBalance" ;
    public static final String SP_USER_RECOMMENDINVITE = "recommendInvite" ;
    public static final String SP_USER_BIRTHDAY = "birthday" ; //出生日期
    public static final String SP_USER_SEX = "sex" ; //性别
    public static final String SP_USER_PHONE_NUMBER = "user_phone_number" ; //绑定手机号
    public static final String SP_USER_CERTIFICATE_ADDRESS = "user_certificate_address" ; //证书地址
    public static final String SP_USER_PERSONAL_SIGNATURE = "personal_signature" ; //个性签名
    public static final String SP_USER_HEAD_URL = "user_head_url" ; //用户头像


    /**
     * BASE is a raw host and port ending in a slash, and URL_BASE appends one path segment to it;
     * only the four URL_ constants that follow are built on URL_BASE, so changing BASE moves all
     * four of them together.
     */
    public static final String BASE = "https://203.0.113.10:8080/";
    public static final String URL_BASE = BASE + "gaAuthForApp/";

    /**
     * NEW_BASE ends in a slash, so a relative path such as user/login is joined with exactly one
     * separator between host part and path; every endpoint from URL_LOGIN onward is derived from
     * NEW_BASE.
     */
    public static final  String NEW_BASE = "https://app.backend.example/lanhan-interface/";

    public static final String URL_GETBANNER = URL_BASE + "getBanner"; // 获取启动广告
    public static final String URL_UPDATE_APK = URL_BASE + "getAppVersionForAndroid"; // 检查更新
    public static final String URL_GETAPPPUSHFLAG = URL_BASE + "getAppPushFlag"; // 获取推送标志
    public static final String URL_REFRESHLOGINTOKEN = URL_BASE + "refreshLoginToken"; // 刷新登陆口令
    /**
     * The login, password, registration, valid-code, profile and phone-binding endpoints sit under
     * the user/ path of NEW_BASE, not under URL_BASE, even though they share the URL_ name prefix
     * with the four above.
     */
    public static final String URL_LOGIN = NEW_BASE + "user/login"; // 登录
    public static final String URL_RESET_PWD = NEW_BASE + "user/resetPwd"; // 设置密码
    public static final String URL_REGISITER = NEW_BASE + "user/regisiter"; // 注册
    public static final String URL_QUERY_VALIDCODE = NEW_BASE + "user/queryValidCode"; // 查询校验码
    public static final String URL_UPDATE_USERINFO = NEW_BASE + "user/updateUserInfo"; // 修改用户信息
    public static final String URL_INTEGRATION_TASK = NEW_BASE + "task/reward"; // 获取积分
    public static final String URL_USER_SETFUNDPWD = NEW_BASE + "user/setFundPwd"; // 设置密码，修改密码
    public static final String URL_USER_BINDRESETMOBILE = NEW_BASE + "user/bindResetMobile"; // 更换绑定手机号

    public static final String HALL_BBANNER = NEW_BASE+"lanhan/hall/banner"; //大厅广告

    public static final String HALL_CATEGORY = NEW_BASE+"lanhan/hall/categorys"; //获取商品分类

    public static final String ME_PULISH_GOODS_UPDATA = NEW_BASE+"/lanhan/shop/commodityInfoSave"; //修改商品信息

    public static final String UPDATA_GOODS = NEW_BASE+"/lanhan/shop/updateCommodityStatus"; //修改商品状态
    public static final String RECOMMEDN_BUSINESS = NEW_BASE+"lanhan/hall/recommendShops"; //商家推荐
    public static final String ShOP_DESIGNER_TASK_LIST = NEW_BASE+"lanhan/hall/shopDesignerTasks"; //设计任务列表
    public static final String SHOP_WORKER_TASK = NEW_BASE+"/lanhan/hall/shopWorkeTasks"; //装修任务列表
    public static final String SHOP_CONTRACT_TASKS = NEW_BASE+"/lanhan/hall/shopContractTasks"; //包工任务列表
    public static final String SHOP_CHECK_TASKS_LIST = NEW_BASE+"/lanhan/hall/shopCheckTasks"; //验房任务列表
    public static final String STORE_DETAIL = NEW_BASE+"lanhan/hall/shopInfo"; //商家详情
    public static final String SHOPDESIGNERTASKINFO = NEW_BASE+"lanhan/hall/shopDesignerTaskInfo"; //设计任务详情
    public static final String SHOPCONTRACTTASKINFO = NEW_BASE+"lanhan/hall/shopContractTaskInfo"; //包工任务详情
    public static final String SHOPCHECKTASKINFO = NEW_BASE+"lanhan/hall/shopCheckTaskInfo"; //验房任务详情
    public static final String HOMEPAGE_MODULES = NEW_BASE+"lanhan/home/modules"; //获取模块
    public static final String HOMEPAGE_AD = NEW_BASE+"lanhan/home/ad"; //首页换一换列表
    public static final String HOMEPAGE_BBANNER = NEW_BASE+"lanhan/home/banner"; //首页广告
    public static final String HOMEPAGE_QUERYNEWSLIST = NEW_BASE+"lanhan/news/queryNewsList"; //新闻列表
    public static final String HOMEPAGE_QUERYNEWSDETAIL = NEW_BASE+"lanhan/news/queryNewsDetail"; //新闻详情
    public static final String HOMEPAGE_COLLECT = NEW_BASE+"lanhan/hall/collect"; //商店收藏
    public static final String HOMEPAGE_EXPERTLIST = NEW_BASE+"lanhan/home/expertList"; //专家列表
    /**
     * HOMEPAGE_RECOMMEND_COMMODITYS and RECOMMEND_FOOD resolve to the same string, so both names
     * reach one endpoint; editing one of them does not update the other.
     */
    public static final String HOMEPAGE_RECOMMEND_COMMODITYS = NEW_BASE+"lanhan/mshome/recommendCommodities"; //美食推荐商品
    public static final String RECOMMEND_FOOD = NEW_BASE+"lanhan/mshome/recommendCommodities"; //美食推荐
    public static final String HOMEPAGE_EXPERT_INFO = NEW_BASE+"lanhan/home/expertInfo"; //专家详情
    public static final String HOMEPAGE_SHOPWORKTASKINFO = NEW_BASE+"lanhan/hall/shopWorkTaskInfo"; //装修任务详情
    public static final String HOMEPAGE_WORKERTASKS = NEW_BASE+"lanhan/home/workerTasks"; //首页装修任务列表
    public static final String EMPLOYEXPERT = NEW_BASE+"lanhan/home/employExpert"; //聘请专家
    public static final String EMPLOYDESIGNER = NEW_BASE+"lanhan/home/employDesigner"; //聘请设计
    public static final String EMPLOYWOKER = NEW_BASE+"lanhan/home/employWoker"; //聘请工人
    public static final String DESIGNERTASKAPPLY = NEW_BASE+"lanhan/home/designerTaskApply"; //申请设计
    public static final String WORKERTASKAPPLY = NEW_BASE+"lanhan/home/workerTaskApply"; //申请施工
    public static final String VIEWHISTORY = NEW_BASE+"lanhan/user/viewHistory"; //浏览历史
    public static final String SEARCHINFO = NEW_BASE+"lanhan/user/searchInfo"; //搜索
    public static final String HOTSEARCHINFO = NEW_BASE+"/lanhan/user/hotSearchInfo"; //热搜
    /**
     * MYCONCERN and USER_GOODS_COLLECTION further down are the same string, so both names reach
     * one endpoint and must be kept in step if the path changes.
     */
    public static final String MYCONCERN = NEW_BASE+"lanhan/user/myConcern"; //获取我的关注
    public static final String VIDEOLESSONS = NEW_BASE+"lanhan/home/videoLessons"; //视频课程列表
    public static final String VIDEOINFO = NEW_BASE+"lanhan/home/videoInfo"; //视频课程详情
    public static final String VIDEOORDERSAVE = NEW_BASE+"lanhan/home/videoOrderSave"; //视频课程购买
    public static final String ORDER_COMPLETION = NEW_BASE+"/lanhan/order/orderCompletion"; //订单完成提交
    public static final String DESIGNERTASKLIST = NEW_BASE+"lanhan/home/designerTaskList"; //首页设计任务列表
    public static final String CONTRACTTASKLIST = NEW_BASE+"lanhan/home/contractTaskList"; //首页包工任务列表
    public static final String CHECKTASKLIST = NEW_BASE+"lanhan/home/checkTaskList"; //首页验房任务列表
    public static final String DESIGNERTASKSAVE = NEW_BASE+"lanhan/shop/designerTaskSave"; //首页设计任务发布
    public static final String CONTRACTTASKSAVE = NEW_BASE+"lanhan/shop/contractTaskSave"; //首页包工任务发布
    public static final String RECOMMENDVIDEOS = NEW_BASE+"lanhan/home/recommendVideos"; //首页直播推荐
    public static final String CHECKTASKSAVE = NEW_BASE+"lanhan/shop/checkTaskSave"; //首页验房任务发布
    public static final String HOMEPAGE_WORKTASKSAVE = NEW_BASE+"lanhan/shop/workTaskSave"; //首页装修任务发布
    public static final String QUESTIONANSWERS = NEW_BASE+"/lanhan/home/questionAnswers"; //问答专家问答记录
    public static final String WORKERCERTIFICATE = NEW_BASE+"lanhan/user/workerCertificate"; //工人证书信息
    public static final String GETWORKERCERTIFICATEINFO = NEW_BASE+"lanhan/user/getWorkerCertificateInfo"; //工人证书信息
    public static final String GETSTOREKEEPERCERTIFICATEINFO = NEW_BASE+"/lanhan/user/getStorekeeperCertificateInfo"; //店主证书信息
    public static final String EXPERTCERTIFICATE = NEW_BASE+"lanhan/user/expertCertificate"; //专家证书信息
    public static final String STOREKEEPERCERTIFICATE = NEW_BASE+"lanhan/user/storekeeperCertificate"; //店主证书信息
    public static final String GETEXPERTCERTIFICATEINFO = NEW_BASE+"lanhan/user/getExpertCertificateInfo"; //专家证书信息
    /**
     * COMMENTLIST and GETCOMMENTLIST both target the comment list resource under lanhan/comment/,
     * so a path change has to be applied to both.
     */
    public static final String COMMENTLIST = NEW_BASE+"/lanhan/comment/getCommentList"; //商品评论列表

    public static final String USER_GOODS_COLLECTION = NEW_BASE+"lanhan/user/myConcern"; //查询用户商品收藏
    public static final String WITHDRAWAPPLY = NEW_BASE+"lanhan/user/withdrawApply"; //提现申请
    public static final String MYBANKCARDS = NEW_BASE+"lanhan/user/myBankCards"; //用户已绑定银行卡
    public static final String BINDBANKCARD = NEW_BASE+"lanhan/user/bindBankCard"; //绑定银行卡
    public static final String BANKLIST = NEW_BASE+"lanhan/user/bankList"; //银行列表
    /**
     * These profit, referral and balance-record paths hang directly off user/, not off
     * lanhan/user/ like the neighbouring entries.
     */
    public static final String MYRECOMMENDPROFITS = NEW_BASE+"user/myRecommendProfits"; //推荐收益记录
    public static final String MYRECOMMENDPERSONS = NEW_BASE+"user/myRecommendPersons"; //推荐人列表
    public static final String QUERYUSERBALANRECOLIST = NEW_BASE+"user/queryUserBalanRecoList"; //用户余额记录
    public static final String COLLECTNEWS = NEW_BASE+"lanhan/news/collectNews"; //收藏新闻
    public static final String QUERYNEWSCOMMENTLIST = NEW_BASE+"lanhan/comment/queryNewsCommentList"; //查询新闻的评论
    public static final String DONEWSCOMMENT = NEW_BASE+"lanhan/comment/doNewsComment"; //发表新闻评论
    public static final String GEN_ORDER = NEW_BASE+"lanhan/shop/commodityOrderSave"; //生成订单
    public static final String ADDRESS_MSG_BY_ID = NEW_BASE+"/userAddress/getAddressById"; //根据id获取地址信息
    public static final String ADD_ADDRESS_MAIL = NEW_BASE+"userAddress/add"; //新增邮寄地址
    public static final String UPDATA_ADDRESS = NEW_BASE+"userAddress/update"; //修改地址
    /**
     * GETUSERINFOBYUID and GETUSERINFO further down both target user/getUserInfoByUid, giving two
     * names for one endpoint.
     */
    public static final String GETUSERINFOBYUID = NEW_BASE+"/user/getUserInfoByUid"; //获取用户信息
    public static final String AGR_DOCTOR_PAY_DETAIL = NEW_BASE+"/lanhan/home/expertChargeInfo"; //专家问答支付详情
    public static final String GETCOMMENTLIST = NEW_BASE+"lanhan/comment/getCommentList"; //获取评论列表
    public static final String GETRONGTOKEN = NEW_BASE+"lanhan/user/im/getToken"; //根据poid获取融云token
    /**
     * ALI_PAY and GET_WX_MSG sit under pay/, while the expert order payment at AGR_DOCTOR_ORDER
     * lives under lanhan/home/.
     */
    public static final String ALI_PAY = NEW_BASE+"pay/getAlipay"; //支付宝支付
    public static final String GET_WX_MSG = NEW_BASE+"pay/getPreyId"; //微信支付prepayid
    public static final String AGR_DOCTOR_ORDER = NEW_BASE+"lanhan/home/expertChargeOrderSave"; //专家订单付款
    public static final String GETEXPRESSCODE = NEW_BASE + "/lanhan/shop/getExpresscode"; //获取物流公司code
    public static final String ORDEREXPRESS = NEW_BASE + "/lanhan/shop/getUserOrderExpress"; //用户订单物流
    public static final String USERORDEREXPRESSSAVE = NEW_BASE + "/lanhan/shop/userOrderExpressSave"; //用户保存订单物流
    public static final String CHECKTASKAPPLY = NEW_BASE + "lanhan/home/checkTaskApply"; //任务申请
    public static final String ADD_SHOP_CAR = NEW_BASE + "lanhan/shop/addShoppingCart"; //添加购物车
    public static final String SHOP_CAR_LIST = NEW_BASE + "lanhan/shop/shoppingCartInfo"; //查看购物车
    public static final String DELETE_SHOP_LIST = NEW_BASE + "lanhan/shop/removeShoppingCart"; //移除购物车
    public static final String MY_GOODS = NEW_BASE + "/lanhan/shop/myCommodditys"; //我的商品
    public static final String MY_GOODS_LIST = NEW_BASE + "/lanhan/hall/shopCommoditys"; //商家商品列表
    public static final String MY_ORDER_LIST = NEW_BASE + "lanhan/order/myOrderList"; //我的订单列表
    public static final String DELETE_ADDRESS = NEW_BASE + "userAddress/updateAddressType"; //删除地址
    /**
     * DELIVERY_ORDER_DETAIL sits among the rider entries but lives under idler/order/ rather than
     * lanhan/rider/ like the others in this group.
     */
    public static final String CONFIRM_DELIVERED = NEW_BASE + "/lanhan/rider/riderUpdateOrderToDelivered"; //确认送达
    public static final String DELIVERY_ORDER_LIST = NEW_BASE + "/lanhan/rider/queryParentOrderListOnly"; //送货获取对应订单列表
    public static final String DELIVERY_ORDER_DETAIL = NEW_BASE + "/idler/order/getMarketOrderDetailWithDelivery"; //送货订单详情
    public static final String DELIVERY_GRAB_ORDER = NEW_BASE + "/lanhan/rider/riderGetOrderByParentOrderSn"; //抢单
    public static final String DELIVERY_PICK_UP_ORDER = NEW_BASE + "/lanhan/rider/riderTakeGoodsByParentOrderSn"; //取货
    public static final String GET_EMAIL_ADDRESS = NEW_BASE + "userAddress/list"; //获取邮寄地址列表
    public static final String GET_ADDRESS = NEW_BASE + "area/getAreasList"; //获取地区列表
    public static final String ORDER_DETAIL = NEW_BASE + "/lanhan/shop/commodityOrderInfo"; //订单详情
    public static final String ORDER_DISPATCH_TASK = NEW_BASE + "/lanhan/order/orderDispatchWorkerTask"; //派发施工任务
    public static final String GOODS_DETAILS = NEW_BASE + "lanhan/shop/commodityInfo"; //商品详情
    public static final String START_TAS = NEW_BASE + "/lanhan/order/orderStart"; //订单状态改变
    public static final String ME_ORDER_LIST = NEW_BASE + "/lanhan/order/orderTypes"; //订单类型

    public static final String DELIVERY_ORDER_STATE_LIST = NEW_BASE + "/lanhan/rider/queryRiderOrderListOnly"; //骑手订单列表
    /**
     * In the ME_ group the two-letter tags pair up across list, detail, save and status-update
     * entries for the same task kind, for example ME_JC_LIST, ME_JC_DETAIl, ME_JC_SAVA and
     * ME_JC_UPDATA.
     */
    public static final String ME_JC_LIST = NEW_BASE + "/lanhan/shop/myCheckTasks"; //我购买的验房列表
    public static final String ME_CB_DETAIl = NEW_BASE + "/lanhan/shop/myContractTaskInfo"; //包工item详情
    public static final String ME_JC_DETAIl = NEW_BASE + "/lanhan/shop/myCheckTaskInfo"; //验房item详情
    public static final String ME_NEED_SELLER = NEW_BASE + "/lanhan/shop/index"; //我要卖主页
    /**
     * ME_CB_SAVA, ME_JC_SAVA, ME_WORKER_SAVA and ME_SJ_SAVA target the same shop save resources as
     * CONTRACTTASKSAVE, CHECKTASKSAVE, HOMEPAGE_WORKTASKSAVE and DESIGNERTASKSAVE above, so a
     * change to one of those paths has to be made under both names.
     */
    public static final String ME_CB_SAVA = NEW_BASE + "/lanhan/shop/contractTaskSave"; //发布包工
    public static final String ME_JC_SAVA = NEW_BASE + "/lanhan/shop/checkTaskSave"; //发布验房
    public static final String ME_WORKER_SAVA = NEW_BASE + "/lanhan/shop/workTaskSave"; //发布装修
    public static final String ME_CB = NEW_BASE + "/lanhan/shop/myContractTasks"; //我购买的包工
    public static final String ME_CB_UPDATA = NEW_BASE + "/lanhan/shop/updateContractTaskStatus"; //修改包工状态
    public static final String ME_JC_UPDATA = NEW_BASE + "/lanhan/shop/updateCheckTaskStatus"; //修改验房状态
    public static final String ME_ZXG = NEW_BASE + "/lanhan/shop/myWorkerTasks"; //我购买的装修
    public static final String ME_SJ_LIST = NEW_BASE + "/lanhan/shop/myDesignerTasks"; //我购买的设计
    public static final String ME_WORK_DETAUL = NEW_BASE + "/lanhan/shop/myWorkerTaskInfo"; //我的装修详情
    public static final String ME_ZXG_UPDATA = NEW_BASE + "/lanhan/shop/updateWorkTaskStatus"; //修改装修任务状态
    public static final String ME_SJ_DETAIl = NEW_BASE + "/lanhan/shop/myDesignerTaskInfo"; //我购买的设计详情
    public static final String ME_SJ_UPDATA = NEW_BASE + "/lanhan/shop/updateDesignerTaskStatus"; //修改设计状态
    public static final String ME_SJ_SAVA = NEW_BASE + "/lanhan/shop/designerTaskSave"; //发布设计
    /**
     * From DELETE_ORDER through MARKET_DETAIL_LIST the endpoints use the idler/ path family on the
     * same NEW_BASE host; MARKET_ORDER_LIST after them returns to lanhan/rider/.
     */
    public static final String DELETE_ORDER = NEW_BASE + "/idler/order/deleteOrder"; //门票 删除订单


    public static final String ORDER_MARKET_DETAIL = NEW_BASE + "/idler/order/orderMarketDetail"; //门票详情
    public static final String TICKET_ORDER = NEW_BASE + "/idler/order/getOrderDetailByAdmin"; //门票详情
    public static final String SAVE_AND_MODIFY_DEVICE_INFO = NEW_BASE + "idler/push/saveAndModifyDeviceInfo"; //设备保存
    public static final String SHOP_ORDER_LIST = NEW_BASE + "/idler/order/shopOrderList"; //商家订单列表
    public static final String APPLY_REFUND = NEW_BASE + "/idler/order/applyRefund"; //申请退款
    public static final String CANCEL_ORDER = NEW_BASE + "/idler/order/cancelOrder"; //取消订单
    public static final String SHOP_ORDER_DETAIL = NEW_BASE + "/idler/order/shopOrderDetail"; //商家订单详情
    public static final String MARKET_DETAIL_LIST = NEW_BASE + "/idler/order/marketDetailList"; //market list
    public static final String MARKET_ORDER_LIST = NEW_BASE + "/lanhan/rider/adminQueryRiderOrderList"; //market order list
    /**
     * SAVE_IMAGE is a NEW_BASE path under upload/, separate from the three full-literal uploader
     * addresses near the top of the class.
     */
    public static final String SAVE_IMAGE = NEW_BASE + "upload/saveImage"; //图片保存
    public static final String GETUSERINFO = NEW_BASE + "/user/getUserInfoByUid"; //获取用户信息
    public static final String CANCELORDERANDCONFIM = NEW_BASE + "/lanhan/order/orderConfirmAndCancel"; //取消买家未处理的请求
    public static final String DO_COMMENT = NEW_BASE + "/lanhan/comment/doComment"; //发表评论
    public static final String GETUSERREWARDINFO = NEW_BASE + "task/getUserRewardInfo"; //获取积分信息
    public static final String CREATE_PALY_VIDE0 = NEW_BASE + "/lanhan/broadcast/newStudio"; //创建播放室
    public static final String PlAYING_LIST = NEW_BASE + "/lanhan/broadcast/studioList"; //播放列表
    /**
     * Unlike every other field here, NEWS_PLAYER_LIST is not final, so it is not a compile-time
     * constant: callers read the field at runtime, any code may reassign it, and reading it
     * triggers class initialization just as SAVE_DIR_NAME does.
     */
    public static String NEWS_PLAYER_LIST = NEW_BASE + "/lanhan/broadcast/videoAnchor"; //播放列表(带方向)
}
