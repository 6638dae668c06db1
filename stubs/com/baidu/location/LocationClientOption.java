// Stand-in for Baidu location (not served here): location request options (kept, not acted on).
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps, isNeedAddress;
    private String coorType = "gcj02";
    private int scanSpan;

    public boolean getOpenGps() { return openGps; }
    public void setOpenGps(boolean v) { openGps = v; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String v) { coorType = v; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int v) { scanSpan = v; }
    public void setIsNeedAddress(boolean v) { isNeedAddress = v; }
}
