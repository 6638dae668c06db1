// Stand-in for Baidu map search (not served here): no route service; each search delivers, on the main thread, one
// straight-line route from start to end, its length the great-circle distance and its time that length at the mode's
// speed (driving 10 m/s, biking 4 m/s, walking 1.2 m/s). A node without a location gives no route (RESULT_NOT_FOUND).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult r = new DrivingRouteResult();
        plan(r, r.lines, new DrivingRouteLine(), new DrivingRouteLine.DrivingStep(), option.from, option.to, 10);
        handler.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(r);
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        BikingRouteResult r = new BikingRouteResult();
        plan(r, r.lines, new BikingRouteLine(), new BikingRouteLine.BikingStep(), option.from, option.to, 4);
        handler.post(() -> {
            if (listener != null) listener.onGetBikingRouteResult(r);
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult r = new WalkingRouteResult();
        plan(r, r.lines, new WalkingRouteLine(), new WalkingRouteLine.WalkingStep(), option.from, option.to, 1.2);
        handler.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Every route found here has exactly one step and is the only line in its result; Baidu's
     * service splits a route into a step per manoeuvre and can return several routes.
     */
    private static <S extends RouteStep, L extends RouteLine<S>> void plan(SearchResult result, List<L> lines, L line,
            S step, PlanNode from, PlanNode to, double metresPerSecond) {
        LatLng a = from == null ? null : from.getLocation();
        LatLng b = to == null ? null : to.getLocation();
        if (a == null || b == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        int metres = (int) Math.round(distance(a, b));
        RouteNode start = new RouteNode(a, "起点"), end = new RouteNode(b, "终点");
        step.set(start, end, metres, (int) Math.round(metres / metresPerSecond), (int) Math.round(bearing(a, b)));
        line.set(step);
        lines.add(line);
    }

    static double distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double bearing(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude), dl = Math.toRadians(b.longitude - a.longitude);
        double deg = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(p2),
                Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl)));
        return (deg + 360) % 360;
    }
}
