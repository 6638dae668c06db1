/*
 * Holds the client and device parameters shared by request and response objects, marked with
 * @Expose and Serializable. init() fills most of them from app preferences, package info, network
 * state, the application's stored location and system utilities. deviceId, carrier, msg and code
 * are left to be set elsewhere.
 */
package com.qualaLia.entity;

import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.utils.SystemUtils;
import com.google.gson.annotations.Expose;
import com.qualaLia.AppAplication;
import com.qualaLia.utils.CommonUtil;
import com.qualaLia.utils.NetWorkUtil;

import java.io.Serializable;

public class BaseBean implements Serializable{
	/**
	 * Fixed serialVersionUID so serialized instances stay readable while the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = -3384852216209355408L;
	

	@Expose
	public String appId;
	@Expose
	public String channels;
	@Expose
	public String ver;
	@Expose
	public String clientVer;
	@Expose
	public String apn;
	@Expose
	public String deviceId;
	@Expose
	public String uid;
	@Expose
	public String valat;
	@Expose
	public String lalong;
	@Expose
	public String city;
	@Expose
	public String platform;
	@Expose
	public String resolution;
	@Expose
	public String brand;
	@Expose
	public String carrier;
	@Expose
	public String deviceType;
	@Expose
	public String platformVer;
	@Expose
	public String msg;
	@Expose
	public String code;
	@Expose
	public String cityCode;

	
	
	/**
	 * 初始化基础参数
	 */
	public void init() {
		this.appId = "";
		this.channels = "";
		this.ver = "1.0";
		// Reads the stored user id from shared preferences; when nothing is stored under
		// "sp_user_id", uid is the empty string.
		this.uid = LSharePreference.getInstance(AppAplication.getInstance()).getString("sp_user_id", "");
		this.clientVer = String.valueOf(CommonUtil.getPackageInfo().versionName);
		this.apn = NetWorkUtil.getAPN();
		this.valat = AppAplication.get().latitude;
		this.lalong = AppAplication.get().logitude;
		this.city = AppAplication.get().cityName;
		this.platform = "Android";
		// Builds the text as y, then "*", then x; for example y=1920 and x=1080 give "1920*1080".
		// getDeviceSize is called twice.
		this.resolution = SystemUtils.getDeviceSize().y + "*"+ SystemUtils.getDeviceSize().x;
		this.brand =  SystemUtils.getManufacturer();
		this.deviceType = SystemUtils.getMobileType();
		this.platformVer = SystemUtils.getVersionRelease();
		this.cityCode = "";
	}

	@Override
	public String toString() {
		// Lists all nineteen fields in declaration order; null fields print as "null".
		return "BaseDataBean [appId=" + appId + ", channels=" + channels + ", ver=" + ver + ", clientVer=" + clientVer
				+ ", apn=" + apn + ", deviceId=" + deviceId + ", uid=" + uid + ", valat=" + valat + ", lalong=" + lalong
				+ ", city=" + city + ", platform=" + platform + ", resolution=" + resolution + ", brand=" + brand
				+ ", carrier=" + carrier + ", deviceType=" + deviceType + ", platfromVer=" + platformVer + ", msg="
				+ msg + ", code=" + code + ", cityCode=" + cityCode + "]";
	}
}
