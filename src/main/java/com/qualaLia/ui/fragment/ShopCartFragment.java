/*
 * Shows the locally stored shopping cart as one flat list in which each market header row (type 1)
 * is followed by that market's goods rows, and turns the checked rows into a checkout list. Each
 * onResume reads the cart from ShopCartStore into shopCartBeans and rebuilds mList in
 * queryShopCart, preselecting goods of the market or shop passed in the fragment arguments.
 * totalPriceAndGoods recomputes the price, quantity, freight and select-all icon from the checked
 * rows, and its result is what checkout sends to EnsureOrderActivity. Deleting and changing
 * quantities edit shopCartBeans and save it back to ShopCartStore; deleting then rebuilds the
 * list.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.BuyShopCarBean;
import com.qualaLia.entity.GoodSpec;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.entity.ShopCartBean;
import com.qualaLia.event.ChangeTabEvent;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.shopcart.ShopCartStore;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.EnsureOrderActivity;
import com.qualaLia.ui.adapter.ShopCarAdapter;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */

public class ShopCartFragment extends Fragment implements View.OnClickListener, ShopCarAdapter.IShopCartContext {

    /**
     * These view fields are set by initViews from R.layout.activity_shop_car, so they stay null
     * until onCreateView has run.
     */
    ImageView btn_back;
    ListView lv_shop_car;
    TextView tv_title;
    TextView tv_right_text;
    LinearLayout ll_total;
    ImageView img_check_all;
    TextView tv_total_pay;
    TextView tv_delete;
    TextView tv_price;
    LinearLayout layEmpty;
    TextView freight_price;
    //是否显示返回按钮
    boolean showBack;
    /**
     * Optional argument. When it is non-empty and marketId is empty, queryShopCart checks every
     * goods row whose shop ID equals it.
     */
    String shopId;
    /**
     * Optional argument. When it is non-empty, queryShopCart checks every goods row of that market
     * and ignores shopId.
     */
    String marketId;

    private ShopCarAdapter shopCarAdapter;

    /**
     * Rows shown by the adapter: a type 1 header row for each market, followed by that market's
     * goods. It is cleared and refilled in place and never reassigned.
     */
    List<BuyShopCarBean> mList = new ArrayList<>();
    //用于存储本地购物车
    List<ShopCartBean> shopCartBeans;


    /**
     * Missing arguments or missing keys leave showBack false and both IDs null. That means no back
     * button and no preselection beyond what was checked before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化传递参数
        Bundle args = getArguments();
        if (null != args) {
            if (args.containsKey("showBack")) {
                showBack = args.getBoolean("showBack");
            }
            if (args.containsKey("shopId")) {
                shopId = args.getString("shopId");
            }
            if (args.containsKey("marketId")) {
                marketId = args.getString("marketId");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_shop_car, viewGroup, false);
        initViews(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from storage on every resume, so changes saved while the fragment was hidden
        // show up. onCreateView runs before onResume, so initViews has already set the views and
        // the adapter that queryShopCart uses.
        queryShopCart();

    }

    /**
     * Binds the views, attaches the adapter to mList and sets the initial texts. The select-all
     * icon and the price start in the unselected, zero state until queryShopCart recalculates
     * them.
     */
    private void initViews(View view) {
        btn_back = view.findViewById(R.id.btn_back);
        lv_shop_car = view.findViewById(R.id.lv_shop_car);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right_text = view.findViewById(R.id.tv_right_text);
        ll_total = view.findViewById(R.id.ll_total);
        img_check_all = view.findViewById(R.id.img_check_all);
        tv_total_pay = view.findViewById(R.id.tv_total_pay);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_price = view.findViewById(R.id.tv_price);
        layEmpty = view.findViewById(R.id.lay_empty);//空购物车
        freight_price = view.findViewById(R.id.freight_price);//运费

        // The fragment passes itself as the ShopCarAdapter.IShopCartContext, which gives the
        // adapter totalPriceAndGoods and notifyShopCartNumberChanged.
        shopCarAdapter = new ShopCarAdapter(getContext(), mList, this);
        lv_shop_car.setAdapter(shopCarAdapter);

        view.findViewById(R.id.lay_check_all).setOnClickListener(this);
        view.findViewById(R.id.btn_shop_cart_empty).setOnClickListener(this);
        tv_right_text.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_total_pay.setOnClickListener(this);
        // The back button is shown only when the host asked for it through the showBack argument.
        // Otherwise a padding view takes its place.
        if (showBack) {
            btn_back.setVisibility(View.VISIBLE);
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking back does nothing if the fragment is detached or its activity is
                    // already closing.
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    } else {
                        getActivity().finish();
                    }
                }
            });
            view.findViewById(R.id.view_padding).setVisibility(View.GONE);
        } else {
            btn_back.setVisibility(View.GONE);
            view.findViewById(R.id.view_padding).setVisibility(View.VISIBLE);
        }

        tv_title.setText("购物车");
        tv_right_text.setText("管理");
        tv_price.setText(getString(R.string.str_money) + "0.0");
        img_check_all.setSelected(false);
    }

    /**
     * Rebuilds mList from the stored cart. It groups goods under one header per market ID, checks
     * goods according to the marketId or shopId argument or their earlier check state, and checks
     * a header when all its goods are checked. It then refreshes the adapter, the totals and the
     * empty view.
     */
    private void queryShopCart() {
        // Without a context the store cannot be read, so a detached fragment keeps its old rows.
        if (getContext() == null) {
            return;
        }
        // Clearing first keeps repeated resumes from appending the same rows twice.
        mList.clear();
        //从本地获取购物车数据
        shopCartBeans = ShopCartStore.getShopCart(getContext());
        Log.i("---onResume--进入购物车界面", "" + shopCartBeans);
        // A null or empty stored cart skips the grouping, which leaves mList empty so the empty
        // view is shown below.
        if (shopCartBeans != null && shopCartBeans.size() > 0) {
            // All four maps are keyed by market ID: goods total, checked goods, collected goods
            // rows and the single header row for that market.
            Map<String, Integer> marketGoodsCount = new HashMap<>(4);
            Map<String, Integer> marketCheckedCount = new HashMap<>(4);
            Map<String, List<BuyShopCarBean>> goodsByMarket = new HashMap<>(4);
            Map<String, BuyShopCarBean> marketBeanByMarket = new HashMap<>(4);
            //组装数据
            for (ShopCartBean shopCartBean : shopCartBeans) {
                // Stored entries with the same market ID share one header and one goods list. The
                // header is built from the first such entry.
                if (!goodsByMarket.containsKey(shopCartBean.getMarketId())) {
                    goodsByMarket.put(shopCartBean.getMarketId(), new ArrayList<BuyShopCarBean>());
                }
                if (!marketBeanByMarket.containsKey(shopCartBean.getMarketId())) {
                    marketBeanByMarket.put(shopCartBean.getMarketId(), createBuyShopCarMarketBean(shopCartBean));
                }

                // Starting each market at 0 means the unboxing in the restore branch below always
                // finds a value.
                marketCheckedCount.put(shopCartBean.getMarketId(), 0);

                List<BuyShopCarBean> goodsList = shopCartBean.getGoods();
                if (null != goodsList && goodsList.size() > 0) {
                    // marketId takes precedence over shopId. Only when neither argument is set are
                    // earlier check states restored.
                    if (!TextUtils.isEmpty(this.marketId)) {
                        //传入market过来的，选中该市场所有商品
                        for (BuyShopCarBean buyShopCarBean : goodsList) {
                            if (marketId.equals(buyShopCarBean.getMarketId())) {
                                //如果是当前的市场，则全部置为选中
                                buyShopCarBean.setCheck(true);
                                Integer selectedCount = marketCheckedCount.get(buyShopCarBean.getMarketId());
                                // The count grows once per matching goods row. For example, three
                                // goods of the passed market give a checked count of 3.
                                selectedCount = selectedCount == null ? 1 : (selectedCount + 1);
                                marketCheckedCount.put(shopCartBean.getMarketId(), selectedCount);
                            }
                        }
                    } else if (!TextUtils.isEmpty(shopId)) {
                        //传入shop过来的，选中该店铺的商品
                        for (BuyShopCarBean buyShopCarBean : goodsList) {
                            if (shopId.equals(buyShopCarBean.getShopId())) {
                                //如果是当前店铺，则全部置为选中
                                buyShopCarBean.setCheck(true);
                                Integer selectedCount = marketCheckedCount.get(buyShopCarBean.getMarketId());
                                selectedCount = selectedCount == null ? 1 : (selectedCount + 1);
                                marketCheckedCount.put(shopCartBean.getMarketId(), selectedCount);
                            }
                        }
                    } else {
                        //没有传值 回显之前选中过的商品
                        for (BuyShopCarBean buyShopCarBean : goodsList) {
                            //判断不为标题、同属于该市场，并且之前已选中
                            if (buyShopCarBean.getType() != 1 && buyShopCarBean.getMarketId().equals(shopCartBean.getMarketId()) && buyShopCarBean.isCheck()) {
                                // In this branch a goods row counts only if it is not a header,
                                // belongs to this entry's market and is still checked from before.
                                // Its check state is left as it was.
                                int num = marketCheckedCount.get(shopCartBean.getMarketId());
                                marketCheckedCount.put(shopCartBean.getMarketId(), num + 1);
                            }
                        }
                    }
                    // The total counts every row in goodsList. Queries below compare it with the
                    // checked count.
                    marketGoodsCount.put(shopCartBean.getMarketId(), goodsList.size());
                    goodsByMarket.get(shopCartBean.getMarketId()).addAll(goodsList);
                } else {
                    marketGoodsCount.put(shopCartBean.getMarketId(), 0);
                }
            }
            // Markets are emitted in the HashMap's iteration order, which need not match the
            // stored order. Each header is immediately followed by every goods row collected for
            // its market.
            Set<Map.Entry<String, BuyShopCarBean>> marketEntries = marketBeanByMarket.entrySet();
            Iterator<Map.Entry<String, BuyShopCarBean>> marketIterator = marketEntries.iterator();
            while (marketIterator.hasNext()) {
                Map.Entry<String, BuyShopCarBean> marketEntry = marketIterator.next();
                mList.add(marketEntry.getValue());
                List<BuyShopCarBean> goods = goodsByMarket.get(marketEntry.getKey());
                mList.addAll(goods);
                Log.i("---mList---", "" + mList.toString());
            }
            //市场下商品全部选中时，市场也置为选中
            for (BuyShopCarBean buyShopCarBean : mList) {
                // A header is checked only when its market has at least one goods row and all of
                // them were counted as checked. For example, 3 of 3 checked checks the header,
                // while 2 of 3 leaves it unchecked as created. A market with no goods keeps its
                // header unchecked.
                if (buyShopCarBean.getType() == 1) {
                    String marketId = buyShopCarBean.getMarketId();
                    Integer itemSelectedCount = marketCheckedCount.get(marketId);
                    Integer itemTotalCount = marketGoodsCount.get(marketId);
                    if (itemTotalCount != null && itemTotalCount > 0 && itemSelectedCount != null && itemSelectedCount.equals(itemTotalCount)) {
                        buyShopCarBean.setCheck(true);
                    }
                }
            }
        }
        // The adapter is refreshed before the totals, and totalPriceAndGoods also resets the
        // select-all icon to match the rebuilt rows.
        shopCarAdapter.notifyDataSetChanged();
        totalPriceAndGoods();
        // The empty layout and the list are mutually exclusive: one is shown and the other is
        // hidden.
        if (mList == null || mList.size() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            lv_shop_car.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            lv_shop_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the header row for a market. It is type 1, unchecked, and uses the market ID as both
     * id and marketId. It carries the market's delivery price as its freight, which
     * totalPriceAndGoods adds up and divides by 100 for display.
     */
    private BuyShopCarBean createBuyShopCarMarketBean(ShopCartBean shopCartBean) {
        BuyShopCarBean buyShopCarBean = new BuyShopCarBean();
        buyShopCarBean.setType(1);
        buyShopCarBean.setCheck(false);
        buyShopCarBean.setTitle(shopCartBean.getMarketName());
        buyShopCarBean.setId(shopCartBean.getMarketId());
        buyShopCarBean.setMarketId(shopCartBean.getMarketId());
        buyShopCarBean.setIsNeedAddress(1);
        buyShopCarBean.setMarketName(shopCartBean.getMarketName());
        buyShopCarBean.setFreight(shopCartBean.getDeliveryPrice());
        return buyShopCarBean;
    }

    /**
     * Handles the empty-cart button, select all, the manage/done toggle, delete and checkout.
     * Checkout is tested in a separate if after the chain, and since the view IDs differ, only the
     * pay button reaches it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_shop_cart_empty) {
            //去逛逛
            if (getActivity() instanceof MainActivity) {
                // Inside MainActivity the tab is switched through an EventBus ChangeTabEvent with
                // index 0. From any other host MainActivity is opened at index 0 instead.
                EventBus.getDefault().post(new ChangeTabEvent(0));
            } else {
                MainActivity.go(getActivity(), 0);
            }
        } else if (v.getId() == R.id.lay_check_all) {
            //选中所有商品
            boolean imgStatus = setImgStatus();
            // setImgStatus flips the icon and returns the state before the click, so the negation
            // is the new state passed to the adapter. totalPriceAndGoods then resyncs the icon
            // with the rows that are actually checked.
            shopCarAdapter.checkAllOrUncheckGoods(!imgStatus);
            totalPriceAndGoods();
        } else if (v.getId() == R.id.tv_right_text) {
            //完成或者管理
            if (!tv_right_text.getText().toString().equals("管理")) {
                // The label text itself holds the mode. "管理" means normal mode, and clicking it
                // switches to edit mode, labelled "完成", where the totals and pay button are hidden
                // and delete is shown. Clicking again reverses this.
                tv_right_text.setText("管理");
                ll_total.setVisibility(View.VISIBLE);
                tv_total_pay.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_right_text.setText("完成");
                ll_total.setVisibility(View.INVISIBLE);
                tv_total_pay.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_delete) {
            //删除购物车商品
            if (shopCartBeans != null && shopCartBeans.size() > 0) {
                // Keys of every checked row in mList are collected first. Stored goods are then
                // matched against them by rebuilding the same key.
                List<String> ids = getDeleteCarId();
                //遍历本地存储数据
                Iterator<ShopCartBean> iterator = shopCartBeans.iterator();
                while (iterator.hasNext()) {
                    ShopCartBean item = iterator.next();
                    List<BuyShopCarBean> goods = item.getGoods();
                    if (goods != null && goods.size() > 0) {
                        Iterator<BuyShopCarBean> buyShopCarBeanIterator = goods.iterator();
                        while (buyShopCarBeanIterator.hasNext()) {
                            BuyShopCarBean sub = buyShopCarBeanIterator.next();
                            String id = sub.getId();
                            List<GoodSpec> goodSpecs = sub.getGoodSpecList();
                            // A goods row with specs is keyed as id|firstSpecId, for example
                            // "g7|s2", and one without specs as its plain id, for example "g7".
                            // This is the same form that getDeleteCarId produces.
                            if (goodSpecs != null && goodSpecs.size() > 0) {
                                String specId = goodSpecs.get(0).getId();
                                id += "|" + specId;
                            }
                            if (ids.indexOf(id) >= 0) {
                                //移除当前商品
                                buyShopCarBeanIterator.remove();
                            }
                        }
                    }
                }

                //移除没有商品的市场
                Iterator<ShopCartBean> iterator2 = shopCartBeans.iterator();
                // A market left with no goods after the removal is dropped from the stored cart,
                // so it gets no empty header on the rebuild.
                while (iterator2.hasNext()) {
                    ShopCartBean item = iterator2.next();
                    List<BuyShopCarBean> goods = item.getGoods();
                    if (goods == null || goods.size() == 0) {
                        iterator2.remove();
                    }
                }
                //保存
                if (getContext() != null) {
                    // The reduced cart is saved as a whole, then queryShopCart reloads it from the
                    // store and redraws the rows and totals.
                    ShopCartStore.saveShopCart(getContext(), shopCartBeans);
                }
                queryShopCart();
            }
        }
        if (v.getId() == R.id.tv_total_pay) {
            //去结算
            List<GoodsDetailsBean> goodsDetailsBeans = totalPriceAndGoods();
            // The list is empty only when no goods row is checked, because headers are added only
            // for markets that have a checked goods row.
            if (goodsDetailsBeans.size() == 0) {
                ToastUtils.SingleToastUtil(getContext(), "请选择商品");
            } else {
                // Checkout needs a logged-in user. Otherwise the login screen is opened and
                // nothing is sent.
                if (!SPState.Companion.getInstance().isLogin()) {
                    JumpUtils.Companion.startLogin(getContext());
                    return;
                }
                Intent intent = new Intent(getContext(), EnsureOrderActivity.class);
                Log.i("---goodsDetailsBeans", "" + new Gson().toJson(goodsDetailsBeans));
                // The ArrayList is passed as a Serializable extra under "data". Putting it into
                // the Intent requires that every element can be serialized too.
                intent.putExtra("data", (Serializable) goodsDetailsBeans);
                startActivity(intent);
            }
        }
    }

    /**
     * Toggles both the selected flag and the drawable of the select-all icon, and returns the
     * state it had before the toggle.
     */
    private boolean setImgStatus() {
        boolean is_check = img_check_all.isSelected();
        if (is_check) {
            img_check_all.setSelected(false);
            img_check_all.setImageResource(R.drawable.shop_cart_icon_unchecked);
        } else {
            img_check_all.setSelected(true);
            img_check_all.setImageResource(R.drawable.shop_cart_icon_checked);
        }
        return is_check;
    }

    /**
     * Returns a key for each checked row, in list order, header rows included. A row with specs
     * gets id|firstSpecId and one without specs gets its id.
     */
    public List<String> getDeleteCarId() {
        List<String> ids = new ArrayList<>();
        int length = mList.size();
        for (int i = 0; i < length; i++) {
            BuyShopCarBean shopCarBean = mList.get(i);
            //获取ID
            if (shopCarBean.isCheck()) {
                String id = "";
                List<GoodSpec> goodSpecList = shopCarBean.getGoodSpecList();
                if (goodSpecList != null && goodSpecList.size() > 0) {
                    String specId = goodSpecList.get(0).getId();
                    id = shopCarBean.getId() + "|" + specId;
                } else {
                    id = shopCarBean.getId();
                }
                ids.add(id);
            }
        }
        return ids;
    }

    //从list中删除已删除的项
    public void removeShopCarDeleteById() {
        // Removes the checked rows from the displayed list only. shopCartBeans and the store are
        // left unchanged, so the next queryShopCart brings those rows back.
        List<BuyShopCarBean> deletedList = new ArrayList<>();
        int length = mList.size();
        for (int i = 0; i < length; i++) {
            BuyShopCarBean shopCarBean = mList.get(i);
            if (shopCarBean.isCheck()) {
                deletedList.add(shopCarBean);
            }
        }
        mList.removeAll(deletedList);
        shopCarAdapter.notifyDataSetChanged();
    }


    /**
     * Walks mList once to emit, in list order, a header entry for each market with a checked goods
     * row, followed by each checked goods row as a GoodsDetailsBean. Along the way it adds up the
     * price, quantity and header freight. It then updates the select-all icon, the pay button, the
     * freight text and the price text, and returns the list for checkout.
     */
    @Override
    public List<GoodsDetailsBean> totalPriceAndGoods() {
        BigDecimal totalPrice = new BigDecimal("0");
        int totalGoodsNumber = 0;
        int length = mList.size();
        //先确定每个市场里是否有选中项，减少购物车项遍历
        Map<String, Boolean> marketMap = new HashMap<>();
        // A first pass marks the markets that have at least one checked goods row, so headers of
        // markets with nothing checked can be skipped in the second pass.
        for (BuyShopCarBean item : mList) {
            if (item.getType() != 1) {
                if (item.isCheck()) {
                    marketMap.put(item.getMarketId(), true);
                }
            }
        }
        // This sum holds header freight only, one per market that is included. It is kept as a
        // float and divided by 100 for display.
        float freight_total = 0;

        List<GoodsDetailsBean> goodsDetailsBeans = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            BuyShopCarBean carBean = mList.get(i);
            // A header row is emitted only if its market was marked in the first pass. Its freight
            // is added only in that case, so a market with nothing checked costs no freight.
            if (carBean.getType() == 1) {
                //市场
                //如果该市场没有选中项则不显示市场信息
                if (!marketMap.containsKey(carBean.getMarketId()) || !Boolean.TRUE.equals(marketMap.get(carBean.getMarketId()))) {
                    continue;
                }

                GoodsDetailsBean goodsDetailsBean = new GoodsDetailsBean();
                //是否为市场
                goodsDetailsBean.setMarket(carBean.getType() == 1);
                goodsDetailsBean.setMarketId(carBean.getMarketId());
                goodsDetailsBean.setMarketName(carBean.getMarketName());
                goodsDetailsBean.setGoodsNumber(String.valueOf(carBean.getNumber()));
                goodsDetailsBean.setPrice(carBean.getPrice());
                goodsDetailsBean.setIsNeedAddress(carBean.getIsNeedAddress());
                goodsDetailsBean.setUnit(carBean.getUnit());
                //运费
                goodsDetailsBean.setFreight(carBean.getFreight());
                // Spec entries with a null or empty ID are skipped. This branch adds to the list
                // that getGoodSpecList returns, so it relies on that list being non-null.
                if (carBean.getGoodSpecList() != null && carBean.getGoodSpecList().size() > 0) {
                    for (int k = 0; k < carBean.getGoodSpecList().size(); k++) {
                        if (carBean.getGoodSpecList().get(k).getId() != null && !"".equals(carBean.getGoodSpecList().get(k).getId()) && !TextUtils.isEmpty(carBean.getGoodSpecList().get(k).getId())) {
                            GoodSpec goodSpec = new GoodSpec();
                            goodSpec.setId(carBean.getGoodSpecList().get(k).getId());
                            goodSpec.setName(carBean.getGoodSpecList().get(k).getName());
                            goodSpec.setPrice(carBean.getGoodSpecList().get(k).getPrice());
                            goodSpec.setUnitPrice(carBean.getGoodSpecList().get(k).getUnitPrice());
                            goodSpec.setId(carBean.getGoodSpecList().get(k).getId());
                            goodsDetailsBean.getGoodSpecList().add(goodSpec);
                        }
                    }

                }
                goodsDetailsBeans.add(goodsDetailsBean);
                freight_total += carBean.getFreight();
            } else {
                // Goods rows are emitted only when checked. Their check state is what the adapter
                // and queryShopCart set.
                if (!carBean.isCheck()) {
                    continue;
                }
                GoodsDetailsBean goodsDetailsBean = new GoodsDetailsBean();
                goodsDetailsBean.setMarket(carBean.getType() == 1);
                goodsDetailsBean.setMarketId(carBean.getMarketId());
                goodsDetailsBean.setMarketName(carBean.getMarketName());
                goodsDetailsBean.setAddress("暂无信息");
                goodsDetailsBean.setId(carBean.getId());
                goodsDetailsBean.setGoodsNumber(String.valueOf(carBean.getNumber()));
                goodsDetailsBean.setPrice(carBean.getPrice());
                goodsDetailsBean.setIsNeedAddress(carBean.getIsNeedAddress());
                goodsDetailsBean.setName(carBean.getTitle());
                goodsDetailsBean.setUnit(carBean.getUnit());
                // The new spec list is assigned only once a spec with an ID is found. Otherwise
                // the bean keeps whatever spec list it had by default.
                List<GoodSpec> specList = new ArrayList<>();
                if (carBean.getGoodSpecList() != null && carBean.getGoodSpecList().size() > 0) {
                    for (int k = 0; k < carBean.getGoodSpecList().size(); k++) {
                        if (carBean.getGoodSpecList().get(k).getId() != null && !"".equals(carBean.getGoodSpecList().get(k).getId()) && !TextUtils.isEmpty(carBean.getGoodSpecList().get(k).getId())) {
                            GoodSpec goodSpec = new GoodSpec();
                            goodSpec.setId(carBean.getGoodSpecList().get(k).getId());
                            goodSpec.setName(carBean.getGoodSpecList().get(k).getName());
                            goodSpec.setPrice(carBean.getGoodSpecList().get(k).getPrice());
                            goodSpec.setUnitPrice(carBean.getGoodSpecList().get(k).getUnitPrice());
                            specList.add(goodSpec);
                            goodsDetailsBean.setGoodSpecList(specList);
                        }
                    }

                }
                GoodsDetailsBean.ImagesBean imagesBean = new GoodsDetailsBean.ImagesBean();
                imagesBean.setImage(carBean.getImage());
                List<GoodsDetailsBean.ImagesBean> imagesBeans = new ArrayList<>();
                imagesBeans.add(imagesBean);
                goodsDetailsBean.setImages(imagesBeans);
                goodsDetailsBeans.add(goodsDetailsBean);
                // The line price is the quantity times the price of the last spec with a non-empty
                // ID, or the row's own price if there is none. Both factors go through their
                // string form into BigDecimal. For example, quantity 3 and price 2.5 give 7.5.
                BigDecimal consumprice = null;
                if (carBean.getGoodSpecList() != null && carBean.getGoodSpecList().size() > 0) {
                    for (int k = 0; k < carBean.getGoodSpecList().size(); k++) {
                        if (carBean.getGoodSpecList().get(k).getId() != null && !"".equals(carBean.getGoodSpecList().get(k).getId()) && !TextUtils.isEmpty(carBean.getGoodSpecList().get(k).getId())) {
                            consumprice = new BigDecimal(carBean.getNumber() + "").multiply(new BigDecimal(carBean.getGoodSpecList().get(k).getPrice() + ""));
                        }
                    }
                } else {
                    consumprice = new BigDecimal(carBean.getNumber() + "").multiply(new BigDecimal(carBean.getPrice() + ""));
                }
                // This fallback covers a spec list whose entries all lack an ID, so the row's own
                // price is used.
                if (consumprice == null) {
                    consumprice = new BigDecimal(carBean.getNumber() + "").multiply(new BigDecimal(carBean.getPrice() + ""));
                }
                totalPrice = totalPrice.add(consumprice);
                // The count on the pay button adds up quantities, not rows. Two rows with
                // quantities 2 and 3 give 5.
                totalGoodsNumber += carBean.getNumber();
            }
        }
        // The select-all icon is checked only when every row, headers included, ended up in the
        // result. One market with two checked goods gives 3 of 3 rows, while one unchecked good
        // gives 2 of 3 and leaves the icon unchecked.
        if (mList.size() == goodsDetailsBeans.size() && mList.size() > 0) {
            img_check_all.setSelected(true);
            img_check_all.setImageResource(R.drawable.shop_cart_icon_checked);
        } else {
            img_check_all.setSelected(false);
            img_check_all.setImageResource(R.drawable.shop_cart_icon_unchecked);
        }
        if (totalGoodsNumber != 0) {
            tv_total_pay.setText("去结算(" + totalGoodsNumber + ")");
        } else {
            tv_total_pay.setText("去结算");
        }

        // Zero total freight shows the free-shipping text. Otherwise the sum is divided by 100
        // before formatting, so a freight of 1200 is shown from 12.0.
        if (freight_total == 0) {
            freight_price.setText("免运费");
        } else {
            //运费分转为元
            freight_price.setText("运费：￥" + LanHanUtils.sava2Decimal(freight_total / 100.0));
        }
        tv_price.setText(getString(R.string.str_money) + LanHanUtils.sava2Decimal(totalPrice.doubleValue()));
        return goodsDetailsBeans;
    }

    /**
     * Adapter callback after a quantity change. It copies the new number into the matching stored
     * goods, recomputes the sum of the market named by the changed row, and saves the whole cart.
     * A stored good with specs matches when any of its non-empty spec IDs equals one of the
     * changed row's spec IDs. A good without specs matches by goods ID.
     */
    @Override
    public void notifyShopCartNumberChanged(BuyShopCarBean buyShopCarBean) {
        Log.i("---shopCartBeans", "" + shopCartBeans.toString());
        if (shopCartBeans != null && shopCartBeans.size() > 0 && getContext() != null) {

            for (ShopCartBean shopCartBean : shopCartBeans) {
                List<BuyShopCarBean> goodsList = shopCartBean.getGoods();
                if (goodsList != null && goodsList.size() > 0) {
                    for (BuyShopCarBean goodsBean : goodsList) {
                        if (goodsBean.getGoodSpecList() != null && goodsBean.getGoodSpecList().size() > 0) {
                            //单物品多规格
                            for (GoodSpec spec : goodsBean.getGoodSpecList()) {
                                if (spec.getId() != null && !"".equals(spec.getId())) {
                                    if (buyShopCarBean.getGoodSpecList() != null && buyShopCarBean.getGoodSpecList().size() > 0) {
                                        for (GoodSpec spec2 : buyShopCarBean.getGoodSpecList()) {
                                            if (spec.getId().equals(spec2.getId())) {
                                                //相同规格，直接修改
                                                goodsBean.setNumber(buyShopCarBean.getNumber());
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (goodsBean.getId().equals(buyShopCarBean.getId())) {
                                goodsBean.setNumber(buyShopCarBean.getNumber());
                            }
                        }
                    }
                }
            }
            //修改市场数量统计
            for (ShopCartBean item : shopCartBeans) {

                // The market sum is the total of all goods quantities in that stored entry. For
                // example, quantities 2 and 3 give a sum of 5. Other markets keep their sums.
                if (item.getMarketId().equals(buyShopCarBean.getMarketId())) {
                    int goodsNum = 0;
                    List<BuyShopCarBean> goodsList = item.getGoods();
                    if (goodsList != null && goodsList.size() > 0) {
                        for (BuyShopCarBean goodsBean : goodsList) {
                            //动态更新数量
                            goodsNum += goodsBean.getNumber();
                        }
                    }
                    item.setSum(goodsNum);
                }
            }
            //重新保存到本地数据
            ShopCartStore.saveShopCart(getContext(), shopCartBeans);
        }
    }


}
