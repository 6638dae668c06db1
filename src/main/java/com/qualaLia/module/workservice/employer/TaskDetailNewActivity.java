/*
 * Shows one posted task to its employer. The task id arrives as an intent extra, and the screen
 * then loads the task's details. A successful details response starts three more steps: fetching
 * the workers enrolled in the task, placing a marker at the task's location, and fetching workers
 * near that location, each shown as a clickable map marker. Enrolled workers fill a list where the
 * employer can pay, confirm completion or phone each one; tapping a nearby worker's marker phones
 * that worker. The map is created in initMap before any response can draw on it, and the device
 * location only centers the map once.
 */
package com.qualaLia.module.workservice.employer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.cyrevan.base.base.BaseActivity;
import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.toast.ToastUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.databinding.ActivityTaskDetailBinding;
import com.qualaLia.entity.ReleaseProductBean;
import com.qualaLia.entity.ShopWorkerTaskInfoParam;
import com.qualaLia.module.workservice.adapter.EmployerTaskEnrollAdapter;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.ReqGetWorkerByTaskParam;
import com.qualaLia.network.request.ReqWokerTaskByPositionParam;
import com.qualaLia.network.request.WorkersByTaskModel;
import com.qualaLia.ui.activity.SelectPayWayActivity;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.LocationUtil;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener for the header views and as the EasyPermissions callback target
 * for the phone permission requests.
 */
public class TaskDetailNewActivity extends BaseActivity<ActivityTaskDetailBinding, BaseVM> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {


    /**
     * Intent extra key: start writes the task id under it and initView reads it back into
     * commodityId.
     */
    private static final String COMMODITY_ID = "commodityId";
    private EmployerTaskEnrollAdapter adapter;
    /**
     * Nearby workers from the last position response, replaced as a whole each time. Each worker
     * marker stores its index into this list, so a marker click reads whatever list is current
     * when the tap happens.
     */
    private List<WorkersByTaskModel> workersByPositionModels;
    private Context context;
    private String commodityId;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Enrolled workers. The same instance is cleared and refilled on every fetch and handed to the
     * adapter, so list positions in the item click handler index straight into it.
     */
    private List<WorkersByTaskModel> workersByTaskModelList;
    private ReleaseProductBean releaseProductBean;
    /**
     * Bundle key under which each worker marker keeps its list index.
     */
    private String MARKER_POSITION = "marker_position";
    private ReqWokerTaskByPositionParam reqWokerTaskByPositionParam;
    /**
     * Permissions checked before any direct call is placed from a marker or a list row.
     */
    private String[] PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Request code shared by the ActivityCompat request in initView and the EasyPermissions
     * requests.
     */
    private static final int PHONE_PICKER = 1;

    /**
     * Launches this screen for the given task id; the id travels only as an intent extra.
     */
    public static void start(Context mContext, String commodityId) {
        Intent intent = new Intent(mContext, TaskDetailNewActivity.class);
        intent.putExtra(COMMODITY_ID, commodityId);
        mContext.startActivity(intent);
    }

    @Override
    public Class<BaseVM> getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(ActivityTaskDetailBinding binding, BaseVM viewmodel) {
        binding.setVmodel(viewmodel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // initMap runs before initData so that mBaiduMap exists when the task and worker callbacks
        // add markers to it.
        initMap();
        // Read before initData, which sends this value as the task id; a missing extra leaves it
        // null.
        commodityId = getIntent().getStringExtra(COMMODITY_ID);
        binding.back.setOnClickListener(this::onClick);
        binding.ivPhone.setOnClickListener(this::onClick);
        binding.ivPhoneTwo.setOnClickListener(this::onClick);
        // Both lists are created before any request is made, so the response handlers always find
        // a non-null list to clear or replace.
        workersByPositionModels = new ArrayList<>();
        workersByTaskModelList = new ArrayList<>();
        context = this;
        initData();

        // Only checks and asks here. The calling paths check again through checkPermission before
        // dialing, so a denial here just sends later taps into a new request.
        if (Build.VERSION.SDK_INT >= 23) {
            // permission has not been granted.
            //没有权限，需要申请权限，因为Android6.0以上的版本是默认全部禁止的，
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //请求权限方法
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        PHONE_PICKER);
            }
        }

    }

    private void initMap() {
        // Enables the my-location layer that MyLocationListener feeds with the device fix.
        mBaiduMap = binding.mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //刷新定位
        mLocationClient = new LocationClient(this);
        // Uses bd09ll coordinates with GPS on and a 1000 ms scan span. The listener stops the
        // client after its first usable fix, so the periodic updates end once the map is centered.
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        // 设置坐标系
        option.setCoorType("bd09ll");
        // 每秒刷新一次定位
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();

    }

    //获取已报名的工人列表数据
    public void getEnrollWorkers() {
        // Fetches the workers enrolled in this task. When data is present it replaces the list
        // contents and the label, e.g. three workers gives "已报名（3人）". notifyLoaclData runs even
        // when data is null, in which case the previous list is kept and redisplayed.
        ReqGetWorkerByTaskParam reqGetWorkerByTaskParam = new ReqGetWorkerByTaskParam();
        reqGetWorkerByTaskParam.taskId = commodityId;
        new LanHanApi().requestWorkersByTask(reqGetWorkerByTaskParam, new BaseResponseHandler<BaseResponse<List<WorkersByTaskModel>>>() {

            @Override
            protected void success(BaseResponse<List<WorkersByTaskModel>> bean) {
                super.success(bean);
                if (bean.getData() != null) {
                    workersByTaskModelList.clear();
                    workersByTaskModelList.addAll(bean.getData());
                    binding.tvEnrollNum.setText("已报名（" + workersByTaskModelList.size() + "人）");
                }
                notifyLoaclData();
            }

            // Empty and failure responses are left to the base handler, so the count label and
            // list keep their previous state.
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

    //按照位置获取附近的工人列表
    public void getWorkerList(double lat, double lon) {
        // Queries workers near the given coordinates. initData passes the task's coordinates here,
        // not the device location.
        reqWokerTaskByPositionParam = new ReqWokerTaskByPositionParam();
        reqWokerTaskByPositionParam.latitude = lat;
        reqWokerTaskByPositionParam.longitude = lon;
        new LanHanApi().requestFindWorkersByPosition(reqWokerTaskByPositionParam, new BaseResponseHandler<BaseResponse<List<WorkersByTaskModel>>>() {
            @Override
            protected void success(BaseResponse<List<WorkersByTaskModel>> bean) {
                super.success(bean);
                // Assigned directly and may be null. Markers are drawn only for a non-empty list,
                // so a null or empty response leaves the old markers on the map while the field no
                // longer matches them.
                workersByPositionModels = bean.getData();
                if (workersByPositionModels != null && workersByPositionModels.size() != 0) {
                    drawMarker();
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
    }

    /**
     * Adds one flat, semi-transparent worker marker per list entry, tagging each with its index i.
     * It then installs the single map-wide click listener, which replaces any listener set by an
     * earlier call.
     */
    private void drawMarker() {
        LatLng point;
        BitmapDescriptor myPositionDescriptor = null;
        //显示所有的工人位置
        for (int i = 0; i < workersByPositionModels.size(); i++) {
            point = new LatLng(workersByPositionModels.get(i).getLatitude(), workersByPositionModels.get(i).getLongitude());

            Bundle position_bundle = new Bundle();
            position_bundle.putInt(MARKER_POSITION, i);
            myPositionDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_worker_provider);
            OverlayOptions myPositionOption = new MarkerOptions().position(point).icon(myPositionDescriptor).draggable(false).flat(true).alpha(0.9f).extraInfo(position_bundle);
            mBaiduMap.addOverlay(myPositionOption);
        }
        //覆盖物被点击事件回调
        mBaiduMap.setOnMarkerClickListener(marker -> {
            //拨打电话
            if (checkPermission((Activity) mContext, PERMISSIONS)) {
                // The task marker from drawMissionMarker carries no extra info, so tapping it does
                // nothing. Only worker markers reach the call.
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    // Maps the tapped marker back to its worker, e.g. a marker tagged 2 dials the
                    // phone of workersByPositionModels.get(2).
                    int index = extraInfo.getInt(MARKER_POSITION);
                    WorkersByTaskModel workersByTaskModel = workersByPositionModels.get(index);
                    callPhone(workersByTaskModel.getPhone());
                }
            } else {
                EasyPermissions.requestPermissions((Activity) mContext, "拨打电话需要以下权限:\n\n1.通讯录权限\n",
                        PHONE_PICKER, PERMISSIONS);
            }

            return true;
        });
    }

    /**
     * True only when every listed permission is already granted.
     */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        return EasyPermissions.hasPermissions(activity, permissions);
    }


    /**
     * Loads the task details by id. On a non-null response with data, it stores the bean and then
     * chains the enrolled-worker fetch, the task marker and the nearby-worker search around the
     * task's own coordinates before filling the text views. A null response or null data changes
     * nothing on screen.
     */
    private void initData() {
        ShopWorkerTaskInfoParam param = new ShopWorkerTaskInfoParam();
        param.setTaskId(commodityId);
        new LanHanApi().requestShopWorkTaskInfo(param, new BaseResponseHandler<BaseResponse<ReleaseProductBean>>() {
            @Override
            protected void success(BaseResponse<ReleaseProductBean> response) {
                super.success(response);
                if (response != null && response.getData() != null) {
                    releaseProductBean = response.getData();
                    getEnrollWorkers();
                    drawMissionMarker(releaseProductBean.getLatitude(), releaseProductBean.getLongitude());
                    //按照任务位置获取附近的工人列表数据
                    getWorkerList(releaseProductBean.getLatitude(),releaseProductBean.getLongitude());
                    binding.taskType.setText(response.getData().getName());
                    // e.g. a price of 80 shows as "¥80元/人".
                    binding.tvPrice.setText("¥" + response.getData().getPrice() + "元/人");
                    binding.tvTime.setText(response.getData().getStartTime());
                    binding.tvAddress.setText(response.getData().getAddress());
                    binding.tvTaskDesc.setText(response.getData().getContent());
                    binding.tvStatus.setText(response.getData().getStatusDesc());
                    // An empty or null origin address hides both the origin row and its tip.
                    // Otherwise both are shown with the address filled in.
                    if (TextUtils.isEmpty(response.getData().getFromAddress())) {
                        binding.linearFromAddressContainer.setVisibility(View.GONE);
                        binding.tvAddressTip.setVisibility(View.GONE);
                    } else {
                        binding.linearFromAddressContainer.setVisibility(View.VISIBLE);
                        binding.tvAddressTip.setVisibility(View.VISIBLE);
                        binding.tvFromAddress.setText(response.getData().getFromAddress());
                    }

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
    }

    /**
     * Switches between the empty placeholder and the list. Every non-empty refresh builds a fresh
     * adapter through initRecycleView rather than notifying the existing one.
     */
    private void notifyLoaclData() {
        if (workersByTaskModelList.size() == 0) {
            binding.llNoneEnroll.setVisibility(View.VISIBLE);
            binding.wantedList.setVisibility(View.GONE);
            binding.tvEnrollNum.setVisibility(View.GONE);
        } else {
            binding.llNoneEnroll.setVisibility(View.GONE);
            binding.wantedList.setVisibility(View.VISIBLE);
            binding.tvEnrollNum.setVisibility(View.VISIBLE);
            //RecycleView
            initRecycleView();
        }
    }

    /**
     * 在任务位置添加标记
     */
    private void drawMissionMarker(double lat, double lon) {
        //定义Maker坐标点
        LatLng point = new LatLng(lat, lon);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dingwei);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(false)
                .flat(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycleView() {
        // A new adapter is created on each call. Child clicks are routed by view id, and position
        // indexes workersByTaskModelList, which the adapter shares through setNewData.
        adapter = new EmployerTaskEnrollAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WorkersByTaskModel workersByTaskModel = workersByTaskModelList.get(position);
                switch (view.getId()) {
                    case R.id.iv_online:
                        //支付
                        Intent intent = new Intent(getBaseContext(), SelectPayWayActivity.class);
                        // Passes the worker's order id, amount as a float and order type to the
                        // payment screen, which reads them back by the keys "id", "money" and
                        // "type".
                        intent.putExtra("id", workersByTaskModel.getOrderId());
                        intent.putExtra("money", (float) workersByTaskModel.getAmount());
                        intent.putExtra("type", workersByTaskModel.getOrderType());
                        startActivity(intent);
                        break;
                    case R.id.iv_sure:
                        // Completion is only sent after the employer confirms in the dialog.
                        // Cancel just closes it.
                        new PromptDialog.Builder(context)
                                .setTitle("确认已经完成任务吗？")
                                .setButton1(" 确认", new PromptDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        dialog.dismiss();
                                        // A JSONException is printed and swallowed, so the request
                                        // is still sent with whichever fields were put.
                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put("orderId", workersByTaskModel.getOrderId());
                                            json.put("orderType", workersByTaskModel.getOrderType());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The JSON is turned into the request body by
                                        // ComposeRequestParmUtils before the post.
                                        String requestParm = ComposeRequestParmUtils.getRequestParm(json);
                                        Logger.e(requestParm);
                                        // Both outcomes refetch the enrolled list, so the rows
                                        // always end up showing the server's state.
                                        OkHttpHelper.postAsyn("https://app.backend.example/lanhan-interface//lanhan/order/orderCompletion", requestParm, new OkHttpHelper.ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                getEnrollWorkers();
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                // Marks the row as ended (status 7) right away. The
                                                // refetch then clears and refills the list from the
                                                // server once it answers.
                                                workersByTaskModelList.get(position).setOrderStatus(7);
                                                workersByTaskModelList.get(position).setOrderStatusDesc("已结束");
                                                getEnrollWorkers();
                                            }
                                        });
                                    }
                                })
                                .setButton2("取消", new PromptDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    // This row icon dials that worker directly if permitted. The header phone
                    // icons handled in onClick only show a hint dialog.
                    case R.id.iv_phone:
                        if (checkPermission((Activity) mContext, PERMISSIONS)) {
                            callPhone(workersByTaskModelList.get(position).getPhone());
                        } else {
                            EasyPermissions.requestPermissions((Activity) mContext, "拨打电话需要以下权限:\n\n1.通讯录权限\n",
                                    PHONE_PICKER, PERMISSIONS);
                        }
                        break;
                }
            }
        });
        //设置RecyclerView布局
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewData(workersByTaskModelList);
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Both header phone icons lead to the hint dialog rather than a
        // call, because the numbers to call belong to the map markers and list rows.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.icon:
                startActivity(new Intent(this, EmployerCenterActivity.class));
                break;
            case R.id.iv_phone:
            case R.id.iv_phone_two:
                showPhoneDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出打电话提示的对话框
     */
    private void showPhoneDialog() {
        // Tells the employer to tap a worker marker on the map to phone and invite them; the
        // dialog has one button that only dismisses it.
        AlertDialog.Builder phoneDialog = new AlertDialog.Builder(this);
        phoneDialog.setTitle("点击地图上的工人图标，可以打电话邀约报名");
        phoneDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        phoneDialog.create().show();
    }


    public void callPhone(String phone) {
        // ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE, which is
        // why every caller checks checkPermission first. The number is appended to "tel:" as
        // given.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only reports the result. A call that was blocked is not retried; the user has to tap
        // again.
        ToastUtils.showToast("用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToast("用户授权失败");
    }

    /**
     * Receives fixes from mLocationClient. Null results, results LocationUtil.isFix rejects, or a
     * missing MapView are skipped. The first accepted fix updates the my-location dot, centers the
     * map and stops the client, so the map follows the device only once.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || binding.mapView == null || !LocationUtil.isFix(location)) {
                return;
            }

            // Radius becomes the accuracy circle and direction the heading of the my-location
            // marker.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);

            double locationlatiude = location.getLatitude();
            double locationlongitude = location.getLongitude();
            //设定当前画面中心所在的地理位置，以及地图的缩放级别
            init(locationlatiude, locationlongitude);
            //停止刷新位置消息
            mLocationClient.stop();

        }
    }

    /**
     * 初始化地图位置
     */
    private void init(double latitude, double longitude) {
        // Centers the map on the point at zoom level 14 in a single status update.
        LatLng point;
        point = new LatLng(latitude, longitude);
        //设定当前地图的中心点以及缩放级别
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus
                        .Builder()
                        .target(point)
                        .zoom(14)
                        .build());
        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    @Override
    protected void onResume() {
        // Forwards the activity lifecycle to the MapView, which must get each of resume, pause and
        // destroy.
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the location layer disabled before the MapView is
        // destroyed, and the base class is destroyed last.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        binding.mapView.onDestroy();
        super.onDestroy();
    }


    public void startPrivateChat(Context context, String targetUserId, String title, int type) {
        if (context == null || TextUtils.isEmpty(targetUserId)) {
            throw new IllegalArgumentException();
        } else {
            if (RongContext.getInstance() == null) {
                throw new ExceptionInInitializerError("RongCloud SDK not init");
            } else {
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title).build();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }

        }
    }
}
