/*
 * Lets the user pick a province and then a city from a bundled JSON list, and returns the chosen
 * name to the caller under the extra "cityName" with result code 201. initData must run before
 * initView, because it replaces provinceLists and the province adapter wraps whatever list that
 * field holds at that moment. The screen alternates between the province scroll view and the city
 * list; both the back icon and the back key go from the city list to the provinces, or finish from
 * the provinces. A one-shot location request also shows the current city in tvCity, and the
 * listener is stopped after the first callback that carries a location.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.custom.NoScrollListView;
import com.cyrevan.utils.JsonUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.qualaLia.R;
import com.qualaLia.entity.CityListBean;
import com.qualaLia.entity.CityNameBean;
import com.qualaLia.http.response.CityNameResp;
import com.qualaLia.ui.adapter.CityAdapter;
import com.qualaLia.ui.adapter.ProvinceAdapter;
import com.qualaLia.utils.LocationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LocationActivity extends LActivity implements BDLocationListener{
    private ImageView ivBack;
    private ScrollView provinceLayout;
    private LinearLayout cityLayout;
    private ListView cityListView;
    private TextView tvCity;
    private NoScrollListView provinceListView;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Starts empty, and initData swaps in the parsed list before any adapter is built.
     */
    private List<CityListBean> provinceLists = new LinkedList();
    private List<CityNameBean> cityLists = new ArrayList();
    /**
     * Holds the last tapped province name and prefixes the city name in the result.
     */
    private String mCityName = "";
    private LocationUtil locationUtil;
    private String mLocationCityName;
    private String cityName;
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location);
        // Order matters: initView creates ProvinceAdapter over provinceLists, so the data has to
        // be loaded first.
        initData();
        initView();
        // Paired with popActivity in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
        initLocation();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        provinceLayout = (ScrollView) findViewById(R.id.province_layout);
        tvCity = (TextView) findViewById(R.id.tv_city);
        provinceListView = (NoScrollListView) findViewById(R.id.province_list_view);
        cityLayout = (LinearLayout) findViewById(R.id.city_layout);
        cityListView = (ListView) findViewById(R.id.city_list_view);
        provinceAdapter = new ProvinceAdapter(this,provinceLists);
        cityAdapter = new CityAdapter(this,cityLists);
        provinceListView.setAdapter(provinceAdapter);
        cityListView.setAdapter(cityAdapter);
        ivBack.setOnClickListener(v->{
            onMyBack();
        });
        // A province is returned directly when its name contains "市" or it has no city entries;
        // otherwise its cities replace cityLists and the city view is shown.
        provinceListView.setOnItemClickListener((parent, view, position, id) -> {
            CityListBean cityListBean = provinceLists.get(position);
            if(cityListBean!=null){
                mCityName = cityListBean.getProName();
                List<CityNameBean> cityname = cityListBean.getCityname();
                if(mCityName.contains("市")||cityname==null||!(cityname.size()>0)){
                    startAvtity(mCityName);
                }else{
                    // cityLists is cleared and refilled in place, which keeps the same list object
                    // that was passed to cityAdapter, and notifyDataSetChanged then redraws it.
                    cityLists.clear();
                    cityLists.addAll(cityname);
                    cityAdapter.notifyDataSetChanged();
                    provinceLayout.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        cityListView.setOnItemClickListener((parent, view, position, id) -> {
            CityNameBean cityNameBean = cityLists.get(position);
            if(cityNameBean!=null){
                // The result joins the province and city names, for example "广东省" and "广州" give
                // "广东省广州".
                startAvtity(mCityName+cityNameBean.getName());
            }
        });
    }

    private void initLocation() {
        locationUtil = new LocationUtil(this);
        locationUtil.start();
    }

    /**
     * Reuses the launching intent as the result intent. finish only schedules the close, so the
     * log line after it still runs.
     */
    private void startAvtity(String city_name) {
        Intent intent = getIntent();
        intent.putExtra("cityName", city_name);
        this.setResult(201, intent);
        finish();
        Log.e("tag",city_name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true is returned), so in the city view it only returns to the
        // province list instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onMyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void onMyBack(){
        // When neither visibility pair matches, the method does nothing.
        if(provinceLayout.getVisibility() == View.VISIBLE&&cityLayout.getVisibility()==View.GONE){
            finish();
        }else if(provinceLayout.getVisibility()==View.GONE&&cityLayout.getVisibility()==View.VISIBLE){
            provinceLayout.setVisibility(View.VISIBLE);
            cityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads assets/city.json through the class loader in 1024-byte chunks, decodes each chunk as
     * UTF-8, and parses the joined text into CityNameResp.
     */
    private void initData() {
        cityName = getIntent().getStringExtra("city_name");
        try {
            StringBuffer sb = new StringBuffer();
            InputStream inputStream =
                    this.getClass().getClassLoader().getResourceAsStream("assets/city.json");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, length, "UTF-8"));
            }
            CityNameResp city = JsonUtils.fromJson(sb.toString(), CityNameResp.class);
            provinceLists = city.data;
            // The first parsed entry is dropped and never listed.
            provinceLists.remove(0);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null location is ignored, and the listener keeps running for a later callback.
        if(bdLocation == null){
            return;
        }
        String city = bdLocation.getCity();
        if(city != null){
            // Drops the last character of the city name, so "北京市" becomes "北京".
            mLocationCityName = city.substring(0,city.length()-1);
            tvCity.setText(mLocationCityName);
        }
        locationUtil.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location again in case no callback ever arrived to stop it.
        locationUtil.stop();
        ActivityUtils.getInstance().popActivity(this);
    }
}
