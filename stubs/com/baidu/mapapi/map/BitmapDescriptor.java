// Stand-in for Baidu map (not served here): a marker icon.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;
    public final String assetName;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    public void recycle() {
    }
}
