/*
 * Shows a goods-specification dialog as an Activity and lets the user step the chosen goods'
 * quantity in a locally saved cart. onCreate loads the saved cart through ShopCartStore, reads the
 * "id" extra, requests goods info for that id and wires the TagFlowLayout listeners. The field
 * shopCartBeans is the shared state: queryShopCarts fills it, changeShopCart edits it in place on
 * each plus or minus click, and ShopCartStore.saveShopCart writes it back. changeShopCart reads
 * commodityInfoDto and foodMarketDto, so both must hold the current goods and market before those
 * buttons are used. View fields are filled by DialogSpecActivity_ViewBinding during
 * ButterKnife.bind.
 */
package com.qualaLia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.entity.BuyShopCarBean;
import com.qualaLia.entity.CategoryCommodityBean;
import com.qualaLia.entity.ProductInfoBean;
import com.qualaLia.entity.ShopCartBean;
import com.qualaLia.entity.TagBean;
import com.qualaLia.module.shopcart.ShopCartStore;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.view.flowlayout.FlowLayout;
import com.qualaLia.view.flowlayout.TagAdapter;
import com.qualaLia.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DialogSpecActivity extends Activity {

    ImageView ivAddToCart;
    TagFlowLayout mFlowLayout;
    /**
     * Assigned in onCreate after requestTypeList has started; the tag adapter's getView reads it
     * each time it inflates a tag.
     */
    LayoutInflater mInflater = null;
    LinearLayout llShopCartNum;
    TextView tvPrice;
    TextView tvGoodsName;
    EditText tvCount;
    /**
     * Tag options backing the flow layout adapter; the position from onTagClick is used directly
     * as an index into it.
     */
    ArrayList<TagBean> list = new ArrayList<>();
    /**
     * Goods being edited: changeShopCart matches shops by its getShopName and getShopUserId and
     * goods entries by its get_id.
     */
    CategoryCommodityBean commodityInfoDto;
    /**
     * After queryShopCarts this is the last goods entry of the last shop whose goods list is
     * non-empty; the add-to-cart click sets its number to 1.
     */
    BuyShopCarBean buyShopCarBean = new BuyShopCarBean();
    /**
     * One ShopCartBean per shop, each with its own goods list and a running sum of goods units.
     */
    List<ShopCartBean> shopCartBeans = new ArrayList<>();
    /**
     * Scratch reference to the goods list of the shop being scanned; it points into shopCartBeans,
     * so edits made through it change the cart itself.
     */
    List<BuyShopCarBean> mList = new ArrayList<>();
    ProductInfoBean.ShopInfoDtoBean shopInfoDto = new ProductInfoBean.ShopInfoDtoBean();
    /**
     * Supplies the market name and freight for new shop entries and the market name for new goods
     * entries.
     */
    ProductInfoBean.FoodMarketDtoBean foodMarketDto = new ProductInfoBean.FoodMarketDtoBean();
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_spec);
        // Must run before any view field is touched, since the binding assigns those fields and
        // attaches the click listeners that call onClick.
        ButterKnife.bind(this);
        // The saved cart is loaded first so that later plus and minus clicks work on the persisted
        // state.
        queryShopCarts();
        Intent intent=getIntent();
        if (intent!=null){
            id=intent.getStringExtra("id");
            Log.i("---规格数据---",""+id);
        }
        // Runs after the extra is read because the request sends id; without an "id" extra, id
        // stays null and is sent as null.
        requestTypeList();
        mInflater = LayoutInflater.from(this);

        mFlowLayout.setSelected(true);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Shows the tapped option's name and its price after the "￥" sign, e.g. a price of
                // 12.5 is shown as "￥12.5".
                Toast.makeText(DialogSpecActivity.this, list.get(position).getName(), Toast.LENGTH_SHORT).show();
                tvPrice.setText("￥"+list.get(position).getPrice());
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The title lists the selected positions, e.g. "choose:[0, 2]" when options 0 and
                // 2 are selected.
                setTitle("choose:" + selectPosSet.toString());
            }
        });
        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Stores whatever getShopCart returns, null included, and walks every shop and goods entry,
     * leaving mList on the last shop's goods list and buyShopCarBean on the last goods entry seen.
     */
    private void queryShopCarts() {
        shopCartBeans = ShopCartStore.getShopCart(this);
        Log.i("---购物车数据---",""+shopCartBeans);
        if (shopCartBeans != null) {
            for (int i = 0; i < shopCartBeans.size(); i++) {
                mList = shopCartBeans.get(i).getGoods();

                if (mList != null && mList.size() > 0) {
                    for (int j = 0; j < mList.size(); j++) {
                        buyShopCarBean=mList.get(j);
                    }
                }
            }
        }
    }
    /**
     * Six steps: make sure the commodity's shop has an entry, find an existing goods entry by id,
     * step its number and the shop sum (or create a new entry with number 1), queue a goods id
     * whose number reached 0, remove that entry, then save. isAdd only matters when the goods
     * entry already exists; otherwise both buttons create it with number 1.
     */
    private void changeShopCart(boolean isAdd) {

        boolean marketIsExists = false;

        for (int i = 0; i < shopCartBeans.size(); i++) {
            if (shopCartBeans != null || shopCartBeans.size() > 0) {
                if (shopCartBeans.get(i).getShopName().equals(commodityInfoDto.getShopName())) {
                    marketIsExists = true;
                    break;
                }
            }
        }

        if (!marketIsExists) {
            // A new shop starts with null goods and sum 0; its shop id comes from getShopUserId so
            // the later id-based matches find it.
            ShopCartBean shopCartBean = new ShopCartBean();
            shopCartBean.setMarketName(foodMarketDto.getName());
            shopCartBean.setDeliveryPrice(foodMarketDto.getFreight());
            shopCartBean.setShopId(commodityInfoDto.getShopUserId());
            shopCartBean.setShopName(commodityInfoDto.getShopName());
            shopCartBean.setGoods(null);
            shopCartBean.setSum(0);
            shopCartBeans.add(shopCartBean);
        }

        // Starts with a null id and keeps it when no goods entry matches, which sends control to
        // the branch that builds a new entry.
        BuyShopCarBean shopCarBean = new BuyShopCarBean();
        for (int i = 0; i < shopCartBeans.size(); i++) {
            mList = shopCartBeans.get(i).getGoods();
            if (mList != null && mList.size() > 0) {
                for (int j = 0; j < mList.size(); j++) {
                    // If the same goods id is found under several shops, the last match is the one
                    // edited.
                    if (mList.get(j).getId().equals(commodityInfoDto.get_id())) {
                        shopCarBean = mList.get(j);
                    }
                }
            }
        }
        // The empty string means nothing to delete; it is set to the goods id only when a
        // decrement leaves the number at exactly 0.
        String delGoodsId = "";

        if (shopCarBean != null && shopCarBean.getId() != null) {//如果该商品已经在集合中,则直接增减数量
            if (isAdd) {
                int number = shopCarBean.getNumber() + 1;
                shopCarBean.setNumber(number);
                tvCount.setText(""+number);
            } else {
                int number = shopCarBean.getNumber();
                // The check uses the number before the decrement: 1 becomes 0, so the stepper is
                // hidden and the add button shown again, while 3 becomes 2 and keeps the stepper.
                if (number == 1) {
                    llShopCartNum.setVisibility(View.GONE);
                    ivAddToCart.setVisibility(View.VISIBLE);
                } else {
                    llShopCartNum.setVisibility(View.VISIBLE);
                    ivAddToCart.setVisibility(View.GONE);
                }
                number = number - 1;
                tvCount.setText(""+number);
                shopCarBean.setNumber(number);
                // A decrement from 0 gives -1, which is stored as 0 and, not being 0, queues no
                // deletion.
                if (number < 0) {
                    shopCarBean.setNumber(0);
                }
                if (number == 0) {
                     delGoodsId = shopCarBean.getId();
                }
            }

            //同步购物车数量
            if (isAdd) {//总数+1
                // Shops are matched by getShopId against the commodity's getShopUserId, and every
                // matching shop gets one more unit.
                for (int i = 0; i < shopCartBeans.size(); i++) {
                    if (shopCartBeans.get(i).getShopId().equals(commodityInfoDto.getShopUserId())) {
                        int sum = shopCartBeans.get(i).getSum();
                        sum = sum + 1;
                        shopCartBeans.get(i).setSum(sum);
                    }
                }
            } else {//总数-1
                for (int i = 0; i < shopCartBeans.size(); i++) {
                    if (shopCartBeans.get(i).getShopId().equals(commodityInfoDto.getShopUserId())) {
                        int sum = shopCartBeans.get(i).getSum();
                        sum = sum - 1;
                        shopCartBeans.get(i).setSum(sum);
                        // The sum is clamped at 0, and a shop whose sum reaches 0 is dropped from
                        // the cart.
                        if (shopCartBeans.get(i).getSum() < 0) {
                            shopCartBeans.get(i).setSum(0);
                        }
                        if (shopCartBeans.get(i).getSum() == 0) {
                            // Removes the first entry with the same shop id as entry i while the
                            // index loop is still running.
                            Iterator<ShopCartBean> iterator = shopCartBeans.iterator();
                            if (iterator == null) {
                                continue;
                            }
                            while (iterator.hasNext()) {
                                if (shopCartBeans.get(i).getShopId().equals(iterator.next().getShopId())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } else {
            //不存在则先封装单个商品信息
            BuyShopCarBean buyShopCarBean = new BuyShopCarBean();
            // New entry copies id, name, price and unit from commodityInfoDto, starts at number 1
            // and sets isNeedAddress to 1.
            buyShopCarBean.setId(commodityInfoDto.get_id());
            buyShopCarBean.setTitle(commodityInfoDto.getName());
            buyShopCarBean.setPrice(commodityInfoDto.getPrice());
            buyShopCarBean.setUnit(commodityInfoDto.getUnit());
            buyShopCarBean.setNumber(1);
            buyShopCarBean.setShopId(commodityInfoDto.getShopUserId());
            buyShopCarBean.setMarketName(foodMarketDto.getName());
            buyShopCarBean.setIsNeedAddress(1);
            //再添加到商店集合中
            for (int i = 0; i < shopCartBeans.size(); i++) {
                // Only the first shop with a matching id receives the goods; its list is created
                // here when needed, since new shop entries start with null goods.
                if (shopCartBeans.get(i).getShopId().equals(commodityInfoDto.getShopUserId())) {
                    if (shopCartBeans.get(i).getGoods() == null) {
                        shopCartBeans.get(i).setGoods(new ArrayList<BuyShopCarBean>());
                    }
                    shopCartBeans.get(i).getGoods().add(buyShopCarBean);
                    break;
                }
            }
        }

        // Runs after the sum update; if the shop entry was already dropped because its sum reached
        // 0, no shop matches and nothing is removed.
        if (!delGoodsId.equals("")) {
            for (int j = 0; j < shopCartBeans.size(); j++) {
                if (shopCartBeans.get(j).getShopId().equals(commodityInfoDto.getShopUserId())) {
                    Iterator<BuyShopCarBean> iterator = shopCartBeans.get(j).getGoods().iterator();
                    if (iterator == null) {
                        continue;
                    }
                    while (iterator.hasNext()) {
                        if (delGoodsId.equals(iterator.next().getId())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }

        //最后保存购物车
        ShopCartStore.saveShopCart(this, shopCartBeans);
    }
    private void setSettlementMoney() {
        for (int i = 0; i < shopCartBeans.size(); i++) {
            for (int j = 0; j < shopCartBeans.get(i).getGoods().size(); j++) {
                shopCartBeans.get(i).getGoods().get(j).getPrice();
                shopCartBeans.get(i).getGoods().get(j).getNumber();
            }
        }
    }
    /**
     * Sends id through LanHanApi.requestGoodsInfo; on success it logs the response and builds the
     * tag adapter from list rather than from the response body, then preselects position 0. Empty
     * data and failures are left to BaseResponseHandler.
     */
    private void requestTypeList() {
        LanHanApi lanHanApi = new LanHanApi();
        lanHanApi.requestGoodsInfo(id, new BaseResponseHandler<BaseResponse<ProductInfoBean>>(){
            @Override
            protected void success(BaseResponse<ProductInfoBean> response) {
                super.success(response);
                Log.i("---规格页面数据---",""+new Gson().toJson(response));
                Log.i("---规格数据集合---",""+list.toString());

                TagAdapter mAdapter=new TagAdapter<TagBean>(list){

                    @Override
                    public View getView(FlowLayout parent, int position, TagBean tagBean) {
                        // Passing the flow layout as parent gives the TextView that layout's
                        // layout params, and false leaves adding the view to the flow layout.
                        TextView tv= (TextView) mInflater.inflate(R.layout.tv,
                                mFlowLayout,false);
                        tv.setText(tagBean.getName());
                        return tv;

                    }
                };
                mFlowLayout.setAdapter(mAdapter);
                mAdapter.setSelected(0,list);
            }
            @Override
            protected void emptyData(String message) {
                super.emptyData(message);
            }
            @Override
            public void onFailure(int statusCode, String errMessage) {
                super.onFailure(statusCode, errMessage);
            }
        });
    }

    /**
     * Called by the binding for the four clickable views; the add-to-cart case only swaps
     * visibility and sets buyShopCarBean's number without saving, while minus and plus go through
     * changeShopCart, which saves the cart.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                finish();
                break;
            case R.id.iv_add_to_cart:
                //添加到购物车
                llShopCartNum.setVisibility(View.VISIBLE);
                ivAddToCart.setVisibility(View.GONE);
                tvCount.setText("1");
                buyShopCarBean.setNumber(1);
                break;
            case R.id.iv_cutcar:
                //从购物车减
                changeShopCart(false);
                break;
            case R.id.iv_addcar:
                //从购物车加
                changeShopCart(true);
                break;
        }
    }
    /**
     * Copies goods.getNumber onto every cart entry with the same id, then sets the sum of each
     * shop whose market id equals the goods' market id to the total of its goods numbers, e.g.
     * numbers 2 and 3 give a sum of 5, and finally saves the cart.
     */
    private void notifyShopCartNumberChanged(BuyShopCarBean goods) {
        if (shopCartBeans != null && shopCartBeans.size() > 0) {
            for (ShopCartBean mBean : shopCartBeans) {
                // This local list hides the field of the same name only inside the loop; the save
                // call further down uses the field.
                List<BuyShopCarBean> shopCartBeans = mBean.getGoods();
                if (shopCartBeans != null && shopCartBeans.size() > 0) {
                    for (BuyShopCarBean mShopCartBean : shopCartBeans) {
                        if (mShopCartBean.getId().equals(goods.getId())) {
                            mShopCartBean.setNumber(goods.getNumber());
                        }
                    }
                }
            }
            for (ShopCartBean mBean : shopCartBeans) {
                if (mBean.getMarketId().equals(goods.getMarketId())) {
                    int num = 0;
                    List<BuyShopCarBean> shopCartBeans = mBean.getGoods();
                    if (shopCartBeans != null && shopCartBeans.size() > 0) {
                        for (BuyShopCarBean mShopCartBean : shopCartBeans) {
                            num = num + mShopCartBean.getNumber();
                        }
                    }
                    mBean.setSum(num);
                }
            }
            //缓存
            ShopCartStore.saveShopCart(this, shopCartBeans);


        }


    }
}
