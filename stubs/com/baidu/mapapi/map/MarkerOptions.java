// Stand-in for Baidu map (not served here): the description of a marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private final Marker m = new Marker();

    public MarkerOptions position(LatLng position) {
        m.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        m.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        m.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        m.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        m.flat = flat;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        m.alpha = alpha;
        return this;
    }

    public MarkerOptions clickable(boolean clickable) {
        m.clickable = clickable;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        m.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        Marker out = new Marker();
        out.position = m.position;
        out.icon = m.icon;
        out.title = m.title;
        out.draggable = m.draggable;
        out.flat = m.flat;
        out.alpha = m.alpha;
        out.clickable = m.clickable;
        out.extraInfo = m.extraInfo;
        return out;
    }
}
