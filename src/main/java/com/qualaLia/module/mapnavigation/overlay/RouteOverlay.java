/*
 * Base for the route overlays. Subclasses refill points from route steps, then addToMap draws them
 * as one polyline and zoomToSpan fits the map to their bounds. Both methods return early without a
 * map.
 */
package com.qualaLia.module.mapnavigation.overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/** Draws a route's way points as one polyline on a BaiduMap and zooms the map to it. */
abstract class RouteOverlay {
    final BaiduMap baiduMap;
    final List<LatLng> points = new ArrayList<>();
    /**
     * Alpha 178 of 255, so the line is about 70% opaque.
     */
    int color = Color.argb(178, 0, 78, 255);
    boolean focus;

    RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * A null way-point list from a step is skipped.
     */
    void addPoints(List<LatLng> wayPoints) {
        if (wayPoints != null) points.addAll(wayPoints);
    }

    public void addToMap() {
        // A polyline needs at least two points, so an empty or single-point route draws nothing.
        // focus picks a width of 14 over 10. Each call adds a new overlay built from the current
        // points.
        if (baiduMap == null || points.size() < 2) return;
        baiduMap.addOverlay(new PolylineOptions().points(points).width(focus ? 14 : 10).color(color));
    }

    public void zoomToSpan() {
        // The bounds cover every point. A single point yields a zero-size box.
        if (baiduMap == null || points.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) builder.include(p);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
