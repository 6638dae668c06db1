/*
 * Shows one page of orders for a given order type, buy type and status, with pull-to-refresh and
 * load-more, fetching ten orders at a time by a sequence cursor. onCreateView binds views, reads
 * arguments in initData, registers for EventBus events and requests the first page. Refresh,
 * incoming events and a successful refund or labor-task action all call notifyData, which resets
 * the cursor so the next response replaces the list instead of extending it. mList is shared with
 * the adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.qualaLia.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.component.LHLog;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.event.OrderFbLWFWEvent;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.ReqOrderDispatchWorkerTaskParam;
import com.qualaLia.network.request.ReqOrderRefundParam;
import com.qualaLia.ui.activity.OrderDetailActivity;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.ui.adapter.OrderAdapter;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemFragment extends Fragment implements OnRefreshLoadmoreListener, OrderAdapter.TagClickListener {
    private static final String TAG = "OrderItemFragment";
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    ImageView ivCarbuy;
    private OrderAdapter orderAdapter;

    /**
     * Backing list handed to OrderAdapter by reference; clearing or appending here changes what
     * the adapter shows.
     */
    List<OrderListBean.DataBean> mList = new ArrayList<>();
    /**
     * Paging cursor: 0 means the first page. After each response it holds the sequence of the last
     * order in mList, and it is sent as lastSequence with the next request.
     */
    long lastSequence = 0;
    int orderType;
    int buyType;
    int status;
    String statusName;
    Unbinder unbinder;

    public OrderItemFragment() {
        // Required empty public constructor

    }


    /**
     * The values travel in a Bundle so they survive the fragment being recreated; initData reads
     * them back under the same keys.
     */
    public static OrderItemFragment getInstance(int orderType, int buyType, int status, String statusName) {
        Bundle args = new Bundle();
        args.putInt("ordertype", orderType);
        args.putInt("buytype", buyType);
        args.putInt("status", status);
        args.putString("statusname", statusName);
        OrderItemFragment fragment = new OrderItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_item, container, false);
         // Binding must happen before initData, which uses smartRefreshLayout and listView.
         unbinder = ButterKnife.bind(this, view);
        initData();
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        requestHttpOrder();
        // This listener and the load-more listener below are set after initData's
        // setOnRefreshLoadmoreListener(this), so they take the place of this class's empty
        // onRefresh and onLoadmore.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                notifyData();
            }
        });
        // Load-more requests with the current lastSequence, so the response is appended to mList.
        smartRefreshLayout.setOnLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestHttpOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        return view;
    }

    /**
     * Resetting lastSequence to 0 makes onResponse clear mList, so the list reloads from the first
     * page.
     */
    public void notifyData() {
        Log.e(TAG, "notifyData: ");
        lastSequence = 0;
        LHLog.Companion.e("gacmy", "receive Order Event");
        requestHttpOrder();
    }

    private void requestHttpOrder() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderType", orderType);
            jsonObject.put("buyType", buyType);
            jsonObject.put("status", status);
            // The page size is sent as a string, while the other fields are numbers.
            jsonObject.put("pageSize", "10");
            jsonObject.put("lastSequence", lastSequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpHelper.postAsyn("https://api.shop.example/lanhan-interface/lanhan/order/myOrderList", ComposeRequestParmUtils.getRequestParm(jsonObject),
                new OkHttpHelper.ResultCallback<OrderListBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The null checks skip the callback once unbind has cleared the views
                        // after onDestroyView.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();

                    }

                    @Override
                    public void onAfter() {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();

                    }

                    @Override
                    public void onResponse(OrderListBean response) {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // Example: after a refresh lastSequence is 0, so the old rows are cleared
                        // before the new page is added. On a load-more with a nonzero cursor, the
                        // new page is appended after the existing rows.
                        if (lastSequence == 0) {
                            mList.clear();
                        }
                        List<OrderListBean.DataBean> moreList = response.getData();
                        mList.addAll(moreList);
                        if (mList.size() > 0) {
                            // If the last row appended has sequence 41, the next load-more sends
                            // lastSequence 41.
                            lastSequence = mList.get(mList.size() - 1).getSequence();
                        }

                        orderAdapter.notifyDataSetChanged();

                    }
                });
    }


    private void initData() {
        // Without arguments the fragment falls back to order type 1, buy type 1 and status 0, and
        // statusName stays null.
        if (getArguments() != null) {
            orderType = getArguments().getInt("ordertype");
            buyType = getArguments().getInt("buytype");
            status = getArguments().getInt("status");
            statusName = getArguments().getString("statusname");
        } else {
            orderType = 1;
            buyType = 1;
            status = 0;
        }
        Log.e("gacmy","orderType:"+orderType+" buyTYpe:"+buyType +" status:"+status);

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        // OrderAdapter receives this fragment as its TagClickListener, so its tags call
        // click(position, type).
        orderAdapter = new OrderAdapter(mList, orderType, buyType, getContext(), this);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // The selected order is passed to OrderDetailActivity as JSON under the "content"
            // extra.
            intent.putExtra("content", new Gson().toJson(mList.get(position)));
            getActivity().startActivity(intent);
        });

    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind nulls the bound views, and the network callbacks check for that before touching
        // smartRefreshLayout.
        unbinder.unbind();


    }



    /**
     * Only changes the fields; nothing is refetched until the next requestHttpOrder, for example
     * through notifyData. If this is called before onCreateView on a fragment with arguments,
     * initData overwrites these values from the arguments.
     */
    public void setHttpParams(int orderType, int buyType, int status, String statusName) {
        this.orderType = orderType;
        this.buyType = buyType;
        this.status = status;
        this.statusName = statusName;
    }


    /**
     * Any MessageEvent posted on EventBus reloads the list from the first page, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buySuccessEvent(MessageEvent messageEvent) {
        Log.e("gacmy", "buySuccessEvent");
        notifyData();
    }

    /**
     * Opens ShopCartActivity; the binding class hooks this to taps on ivCarbuy.
     */
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ShopCartActivity.class));
    }

    @Override
    public void click(int position, int type) {
        // position indexes mList, the same list the adapter shows.
        OrderListBean.DataBean obj = mList.get(position);
        String orderId = obj.getOrderId();
//    类型  1：退款 2：发布劳务任务
        int orderType = obj.getOrderType();
        Log.e(TAG, "click: orderType=" + orderType);
        Log.e(TAG, "click: orderId=" + orderId);

        // Type 1 opens a refund dialog and type 2 asks to dispatch a labor task; any other value
        // does nothing.
        if (type == 1) {

            Log.e(TAG, "click: " + type);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refund_new, null);
            TextView choose_cancel = layout.findViewById(R.id.choosepage_cancel);
            TextView choose_sure = layout.findViewById(R.id.choosepage_sure);
            EditText edittext = layout.findViewById(R.id.choosepage_edittext);
            Dialog dialog;
            dialog = builder.create();
            dialog.show();//在show之后写window操作
            // The custom layout is set on the window after show, replacing the builder's default
            // content.
            dialog.getWindow().setContentView(layout);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom layout bring up the
            // soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            choose_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            choose_sure.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // An empty reason shows a toast and keeps the dialog open; only a
                           // non-empty reason sends the refund request.
                           if (TextUtils.isEmpty(edittext.getText().toString())) {
                               Toast.makeText(getActivity(), "请输入退款原因", Toast.LENGTH_SHORT).show();
                           } else {
                               ReqOrderRefundParam param = new ReqOrderRefundParam(String.valueOf(orderType), orderId, edittext.getText().toString());
                               LanHanApi api = new LanHanApi();
                               api.orderRefund(param, new BaseResponseHandler<BaseResponse<Object>>() {
                                   @Override
                                   public void success(Object data) {

                                       Log.e(TAG, "success: ");
                                       Log.e(TAG, "success: data instanceof BaseResponse.Base");
                                       Toast.makeText(getActivity(), "退款申请成功，等待审核", Toast.LENGTH_SHORT).show();
                                       // On success the list reloads from the first page so the
                                       // order's new state appears.
                                       notifyData();
                                       dialog.dismiss();
                                   }

                                   @Override
                                   public void onFailure(int code, String msg) {
                                       // On failure the server's message is shown and the dialog
                                       // closes without a reload.
                                       Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                       dialog.dismiss();
                                   }
                               });
                           }

                       }
                   }
            );

        } else if (type == 2) {

            new PromptDialog.Builder(getActivity())
                    .setTitle("确认要发布劳务任务吗？")
                    .setButton1("确定", (dialog, which) -> {
                        // The dispatch request sends the order id, four empty strings and a fixed
                        // last argument of "0.01".
                        ReqOrderDispatchWorkerTaskParam param = new ReqOrderDispatchWorkerTaskParam(orderId, "", "", "", "", "0.01");
                        LanHanApi api = new LanHanApi();

                        api.orderDispatchWorkerTask(param, new BaseResponseHandler<BaseResponse<Object>>() {
                            @Override
                            public void success(Object data) {
                                Toast.makeText(getActivity(), "发布成功", Toast.LENGTH_SHORT).show();
                                notifyData();
                                // This dialog is the PromptDialog interface from the lambda; it
                                // closes after the request ends, whether it succeeded or failed.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(int code, String msg) {

                                Toast.makeText(getActivity(), "发布失败", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });

                    })
                    .setButton2("取消", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }



    /**
     * An OrderFbLWFWEvent also reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddShopSuccess(OrderFbLWFWEvent event) {
        notifyData();
    }
}
