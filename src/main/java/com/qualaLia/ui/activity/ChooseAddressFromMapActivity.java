/*
 * Starts location updates in onLCreate and redraws the map on each fix. The listener stores the
 * fix in mLocation, replaces all overlays with one marker, zooms to it at level 18 and shows its
 * address. Confirming reads only mLocation, so until the first fix arrives it shows a toast and
 * waits. The LocationService comes from the application when one is set there, otherwise a new one
 * is made; onDestroy unregisters the listener and stops the service.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.qualaLia.AppAplication;
import com.qualaLia.R;
import com.qualaLia.service.LocationService;
import com.qualaLia.utils.ToastUtils;

/**
 * Picks the address of the located position on the map. Confirming returns RESULT_OK with
 * "location" (LatLng), "province", "city", "area" and "address" extras; back returns nothing.
 */
public class ChooseAddressFromMapActivity extends LActivity implements View.OnClickListener {
    private MapView mapView;
    private TextView tv_address;
    private LocationService locationService;
    /**
     * Latest fix, null until the first callback; the confirm button needs it to be set.
     */
    private BDLocation mLocation;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is skipped, which keeps the previous marker and mLocation.
            if (location == null) {
                return;
            }
            mLocation = location;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            BaiduMap map = mapView.getMap();
            // Clearing first keeps exactly one marker on the map, since the default option
            // delivers a new fix every 3 s.
            map.clear();
            map.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
            // Each fix recentres the map at zoom 18, so a manual pan lasts only until the next
            // fix.
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18f));
            tv_address.setText(location.getAddrStr());
        }
    };

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_address_from_map);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        mapView = findViewById(R.id.map_view);
        tv_address = findViewById(R.id.tv_address);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        locationService = ((AppAplication) getApplication()).locationService;
        if (locationService == null) {
            locationService = new LocationService(getApplicationContext());
        }
        locationService.registerListener(listener);
        // setLocationOption stops the client, so start is called right after to resume fixes.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.tv_sure) {
            if (mLocation == null) {
                ToastUtils.SingleToastUtil(this, "正在定位，请稍候");
                return;
            }
            Intent data = new Intent();
            data.putExtra("location", new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
            data.putExtra("province", mLocation.getProvince());
            data.putExtra("city", mLocation.getCity());
            data.putExtra("area", mLocation.getDistrict());
            data.putExtra("address", mLocation.getAddrStr());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView follows its host's lifecycle, so resume, pause and destroy are each
        // forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before stopping, so it no longer touches mapView once that
        // is destroyed.
        locationService.unregisterListener(listener);
        locationService.stop();
        mapView.onDestroy();
        super.onDestroy();
    }
}
