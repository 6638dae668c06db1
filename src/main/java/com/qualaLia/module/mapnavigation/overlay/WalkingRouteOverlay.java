/*
 * Collects a Baidu walking route's way points, step by step in order, into the shared RouteOverlay
 * point list for drawing and zooming.
 */
package com.qualaLia.module.mapnavigation.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/** A walking route on the map. */
public class WalkingRouteOverlay extends RouteOverlay {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        // The list is cleared first, so a null route or a null step list leaves nothing to draw.
        points.clear();
        if (line == null || line.getAllStep() == null) return;
        for (WalkingRouteLine.WalkingStep step : line.getAllStep()) addPoints(step.getWayPoints());
    }
}
