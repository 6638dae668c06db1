/*
 * Shows a destination on a Baidu map and collects the user's current position so a route screen
 * can be opened. start packs the address and coordinates into the intent, and onCreate reads them
 * back. onCreate then centers the map on the destination with a marker and starts a location
 * client. The client's listener records the first fix as startLatLng and then stops the client.
 * The plan button opens NavigationActivity only when both the start and end points are set, and
 * the map view follows the activity's resume, pause and destroy calls.
 */
package com.qualaLia.module.mapnavigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cyrevan.base.base.BaseActivity;
import com.cyrevan.base.base.BaseVM;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.qualaLia.R;
import com.qualaLia.databinding.ActivityDestinationBinding;

public class DestinationActivity extends BaseActivity<ActivityDestinationBinding,BaseVM> {

    private String address;
    private double latitude;
    private double longitude;
    private LocationClient mLocationClient = new LocationClient(this);
    /**
     * Null until the first location fix arrives; the plan button checks it.
     */
    private LatLng startLatLng;
    /**
     * Stays null unless the intent carried two coordinates that are both above zero.
     */
    private LatLng endLatLng;

    /**
     * These extra keys must match the ones onCreate reads back.
     */
    public static void start(Context context, String address, double latitude, double longitude){
        Intent intent = new Intent(context, DestinationActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables the current-position overlay that setMyLocationData in the listener updates.
        binding.mapView.getMap().setMyLocationEnabled(true);
        // Replaces the client built by the field initializer; the listener, start and both stop
        // calls go through this instance.
        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll is Baidu's latitude/longitude system, so fixes line up with the map's own
        // coordinates.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, but the listener stops the client after the first one.
        option.setScanSpan(1000);
        //设置locationClientOption
        mLocationClient.setLocOption(option);

        //注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        //开启定位
        mLocationClient.start();
        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        // Missing extras default to 0, which the check below treats as no destination.
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        binding.tvDestinationName.setText(address);
        // A zero, missing or negative value on either axis leaves endLatLng null, so the plan
        // button refuses to navigate.
        if (latitude > 0 && longitude > 0)
            endLatLng = new LatLng(latitude, longitude);

        // Runs even without a valid end point; with absent extras the map centers and marks 0,0.
        initMapCenter(latitude, longitude);

        binding.tvSeePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startLatLng comes from the asynchronous fix, so a tap before it arrives only
                // shows the toast.
                if (startLatLng == null || endLatLng == null){
                    Toast.makeText(DestinationActivity.this, "起始地信息未完善", Toast.LENGTH_LONG).show();
                }else {
                    NavigationActivity.start(DestinationActivity.this, address, startLatLng, endLatLng);
                }
            }
        });

        binding.back.setOnClickListener(view -> finish());
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || binding.mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            binding.mapView.getMap().setMyLocationData(locData);
            // Kept for the plan button; the client is stopped right after this, so no further
            // fixes are requested.
            startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // 获取到位置后停止定位
            mLocationClient.stop();
        }
    }

    @Override
    public Class<BaseVM> getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(ActivityDestinationBinding binding, BaseVM baseVM) {
        binding.setVmodel(baseVM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_destination;
    }

    private void initMapCenter(double plat, double plong) {
        LatLng latLng = new LatLng(plat, plong);

        // Zoom 18 is a close street-level view around the destination.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18.0f).build());
        binding.mapView.getMap().setMapStatus(mapStatusUpdate);

        // Uses the fields, which onCreate also passed in as plat and plong, so marker and map
        // center coincide.
        LatLng center = new LatLng(latitude, longitude);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dingwei);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(center).icon(bitmap).draggable(false).flat(true).alpha(0.5f);

        //在地图上添加Marker，并显示
        binding.mapView.getMap().addOverlay(option);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to receive the activity's resume and pause calls so map rendering
        // resumes and pauses with the screen.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // 结束定位
        mLocationClient.stop();
        //关闭图层定位
        binding.mapView.getMap().setMyLocationEnabled(false);
        // Location updates are already stopped above, so the listener no longer writes to the map
        // before it is destroyed ahead of super.onDestroy.
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
