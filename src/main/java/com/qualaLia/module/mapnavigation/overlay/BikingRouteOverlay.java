/*
 * Collects a Baidu biking route's way points into the shared RouteOverlay point list, step by step
 * in order, for drawing and zooming.
 */
package com.qualaLia.module.mapnavigation.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/** A biking route on the map. */
public class BikingRouteOverlay extends RouteOverlay {

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BikingRouteLine line) {
        // The list is cleared first, so a null route or a null step list leaves nothing to draw.
        points.clear();
        if (line == null || line.getAllStep() == null) return;
        for (BikingRouteLine.BikingStep step : line.getAllStep()) addPoints(step.getWayPoints());
    }
}
