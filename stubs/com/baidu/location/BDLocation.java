// Stand-in for Baidu location (not served here): one location fix; a run or test builds one with the setters and
// hands it to LocationClient.setLocation.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude, longitude, altitude = Double.MIN_VALUE;
    private float radius, direction = -1, speed;
    private int locType = TypeNetWorkLocation, satelliteNumber, gpsAccuracyStatus, operators, userIndoorState = -1;
    private String time, country, countryCode, province, city, cityCode, district, street, adCode, addrStr,
            locationDescribe;
    private List<Poi> poiList = new ArrayList<>();

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double v) { altitude = v; }
    public boolean hasAltitude() { return altitude != Double.MIN_VALUE; }
    public float getRadius() { return radius; }
    public void setRadius(float v) { radius = v; }
    public float getDirection() { return direction; }
    public void setDirection(float v) { direction = v; }
    public float getSpeed() { return speed; }
    public void setSpeed(float v) { speed = v; }
    public int getLocType() { return locType; }
    public void setLocType(int v) { locType = v; }
    public String getLocTypeDescription() { return locType == TypeGpsLocation || locType == TypeNetWorkLocation || locType == TypeOffLineLocation ? "success" : "failed"; }
    /**
     * These four have no setter in this stub. Satellite count, accuracy status and operators stay
     * 0, and indoor state stays -1, whereas the SDK fills them from the real fix.
     */
    public int getSatelliteNumber() { return satelliteNumber; }
    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }
    public int getOperators() { return operators; }
    public int getUserIndoorState() { return userIndoorState; }
    public String getTime() { return time; }
    public void setTime(String v) { time = v; }
    public String getCountry() { return country; }
    public void setCountry(String v) { country = v; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String v) { countryCode = v; }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String v) { cityCode = v; }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = v; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String v) { adCode = v; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String v) { addrStr = v; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String v) { locationDescribe = v; }
    public List<Poi> getPoiList() { return poiList; }
    public void setPoiList(List<Poi> v) { poiList = v; }
    public Address getAddress() { return new Address(this); }
}
