/*
 * Shows car, bike and walking routes between two points on an embedded map, and hands the
 * destination to an installed map app for guidance. The caller passes an address and start and end
 * LatLng values through the intent built by start. onCreate reads them, creates the
 * RoutePlanSearch and sends a driving search. Each tab click in onClick highlights its tab through
 * selectNavigation and sends the matching search. Results arrive later in the shared listener,
 * which draws the first route line and fills the horizontal plan list; tapping a plan redraws that
 * line. The see-plan button opens an action sheet that launches one of two external map apps by
 * URI scheme.
 */
package com.qualaLia.module.mapnavigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.cyrevan.base.base.BaseActivity;
import com.cyrevan.base.base.BaseVM;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.qualaLia.R;
import com.qualaLia.databinding.ActivityNavigationBinding;
import com.qualaLia.module.mapnavigation.adapter.BikePlanAdapter;
import com.qualaLia.module.mapnavigation.adapter.CarPlanAdapter;
import com.qualaLia.module.mapnavigation.adapter.WalkPlanAdapter;
import com.qualaLia.module.mapnavigation.overlay.BikingRouteOverlay;
import com.qualaLia.module.mapnavigation.overlay.DrivingRouteOverlay;
import com.qualaLia.module.mapnavigation.overlay.WalkingRouteOverlay;
import com.qualaLia.ui.views.ActionSheetDialog;
import com.qualaLia.utils.ToastUtils;

import java.util.List;

public class NavigationActivity extends BaseActivity<ActivityNavigationBinding, BaseVM> implements View.OnClickListener {

    /**
     * Created in onCreate and shared by all three search methods. Its results come back through
     * listener, and it is destroyed in onDestroy.
     */
    private RoutePlanSearch mSearch;
    /**
     * Destination as passed by the caller. It is used unconverted for route searches and for the
     * Baidu Map URI.
     */
    private LatLng endLatLng;
    private LatLng startLatLng;
    private String address;
    /**
     * Destination after bdToGaoDe, set only when endLatLng is non-null. It is used only for the
     * com.autonavi.minimap URI.
     */
    private LatLng navigationLatLng;

    /**
     * Index of the tab highlighted on first display. It matches a child index of navigationBar.
     */
    private int currentNavigationPosition = 0;//当前选中出行方式（0：car 1：bike 2：walk）
    private int navigationType = 0;

    /**
     * The extra keys must match those read back in onCreate. LatLng travels as a Parcelable extra.
     */
    public static void start(Context context, String address, LatLng start,LatLng end){
        Intent intent = new Intent(context,NavigationActivity.class);
        intent.putExtra("address",address);
        intent.putExtra("start",start);
        intent.putExtra("end",end);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public Class<BaseVM> getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(ActivityNavigationBinding binding, BaseVM vModel) {
        binding.setVmodel(vModel);
    }

    @Override
    public void initView() {
        // Index 0 highlights the first tab, the car tab, to match the driving search that onCreate
        // sends.
        selectNavigation(currentNavigationPosition);
        binding.navigationCar.setOnClickListener(this);
        binding.navigationBike.setOnClickListener(this);
        binding.navigationWalk.setOnClickListener(this);
        binding.tvSeePlan.setOnClickListener(this);
        binding.back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is forwarded the activity's resume, pause and destroy calls so it follows
        // the activity lifecycle.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener field is already set at this point because field initializers run at
        // construction, so the result of the driveSearch below is delivered to it.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
        address = getIntent().getStringExtra("address");
        startLatLng = getIntent().getParcelableExtra("start");
        endLatLng = getIntent().getParcelableExtra("end");
        if (endLatLng!=null){
            // bdToGaoDe returns longitude at index 0 and latitude at index 1, so the indices are
            // swapped to build the LatLng. The conversion is computed twice with the same input.
            navigationLatLng = new LatLng(bdToGaoDe(endLatLng.latitude,endLatLng.longitude)[1],bdToGaoDe(endLatLng.latitude,endLatLng.longitude)[0]);
        }
        binding.tvDestination.setText(address);
        // The same horizontal list shows car, bike or walk plans, whichever search answered last.
        binding.rvDrivingPlan.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Sends the first search. Nothing is drawn until onGetDrivingRouteResult arrives.
        driveSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSearch!=null){
            // Releases the route search created in onCreate.
            mSearch.destroy();
        }
        binding.mapView.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Each mode tab highlights itself and then starts its search. The map and plan list change
        // only when that search's result arrives.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.navigation_bike:
                selectNavigation(1);
                navigationType = 2;
                bikeSearch();
                break;
            case R.id.navigation_car:
                selectNavigation(0);
                navigationType = 0;
                driveSearch();
                break;
            case R.id.navigation_walk:
                selectNavigation(2);
                navigationType = 3;
                walkSearch();
                break;
            case R.id.tv_see_plan:
                showNavigation();
                break;
        }
    }

    //更改导航方式布局
    private void selectNavigation(int position){
        // Every child of navigationBar must be a TextView or the cast throws. The tab whose index
        // equals position gets white text on the blue shape, and every other tab gets dark text on
        // a light grey background.
        for (int i = 0; i < binding.navigationBar.getChildCount(); i++) {
            TextView currentTab = (TextView) binding.navigationBar.getChildAt(i);
            if (position == i) {
                currentTab.setTextColor(Color.parseColor("#FFFFFF"));
                currentTab.setBackgroundResource(R.drawable.shape_blue_round);
            } else {
                currentTab.setTextColor(Color.parseColor("#1C1C1C"));
                currentTab.setBackgroundColor(Color.parseColor("#F9F9F9"));
            }
        }
    }


    /**
     * 开车查询路径
     */
    private void driveSearch() {
        // Both nodes are built from the caller's raw coordinates. bikeSearch and walkSearch repeat
        // the same pattern.
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    private void drawDriveLine(final DrivingRouteLine drivingRouteLine) {
        // Clearing first leaves only one route on the map after switching modes or plans.
        binding.mapView.getMap().clear();
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(binding.mapView.getMap());
        // Only the driving overlay sets focus. The bike and walk overlays leave it unset.
        overlay.setFocus(true);
        overlay.setData(drivingRouteLine);
        overlay.addToMap();
        // Moves the camera so the whole route fits in view.
        overlay.zoomToSpan();
    }

    /**
     * 骑车查询路径
     */
    private void bikeSearch() {
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        mSearch.bikingSearch((new BikingRoutePlanOption())
                .from(stNode)
                .to(enNode)
                .ridingType(1));
    }

    private void drawBikeLine(final BikingRouteLine bikingRouteLine) {
        binding.mapView.getMap().clear();
        BikingRouteOverlay overlay = new BikingRouteOverlay(binding.mapView.getMap());
        overlay.setData(bikingRouteLine);
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    /**
     * 步行查询路径
     */
    private void walkSearch() {
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    private void drawWalkLine(final WalkingRouteLine walkingRouteLine) {
        binding.mapView.getMap().clear();
        WalkingRouteOverlay overlay = new WalkingRouteOverlay(binding.mapView.getMap());
        overlay.setData(walkingRouteLine);
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    /**
     * Created with the activity, before onCreate registers it. The driving, walking and biking
     * handlers share one pattern: draw the first line, list every line, and redraw whichever plan
     * is tapped. Transit, mass transit and indoor results are ignored.
     */
    private OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            // A null result or an empty route list is skipped, so the map and plan list keep
            // whatever the previous search showed.
            if (walkingRouteResult != null && walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() > 0) {
                WalkingRouteLine walkingRouteLine = walkingRouteResult.getRouteLines().get(0);
                drawWalkLine(walkingRouteLine);
                WalkPlanAdapter adapter = new WalkPlanAdapter(NavigationActivity.this,walkingRouteResult.getRouteLines());
                // Replacing the adapter discards the previous mode's plans.
                binding.rvDrivingPlan.setAdapter(adapter);
                adapter.setOnPlanClickListener(new WalkPlanAdapter.OnPlanClickListener() {
                    @Override
                    public void onPlanClick(WalkingRouteLine walkingRouteLine) {
                        // Tapping a plan item redraws the map with that line. The list itself is
                        // not rebuilt.
                        drawWalkLine(walkingRouteLine);
                    }
                });
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // Same guard as the walking handler: with no routes, the old drawing and plan list
            // stay in place.
            if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                drawDriveLine(drivingRouteLine);
                CarPlanAdapter adapter = new CarPlanAdapter(NavigationActivity.this,drivingRouteResult.getRouteLines());
                binding.rvDrivingPlan.setAdapter(adapter);
                adapter.setOnPlanClickListener(new CarPlanAdapter.OnPlanClickListener() {
                    @Override
                    public void onPlanClick(DrivingRouteLine drivingRouteLine) {
                        drawDriveLine(drivingRouteLine);
                    }
                });
            }

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            if (bikingRouteResult != null && bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size() > 0) {
                BikingRouteLine bikingRouteLine = bikingRouteResult.getRouteLines().get(0);
                drawBikeLine(bikingRouteLine);
                BikePlanAdapter adapter = new BikePlanAdapter(NavigationActivity.this,bikingRouteResult.getRouteLines());
                // Drawing happens before the adapter is set, so the first bike line is on the map
                // while the list shows all bike lines.
                binding.rvDrivingPlan.setAdapter(adapter);
                adapter.setOnPlanClickListener(new BikePlanAdapter.OnPlanClickListener() {
                    @Override
                    public void onPlanClick(BikingRouteLine bikingRouteLine) {
                        drawBikeLine(bikingRouteLine);
                    }
                });
            }
        }
    };

    /**
     * Scans every installed package with flags 0 and compares names exactly. A null list or no
     * match returns false.
     */
    public static boolean appIsInstalled(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> appList = pm.getInstalledPackages(0);
        if(appList!=null){
            for(int i=0; i<appList.size(); i++){
                PackageInfo p = appList.get(i);
                if(p.packageName.equals(packageName)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shifts the input by small fixed offsets, converts it to polar form, perturbs the radius and
     * angle slightly, and converts back. Index 0 holds the resulting longitude and index 1 the
     * latitude. Example: bd_lat 0.006 and bd_lon 0.0065 give x = y = 0, so z = 0 and the result is
     * [0, 0] whatever theta is.
     */
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    //调起导航
    private void showNavigation(){
        // Each sheet item checks that its app is installed before launching it; otherwise a toast
        // names the missing app. The which index is not used.
        ActionSheetDialog.OnSheetItemClickListener onAMapItemClickLisener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (appIsInstalled(mContext,"com.autonavi.minimap")){
                    double dlat = navigationLatLng.latitude;
                    double dlon= navigationLatLng.longitude;
                    String dname = Uri.encode(address);
                    // 将功能Scheme以URI的方式传入data
                    Uri uri = Uri.parse("androidamap://navi?sourceApplication=amap&lat="+dlat+"&lon="+dlon+"&poiname="+dname+"&dev=0");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    // Restricting the intent to this package sends the URI only to that app.
                    intent.setPackage("com.autonavi.minimap");
                    mContext.startActivity(intent);
                }else {
                    ToastUtils.SingleToastUtil(mContext,"未安装高德地图");
                }

            }
        };

        ActionSheetDialog.OnSheetItemClickListener onBaiduItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (appIsInstalled(mContext,"com.baidu.BaiduMap")){
                    Intent intent = new Intent();
                    // Uses the unconverted endLatLng and declares coord_type bd09ll. The '|'
                    // separates the coordinate from the destination name, and the mode is fixed to
                    // driving whatever tab is selected.
                    intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"+
                            endLatLng.latitude+","+ endLatLng.longitude+"|"+
                            "name:"+ Uri.encode(address) +
                            "&mode=driving&"+
                            "src="+ mContext.getPackageName() +
                            "&coord_type=bd09ll"));
                    mContext.startActivity(intent);
                }else {
                    ToastUtils.SingleToastUtil(mContext,"未安装百度地图");
                }

            }
        };
        // Items appear in the order they are added, so the first entry launches
        // com.autonavi.minimap and the second com.baidu.BaiduMap.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext).addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,onAMapItemClickLisener)
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,onBaiduItemClickListener);
        dialog.builder();
        dialog.show();
    }

}
