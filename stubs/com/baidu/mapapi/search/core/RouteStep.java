// Stand-in for Baidu map search (not served here): one leg of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class RouteStep {
    private RouteNode entrance, exit;
    private int distance, duration, direction;

    public void set(RouteNode entrance, RouteNode exit, int distance, int duration, int direction) {
        this.entrance = entrance;
        this.exit = exit;
        this.distance = distance;
        this.duration = duration;
        this.direction = direction;
    }

    public RouteNode getExit() {
        return exit;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Only the step's two ends, unlike Baidu's steps, which list points along the path.
     */
    public List<LatLng> getWayPoints() {
        return Arrays.asList(entrance.getLocation(), exit.getLocation());
    }
}
