/*
 * Resolves Android data binding objects for the app's 88 layouts. A layout resource id is first
 * turned into a dense internal id from 1 to 88 through a sparse lookup; the view's tag is then
 * checked and the matching binding implementation is constructed. getDataBinder does the lookup
 * and rejects an untagged view. It then picks one of two switch methods by bucketing the id in
 * groups of 50, and each method compares the tag to one exact string before building the binding.
 * getLayoutId runs the other direction, from that tag string back to the resource id, and
 * convertBrIdToString maps binding variable ids to names. The static tables are filled once at
 * class initialisation and only read afterwards, so the tables and both switches must agree on the
 * same layouts and ids.
 */
package com.qualaLia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.databinding.ActivityChecktaskforotherBindingImpl;
import com.qualaLia.databinding.ActivityCommonLydjListBindingImpl;
import com.qualaLia.databinding.ActivityCommonWebBindingImpl;
import com.qualaLia.databinding.ActivityContractTaskBindingImpl;
import com.qualaLia.databinding.ActivityContractforotherBindingImpl;
import com.qualaLia.databinding.ActivityCookDetailBindingImpl;
import com.qualaLia.databinding.ActivityDbAboutBindingImpl;
import com.qualaLia.databinding.ActivityDbBindPhoneBindingImpl;
import com.qualaLia.databinding.ActivityDbExpertAuthBindingImpl;
import com.qualaLia.databinding.ActivityDbHallBindingImpl;
import com.qualaLia.databinding.ActivityDbLoginBindingImpl;
import com.qualaLia.databinding.ActivityDbLoginVerificationCodeBindingImpl;
import com.qualaLia.databinding.ActivityDbMainBindingImpl;
import com.qualaLia.databinding.ActivityDbMerchantAuthBindingImpl;
import com.qualaLia.databinding.ActivityDbNewsBindingImpl;
import com.qualaLia.databinding.ActivityDbRecommendCodeBindingImpl;
import com.qualaLia.databinding.ActivityDbRiderAuthBindingImpl;
import com.qualaLia.databinding.ActivityDbShopAuthBindingImpl;
import com.qualaLia.databinding.ActivityDbWorkTaskBindingImpl;
import com.qualaLia.databinding.ActivityDbWorkerAuthBindingImpl;
import com.qualaLia.databinding.ActivityDestinationBindingImpl;
import com.qualaLia.databinding.ActivityEmployerCenterBindingImpl;
import com.qualaLia.databinding.ActivityFactoryDirectSellBindingImpl;
import com.qualaLia.databinding.ActivityFarmMarketBindingImpl;
import com.qualaLia.databinding.ActivityFeedbackBindingImpl;
import com.qualaLia.databinding.ActivityGardendesignBindingImpl;
import com.qualaLia.databinding.ActivityJsckBindingImpl;
import com.qualaLia.databinding.ActivityLanhanshangchenBindingImpl;
import com.qualaLia.databinding.ActivityMsgDetailBindingImpl;
import com.qualaLia.databinding.ActivityMyCollectBindingImpl;
import com.qualaLia.databinding.ActivityNavigationBindingImpl;
import com.qualaLia.databinding.ActivityNewFarmMarketBindingImpl;
import com.qualaLia.databinding.ActivityNewFarmMarketNewBindingImpl;
import com.qualaLia.databinding.ActivityNewNewNzcsDetailBindingImpl;
import com.qualaLia.databinding.ActivityNewNzcsDetailBindingImpl;
import com.qualaLia.databinding.ActivityNewNzcsDetailNewBindingImpl;
import com.qualaLia.databinding.ActivityNewqaBindingImpl;
import com.qualaLia.databinding.ActivityNmcsShopDetailBindingImpl;
import com.qualaLia.databinding.ActivityNutritionBindingImpl;
import com.qualaLia.databinding.ActivityNzcsDetailBindingImpl;
import com.qualaLia.databinding.ActivityNzcsDetailNewBindingImpl;
import com.qualaLia.databinding.ActivityProductDetailBakBindingImpl;
import com.qualaLia.databinding.ActivityProductDetailBindingImpl;
import com.qualaLia.databinding.ActivityProductDirectSellBindingImpl;
import com.qualaLia.databinding.ActivityProductDirectSellNewBindingImpl;
import com.qualaLia.databinding.ActivityPublishTaskBindingImpl;
import com.qualaLia.databinding.ActivityQa100BindingImpl;
import com.qualaLia.databinding.ActivityQrcodeBindingImpl;
import com.qualaLia.databinding.ActivityReleaseProductBindingImpl;
import com.qualaLia.databinding.ActivitySearchNzcsBindingImpl;
import com.qualaLia.databinding.ActivitySelectAddrBindingImpl;
import com.qualaLia.databinding.ActivitySelectMapAddrBindingImpl;
import com.qualaLia.databinding.ActivitySelectMarketBindingImpl;
import com.qualaLia.databinding.ActivitySetExpertMoneyBindingImpl;
import com.qualaLia.databinding.ActivityStartBindingImpl;
import com.qualaLia.databinding.ActivityTakemoneyBindingImpl;
import com.qualaLia.databinding.ActivityTaskDetailBindingImpl;
import com.qualaLia.databinding.ActivityTaskWorkerDetailBindingImpl;
import com.qualaLia.databinding.ActivityVideoListBindingImpl;
import com.qualaLia.databinding.ActivityVocationBindingImpl;
import com.qualaLia.databinding.ActivityVocationNewBindingImpl;
import com.qualaLia.databinding.ActivityWorktaskDetailBindingImpl;
import com.qualaLia.databinding.ActivityWorktaskforotherBindingImpl;
import com.qualaLia.databinding.ActivityXybsDetailBindingImpl;
import com.qualaLia.databinding.CommonListBindingImpl;
import com.qualaLia.databinding.CommonListTitleBindingImpl;
import com.qualaLia.databinding.FragmentActivityMsgBindingImpl;
import com.qualaLia.databinding.FragmentContractTaskBindingImpl;
import com.qualaLia.databinding.FragmentDbHallBindingImpl;
import com.qualaLia.databinding.FragmentDbMainBindingImpl;
import com.qualaLia.databinding.FragmentDbMainNewBindingImpl;
import com.qualaLia.databinding.FragmentDbMineBindingImpl;
import com.qualaLia.databinding.FragmentDbNewsBindingImpl;
import com.qualaLia.databinding.FragmentEmployCenterBindingImpl;
import com.qualaLia.databinding.FragmentFactoryRecommendBindingImpl;
import com.qualaLia.databinding.FragmentFarmMarketBindingImpl;
import com.qualaLia.databinding.FragmentGoodGoodsBindingImpl;
import com.qualaLia.databinding.FragmentListBindingImpl;
import com.qualaLia.databinding.FragmentMsgBindingImpl;
import com.qualaLia.databinding.FragmentNewFarmMarketBindingImpl;
import com.qualaLia.databinding.FragmentNutritionBindingImpl;
import com.qualaLia.databinding.FragmentProductListBindingImpl;
import com.qualaLia.databinding.FragmentRefreshListBindingImpl;
import com.qualaLia.databinding.FragmentSellNew2BindingImpl;
import com.qualaLia.databinding.FragmentSystemMsgBindingImpl;
import com.qualaLia.databinding.FragmentWorkTaskBindingImpl;
import com.qualaLia.databinding.ItemActivityMsgDetailsBindingImpl;
import com.qualaLia.databinding.TopDbTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of the library's DataBinderMapper plus collectDependencies. Every
 * instance reads only static tables and keeps no fields of its own, so separate instances give
 * identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 88 in the sorted order of the layout names, not in the
   * declaration order of these constants. 0 is never assigned, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats anything not above 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYCHECKTASKFOROTHER = 1;

  private static final int LAYOUT_ACTIVITYCOMMONLYDJLIST = 2;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 3;

  /**
   * Is 5 while the contract_task constant below is 4. In name order activity_contract_task sorts
   * before activity_contractforother, because the underscore character sorts before the letter f,
   * so the two values are swapped relative to the order these fields are declared.
   */
  private static final int LAYOUT_ACTIVITYCONTRACTFOROTHER = 5;

  private static final int LAYOUT_ACTIVITYCONTRACTTASK = 4;

  private static final int LAYOUT_ACTIVITYCOOKDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDBABOUT = 7;

  private static final int LAYOUT_ACTIVITYDBBINDPHONE = 8;

  private static final int LAYOUT_ACTIVITYDBEXPERTAUTH = 9;

  private static final int LAYOUT_ACTIVITYDBHALL = 10;

  private static final int LAYOUT_ACTIVITYDBLOGIN = 11;

  private static final int LAYOUT_ACTIVITYDBLOGINVERIFICATIONCODE = 12;

  private static final int LAYOUT_ACTIVITYDBMAIN = 13;

  private static final int LAYOUT_ACTIVITYDBMERCHANTAUTH = 14;

  private static final int LAYOUT_ACTIVITYDBNEWS = 15;

  private static final int LAYOUT_ACTIVITYDBRECOMMENDCODE = 16;

  private static final int LAYOUT_ACTIVITYDBRIDERAUTH = 17;

  private static final int LAYOUT_ACTIVITYDBSHOPAUTH = 18;

  /**
   * Same swap as the contract pair: activity_db_work_task sorts before activity_db_worker_auth,
   * since the underscore after work precedes the e of worker. The work-task id is therefore 19 and
   * this one is 20.
   */
  private static final int LAYOUT_ACTIVITYDBWORKERAUTH = 20;

  private static final int LAYOUT_ACTIVITYDBWORKTASK = 19;

  private static final int LAYOUT_ACTIVITYDESTINATION = 21;

  private static final int LAYOUT_ACTIVITYEMPLOYERCENTER = 22;

  private static final int LAYOUT_ACTIVITYFACTORYDIRECTSELL = 23;

  private static final int LAYOUT_ACTIVITYFARMMARKET = 24;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 25;

  private static final int LAYOUT_ACTIVITYGARDENDESIGN = 26;

  private static final int LAYOUT_ACTIVITYJSCK = 27;

  private static final int LAYOUT_ACTIVITYLANHANSHANGCHEN = 28;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 29;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 30;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 31;

  private static final int LAYOUT_ACTIVITYNEWFARMMARKET = 32;

  private static final int LAYOUT_ACTIVITYNEWFARMMARKETNEW = 33;

  private static final int LAYOUT_ACTIVITYNEWNEWNZCSDETAIL = 34;

  private static final int LAYOUT_ACTIVITYNEWNZCSDETAIL = 35;

  private static final int LAYOUT_ACTIVITYNEWNZCSDETAILNEW = 36;

  private static final int LAYOUT_ACTIVITYNEWQA = 37;

  private static final int LAYOUT_ACTIVITYNMCSSHOPDETAIL = 38;

  private static final int LAYOUT_ACTIVITYNUTRITION = 39;

  private static final int LAYOUT_ACTIVITYNZCSDETAIL = 40;

  private static final int LAYOUT_ACTIVITYNZCSDETAILNEW = 41;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 42;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILBAK = 43;

  private static final int LAYOUT_ACTIVITYPRODUCTDIRECTSELL = 44;

  private static final int LAYOUT_ACTIVITYPRODUCTDIRECTSELLNEW = 45;

  private static final int LAYOUT_ACTIVITYPUBLISHTASK = 46;

  private static final int LAYOUT_ACTIVITYQA100 = 47;

  private static final int LAYOUT_ACTIVITYQRCODE = 48;

  private static final int LAYOUT_ACTIVITYRELEASEPRODUCT = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ACTIVITYSEARCHNZCS = 50;

  /**
   * Id 51 is the first one served by internalGetViewDataBinding1, since (51 - 1) / 50 is 1. A case
   * placed in the switch that does not match its bucket would never be reached, and getDataBinder
   * would return null for that layout.
   */
  private static final int LAYOUT_ACTIVITYSELECTADDR = 51;

  private static final int LAYOUT_ACTIVITYSELECTMAPADDR = 52;

  private static final int LAYOUT_ACTIVITYSELECTMARKET = 53;

  private static final int LAYOUT_ACTIVITYSETEXPERTMONEY = 54;

  private static final int LAYOUT_ACTIVITYSTART = 55;

  private static final int LAYOUT_ACTIVITYTAKEMONEY = 56;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 57;

  private static final int LAYOUT_ACTIVITYTASKWORKERDETAIL = 58;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 59;

  private static final int LAYOUT_ACTIVITYVOCATION = 60;

  private static final int LAYOUT_ACTIVITYVOCATIONNEW = 61;

  private static final int LAYOUT_ACTIVITYWORKTASKDETAIL = 62;

  private static final int LAYOUT_ACTIVITYWORKTASKFOROTHER = 63;

  private static final int LAYOUT_ACTIVITYXYBSDETAIL = 64;

  /**
   * common_list sorts after every activity_ name and before every fragment_ name, so it and
   * common_list_title take 65 and 66 between the two groups.
   */
  private static final int LAYOUT_COMMONLIST = 65;

  private static final int LAYOUT_COMMONLISTTITLE = 66;

  /**
   * Belongs to the fragment_ group despite the word activity in fragment_activity_msg, and takes
   * 67 in name order; it is a different layout from ACTIVITYMSGDETAIL at 29.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYMSG = 67;

  private static final int LAYOUT_FRAGMENTCONTRACTTASK = 68;

  private static final int LAYOUT_FRAGMENTDBHALL = 69;

  private static final int LAYOUT_FRAGMENTDBMAIN = 70;

  private static final int LAYOUT_FRAGMENTDBMAINNEW = 71;

  private static final int LAYOUT_FRAGMENTDBMINE = 72;

  private static final int LAYOUT_FRAGMENTDBNEWS = 73;

  private static final int LAYOUT_FRAGMENTEMPLOYCENTER = 74;

  private static final int LAYOUT_FRAGMENTFACTORYRECOMMEND = 75;

  private static final int LAYOUT_FRAGMENTFARMMARKET = 76;

  private static final int LAYOUT_FRAGMENTGOODGOODS = 77;

  private static final int LAYOUT_FRAGMENTLIST = 78;

  private static final int LAYOUT_FRAGMENTMSG = 79;

  private static final int LAYOUT_FRAGMENTNEWFARMMARKET = 80;

  private static final int LAYOUT_FRAGMENTNUTRITION = 81;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 82;

  private static final int LAYOUT_FRAGMENTREFRESHLIST = 83;

  private static final int LAYOUT_FRAGMENTSELLNEW2 = 84;

  private static final int LAYOUT_FRAGMENTSYSTEMMSG = 85;

  private static final int LAYOUT_FRAGMENTWORKTASK = 86;

  /**
   * item_activity_msg_details sorts after every fragment_ name, which gives it 87, one below the
   * highest id.
   */
  private static final int LAYOUT_ITEMACTIVITYMSGDETAILS = 87;

  /**
   * Highest internal id. (88 - 1) / 50 is 1, so it lands in the second switch, and the initial
   * sizes of 88 used for the tables match this count.
   */
  private static final int LAYOUT_TOPDBTITLELAYOUT = 88;

  /**
   * Keyed by the R.layout resource id and valued by the internal id above; the 88 passed in is
   * only an initial capacity. It stands between resource ids and the switches so that the switches
   * can use the compact values 1 to 88 as case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Filled once at class initialisation, before any method can read it, and never written
    // afterwards. Each resource id is put exactly once, so no later put overwrites an earlier one.
    // A layout missing here gets 0 from get and is treated as unknown, even if a switch case
    // exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checktaskforother, LAYOUT_ACTIVITYCHECKTASKFOROTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_lydj_list, LAYOUT_ACTIVITYCOMMONLYDJLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    // Put order does not matter for a SparseIntArray. This entry stores 4 and the next stores 5,
    // following the constants' values rather than their declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_task, LAYOUT_ACTIVITYCONTRACTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contractforother, LAYOUT_ACTIVITYCONTRACTFOROTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cook_detail, LAYOUT_ACTIVITYCOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_about, LAYOUT_ACTIVITYDBABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_bind_phone, LAYOUT_ACTIVITYDBBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_expert_auth, LAYOUT_ACTIVITYDBEXPERTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_hall, LAYOUT_ACTIVITYDBHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_login, LAYOUT_ACTIVITYDBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_login_verification_code, LAYOUT_ACTIVITYDBLOGINVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_main, LAYOUT_ACTIVITYDBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_merchant_auth, LAYOUT_ACTIVITYDBMERCHANTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_news, LAYOUT_ACTIVITYDBNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_recommend_code, LAYOUT_ACTIVITYDBRECOMMENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_rider_auth, LAYOUT_ACTIVITYDBRIDERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_shop_auth, LAYOUT_ACTIVITYDBSHOPAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_work_task, LAYOUT_ACTIVITYDBWORKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_db_worker_auth, LAYOUT_ACTIVITYDBWORKERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destination, LAYOUT_ACTIVITYDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employer_center, LAYOUT_ACTIVITYEMPLOYERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_direct_sell, LAYOUT_ACTIVITYFACTORYDIRECTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farm_market, LAYOUT_ACTIVITYFARMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gardendesign, LAYOUT_ACTIVITYGARDENDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jsck, LAYOUT_ACTIVITYJSCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lanhanshangchen, LAYOUT_ACTIVITYLANHANSHANGCHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_farm_market, LAYOUT_ACTIVITYNEWFARMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_farm_market_new, LAYOUT_ACTIVITYNEWFARMMARKETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_new_nzcs_detail, LAYOUT_ACTIVITYNEWNEWNZCSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_nzcs_detail, LAYOUT_ACTIVITYNEWNZCSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_nzcs_detail_new, LAYOUT_ACTIVITYNEWNZCSDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newqa, LAYOUT_ACTIVITYNEWQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nmcs_shop_detail, LAYOUT_ACTIVITYNMCSSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nutrition, LAYOUT_ACTIVITYNUTRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nzcs_detail, LAYOUT_ACTIVITYNZCSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nzcs_detail_new, LAYOUT_ACTIVITYNZCSDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail_bak, LAYOUT_ACTIVITYPRODUCTDETAILBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_direct_sell, LAYOUT_ACTIVITYPRODUCTDIRECTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_direct_sell_new, LAYOUT_ACTIVITYPRODUCTDIRECTSELLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_task, LAYOUT_ACTIVITYPUBLISHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa100, LAYOUT_ACTIVITYQA100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_product, LAYOUT_ACTIVITYRELEASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_nzcs, LAYOUT_ACTIVITYSEARCHNZCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_addr, LAYOUT_ACTIVITYSELECTADDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_map_addr, LAYOUT_ACTIVITYSELECTMAPADDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_market, LAYOUT_ACTIVITYSELECTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_expert_money, LAYOUT_ACTIVITYSETEXPERTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_takemoney, LAYOUT_ACTIVITYTAKEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_worker_detail, LAYOUT_ACTIVITYTASKWORKERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vocation, LAYOUT_ACTIVITYVOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vocation_new, LAYOUT_ACTIVITYVOCATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worktask_detail, LAYOUT_ACTIVITYWORKTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worktaskforother, LAYOUT_ACTIVITYWORKTASKFOROTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xybs_detail, LAYOUT_ACTIVITYXYBSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list, LAYOUT_COMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_title, LAYOUT_COMMONLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_msg, LAYOUT_FRAGMENTACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_task, LAYOUT_FRAGMENTCONTRACTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_db_hall, LAYOUT_FRAGMENTDBHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_db_main, LAYOUT_FRAGMENTDBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_db_main_new, LAYOUT_FRAGMENTDBMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_db_mine, LAYOUT_FRAGMENTDBMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_db_news, LAYOUT_FRAGMENTDBNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employ_center, LAYOUT_FRAGMENTEMPLOYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_factory_recommend, LAYOUT_FRAGMENTFACTORYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farm_market, LAYOUT_FRAGMENTFARMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_good_goods, LAYOUT_FRAGMENTGOODGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_farm_market, LAYOUT_FRAGMENTNEWFARMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nutrition, LAYOUT_FRAGMENTNUTRITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_list, LAYOUT_FRAGMENTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell_new2, LAYOUT_FRAGMENTSELLNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_msg, LAYOUT_FRAGMENTSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_task, LAYOUT_FRAGMENTWORKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_msg_details, LAYOUT_ITEMACTIVITYMSGDETAILS);
    // The last of the 88 entries; top_db_title_layout sorts after item_activity_msg_details and so
    // receives 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_db_title_layout, LAYOUT_TOPDBTITLELAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only its own layout's tag
   * string and then constructs the matching BindingImpl from the component and root view. Any
   * other tag fails equals and throws IllegalArgumentException naming the layout and the tag
   * received; this includes a tag object that is not a String. An id with no case here falls out
   * of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Case labels are the internal constants, not resource ids. bindingComponent and view are
    // passed unchanged to whichever constructor the case selects.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHECKTASKFOROTHER: {
        // The literal is the receiver of equals, so a null tag would simply fail to match rather
        // than throw NullPointerException; getDataBinder already rejects null before this point.
        // The trailing _0 is part of the exact string the tag must carry, and getLayoutId maps
        // this same string back to the layout.
        if ("layout/activity_checktaskforother_0".equals(tag)) {
          return new ActivityChecktaskforotherBindingImpl(bindingComponent, view);
        }
        // Reached only when the layout id is known but the tag differs. For example, a tag of
        // "layout/activity_common_web_0" arriving with the checktaskforother layout id produces a
        // message ending in "Received: layout/activity_common_web_0".
        throw new IllegalArgumentException("The tag for activity_checktaskforother is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONLYDJLIST: {
        if ("layout/activity_common_lydj_list_0".equals(tag)) {
          return new ActivityCommonLydjListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_lydj_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      // Case 4 comes before case 5 here even though the constants were declared the other way
      // round. A switch matches by value, so the order of cases has no effect on which branch
      // runs.
      case  LAYOUT_ACTIVITYCONTRACTTASK: {
        if ("layout/activity_contract_task_0".equals(tag)) {
          return new ActivityContractTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTFOROTHER: {
        if ("layout/activity_contractforother_0".equals(tag)) {
          return new ActivityContractforotherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contractforother is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOOKDETAIL: {
        if ("layout/activity_cook_detail_0".equals(tag)) {
          return new ActivityCookDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cook_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBABOUT: {
        if ("layout/activity_db_about_0".equals(tag)) {
          return new ActivityDbAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBBINDPHONE: {
        if ("layout/activity_db_bind_phone_0".equals(tag)) {
          return new ActivityDbBindPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBEXPERTAUTH: {
        if ("layout/activity_db_expert_auth_0".equals(tag)) {
          return new ActivityDbExpertAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_expert_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBHALL: {
        if ("layout/activity_db_hall_0".equals(tag)) {
          return new ActivityDbHallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBLOGIN: {
        if ("layout/activity_db_login_0".equals(tag)) {
          return new ActivityDbLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_login is invalid. Received: " + tag);
      }
      // The tag keeps the layout file name as is, giving
      // "layout/activity_db_login_verification_code_0", while the constant drops the underscores
      // and upper-cases the name. A tag built from the constant's spelling would not match.
      case  LAYOUT_ACTIVITYDBLOGINVERIFICATIONCODE: {
        if ("layout/activity_db_login_verification_code_0".equals(tag)) {
          return new ActivityDbLoginVerificationCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_login_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBMAIN: {
        if ("layout/activity_db_main_0".equals(tag)) {
          return new ActivityDbMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBMERCHANTAUTH: {
        if ("layout/activity_db_merchant_auth_0".equals(tag)) {
          return new ActivityDbMerchantAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_merchant_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBNEWS: {
        if ("layout/activity_db_news_0".equals(tag)) {
          return new ActivityDbNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBRECOMMENDCODE: {
        if ("layout/activity_db_recommend_code_0".equals(tag)) {
          return new ActivityDbRecommendCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_recommend_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBRIDERAUTH: {
        if ("layout/activity_db_rider_auth_0".equals(tag)) {
          return new ActivityDbRiderAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_rider_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBSHOPAUTH: {
        if ("layout/activity_db_shop_auth_0".equals(tag)) {
          return new ActivityDbShopAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_shop_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBWORKTASK: {
        if ("layout/activity_db_work_task_0".equals(tag)) {
          return new ActivityDbWorkTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_work_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDBWORKERAUTH: {
        if ("layout/activity_db_worker_auth_0".equals(tag)) {
          return new ActivityDbWorkerAuthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_db_worker_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESTINATION: {
        if ("layout/activity_destination_0".equals(tag)) {
          return new ActivityDestinationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYERCENTER: {
        if ("layout/activity_employer_center_0".equals(tag)) {
          return new ActivityEmployerCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_employer_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACTORYDIRECTSELL: {
        if ("layout/activity_factory_direct_sell_0".equals(tag)) {
          return new ActivityFactoryDirectSellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_factory_direct_sell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFARMMARKET: {
        if ("layout/activity_farm_market_0".equals(tag)) {
          return new ActivityFarmMarketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_farm_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGARDENDESIGN: {
        if ("layout/activity_gardendesign_0".equals(tag)) {
          return new ActivityGardendesignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gardendesign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJSCK: {
        if ("layout/activity_jsck_0".equals(tag)) {
          return new ActivityJsckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_jsck is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANHANSHANGCHEN: {
        if ("layout/activity_lanhanshangchen_0".equals(tag)) {
          return new ActivityLanhanshangchenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lanhanshangchen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGDETAIL: {
        if ("layout/activity_msg_detail_0".equals(tag)) {
          return new ActivityMsgDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECT: {
        if ("layout/activity_my_collect_0".equals(tag)) {
          return new ActivityMyCollectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWFARMMARKET: {
        if ("layout/activity_new_farm_market_0".equals(tag)) {
          return new ActivityNewFarmMarketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_farm_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWFARMMARKETNEW: {
        if ("layout/activity_new_farm_market_new_0".equals(tag)) {
          return new ActivityNewFarmMarketNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_farm_market_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWNEWNZCSDETAIL: {
        if ("layout/activity_new_new_nzcs_detail_0".equals(tag)) {
          return new ActivityNewNewNzcsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_new_nzcs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWNZCSDETAIL: {
        if ("layout/activity_new_nzcs_detail_0".equals(tag)) {
          return new ActivityNewNzcsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_nzcs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWNZCSDETAILNEW: {
        if ("layout/activity_new_nzcs_detail_new_0".equals(tag)) {
          return new ActivityNewNzcsDetailNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_nzcs_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWQA: {
        if ("layout/activity_newqa_0".equals(tag)) {
          return new ActivityNewqaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_newqa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNMCSSHOPDETAIL: {
        if ("layout/activity_nmcs_shop_detail_0".equals(tag)) {
          return new ActivityNmcsShopDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_nmcs_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNUTRITION: {
        if ("layout/activity_nutrition_0".equals(tag)) {
          return new ActivityNutritionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_nutrition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNZCSDETAIL: {
        if ("layout/activity_nzcs_detail_0".equals(tag)) {
          return new ActivityNzcsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_nzcs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNZCSDETAILNEW: {
        if ("layout/activity_nzcs_detail_new_0".equals(tag)) {
          return new ActivityNzcsDetailNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_nzcs_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      // product_detail_bak has its own id 43, its own tag and its own binding class, and is
      // handled exactly like product_detail at 42. The two layouts are told apart only by their
      // tags and resource ids.
      case  LAYOUT_ACTIVITYPRODUCTDETAILBAK: {
        if ("layout/activity_product_detail_bak_0".equals(tag)) {
          return new ActivityProductDetailBakBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail_bak is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDIRECTSELL: {
        if ("layout/activity_product_direct_sell_0".equals(tag)) {
          return new ActivityProductDirectSellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_direct_sell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDIRECTSELLNEW: {
        if ("layout/activity_product_direct_sell_new_0".equals(tag)) {
          return new ActivityProductDirectSellNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_direct_sell_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHTASK: {
        if ("layout/activity_publish_task_0".equals(tag)) {
          return new ActivityPublishTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQA100: {
        if ("layout/activity_qa100_0".equals(tag)) {
          return new ActivityQa100BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa100 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASEPRODUCT: {
        if ("layout/activity_release_product_0".equals(tag)) {
          return new ActivityReleaseProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_product is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this switch. Ids 51 and above have no case here, so passing one
      // to this method would reach the final return null.
      case  LAYOUT_ACTIVITYSEARCHNZCS: {
        if ("layout/activity_search_nzcs_0".equals(tag)) {
          return new ActivitySearchNzcsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_nzcs is invalid. Received: " + tag);
      }
    }
    // Reached for any internal id without a case in this switch, which getDataBinder's bucket
    // arithmetic avoids. It is never reached for an id that has a case, because every case either
    // returns or throws.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, but for internal ids 51 to 88, the remaining 38
   * layouts. It applies the same exact-tag rule and raises the same exception on a mismatched tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // getDataBinder calls this only when (id - 1) / 50 is 1, so ids 1 to 50 never arrive here; if
    // one did, the method would return null at the end.
    switch(internalId) {
      case  LAYOUT_ACTIVITYSELECTADDR: {
        if ("layout/activity_select_addr_0".equals(tag)) {
          return new ActivitySelectAddrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_addr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMAPADDR: {
        if ("layout/activity_select_map_addr_0".equals(tag)) {
          return new ActivitySelectMapAddrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_map_addr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMARKET: {
        if ("layout/activity_select_market_0".equals(tag)) {
          return new ActivitySelectMarketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETEXPERTMONEY: {
        if ("layout/activity_set_expert_money_0".equals(tag)) {
          return new ActivitySetExpertMoneyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_expert_money is invalid. Received: " + tag);
      }
      // activity_start is handled like every other layout. A view inflated from it must carry the
      // tag "layout/activity_start_0", or this case throws rather than returning null.
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAKEMONEY: {
        if ("layout/activity_takemoney_0".equals(tag)) {
          return new ActivityTakemoneyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_takemoney is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAIL: {
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new ActivityTaskDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKWORKERDETAIL: {
        if ("layout/activity_task_worker_detail_0".equals(tag)) {
          return new ActivityTaskWorkerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_worker_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLIST: {
        if ("layout/activity_video_list_0".equals(tag)) {
          return new ActivityVideoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOCATION: {
        if ("layout/activity_vocation_0".equals(tag)) {
          return new ActivityVocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vocation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOCATIONNEW: {
        if ("layout/activity_vocation_new_0".equals(tag)) {
          return new ActivityVocationNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vocation_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKTASKDETAIL: {
        if ("layout/activity_worktask_detail_0".equals(tag)) {
          return new ActivityWorktaskDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_worktask_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKTASKFOROTHER: {
        if ("layout/activity_worktaskforother_0".equals(tag)) {
          return new ActivityWorktaskforotherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_worktaskforother is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXYBSDETAIL: {
        if ("layout/activity_xybs_detail_0".equals(tag)) {
          return new ActivityXybsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_xybs_detail is invalid. Received: " + tag);
      }
      // Unlike the activity and fragment cases, the binding class has no Activity or Fragment
      // prefix. As in every case, the class name is the layout name in camel case followed by
      // BindingImpl.
      case  LAYOUT_COMMONLIST: {
        if ("layout/common_list_0".equals(tag)) {
          return new CommonListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLISTTITLE: {
        if ("layout/common_list_title_0".equals(tag)) {
          return new CommonListTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYMSG: {
        if ("layout/fragment_activity_msg_0".equals(tag)) {
          return new FragmentActivityMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTRACTTASK: {
        if ("layout/fragment_contract_task_0".equals(tag)) {
          return new FragmentContractTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contract_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDBHALL: {
        if ("layout/fragment_db_hall_0".equals(tag)) {
          return new FragmentDbHallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_db_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDBMAIN: {
        if ("layout/fragment_db_main_0".equals(tag)) {
          return new FragmentDbMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_db_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDBMAINNEW: {
        if ("layout/fragment_db_main_new_0".equals(tag)) {
          return new FragmentDbMainNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_db_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDBMINE: {
        if ("layout/fragment_db_mine_0".equals(tag)) {
          return new FragmentDbMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_db_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDBNEWS: {
        if ("layout/fragment_db_news_0".equals(tag)) {
          return new FragmentDbNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_db_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPLOYCENTER: {
        if ("layout/fragment_employ_center_0".equals(tag)) {
          return new FragmentEmployCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employ_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACTORYRECOMMEND: {
        if ("layout/fragment_factory_recommend_0".equals(tag)) {
          return new FragmentFactoryRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_factory_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFARMMARKET: {
        if ("layout/fragment_farm_market_0".equals(tag)) {
          return new FragmentFarmMarketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_farm_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODGOODS: {
        if ("layout/fragment_good_goods_0".equals(tag)) {
          return new FragmentGoodGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_good_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSG: {
        if ("layout/fragment_msg_0".equals(tag)) {
          return new FragmentMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFARMMARKET: {
        if ("layout/fragment_new_farm_market_0".equals(tag)) {
          return new FragmentNewFarmMarketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_farm_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUTRITION: {
        if ("layout/fragment_nutrition_0".equals(tag)) {
          return new FragmentNutritionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nutrition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFRESHLIST: {
        if ("layout/fragment_refresh_list_0".equals(tag)) {
          return new FragmentRefreshListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refresh_list is invalid. Received: " + tag);
      }
      // The 2 in fragment_sell_new2 is part of the layout name. It therefore appears both in the
      // tag "layout/fragment_sell_new2_0" and in the class FragmentSellNew2BindingImpl.
      case  LAYOUT_FRAGMENTSELLNEW2: {
        if ("layout/fragment_sell_new2_0".equals(tag)) {
          return new FragmentSellNew2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sell_new2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMMSG: {
        if ("layout/fragment_system_msg_0".equals(tag)) {
          return new FragmentSystemMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKTASK: {
        if ("layout/fragment_work_task_0".equals(tag)) {
          return new FragmentWorkTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYMSGDETAILS: {
        if ("layout/item_activity_msg_details_0".equals(tag)) {
          return new ItemActivityMsgDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_msg_details is invalid. Received: " + tag);
      }
      // Id 88 is the last case. An internal id above 88 has no case in either switch and would
      // return null, and the lookup table never produces one.
      case  LAYOUT_TOPDBTITLELAYOUT: {
        if ("layout/top_db_title_layout_0".equals(tag)) {
          return new TopDbTitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_db_title_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch, since each case here either returns a
    // binding or throws.
    return null;
  }

  /**
   * Worked example: for R.layout.activity_select_addr the lookup yields 51. The tag is read, (51 -
   * 1) / 50 gives 1, and internalGetViewDataBinding1 returns a new ActivitySelectAddrBindingImpl
   * if the tag equals "layout/activity_select_addr_0". A resource id not in the table yields 0,
   * and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 here means a layout this
    // mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checked before the tag is read, so a layout unknown here returns null quietly instead of
    // raising the missing-tag error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException, so the switch methods never see null. A
      // tag that is non-null but wrong is left to them to report with the layout's name.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into buckets of 50: ids 1 to 50 give 0 and ids 51 to 88
      // give 1. Subtracting 1 first keeps 50 in the first bucket, since 50 / 50 alone would be 1.
      // No id in the table gives 2 or more, so no further case exists.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts missing from the lookup table and for any bucket without a case.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array returns null at once. For a
   * layout known to this mapper, the first view must carry a tag or the method throws. Every call
   * that does not throw returns null, so none of these 88 layouts yields a binding through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is checked; the remaining elements of the array are not read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for layouts not in the table, whose views are not examined at all.
    return null;
  }

  /**
   * Reverse of the binding lookup: from a tag string such as "layout/fragment_msg_0" it returns
   * R.layout.fragment_msg. A null tag returns 0 before the map is touched. Any string not among
   * the 88 keys also returns 0, including one without the _0 suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialisation, which fills the
    // map once; after that every call is a plain hash lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null from the map becomes 0 before unboxing. Returning tmpVal directly as an int would
    // throw NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup; for instance, 3 gives "model"
   * and 11 gives "vmodel". Ids outside 0 to 13 are not in the table, and SparseArray.get returns
   * null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted, unlike getLayoutId's 0, so the null for an unknown id passes
    // straight back to the caller.
    return tmpVal;
  }

  /**
   * Returns a new list holding the two mappers named below, each created afresh on every call. The
   * initial capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.cyrevan.base.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-resource map. Being a separate nested class, it is initialised by
   * Java only when getLayoutId first reads sKeys, not when the outer class loads. Its keys are the
   * exact tag strings the switch methods test, so a tag accepted there maps back here to the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 88 rounds up to a table of 128 with a resize threshold of 96 at the
     * default load factor, so the 88 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the same literal the matching
      // switch case compares against. Each value is the R.layout id that also keys
      // INTERNAL_LAYOUT_ID_LOOKUP, which completes the round trip from tag to resource id to
      // binding.
      sKeys.put("layout/activity_checktaskforother_0", com.qualaLia.R.layout.activity_checktaskforother);
      sKeys.put("layout/activity_common_lydj_list_0", com.qualaLia.R.layout.activity_common_lydj_list);
      sKeys.put("layout/activity_common_web_0", com.qualaLia.R.layout.activity_common_web);
      sKeys.put("layout/activity_contract_task_0", com.qualaLia.R.layout.activity_contract_task);
      sKeys.put("layout/activity_contractforother_0", com.qualaLia.R.layout.activity_contractforother);
      sKeys.put("layout/activity_cook_detail_0", com.qualaLia.R.layout.activity_cook_detail);
      sKeys.put("layout/activity_db_about_0", com.qualaLia.R.layout.activity_db_about);
      sKeys.put("layout/activity_db_bind_phone_0", com.qualaLia.R.layout.activity_db_bind_phone);
      sKeys.put("layout/activity_db_expert_auth_0", com.qualaLia.R.layout.activity_db_expert_auth);
      sKeys.put("layout/activity_db_hall_0", com.qualaLia.R.layout.activity_db_hall);
      sKeys.put("layout/activity_db_login_0", com.qualaLia.R.layout.activity_db_login);
      sKeys.put("layout/activity_db_login_verification_code_0", com.qualaLia.R.layout.activity_db_login_verification_code);
      sKeys.put("layout/activity_db_main_0", com.qualaLia.R.layout.activity_db_main);
      sKeys.put("layout/activity_db_merchant_auth_0", com.qualaLia.R.layout.activity_db_merchant_auth);
      sKeys.put("layout/activity_db_news_0", com.qualaLia.R.layout.activity_db_news);
      sKeys.put("layout/activity_db_recommend_code_0", com.qualaLia.R.layout.activity_db_recommend_code);
      sKeys.put("layout/activity_db_rider_auth_0", com.qualaLia.R.layout.activity_db_rider_auth);
      sKeys.put("layout/activity_db_shop_auth_0", com.qualaLia.R.layout.activity_db_shop_auth);
      sKeys.put("layout/activity_db_work_task_0", com.qualaLia.R.layout.activity_db_work_task);
      sKeys.put("layout/activity_db_worker_auth_0", com.qualaLia.R.layout.activity_db_worker_auth);
      sKeys.put("layout/activity_destination_0", com.qualaLia.R.layout.activity_destination);
      sKeys.put("layout/activity_employer_center_0", com.qualaLia.R.layout.activity_employer_center);
      sKeys.put("layout/activity_factory_direct_sell_0", com.qualaLia.R.layout.activity_factory_direct_sell);
      sKeys.put("layout/activity_farm_market_0", com.qualaLia.R.layout.activity_farm_market);
      sKeys.put("layout/activity_feedback_0", com.qualaLia.R.layout.activity_feedback);
      sKeys.put("layout/activity_gardendesign_0", com.qualaLia.R.layout.activity_gardendesign);
      sKeys.put("layout/activity_jsck_0", com.qualaLia.R.layout.activity_jsck);
      sKeys.put("layout/activity_lanhanshangchen_0", com.qualaLia.R.layout.activity_lanhanshangchen);
      sKeys.put("layout/activity_msg_detail_0", com.qualaLia.R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_collect_0", com.qualaLia.R.layout.activity_my_collect);
      sKeys.put("layout/activity_navigation_0", com.qualaLia.R.layout.activity_navigation);
      sKeys.put("layout/activity_new_farm_market_0", com.qualaLia.R.layout.activity_new_farm_market);
      sKeys.put("layout/activity_new_farm_market_new_0", com.qualaLia.R.layout.activity_new_farm_market_new);
      sKeys.put("layout/activity_new_new_nzcs_detail_0", com.qualaLia.R.layout.activity_new_new_nzcs_detail);
      sKeys.put("layout/activity_new_nzcs_detail_0", com.qualaLia.R.layout.activity_new_nzcs_detail);
      sKeys.put("layout/activity_new_nzcs_detail_new_0", com.qualaLia.R.layout.activity_new_nzcs_detail_new);
      sKeys.put("layout/activity_newqa_0", com.qualaLia.R.layout.activity_newqa);
      sKeys.put("layout/activity_nmcs_shop_detail_0", com.qualaLia.R.layout.activity_nmcs_shop_detail);
      sKeys.put("layout/activity_nutrition_0", com.qualaLia.R.layout.activity_nutrition);
      // activity_nzcs_detail and activity_new_nzcs_detail are distinct keys. Lookup matches the
      // whole string, so a shared suffix never makes one resolve to the other.
      sKeys.put("layout/activity_nzcs_detail_0", com.qualaLia.R.layout.activity_nzcs_detail);
      sKeys.put("layout/activity_nzcs_detail_new_0", com.qualaLia.R.layout.activity_nzcs_detail_new);
      sKeys.put("layout/activity_product_detail_0", com.qualaLia.R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_detail_bak_0", com.qualaLia.R.layout.activity_product_detail_bak);
      sKeys.put("layout/activity_product_direct_sell_0", com.qualaLia.R.layout.activity_product_direct_sell);
      sKeys.put("layout/activity_product_direct_sell_new_0", com.qualaLia.R.layout.activity_product_direct_sell_new);
      sKeys.put("layout/activity_publish_task_0", com.qualaLia.R.layout.activity_publish_task);
      sKeys.put("layout/activity_qa100_0", com.qualaLia.R.layout.activity_qa100);
      sKeys.put("layout/activity_qrcode_0", com.qualaLia.R.layout.activity_qrcode);
      sKeys.put("layout/activity_release_product_0", com.qualaLia.R.layout.activity_release_product);
      sKeys.put("layout/activity_search_nzcs_0", com.qualaLia.R.layout.activity_search_nzcs);
      sKeys.put("layout/activity_select_addr_0", com.qualaLia.R.layout.activity_select_addr);
      sKeys.put("layout/activity_select_map_addr_0", com.qualaLia.R.layout.activity_select_map_addr);
      sKeys.put("layout/activity_select_market_0", com.qualaLia.R.layout.activity_select_market);
      sKeys.put("layout/activity_set_expert_money_0", com.qualaLia.R.layout.activity_set_expert_money);
      sKeys.put("layout/activity_start_0", com.qualaLia.R.layout.activity_start);
      sKeys.put("layout/activity_takemoney_0", com.qualaLia.R.layout.activity_takemoney);
      sKeys.put("layout/activity_task_detail_0", com.qualaLia.R.layout.activity_task_detail);
      sKeys.put("layout/activity_task_worker_detail_0", com.qualaLia.R.layout.activity_task_worker_detail);
      sKeys.put("layout/activity_video_list_0", com.qualaLia.R.layout.activity_video_list);
      sKeys.put("layout/activity_vocation_0", com.qualaLia.R.layout.activity_vocation);
      sKeys.put("layout/activity_vocation_new_0", com.qualaLia.R.layout.activity_vocation_new);
      sKeys.put("layout/activity_worktask_detail_0", com.qualaLia.R.layout.activity_worktask_detail);
      sKeys.put("layout/activity_worktaskforother_0", com.qualaLia.R.layout.activity_worktaskforother);
      sKeys.put("layout/activity_xybs_detail_0", com.qualaLia.R.layout.activity_xybs_detail);
      sKeys.put("layout/common_list_0", com.qualaLia.R.layout.common_list);
      sKeys.put("layout/common_list_title_0", com.qualaLia.R.layout.common_list_title);
      sKeys.put("layout/fragment_activity_msg_0", com.qualaLia.R.layout.fragment_activity_msg);
      sKeys.put("layout/fragment_contract_task_0", com.qualaLia.R.layout.fragment_contract_task);
      sKeys.put("layout/fragment_db_hall_0", com.qualaLia.R.layout.fragment_db_hall);
      sKeys.put("layout/fragment_db_main_0", com.qualaLia.R.layout.fragment_db_main);
      sKeys.put("layout/fragment_db_main_new_0", com.qualaLia.R.layout.fragment_db_main_new);
      sKeys.put("layout/fragment_db_mine_0", com.qualaLia.R.layout.fragment_db_mine);
      sKeys.put("layout/fragment_db_news_0", com.qualaLia.R.layout.fragment_db_news);
      sKeys.put("layout/fragment_employ_center_0", com.qualaLia.R.layout.fragment_employ_center);
      sKeys.put("layout/fragment_factory_recommend_0", com.qualaLia.R.layout.fragment_factory_recommend);
      sKeys.put("layout/fragment_farm_market_0", com.qualaLia.R.layout.fragment_farm_market);
      sKeys.put("layout/fragment_good_goods_0", com.qualaLia.R.layout.fragment_good_goods);
      sKeys.put("layout/fragment_list_0", com.qualaLia.R.layout.fragment_list);
      sKeys.put("layout/fragment_msg_0", com.qualaLia.R.layout.fragment_msg);
      sKeys.put("layout/fragment_new_farm_market_0", com.qualaLia.R.layout.fragment_new_farm_market);
      sKeys.put("layout/fragment_nutrition_0", com.qualaLia.R.layout.fragment_nutrition);
      sKeys.put("layout/fragment_product_list_0", com.qualaLia.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_refresh_list_0", com.qualaLia.R.layout.fragment_refresh_list);
      sKeys.put("layout/fragment_sell_new2_0", com.qualaLia.R.layout.fragment_sell_new2);
      sKeys.put("layout/fragment_system_msg_0", com.qualaLia.R.layout.fragment_system_msg);
      sKeys.put("layout/fragment_work_task_0", com.qualaLia.R.layout.fragment_work_task);
      sKeys.put("layout/item_activity_msg_details_0", com.qualaLia.R.layout.item_activity_msg_details);
      // The last of the 88 entries. A layout present in the switches but absent here would still
      // bind from its tag, yet getLayoutId would return 0 for that same tag.
      sKeys.put("layout/top_db_title_layout_0", com.qualaLia.R.layout.top_db_title_layout);
    }
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString, initialised on first use there.
   * It holds 14 entries, ids 0 to 13, in a SparseArray whose initial capacity is 15.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all" rather than to a variable name; ids 1 to 13 follow with one name each.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewHolder");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "address");
      sKeys.put(5, "validCode");
      sKeys.put(6, "idCard");
      sKeys.put(7, "idCardFrontImg");
      sKeys.put(8, "idCardBackImg");
      sKeys.put(9, "name");
      sKeys.put(10, "mobile");
      // "model" at 3 and "vmodel" at 11 are separate ids with separate names. Lookup is by exact
      // int key, so similar names never collide.
      sKeys.put(11, "vmodel");
      sKeys.put(12, "titleModel");
      // 13 is the highest id here, so convertBrIdToString(14) or any larger id returns null.
      sKeys.put(13, "certificateImg");
    }
  }
}
