/*
 * Renders each order of a list as a row with a summary and a set of action buttons, and runs what
 * those buttons do. getView fills the row from an OrderListBean.DataBean and decides which buttons
 * are visible from the bean's comma-separated operation ids, the adapter's orderType and its
 * buyType. It wires each button to a screen launch, a confirmation dialog that posts to the
 * server, a coupon lookup, or a TagClickListener callback. Server actions report success by
 * posting a MessageEvent("notify") on EventBus rather than changing the list themselves.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevan.base.widget.dialog.DialogUtils;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.entity.CouponInfo;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.activity.CancelOrderActivity;
import com.qualaLia.ui.activity.EnsureOrderActivity1;
import com.qualaLia.ui.activity.EvaluateActivity;
import com.qualaLia.ui.activity.ExpressDetailActivity;
import com.qualaLia.ui.activity.LogisticsActivity;
import com.qualaLia.ui.activity.SelectPayWayActivity;
import com.qualaLia.ui.activity.SelfExpressActivity;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.OrderStatusUtils;
import com.qualaLia.utils.ToastUtils;
import com.qualaLia.widget.CouponDialog;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {
    private static final String TAG = "OrderAdapter";
    /**
     * Held by reference, not copied. getCount and the click handlers read it directly, so after
     * changing it the caller has to call notifyDataSetChanged.
     */
    List<OrderListBean.DataBean> mList;
    /**
     * Order kind for the whole list. Value 3 shows the task address, values 1 and 2 enter the
     * checks for the two extra buttons, and the value is also sent to the status lookup, the
     * payment screen and both server posts.
     */
    int orderType;
    /**
     * Copied onto every bean shown. With orderType 1 it picks between the two extra buttons: 1
     * allows tvHandle10 and 2 allows tvHandle11.
     */
    int buyType;
    Context context;
    /**
     * Receives clicks on tvHandle10 and tvHandle11, and can be replaced through
     * setTagClickListener after construction.
     */
    private TagClickListener listener;

    public void setTagClickListener(TagClickListener listener){
        this.listener = listener;
    }

    public OrderAdapter(List<OrderListBean.DataBean> mList, int orderType, int buyType, Context context, TagClickListener listener) {
        this.mList = mList;
        this.orderType = orderType;
        this.buyType = buyType;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (null == view) {//避免每次都加载,优化
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_layout, viewGroup, false);

            viewHolder = new ViewHolder(view);
            // The holder travels with the row as its tag, which is how the else branch gets it
            // back.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        OrderListBean.DataBean dataBean = mList.get(position);
        // Stored on the bean so that the instances passed to other screens through intents carry
        // the list's buyType.
        dataBean.setBuyType(buyType);

        int number = dataBean.getNumber();
        String unit = dataBean.getUnit();
        String name = dataBean.getName();
        // A zero count hides the label. Otherwise the unit falls back to 件, so number 3 with no
        // unit shows 共3件.
        if(number!=0){
            if (TextUtils.isEmpty(unit)) {
                unit = "件";
            }
            viewHolder.tv_number.setText("共" + number + unit);
            viewHolder.tv_number.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_number.setVisibility(View.GONE);
        }

        if(orderType == 3){
            viewHolder.tvTaskAddress.setText(dataBean.getAddress());
            viewHolder.tvTaskAddress.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvTaskAddress.setVisibility(View.GONE);
        }

        // The view named for the order number shows the creation time.
        viewHolder.tvOrderNo.setText(dataBean.getCreateTime());
        viewHolder.tvPrice.setText("¥" + dataBean.getRealAmount());
        viewHolder.tvTitle.setText(name);
        LanHanUtils.loadImgCorner5px(dataBean.getImage(), viewHolder.imageView);
        String statusName = OrderStatusUtils.getStatus(orderType, dataBean.getStatus());
        viewHolder.tvTradingStatus.setText(statusName);
        // The computed status text is also saved on the bean, so screens that receive the bean get
        // the same text.
        dataBean.setOrderStatusName(statusName);

        String operaIds = dataBean.getOperaIds();
        String[] tags = null;
        // A missing, empty or literal "null" string means no operations, which leaves tags null.
        if(!TextUtil.isEmpty(operaIds) && !"null".equals(operaIds)){
            tags = operaIds.split(",");
        }
        Map<Integer, Integer> tagMap = new HashMap<>();

        // Marks ids 0 to 8 as hidden before the listed ids are switched on.
        for (int i = 0; i < 9; i++) {
            tagMap.put(i,0);
        }
        if(tags!=null && tags.length>0){
            for (int j = 0; j < tags.length; j++) {
                // Each entry must be an integer string, because Integer.parseInt throws
                // NumberFormatException otherwise. For example, "1,3" sets keys 1 and 3 to 1.
                tagMap.put(Integer.parseInt(tags[j]),1);
            }
        }
        LinearLayout ll_order = viewHolder.ll_order;
        Log.e(TAG, "getView: ll_order.getChildCount()=" + ll_order.getChildCount());
        // The child at index i is shown only when id i was listed, so with "1,3" the second and
        // fourth children show and the rest hide. The last two children are not touched by this
        // loop.
        for (int i = 0; i < ll_order.getChildCount() - 2; i++) {//有2个不用设置
            View childAt = ll_order.getChildAt(i);
            if (tagMap.get(i)==1) {
                childAt.setVisibility(View.VISIBLE);
            } else {
                childAt.setVisibility(View.GONE);
            }
        }

        // && binds tighter than ||. tvHandle10 shows when the ids contain 9 and either orderType
        // is 1 with buyType 1, or orderType is 2 with any buyType. For example, orderType 2 with
        // "2,9" shows it.
        if(operaIds != null && (orderType == 1 && buyType == 1 && operaIds.contains("9") ||
                orderType == 2 && operaIds.contains("9"))){
            viewHolder.tvHandle10.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvHandle10.setVisibility(View.GONE);
        }
        // tvHandle11 needs orderType 1, buyType 2 and 10 among the ids.
        if(orderType == 1 && buyType == 2 && operaIds != null && operaIds.contains("10")){
            viewHolder.tvHandle11.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvHandle11.setVisibility(View.GONE);
        }

        // Position is captured at each bind, so the callback reports the row this view last
        // showed. The type is 1 here and 2 for tvHandle11.
        viewHolder.tvHandle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position,1);
            }
        });

        viewHolder.tvHandle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position,2);
            }
        });

        // tv_handle_1 and tv_handle_2 hand the captured bean to EnsureOrderActivity1 and
        // CancelOrderActivity respectively.
        viewHolder.tv_handle_1.setOnClickListener(v -> ensureOrder(dataBean));

        viewHolder.tv_handle_2.setOnClickListener(v -> cancelOrder(dataBean));

        viewHolder.tv_handle_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionEnsureView(dataBean);
            }
        });
        // Label and action follow the bean's own order type, not the adapter's. Type 1 means
        // receipt confirmation (handleType 5), and any other type means work completion
        // (handleType 7).
        if(dataBean.getOrderType() == 1){
            viewHolder.tv_handle_4.setText("确认收货");
        }else {
            viewHolder.tv_handle_4.setText("确认完工");
        }
        viewHolder.tv_handle_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataBean.getOrderType() == 1){
                    optionView(5,dataBean);
                }else {
                    optionView(7,dataBean);
                }
            }
        });

        viewHolder.tv_handle_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bean from the list at click time rather than using the one captured at
                // bind.
                OrderListBean.DataBean dataBean = mList.get(position);
                Intent intent = new Intent(context, EvaluateActivity.class);
                intent.putExtra("dataBean", dataBean);
                context.startActivity(intent);
            }
        });

        viewHolder.tv_handle_6.setOnClickListener(v -> {
            String orderId = dataBean.getOrderId();
            // realAmount must parse as a float or the click throws. The payment screen gets the
            // amount as a float extra under "money", together with the order id and the adapter's
            // orderType.
            float realAmount = Float.parseFloat(dataBean.getRealAmount());
            Intent intent = new Intent(context, SelectPayWayActivity.class);
            intent.putExtra("id", orderId);
            intent.putExtra("money", realAmount);
            intent.putExtra("type", orderType);
            context.startActivity(intent);
        });

        viewHolder.tv_handle_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListBean.DataBean dataBean = mList.get(position);
                Intent intent = new Intent(context, LogisticsActivity.class);
                intent.putExtra("orderNo", dataBean.getOrderNo());
                context.startActivity(intent);
            }
        });

        viewHolder.tv_handle_8.setOnClickListener(v -> {
            OrderListBean.DataBean order = mList.get(position);
            // Logistics type 1 opens ExpressDetailActivity with the order number, and any other
            // value opens SelfExpressActivity with the address.
            if(order.getLogisticsType() == 1){
                Intent intent = new Intent(context, ExpressDetailActivity.class);
                intent.putExtra("orderNo", order.getOrderNo());
                context.startActivity(intent);
            }else {
                //自提
                Intent intent = new Intent(context, SelfExpressActivity.class);
                intent.putExtra("address", order.getAddress());
                context.startActivity(intent);
            }
        });

        viewHolder.tv_handle_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListBean.DataBean dataBean = mList.get(position);
                seeCoupon(dataBean);
            }
        });

        return view;
    }

    /**
     * Shows a progress dialog and fetches the coupon for this order, dismissing the dialog in each
     * of the three outcomes. A CouponInfo opens the coupon dialog, no data shows a toast, and a
     * failure shows the server's message as a toast.
     */
    private void seeCoupon(OrderListBean.DataBean dataBean) {
        DialogUtils.showProgressDialog("正在加载", context);
        new LanHanApi().getCouponInfo(dataBean.getOrderId(), new BaseResponseHandler<BaseResponse<CouponInfo>>() {

            @Override
            public void success(Object obj) {
                DialogUtils.dismissProgressDialog();
                // A result of any other type is dropped after the progress dialog closes.
                if (obj instanceof CouponInfo) {
                    CouponInfo couponInfo = (CouponInfo) obj;
                    showCouponInfoDialog(couponInfo);
                }
            }

            @Override
            protected void emptyData(String message) {
                DialogUtils.dismissProgressDialog();
                ToastUtils.SingleToastUtil(context, "当前没有商品券");
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.SingleToastUtil(context, error_msg);
                DialogUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Only an AppCompatActivity context can host the fragment dialog; with any other context
     * nothing is shown. The tag "coupon" names the fragment in the manager.
     */
    private void showCouponInfoDialog(CouponInfo couponInfo) {

        if (context!=null && context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            CouponDialog.Companion.newInstance(couponInfo)
                    .show(activity.getSupportFragmentManager(),"coupon");
        }

    }


    private void ensureOrder(OrderListBean.DataBean dataBean) {
        Intent intent = new Intent(context, EnsureOrderActivity1.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    private void cancelOrder(OrderListBean.DataBean dataBean) {
        Intent intent = new Intent(context, CancelOrderActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_trading_status)
        TextView tvTradingStatus;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_task_address)
        TextView tvTaskAddress;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_handle_1)
        TextView tv_handle_1;
        @BindView(R.id.tv_handle_2)
        TextView tv_handle_2;
        @BindView(R.id.tv_number)
        TextView tv_number;//订单中商品数量
        @BindView(R.id.tv_handle_3)
        TextView tv_handle_3;
        @BindView(R.id.tv_handle_4)
        TextView tv_handle_4;
        @BindView(R.id.tv_handle_5)
        TextView tv_handle_5;
        @BindView(R.id.tv_handle_6)
        TextView tv_handle_6;
        @BindView(R.id.tv_handle_7)
        TextView tv_handle_7;
        @BindView(R.id.tv_handle_8)
        TextView tv_handle_8;
        @BindView(R.id.tv_handle_9)
        TextView tv_handle_9;
        @BindView(R.id.tv_handle_10)
        TextView tvHandle10;
        @BindView(R.id.tv_handle_11)
        TextView tvHandle11;

        @BindView(R.id.ll_order)
        LinearLayout ll_order;//根据状态显示不同的操作按钮

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks for confirmation, then posts the order id and the adapter's orderType to the completion
     * endpoint. handleType only changes the title: 7 asks about completion, and every other value,
     * such as 5, asks about receipt. The dialog closes on both outcomes, and only a response fires
     * the EventBus notice.
     */
    public void optionView(final int handleType, final OrderListBean.DataBean dataBean) {
        String title;
        if (handleType == 7) {
            title = "确认完工吗?";
        } else {
            title = "确认收货吗?";
        }
        new PromptDialog.Builder(context)
                .setTitle(title)
                .setButton1("确定", (dialog, which) -> {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderId", dataBean.getOrderId());
                        jsonObject.put("orderType", orderType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON is turned into the request body by ComposeRequestParmUtils, in the
                    // same way in both server actions.
                    String requestParm = ComposeRequestParmUtils.getRequestParm(jsonObject);
                    Logger.e(requestParm);
                    String url;
                    url = "https://app.example/lanhan-interface//lanhan/order/orderCompletion";

                    OkHttpHelper.postAsyn(url, requestParm,
                            new OkHttpHelper.ResultCallback<String>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtils.SingleToastUtil(context, "操作失败,请稍后重试");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onResponse(String response) {
                                    // Any response that reaches onResponse counts as success
                                    // because the body is not read; what follows is up to
                                    // subscribers of the "notify" event.
                                    EventBus.getDefault().post(new MessageEvent("notify"));
                                    dialog.dismiss();
                                }
                            });
                })
                .setButton2("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Same confirm-then-post flow as optionView but with a start-task title, sending orderId and
     * orderType to the start endpoint. Success posts "notify" on EventBus, failure shows a retry
     * toast, and the dialog closes either way.
     */
    public void optionEnsureView(final OrderListBean.DataBean dataBean) {

        new PromptDialog.Builder(context)
                .setTitle("开启任务吗")
                .setButton1("确定", (dialog, which) -> {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderId", dataBean.getOrderId());
                        jsonObject.put("orderType", orderType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestParm = ComposeRequestParmUtils.getRequestParm(jsonObject);
                    Logger.e(requestParm);
                    String url = "https://app.example/lanhan-interface//lanhan/order/orderStart";

                    OkHttpHelper.postAsyn(url, requestParm,
                            new OkHttpHelper.ResultCallback<String>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtils.SingleToastUtil(context, "操作失败,请稍后重试");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onResponse(String response) {
                                    EventBus.getDefault().post(new MessageEvent("notify"));
                                    dialog.dismiss();
                                }
                            });
                })
                .setButton2("取消", (dialog, which) -> dialog.dismiss()).show();

    }

    /**
     * Implemented by the host to handle the two extra buttons. It receives the row position, with
     * type 1 from tvHandle10 and type 2 from tvHandle11.
     */
    public interface TagClickListener{
        void click(int position, int type);
    }
}
