/*
 * Static helpers in a companion object that turn data into navigation. goHomeMenu picks a
 * JumpUtils screen from a tile's moduleId, and startShopDetail picks a shop page from a category
 * id. setUserInfo writes a user to shared preferences and then to SPState. The category constants
 * are the id strings that both routing methods compare with or pass on.
 */
package com.qualaLia.utils

import android.content.Context
import com.ZalvoLix.util.LSharePreference
import com.garrefen.router.JumpUtils
import com.qualaLia.entity.HomePageModulesBean
import com.qualaLia.entity.UserBean
import com.qualaLia.module.workertask.activity.WorkTaskForOtherActivity
import com.qualaLia.sp.SPState

/**
 * Routing shared by many screens: the home-module tiles, a shop by its category, and the stored user.
 */
class ServiceLogicUtils {
    companion object {
        /**
         * Category ids are strings, so a caller must pass "6", not 6, to get a match in
         * startShopDetail.
         */
        const val CATEGORY_NMSC = "6"
        const val CATEGORY_NZCS = "27"
        const val CATEGORY_FACTORY = "9"
        const val CATEGORY_JSCK = "31"

        /**
         * Opens the screen of a home-module tile by its moduleId (3-15 as the older home page
         * numbered them; tile 5 needs the worker/shop-keeper flags that MenuFragment stores first).
         */
        fun goHomeMenu(bean: HomePageModulesBean?, context: Context?) {
            // Nothing happens without both a tile and a context; a null tile name is passed on as
            // "".
            if (bean == null || context == null) return
            val name = bean.name ?: ""
            when (bean.moduleId) {
                1 -> JumpUtils.startNewFarmMarketActivity(context, name, CATEGORY_NMSC, "0")
                2 -> JumpUtils.startNewAgriculturalSupermarketActivity(context, name, CATEGORY_NZCS)
                // Ids 3 and 14 open the same screen with "1", while 15 opens it with "2".
                3, 14 -> JumpUtils.startAgriculturalDoctor(context, name, "1")
                15 -> JumpUtils.startAgriculturalDoctor(context, name, "2")
                4 -> JumpUtils.startLivePlay(context)
                // Reads the stored is_worker flag: only 1 opens the work list, and any other value
                // opens the work service screen.
                5 -> if (LSharePreference.getInstance(context).getInt("is_worker") == 1) JumpUtils.startWorkList(context, name)
                     else JumpUtils.startWorkService(context, name)
                6 -> JumpUtils.startPlantingADragon(context, name)
                7 -> JumpUtils.startAgricultureCourse(context, "", name)
                8 -> JumpUtils.startAgriculturalTest(context, name)
                // Ids 9, 11 and 13 share one news screen and differ only by the type string "1",
                // "2" or "3".
                9 -> JumpUtils.startNewsActivity(context, name, "1")
                11 -> JumpUtils.startNewsActivity(context, name, "2")
                13 -> JumpUtils.startNewsActivity(context, name, "3")
                10 -> JumpUtils.startQandA(context)
                12 -> JumpUtils.startGardenDesign(context, name)
                16 -> JumpUtils.commonRouter(context, WorkTaskForOtherActivity::class.java, null)
                // Ids 17, 20 and 22 pass their own id on as a string, for example "17".
                17 -> JumpUtils.startNewProductDirectSell(context, name, bean.moduleId.toString())
                18 -> JumpUtils.startFactoryDirectSell(context, name, CATEGORY_FACTORY)
                19 -> JumpUtils.startJSCK(context, name, CATEGORY_JSCK, "")
                20 -> JumpUtils.startLanHanShangCheng(context, bean.moduleId.toString())
                21 -> JumpUtils.startFarmMarketActivity(context, name, CATEGORY_NMSC)
                22 -> JumpUtils.startProductDirectSell(context, name, bean.moduleId.toString())
                23 -> JumpUtils.startNutrition(context)
                // Any id without a branch here, such as 25, shows a toast instead of opening a
                // screen.
                24 -> JumpUtils.startVoication(context, 4096)
                else -> ToastUtils.showToast("敬请期待")
            }
        }

        /** A shop's page by its category: a farm-market stall, a supplies shop, or the common shop page. */
        fun startShopDetail(categoryId: String?, shopUserId: String?, context: Context?) {
            // Without a market, this overload passes a null market id and name.
            startShopDetail(categoryId, shopUserId, null, null, context)
        }

        fun startShopDetail(categoryId: String?, shopUserId: String?, marketId: String?, marketName: String?, context: Context?) {
            // "6" opens a market stall with the market details, and "27" and "3" both open the
            // supplies shop with "27". Any other id, null included, opens the common shop page
            // with an empty first argument, and a null shop id becomes "".
            when (categoryId) {
                CATEGORY_NMSC -> JumpUtils.startNmscShopDetail(shopUserId, context, marketId, marketName)
                CATEGORY_NZCS, "3" -> JumpUtils.startNzcsShopDetail(context, shopUserId, CATEGORY_NZCS)
                else -> JumpUtils.startShopDetail(context, "", shopUserId ?: "")
            }
        }

        /** Stores the signed-in user: the user JSON that login state rests on and the per-field prefs. */
        fun setUserInfo(context: Context?, bean: UserBean?) {
            // Nothing is written without both a context and a user.
            if (context == null || bean == null) return
            val sp = LSharePreference.getInstance(context)
            sp.setString("sp_user_id", bean.userId)
            sp.setString("user_name", bean.userName)
            sp.setString("user_phone_number", bean.mobile)
            sp.setString("user_head_url", bean.headImg)
            sp.setInt("score", bean.score)
            sp.setString("personal_signature", bean.personalSignature)
            sp.setString("invite_code", bean.inviteCode)
            sp.setInt("invicode_status", bean.inviCodeStatus)
            sp.setInt("sex", bean.sex)
            sp.setString("birthday", bean.birthday)
            sp.setFloat("balance", bean.balance)
            sp.setInt("isbind_phone", bean.isBindPhone)
            sp.setInt("has_FundPwd", bean.hasFundPwd)
            sp.setInt("messageNum", bean.messageNum)
            sp.setInt("isMember", bean.isMember)
            sp.setString("invite_qr_code", bean.inviteQrcode)
            // The in-memory user is set last, after every preference is written; readers of these
            // prefs must use the same key strings, spelling included.
            SPState.getInstance().user = bean
        }
    }
}
