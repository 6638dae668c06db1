/*
 * Shows one category's worker-side orders as a paged list with pull-to-refresh and load-more, and
 * turns row buttons into cancel, complete and map-navigation actions. initView wires the adapter
 * to the fragment's order list and calls autoRefresh, which runs onRefresh and then requestList.
 * onLoadmore continues from the sequence of the last loaded order. Cancelling hands a converted
 * copy of the order to a separate screen. Completing posts to the server, broadcasts a
 * MessageEvent and then marks the matching rows locally.
 */
package com.qualaLia.module.workservice.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.cyrevan.base.base.BaseFragment;
import com.cyrevan.base.base.BaseVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.databinding.FragmentEmployCenterBinding;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.module.mapnavigation.DestinationActivity;
import com.qualaLia.module.workservice.adapter.EmployerWorkerCenterAdapter;
import com.qualaLia.module.workservice.employer.TaskDetailWorkerActivity;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.MyOderListModel;
import com.qualaLia.network.request.ReqMyWorkerTaskParam;
import com.qualaLia.ui.activity.CancelOrderActivity;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployerWorkerCenterFragment extends BaseFragment<FragmentEmployCenterBinding, BaseVM> implements EmployerWorkerCenterAdapter.InnerItemOnclickListener, OnRefreshLoadmoreListener {
    /**
     * Backing list for the adapter: cleared on refresh, appended to per page, and scanned by order
     * id when an order is completed.
     */
    private List<MyOderListModel> myOderListModelList;
    private EmployerWorkerCenterAdapter adapter;
    private static String ARG_CATEGORY_ID = "categoryId";
    private ReqMyWorkerTaskParam param;
    /**
     * Sent both as the list filter in requestList and in the completion request body, so both
     * calls use the same value, 3.
     */
    private int orderType = 3;
    private int buyType = 2;
    private int status = 0;
    /**
     * Page length; a reply with fewer rows, or with no data, ends load-more.
     */
    private int pageSize = 10;
    /**
     * Paging cursor: 0 for the first page, otherwise the sequence of the last loaded order.
     */
    private long lastSequence = 0;
    private int categoryId;

    /**
     * Stores the category in the arguments that initView reads. getArguments() returns null for a
     * fragment created without a Bundle, so the fragment should be built through here.
     */
    public static EmployerWorkerCenterFragment newIntence(int categoryId) {
        EmployerWorkerCenterFragment fragment = new EmployerWorkerCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies each order field one to one into a new DataBean. operaIds and orderStatusName are set
     * to empty strings, and buyType is fixed at 2 whatever the source holds. The source model is
     * not changed.
     */
    private OrderListBean.DataBean genDataBenFromModel(MyOderListModel myOderListModel) {
        OrderListBean.DataBean dataBean = new OrderListBean.DataBean();
        dataBean.setOperaIds("");
        dataBean.setOrderStatusName("");
        dataBean.setBuyType(2);
        dataBean.setOrderId(myOderListModel.getOrderId());
        dataBean.setOrderNo(myOderListModel.getOrderNo());
        dataBean.setObjectId(myOderListModel.getObjectId());
        dataBean.setName(myOderListModel.getName());
        dataBean.setImage(myOderListModel.getImage());
        dataBean.setAddress(myOderListModel.getAddress());
        dataBean.setNumber(myOderListModel.getNumber());
        dataBean.setPrice(myOderListModel.getPrice());
        dataBean.setUnit(myOderListModel.getUnit());
        dataBean.setAmount(myOderListModel.getAmount());
        dataBean.setRealAmount(myOderListModel.getRealAmount());
        dataBean.setLogisticsType(myOderListModel.getLogisticsType());
        dataBean.setExpressCompanyId(myOderListModel.getExpressCompanyId());
        dataBean.setAddressId(myOderListModel.getAddressId());
        dataBean.setTrackingNo(myOderListModel.getTrackingNo());
        dataBean.setPayType(myOderListModel.getPayType());
        dataBean.setPayTime(myOderListModel.getPayTime());
        dataBean.setReturnState(myOderListModel.getReturnState());
        dataBean.setReturnId(myOderListModel.getReturnId());
        dataBean.setReturnAmount(myOderListModel.getReturnAmount());
        dataBean.setBuyRemark(myOderListModel.getBuyRemark());
        dataBean.setSellRemark(myOderListModel.getSellRemark());
        dataBean.setStatus(myOderListModel.getStatus());
        dataBean.setOrderType(myOderListModel.getOrderType());
        dataBean.setAuthor(myOderListModel.getAuthor());
        dataBean.setLessonNum(myOderListModel.getLessonNum());
        dataBean.setCreateTime(myOderListModel.getCreateTime());
        dataBean.setSequence(myOderListModel.getSequence());
        return dataBean;
    }


    public void withdrawOrder(MyOderListModel myOderListModel) {
        Intent intent = new Intent(context, CancelOrderActivity.class);
        // putExtra needs the bean to be Serializable or Parcelable; it is passed under the key
        // dataBean. This fragment's own list is not updated on this path.
        intent.putExtra("dataBean", genDataBenFromModel(myOderListModel));
        context.startActivity(intent);
    }

    private Context context;

    /**
     * On confirm it posts the orderId and orderType. The dialog is dismissed when the request
     * finishes, so it stays open while the request runs.
     */
    public void ensureOrder(MyOderListModel myOderListModel) {
        new PromptDialog.Builder(context)
                .setTitle("完成任务吗")
                .setButton1("确定", (dialog, which) -> {
                    // A JSONException from put is only printed, so the request can still go out
                    // with fewer fields.
                    JSONObject jsonParam = new JSONObject();
                    try {
                        jsonParam.put("orderId", myOderListModel.getOrderId());
                        jsonParam.put("orderType", orderType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestParam = ComposeRequestParmUtils.getRequestParm(jsonParam);
                    Logger.e(requestParam);
                    OkHttpHelper.postAsyn("https://app.example/api-interface//api/order/orderStart", requestParam, new OkHttpHelper.ResultCallback<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Other EventBus subscribers receive a MessageEvent with the text
                            // notify. This fragment's rows are then changed locally by
                            // updateEnSureOrder instead of being reloaded.
                            EventBus.getDefault().post(new MessageEvent("notify"));
                            dialog.dismiss();
                            updateEnSureOrder(myOderListModel);
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // On error the dialog closes and a short toast is shown; the row is
                            // left unchanged.
                            dialog.dismiss();
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                })
                .setButton2("取消", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Sets status 5 on every row whose orderId equals the given one, so duplicate entries of the
     * same order all change, then redraws the list. An empty list does nothing. An exception, such
     * as a null orderId in the list, is printed and stops the scan, leaving earlier matches
     * changed and the redraw skipped.
     */
    public void updateEnSureOrder(MyOderListModel myOderListModel) {
        try {
            if (myOderListModelList != null && myOderListModelList.size() > 0) {
                for (MyOderListModel listModel : myOderListModelList) {
                    if (listModel.getOrderId().equals(myOderListModel.getOrderId())) {
                        listModel.setStatus(5);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void operaItemClick(View v, MyOderListModel item) {
        // Handles four buttons: cancel, complete, and two that open DestinationActivity. One of
        // those passes the order's from-address fields and the other its address fields. Other ids
        // do nothing.
        switch (v.getId()) {
            case R.id.tv_opera_withdraw://取消订单
                withdrawOrder(item);
                break;
            case R.id.tv_opera_complete://完成任务
                ensureOrder(item);
                break;
            case R.id.tv_opera_get_goods:
                DestinationActivity.start(getActivity(), item.getFromAddress(), item.getFromLatitude(), item.getFromLongitude());
                break;
            case R.id.tv_opera_send_goods:
                DestinationActivity.start(getActivity(), item.getAddress(), item.getLatitude(), item.getLongitude());
                break;
        }

    }

    @Override
    protected void initView() {
        super.initView();
        context = getActivity();
        myOderListModelList = new ArrayList<>();
        categoryId = getArguments().getInt(ARG_CATEGORY_ID);
        adapter = new EmployerWorkerCenterAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setAdapter(adapter);
        adapter.setNewData(myOderListModelList);
        adapter.setOnInnerItemOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen by the order's objectId, not its orderId. The position
                // indexes myOderListModelList directly.
                TaskDetailWorkerActivity.start(getActivity(), myOderListModelList.get(position).getObjectId());
            }
        });
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.setEnableAutoLoadmore(true);
        binding.smartRefreshLayout.setEnableRefresh(true);
        // Starts the first load through onRefresh; lazyLoad is empty, so this is the only initial
        // trigger.
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * Builds a fresh parameter object on each call with order type 3, buy type 2, status 0, the
     * category and the current cursor. On success both indicators finish, and the page is appended
     * unless the response itself is null. A null or short page, e.g. 4 rows against a pageSize of
     * 10, turns load-more off. The adapter is redrawn even for a null response. On failure only
     * the indicators stop.
     */
    private void requestList() {
        param = new ReqMyWorkerTaskParam();
        param.orderType = orderType;
        param.buyType = buyType;
        param.status = status;
        param.pageSize = pageSize;
        param.lastSequence = lastSequence;
        param.categoryId = categoryId;
        new LanHanApi().requestMyOrderList(param, new BaseResponseHandler<BaseResponse<List<MyOderListModel>>>() {
            @Override
            protected void success(BaseResponse<List<MyOderListModel>> response) {
                super.success(response);
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadmore();
                if (response != null) {
                    myOderListModelList.addAll(response.getData() == null ? new ArrayList<>() : response.getData());
                    if (response.getData() == null || response.getData().size() < pageSize) {
                        binding.smartRefreshLayout.setEnableLoadmore(false);
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            protected void emptyData(String message) {
                super.emptyData(message);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_employ_center;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public Class getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(FragmentEmployCenterBinding binding, BaseVM vModel) {
        binding.setVmodel(vModel);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The cursor moves to the last loaded order's sequence; with an empty list it keeps its
        // current value.
        if (myOderListModelList != null && myOderListModelList.size() != 0) {
            lastSequence = myOderListModelList.get(myOderListModelList.size() - 1).getSequence();
        }
        requestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A short page may have disabled load-more, so it is turned back on before the cursor is
        // reset to 0 and the list is emptied for a fresh first page.
        binding.smartRefreshLayout.setEnableLoadmore(true);
        lastSequence = 0;
        myOderListModelList.clear();
        requestList();
    }
}
