/*
 * Shows orders split by order type, buy type and order status. When the user is logged in, it
 * fetches the order type catalogue and flattens it into a category list of title rows and
 * selectable buy types. It then builds one tab page per order status for the chosen pair, starting
 * with the first buy type of the first order type. Picking a buy type in the dropdown list
 * rebuilds the tabs through initTabLayout. Login and logout events from EventBus either reload the
 * data or switch to the login prompt.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.widget.statelayout.StateLayout;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.OrderParmBean;
import com.qualaLia.event.LoginSuccessEvent;
import com.qualaLia.event.LogoutEvent;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.adapter.OrderCategoryAdapter;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单页面，按订单类型和购买类型切换订单状态标签
 */
public class OrderFormFragment extends Fragment {

    @BindView(R.id.lv_goods_food)
    ListView lv_goods_food;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Switches between the loading, error, content and login views; its refresh and login buttons
     * are wired in onCreateView.
     */
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Dropdown panel: tv_order_type toggles it, and choosing a buy type or tapping the panel hides
     * it.
     */
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    /**
     * Order types from the latest response; BuyTypesBean.position indexes into this list.
     */
    private List<OrderParmBean.DataBean> data;
    /**
     * Flat rows for lv_goods_food: each order type's title row (buyType -1) followed by its buy
     * types.
     */
    private List<OrderParmBean.DataBean.BuyTypesBean> buysOrder;
    private MyCustomFragmentPageAdapter myCustomFragmentPageAdapter;
    /**
     * The same list instance is given to myCustomFragmentPageAdapter; initTabLayout clears and
     * refills it in place.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_form, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // Registered once per view creation and unregistered in onDestroyView, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        requestData();

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData();
            }

            @Override
            public void loginClick() {
                JumpUtils.Companion.startLogin(getActivity());
            }
        });

        return rootView;
    }

    /**
     * Without a stored login, only the login view is shown and nothing is requested.
     */
    private void requestData() {
        if (SPState.Companion.getInstance().isLogin()) {
            stateLayout.showLoadingView("正在加载...");
            CommonRequest commonRequest = new CommonRequest();
            OkHttpHelper.putAsyn("https://app.server.example/lanhan-interface//lanhan/order/orderTypes", JsonUtils.toJson(commonRequest), new OkHttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The view may have been destroyed before the reply arrives, in which case
                    // unbind has nulled stateLayout.
                    if (stateLayout == null) {
                        return;
                    }
                    stateLayout.showErrorView();
                }

                @Override
                public void onResponse(String response) {
                    if (stateLayout == null) {
                        return;
                    }
                    stateLayout.showContentView();
                    rl_data.setVisibility(View.GONE);
                    // Created before the initTabLayout call below, which uses it.
                    myCustomFragmentPageAdapter = new MyCustomFragmentPageAdapter(getChildFragmentManager(), fragments);
                    LSharePreference lSharePreference = LSharePreference.getInstance(getContext());
                    String order = lSharePreference.getString("order");
                    OrderParmBean orderParmBean = JsonUtils.fromJson(response, OrderParmBean.class);
                    if (orderParmBean != null) {
                        data = orderParmBean.getData();
                        buysOrder = new ArrayList<>();
                        // Trace: order types A with buys [x, y] and B with [z] give rows [A title,
                        // x, y, B title, z]. x and y carry position 0 and ppName A, and z carries
                        // position 1 and ppName B.
                        for (int i = 0; i < data.size(); i++) {
                            OrderParmBean.DataBean dataBean = data.get(i);
                            List<OrderParmBean.DataBean.BuyTypesBean> buys = dataBean.getBuyTypes();


                            for (int j = 0; j < buys.size(); j++) {
                                buys.get(j).setPosition(i);
                                buys.get(j).setPpName(dataBean.getOrderName());

                            }
                            OrderParmBean.DataBean.BuyTypesBean buyTypesBean = new OrderParmBean.DataBean.BuyTypesBean();
                            buyTypesBean.setBuyTypeName(dataBean.getOrderName());
                            // -1 marks a title row; the click handler ignores rows with this
                            // value.
                            buyTypesBean.setBuyType(-1);
                            buysOrder.add(buyTypesBean);
                            buysOrder.addAll(buys);
                        }
                        OrderCategoryAdapter orderCategoryAdapter = new OrderCategoryAdapter(buysOrder);
                        lv_goods_food.setAdapter(orderCategoryAdapter);
                        tv_order_type.setOnClickListener(view -> {
                            if (rl_data.getVisibility() == View.GONE) {
                                rl_data.setVisibility(View.VISIBLE);
                            } else {
                                rl_data.setVisibility(View.GONE);
                            }
                        });
                        lv_goods_food.setOnItemClickListener((parent, view, position, id) -> {
                            OrderParmBean.DataBean.BuyTypesBean buyTypesBean = buysOrder.get(position);
                            //不是标题
                            if (buyTypesBean.getBuyType() != -1) {
                                // Old tabs are removed before initTabLayout adds the new statuses.
                                tabLayout.removeAllTabs();
                                // position maps the row back to its order type in data, as set in
                                // the loop above.
                                int orderTypeIndex = buyTypesBean.getPosition();
                                OrderParmBean.DataBean dataBean = data.get(orderTypeIndex);
                                rl_data.setVisibility(View.GONE);
                                tv_order_type.setText(buyTypesBean.getPpName() + "*" + buyTypesBean.getBuyTypeName());
                                initTabLayout(dataBean, buyTypesBean.getBuyType());
                            }
                        });
                        rl_data.setOnClickListener(view -> rl_data.setVisibility(View.GONE));
                        // The initial selection is the first buy type of the first order type,
                        // shown as order name, '*', buy type name.
                        OrderParmBean.DataBean dataBean = data.get(0);
                        OrderParmBean.DataBean.BuyTypesBean buyTypesBean = dataBean.getBuyTypes().get(0);

                        initTabLayout(dataBean, buyTypesBean.getBuyType());
                        tv_order_type.setText(buyTypesBean.getPpName() + "*" + buyTypesBean.getBuyTypeName());
                    }

                }
            });
        } else {
            stateLayout.showLoginView();
        }
    }

    private void initTabLayout(OrderParmBean.DataBean dataBean, int buyType) {
        // fragments is emptied in place and refilled with one OrderItemFragment per status, in
        // status order, matching the titles given to setTitle.
        fragments.clear();
        viewPager.removeAllViewsInLayout();
        List<OrderParmBean.DataBean.OrderStatusBean> orderStatus = dataBean.getOrderStatus();
        int orderType = dataBean.getOrderType();
        for (int i = 0; i < orderStatus.size(); i++) {
            OrderParmBean.DataBean.OrderStatusBean statusBean = orderStatus.get(i);
            int status = statusBean.getStatus();
            String statusName = statusBean.getStatusName();
            tabLayout.addTab(tabLayout.newTab().setText(statusName));
            OrderItemFragment orderItemFragment = OrderItemFragment.getInstance(orderType, buyType, status, statusName);
            fragments.add(orderItemFragment);
        }
        myCustomFragmentPageAdapter.setTitle(orderStatus);
        viewPager.setAdapter(myCustomFragmentPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the tab count, so every status page is kept alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        stateLayout.showLoginView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked() {

    }
}
