// Stand-in for Baidu map (not served here): a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    boolean draggable, flat, clickable = true;
    float alpha = 1;

    public LatLng getPosition() {
        return position;
    }

    /**
     * Only the field changes here; unlike Baidu's Marker, which moves the drawn marker on the map,
     * this stub redraws nothing.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isClickable() {
        return clickable;
    }
}
