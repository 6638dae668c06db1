/*
 * Collects a Baidu driving route's way points into the shared RouteOverlay point list, step by
 * step in order. It also lets callers mark the route as focused.
 */
package com.qualaLia.module.mapnavigation.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/** A driving route on the map. */
public class DrivingRouteOverlay extends RouteOverlay {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        // The list is cleared first, so a null route or a null step list leaves nothing to draw.
        points.clear();
        if (line == null || line.getAllStep() == null) return;
        for (DrivingRouteLine.DrivingStep step : line.getAllStep()) addPoints(step.getWayPoints());
    }

    /** A focused route is drawn wider. */
    public void setFocus(boolean focus) {
        // This flag is read only in addToMap, so it affects the next polyline added, not one
        // already on the map.
        this.focus = focus;
    }
}
