// Stand-in for Baidu map search (not served here): a biking route request.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from, to;
    int ridingType;

    public BikingRoutePlanOption ridingType(int ridingType) {
        this.ridingType = ridingType;
        return this;
    }

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
