// Stand-in for Baidu map (not served here): a line on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int width = 5, color = 0xff0000ff;

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
