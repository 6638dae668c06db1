// Stand-in for Baidu location (not served here): location request options (kept, not acted on).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private boolean openGps, isNeedAddress, isNeedLocationDescribe, isNeedLocationPoiList;
    private String coorType = "gcj02";
    private int scanSpan;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption o) {
        openGps = o.openGps;
        coorType = o.coorType;
        scanSpan = o.scanSpan;
        locationMode = o.locationMode;
        isNeedAddress = o.isNeedAddress;
        isNeedLocationDescribe = o.isNeedLocationDescribe;
        isNeedLocationPoiList = o.isNeedLocationPoiList;
    }

    public boolean getOpenGps() { return openGps; }
    public void setOpenGps(boolean v) { openGps = v; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String v) { coorType = v; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int v) { scanSpan = v; }
    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode v) { locationMode = v; }
    public void setIsNeedAddress(boolean v) { isNeedAddress = v; }
    public void setIsNeedLocationDescribe(boolean v) { isNeedLocationDescribe = v; }
    public void setIsNeedLocationPoiList(boolean v) { isNeedLocationPoiList = v; }
}
