// Stand-in for Baidu map search (not served here): a route from start to end, step by step.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private RouteNode starting, terminal;
    private final List<T> steps = new ArrayList<>();
    private int distance, duration;

    public void set(RouteNode starting, RouteNode terminal, T step) {
        this.starting = starting;
        this.terminal = terminal;
        steps.add(step);
        distance += step.getDistance();
        duration += step.getDuration();
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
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
