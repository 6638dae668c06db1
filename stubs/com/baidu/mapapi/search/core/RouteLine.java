// Stand-in for Baidu map search (not served here): a route from start to end, step by step.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final List<T> steps = new ArrayList<>();
    private int distance, duration;

    public void set(T step) {
        steps.add(step);
        distance += step.getDistance();
        duration += step.getDuration();
    }

    public List<T> getAllStep() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
