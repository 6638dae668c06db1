/*
 * Shows a worker's tasks on a Baidu map, in one of two modes chosen by the order id extra. With an
 * id, it fetches that one task, drops a single marker and opens the detail panel. Without one, it
 * waits for the first accepted location fix, centres the map on it, requests the tasks near that
 * point, and lists them with one marker each. Tapping a list row or a marker opens the detail
 * panel. The enroll button applies for whichever task the panel last showed, through the shared
 * taskId. In list mode the back key and back button return from the panel to the list.
 */
package com.qualaLia.module.workservice.employer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseActivity;
import com.cyrevan.base.base.BaseVM;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.databinding.ActivityTaskWorkerDetailBinding;
import com.qualaLia.entity.ReleaseProductBean;
import com.qualaLia.entity.ShopWorkerTaskInfoParam;
import com.qualaLia.module.workservice.adapter.TaskDetailWorkerAdapter;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.MyOderListModel;
import com.qualaLia.network.request.ReqWokerTaskByPositionParam;
import com.qualaLia.network.request.WorkerTaskApplyParam;
import com.qualaLia.network.request.WorkerTaskByPositionModel;
import com.qualaLia.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailWorkerActivity extends BaseActivity<ActivityTaskWorkerDetailBinding, BaseVM> implements View.OnClickListener {
    /**
     * Intent extra key written by start and read in initView.
     */
    private static final String ORDER_ID = "order_id";
    private ReqWokerTaskByPositionParam param;
    private BaiduMap mBaiduMap;
    /**
     * Bundle key that drawMarker puts on each marker's extraInfo; the marker click listener reads
     * it back to find the tapped task's index in workerTaskByPositionModelList.
     */
    private String MARKER_POSITION = "marker_position";
    private int type = 2;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;
    private TaskDetailWorkerAdapter taskDetailWorkerAdapter;
    /**
     * Backs both the adapter and the markers, and the marker extras hold indexes into it. It is
     * filled only by initData, and stays empty in single-task mode.
     */
    private List<WorkerTaskByPositionModel> workerTaskByPositionModelList;
    /**
     * Id of the task shown in the detail panel, set by either resetDetailView overload and sent by
     * the enroll click; it is null until a detail has been shown.
     */
    private String taskId;
    private View task_detail;
    private TextView tvEnrollStatus;
    private TextView taskType;//任务名称
    private TextView tvTime;
    private TextView tvAddress;
    private LinearLayout addressContainer;
    private TextView tvFromAddress;
    private TextView tvAddressTip;
    private LinearLayout employerNameContainer;
    private TextView tvEmployerName;
    private LinearLayout employerPhoneContainer;
    private TextView tvEmployerPhone;
    private LinearLayout buyerNameContainer;
    private TextView tvBuyerName;
    private LinearLayout buyerPhoneContainer;
    private TextView tvBuyerPhone;
    private TextView tvTaskDest;
    private TextView tvPrice;
    /**
     * A null or empty orderId opens the nearby-task list mode; any other value opens single-task
     * mode.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, TaskDetailWorkerActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * An empty or null value selects list mode; it also decides whether back presses are
     * intercepted.
     */
    private String orderId;

    /**
     * True while the detail panel is visible; onBackPressed and the back button check it before
     * leaving.
     */
    private boolean isDetailShow = false;//详情是否展示。

    @Override
    protected void initView() {
        super.initView();
        orderId = getIntent().getStringExtra(ORDER_ID);
        task_detail = findViewById(R.id.task_detail);
        tvEnrollStatus = findViewById(R.id.tv_enroll_status);
        taskType = findViewById(R.id.task_type);
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        addressContainer = findViewById(R.id.linear_from_address_container);
        tvFromAddress = findViewById(R.id.tv_from_address);
        tvAddressTip = findViewById(R.id.tv_address_tip);
        employerNameContainer = findViewById(R.id.linear_employer_name_container);
        tvEmployerName = findViewById(R.id.tv_employer_name);
        employerPhoneContainer = findViewById(R.id.linear_employer_phone_container);
        tvEmployerPhone = findViewById(R.id.tv_employer_phone);
        buyerNameContainer = findViewById(R.id.linear_buyer_name_container);
        tvBuyerName = findViewById(R.id.tv_buyer_name);
        buyerPhoneContainer = findViewById(R.id.linear_buyer_phone_container);
        tvBuyerPhone = findViewById(R.id.tv_buyer_phone);
        tvTaskDest = findViewById(R.id.tv_task_desc);//任务描述
        tvPrice = findViewById(R.id.tv_price);//任务价格

        workerTaskByPositionModelList = new ArrayList<>();
        binding.back.setOnClickListener(this);

        binding.icon.setOnClickListener(this::onClick);
        tvEnrollStatus.setOnClickListener(this::onClick);
        // Location starts in both modes, but only list mode loads data from the fix (see
        // onReceiveLocation).
        initLocation();
        // In single-task mode the adapter is never created. The enroll success path checks the
        // list size before touching the adapter, and the list stays empty in this mode, so the
        // null adapter is never reached.
        if (!TextUtils.isEmpty(orderId)) {
            binding.icon.setVisibility(View.GONE);
            binding.llNoneMission.setVisibility(View.GONE);
            initMissionDetail();
        } else {
            taskDetailWorkerAdapter = new TaskDetailWorkerAdapter();
            // The click position indexes the same list the adapter displays.
            taskDetailWorkerAdapter.setOnItemClickListener((adapter, view, position) -> {
                //list详情
                resetDetailView(true, workerTaskByPositionModelList.get(position));
            });
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the same list instance, so initData's addAll plus
            // notifyDataSetChanged is enough to show new rows.
            taskDetailWorkerAdapter.setNewData(workerTaskByPositionModelList);
            binding.recyclerview.setAdapter(taskDetailWorkerAdapter);
        }
    }

    private void initLocation() {
        mBaiduMap = binding.mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        // Coordinates are requested as bd09ll to match the Baidu map, and with a 1000 ms scan span
        // fixes repeat every second until the listener stops the client.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();

    }


    /**
     * Last accepted fix; both are 0 until the listener accepts one, and initData sends them as the
     * search position.
     */
    double latitude = 0;
    double longitude = 0;

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null locations, a missing map view, and fixes that LocationUtil.isFix rejects are
            // ignored, so the client keeps scanning until a usable fix arrives.
            if (bdLocation != null && binding.mapView != null && LocationUtil.isFix(bdLocation)) {
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(data);
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                // Centres the map at zoom 18, then stops the client, so later scans neither
                // re-centre the map nor issue the nearby query again.
                init(latitude, longitude);
                mLocationClient.stop();
                // Single-task mode already requested its data in initView, so only list mode
                // queries nearby tasks here.
                if (TextUtils.isEmpty(orderId)) {
                    initData();
                }
            }
        }

    }

    /**
     * 展示任务详情
     */
    private void resetDetailView(boolean showDetail, WorkerTaskByPositionModel entity) {
        // When showDetail is true, the panel replaces the list and the fields are filled from
        // entity; a null entity shows the panel without changing its fields. When it is false,
        // entity is ignored, which is why callers pass a blank model. The list returns, with the
        // empty-state view shown if the list has no items.
        if (showDetail) {
            isDetailShow = true;
            task_detail.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            if (entity != null) {
                taskId = entity.getTaskId();
                taskType.setText(entity.getName());
                tvTime.setText(entity.getStartTime());
                tvAddress.setText(entity.getAddress());
                // For example, a price of 50 yields "¥50元/人".
                tvPrice.setText("¥" + entity.getPrice() + "元/人");
                tvTaskDest.setText(entity.getContent());
                // isApply == 1 means already enrolled, so the button is disabled and greyed; any
                // other value enables it.
                if (entity.getIsApply() == 1) {
                    tvEnrollStatus.setEnabled(false);
                    tvEnrollStatus.setText("已报名");
                    tvEnrollStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_rounder_rectangle_gray));
                } else {
                    tvEnrollStatus.setEnabled(true);
                    tvEnrollStatus.setText("我要报名");
                    tvEnrollStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_rounded_rectangle_green));
                }
                // An empty fromAddress hides the address row, the tip and both contact sections. A
                // non-empty one shows only the address row and tip here; this overload fills no
                // employer or buyer fields.
                if (TextUtils.isEmpty(entity.getFromAddress())) {//隐藏地区、买方信息、卖方信息。
                    addressContainer.setVisibility(View.GONE);
                    tvAddressTip.setVisibility(View.GONE);

                    employerNameContainer.setVisibility(View.GONE);
                    employerPhoneContainer.setVisibility(View.GONE);

                    buyerNameContainer.setVisibility(View.GONE);
                    buyerPhoneContainer.setVisibility(View.GONE);


                } else {
                    addressContainer.setVisibility(View.VISIBLE);
                    tvAddressTip.setVisibility(View.VISIBLE);

                    tvFromAddress.setText(entity.getFromAddress());

                }
            }
        } else {
            isDetailShow = false;
            task_detail.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            if (workerTaskByPositionModelList.size() == 0) {
                binding.llNoneMission.setVisibility(View.VISIBLE);
            } else {
                binding.llNoneMission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示任务详情
     */
    private void resetDetailView(boolean showDetail, ReleaseProductBean entity) {
        // Overload used by single-task mode. taskId is taken from the commodity id, so that is the
        // id the enroll request sends.
        if (showDetail) {
            isDetailShow = true;
            task_detail.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            if (entity != null) {
                taskId = entity.getCommodityId();
                taskType.setText(entity.getName());
                tvTime.setText(entity.getStartTime());
                tvAddress.setText(entity.getAddress());
                tvPrice.setText("¥" + entity.getPrice() + "元/人");
                tvTaskDest.setText(entity.getContent());
                if (entity.getIsApply() == 1) {
                    tvEnrollStatus.setEnabled(false);
                    tvEnrollStatus.setText("已报名");
                    tvEnrollStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_rounder_rectangle_gray));
                } else {
                    tvEnrollStatus.setEnabled(true);
                    tvEnrollStatus.setText("我要报名");
                    tvEnrollStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_rounded_rectangle_green));
                }
                if (TextUtils.isEmpty(entity.getFromAddress())) {//隐藏地区、买方信息、卖方信息。
                    addressContainer.setVisibility(View.GONE);
                    tvAddressTip.setVisibility(View.GONE);

                    employerNameContainer.setVisibility(View.GONE);
                    employerPhoneContainer.setVisibility(View.GONE);

                    buyerNameContainer.setVisibility(View.GONE);
                    buyerPhoneContainer.setVisibility(View.GONE);


                } else {
                    // Unlike the list-model overload, a non-empty fromAddress here also shows and
                    // fills the employer and buyer name and phone rows.
                    addressContainer.setVisibility(View.VISIBLE);
                    tvAddressTip.setVisibility(View.VISIBLE);

                    employerNameContainer.setVisibility(View.VISIBLE);
                    employerPhoneContainer.setVisibility(View.VISIBLE);

                    buyerNameContainer.setVisibility(View.VISIBLE);
                    buyerPhoneContainer.setVisibility(View.VISIBLE);

                    tvFromAddress.setText(entity.getFromAddress());

                    tvEmployerName.setText(entity.getEmployerName());
                    tvEmployerPhone.setText(entity.getEmployerPhone());

                    tvBuyerName.setText(entity.getBuyerName());
                    tvBuyerPhone.setText(entity.getBuyerPhone());
                }
            }
        } else {
            // Same list-restoring branch as the other overload; in single-task mode the list is
            // empty, so the empty-state view would show.
            isDetailShow = false;
            task_detail.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            if (workerTaskByPositionModelList.size() == 0) {
                binding.llNoneMission.setVisibility(View.VISIBLE);
            } else {
                binding.llNoneMission.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绘制任务描点（只显示单个）
     */
    private void drawMissionMarker(double lat, double lng) {
        // The marker carries no extraInfo, and no marker click listener is set in single-task
        // mode, so this marker only marks the spot.
        LatLng point = new LatLng(lat, lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(false).flat(true);
        mBaiduMap.addOverlay(option);
    }

    /**
     * 绘制列表中所有任务的描点
     */
    private void drawMarker() {
        // One marker per list entry, in list order. Its index goes into the extras so a tap maps
        // back to the same entry, e.g. the third task gets MARKER_POSITION 2.
        for (int i = 0; i < workerTaskByPositionModelList.size(); i++) {
            LatLng point = new LatLng(workerTaskByPositionModelList.get(i).getLatitude(), workerTaskByPositionModelList.get(i).getLongitude());
            Bundle b = new Bundle();
            b.putInt(MARKER_POSITION, i);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_misson_publish);
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(false).alpha(0.9f).flat(true).extraInfo(b);
            mBaiduMap.addOverlay(option);
        }
        // Markers without extraInfo, such as the user-location layer if it reports one, are
        // skipped. Returning true marks the click as handled.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                //marker点击
                int position = extraInfo.getInt(MARKER_POSITION);
                resetDetailView(true, workerTaskByPositionModelList.get(position));
            }
            return true;
        });
    }

    private void initMissionDetail() {
        // The order id passed to start is sent as the task id of the single task.
        ShopWorkerTaskInfoParam param = new ShopWorkerTaskInfoParam();
        param.setTaskId(orderId);
        new LanHanApi().requestShopWorkTaskInfo(param, new BaseResponseHandler<BaseResponse<ReleaseProductBean>>() {
            @Override
            protected void success(BaseResponse<ReleaseProductBean> response) {
                super.success(response);
                // Only a response with data draws the marker and opens the panel; otherwise the
                // screen stays as initView left it.
                if (response != null && response.getData() != null) {
                    drawMissionMarker(response.getData().getLatitude(), response.getData().getLongitude());
                    resetDetailView(true, response.getData());
                }
            }

            // Empty and failure results are left to BaseResponseHandler's default handling, and
            // the screen is not changed here.
            @Override
            protected void emptyData(String message) {
                super.emptyData(message);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

        });
    }

    private void initData() {
        // Called only from the location listener after latitude and longitude have been set from
        // an accepted fix.
        param = new ReqWokerTaskByPositionParam();
        param.latitude = latitude;
        param.longitude = longitude;
        new LanHanApi().requestWorkerTaskByPositionInfo(param, new BaseResponseHandler<BaseResponse<List<WorkerTaskByPositionModel>>>() {
            @Override
            protected void success(BaseResponse<List<WorkerTaskByPositionModel>> response) {
                super.success(response);
                // Null data becomes an empty list so addAll cannot throw, and results are appended
                // to the existing list.
                workerTaskByPositionModelList.addAll(response.getData() == null ? new ArrayList<>() : response.getData());
                taskDetailWorkerAdapter.notifyDataSetChanged();
                // Markers are drawn after the list is filled so their stored indexes match. The
                // false reset then shows the list, or the empty-state view when nothing came back.
                drawMarker();
                resetDetailView(false, new WorkerTaskByPositionModel());
            }

            @Override
            protected void emptyData(String message) {
                super.emptyData(message);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener and stopping the client before super.onDestroy keeps location
        // callbacks from reaching the map after the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public Class<BaseVM> getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(ActivityTaskWorkerDetailBinding binding, BaseVM baseVM) {
        binding.setVmodel(baseVM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_worker_detail;
    }

    @Override
    public void onBackPressed() {
        //拦截返回键
        if (isDetailShow && TextUtils.isEmpty(orderId)) {
            resetDetailView(false, new WorkerTaskByPositionModel());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_enroll_status:
                // Applies for the task last shown in the panel; taskId is null if no detail was
                // shown.
                WorkerTaskApplyParam param = new WorkerTaskApplyParam();
                param.taskId = taskId;
                new LanHanApi().requestWorkerTaskApply(param, new BaseResponseHandler<BaseResponse<MyOderListModel>>() {
                    @Override
                    protected void success(BaseResponse<MyOderListModel> response) {
                        super.success(response);
                        // Only a response carrying data switches the button to the enrolled,
                        // disabled grey state.
                        if (response != null && response.getData() != null) {
                            tvEnrollStatus.setEnabled(false);
                            tvEnrollStatus.setText("已报名");
                            tvEnrollStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_rounder_rectangle_gray));
                        }
                        try {
                            // Marks every list entry with the same task id as applied, so
                            // reopening it from the list or a marker shows "已报名". Any exception,
                            // such as a model with a null task id, is printed instead of crashing
                            // the callback.
                            if (workerTaskByPositionModelList != null && workerTaskByPositionModelList.size() > 0) {
                                for (WorkerTaskByPositionModel model : workerTaskByPositionModelList) {
                                    if (model.getTaskId().equals(taskId)) {
                                        model.setIsApply(1);//已经报名
                                    }
                                }
                                taskDetailWorkerAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void emptyData(String message) {
                        super.emptyData(message);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                });
                break;
            // The icon is hidden in single-task mode, so this jump happens only from list mode.
            case R.id.icon://跳转到个人页面
                startActivity(new Intent(this, EmployerCenterActivity.class));
                break;
            // Follows the same rule as onBackPressed: close the detail panel in list mode,
            // otherwise finish.
            case R.id.back:
                //拦截返回键
                if (isDetailShow && TextUtils.isEmpty(orderId)) {
                    resetDetailView(false, new WorkerTaskByPositionModel());
                    return;
                }
                finish();
                break;
        }
    }

    /**
     * Moves the camera to the given point at a fixed zoom of 18; it is called once, with the first
     * accepted fix.
     */
    private void init(double lat, double lng) {
        LatLng lanHan = new LatLng(lat, lng);
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(lanHan).zoom(18f).build());
        mBaiduMap.setMapStatus(update);
    }
}
