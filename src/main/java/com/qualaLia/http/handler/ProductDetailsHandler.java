/*
 * Turns the JSON text of product, address, cart, comment and payment requests into LMessage
 * objects, and picks the response class by the integer request code passed to onParse. Each
 * handled code parses into its own response type. It sets arg1 to 0 when the base code equals
 * "000000" and to 1 otherwise, copies the server's base message into str, and attaches the parsed
 * object as obj. The other methods each show a short fixed toast for network, parse, login, other
 * and stop conditions.
 */
package com.qualaLia.http.handler;

import android.widget.Toast;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.exception.LLoginException;
import com.qualaLia.AppAplication;
import com.qualaLia.http.CommonResponse;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.response.AddLinkAddressResp;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.http.response.AdressMailResp;
import com.qualaLia.http.response.CommengListResp;
import com.qualaLia.http.response.EditAddressResp;
import com.qualaLia.http.response.GenOrderResp;
import com.qualaLia.http.response.GoodsDetailsResp;
import com.qualaLia.http.response.PayAliResp;
import com.qualaLia.http.response.PayMsgResp;
import com.qualaLia.http.response.RecommendFoodResp;
import com.qualaLia.http.response.RecommendedBusinessesResp;
import com.qualaLia.http.response.ShopCarListResp;
import com.qualaLia.utils.JsonUtils;

import org.json.JSONException;

/**
 * Built only from an LActivity; there is no fragment constructor here, unlike the store detail and
 * upload handlers.
 */
public class ProductDetailsHandler extends MHandler {
    /**
     * Each constant is a request code matched by a case label in onParse, so the values must stay
     * distinct: two equal case labels would not compile.
     */
    public static final int RECOMMEND_BUSINESSES=9001;
    public static final int RECOMMEND_FOOD=9002;
    public static final int SHOP_FOOD=9031;
    public static final int GOODS_DETAILS=9003;
    public static final int GEN_ORDER=9004;
    public static final int GET_ADDRESS=9005;
    public static final int GET_WAY_PAY=9006;
    public static final int ADD_MAIL_ADDRESS=9008;
    public static final int DELETE_ADDRESS=9009;
    public static final int UPDATA_ADDRES=9010;
    public static final int ADD_SHOP_CAR=9011;
    public static final int SHOP_CAR_LIST=9012;
    public static final int SHOP_DETELE_LIST=9013;
    public static final int COMMENT_LIST=9014;
    public static final int GET_ALI_WAY_PAY=9015;

    public static final int COLLECTION_GOODS=9018;
    public static final int USER_COLLECTION_GOODS=9019;
    /**
     * Lies outside the 9001 to 9031 range of the other codes, but it is matched like any of them.
     */
    public static final int GET_MAIL_ADDRESS=1007;
    public ProductDetailsHandler(LActivity activity) {
        super(activity);
    }

    /**
     * Parsing errors from JsonUtils are not caught here and propagate to the caller; a code with
     * no case, or COLLECTION_GOODS, returns an LMessage that this method never fills.
     */
    @Override
    public LMessage onParse(String resp, int code) throws LLoginException, JSONException, Exception {
        LMessage msg = new LMessage();


        // Every case follows the same steps: parse into the case's type, set arg1 and str from
        // resp.base, then set obj, so the caller always receives the parsed object whether the
        // call succeeded or failed.
        switch (code){
            case GET_MAIL_ADDRESS:
                AdressMailResp adressMailResp = JsonUtils.fromJson(resp, AdressMailResp.class);
                // Calling equals on the literal sends a null code to the failure branch instead of
                // throwing; a response with no base object would still throw NullPointerException
                // on this field access.
                if("000000".equals(adressMailResp.base.code)){
                    // For example, base code "000000" gives arg1 0, and any other value, or null,
                    // gives arg1 1; str is the server's message in both cases.
                    msg.setArg1(0);
                    msg.setStr(adressMailResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(adressMailResp.base.msg);
                }

                msg.setObj(adressMailResp);
                break;
            case RECOMMEND_BUSINESSES:
                RecommendedBusinessesResp merchantresp = JsonUtils.fromJson(resp, RecommendedBusinessesResp.class);

                if("000000".equals(merchantresp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(merchantresp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(merchantresp.base.msg);
                }

                msg.setObj(merchantresp);
                break;
            // These three codes fall through to one branch, so their responses must share the
            // RecommendFoodResp layout; for example, SHOP_FOOD (9031) is parsed exactly like
            // RECOMMEND_FOOD (9002).
            case USER_COLLECTION_GOODS:
            case SHOP_FOOD:
            case RECOMMEND_FOOD:
                RecommendFoodResp foodResp = JsonUtils.fromJson(resp, RecommendFoodResp.class);

                if("000000".equals(foodResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(foodResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(foodResp.base.msg);
                }

                msg.setObj(foodResp);
                break;
            case GOODS_DETAILS:
                GoodsDetailsResp goodsDetailsResp = JsonUtils.fromJson(resp, GoodsDetailsResp.class);

                if("000000".equals(goodsDetailsResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(goodsDetailsResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(goodsDetailsResp.base.msg);
                }
                msg.setObj(goodsDetailsResp);
                break;

            case GEN_ORDER:
                GenOrderResp genOrderResp = JsonUtils.fromJson(resp, GenOrderResp.class);
                if("000000".equals(genOrderResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(genOrderResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(genOrderResp.base.msg);
                }
                msg.setObj(genOrderResp);
                break;
            case GET_ADDRESS:
                AddressResp addressResp = JsonUtils.fromJson(resp, AddressResp.class);
                if("000000".equals(addressResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(addressResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(addressResp.base.msg);
                }
                msg.setObj(addressResp);
                break;
            case GET_WAY_PAY:
                PayMsgResp payMsgResp = JsonUtils.fromJson(resp, PayMsgResp.class);
                if("000000".equals(payMsgResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(payMsgResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(payMsgResp.base.msg);
                }
                msg.setObj(payMsgResp);
                break;
            case ADD_MAIL_ADDRESS:
                // The adding code reuses AddLinkAddressResp rather than AddressResp, so the two
                // address responses are read as different shapes.
                AddLinkAddressResp addLinkAddressResp =JsonUtils.fromJson(resp, AddLinkAddressResp.class);
                if("000000".equals(addLinkAddressResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(addLinkAddressResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(addLinkAddressResp.base.msg);
                }
                msg.setObj(addLinkAddressResp);
                break;
            // Delete and update both parse into EditAddressResp, so the result objects look alike
            // and only the request code tells the caller which action it was.
            case DELETE_ADDRESS:
                EditAddressResp deleteAddress = JsonUtils.fromJson(resp, EditAddressResp.class);
                if("000000".equals(deleteAddress.base.code)){
                    msg.setArg1(0);
                    msg.setStr(deleteAddress.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(deleteAddress.base.msg);
                }
                msg.setObj(deleteAddress);
                break;
            case UPDATA_ADDRES:
                EditAddressResp updataAddress = JsonUtils.fromJson(resp, EditAddressResp.class);
                if("000000".equals(updataAddress.base.code)){
                    msg.setArg1(0);
                    msg.setStr(updataAddress.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(updataAddress.base.msg);
                }
                msg.setObj(updataAddress);

                break;
            case ADD_SHOP_CAR:
                // CommonResponse is used where only the base code and message are read, here for
                // adding to the cart and, below, for deleting from it.
                CommonResponse addcarcResp = JsonUtils.fromJson(resp, CommonResponse.class);
                if("000000".equals(addcarcResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(addcarcResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(addcarcResp.base.msg);
                }
                msg.setObj(addcarcResp);

                break;
            case SHOP_CAR_LIST:
                ShopCarListResp shopCarListResp = JsonUtils.fromJson(resp, ShopCarListResp.class);
                if("000000".equals(shopCarListResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(shopCarListResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(shopCarListResp.base.msg);
                }
                msg.setObj(shopCarListResp);

                break;
            case SHOP_DETELE_LIST:

                CommonResponse shopDeteleResp = JsonUtils.fromJson(resp, CommonResponse.class);
                if("000000".equals(shopDeteleResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(shopDeteleResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(shopDeteleResp.base.msg);
                }
                msg.setObj(shopDeteleResp);

                break;
            case COMMENT_LIST:

                CommengListResp commentListResp = JsonUtils.fromJson(resp, CommengListResp.class);
                if("000000".equals(commentListResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(commentListResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(commentListResp.base.msg);
                }
                msg.setObj(commentListResp);

                break;
            case GET_ALI_WAY_PAY:

                PayAliResp payAliResp = JsonUtils.fromJson(resp, PayAliResp.class);
                if("000000".equals(payAliResp.base.code)){
                    msg.setArg1(0);
                    msg.setStr(payAliResp.base.msg);
                }else{
                    msg.setArg1(1);
                    msg.setStr(payAliResp.base.msg);
                }
                msg.setObj(payAliResp);
                break;
            // No parsing happens for this code; resp is not read and the returned message carries
            // no obj, arg1 or str set here.
            case COLLECTION_GOODS:

                break;

        }



        return msg;
    }

    @Override
    protected void onNetWorkExc(int arg) {
        // Each callback uses the application instance as the toast context rather than the
        // activity passed to the constructor, and ignores arg; this one reports a network request
        // error.
        Toast.makeText(AppAplication.getInstance(), "网络请求发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onParseExc(int arg) {
        Toast.makeText(AppAplication.getInstance(), "数据解析发现异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginError(int arg) {
        // Reports an automatic login error; the next one reports that no stored login account was
        // found.
        Toast.makeText(AppAplication.getInstance(), "自动登录错误异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginNone(int arg) {
        Toast.makeText(AppAplication.getInstance(), "用户并未存有登录帐号异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onOtherExc(int arg) {
        Toast.makeText(AppAplication.getInstance(), "其它异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop(int arg) {
        // Reports that the thread stopped, as a toast rather than a log line.
        Toast.makeText(AppAplication.getInstance(), "线程停止", Toast.LENGTH_SHORT).show();
    }

}
