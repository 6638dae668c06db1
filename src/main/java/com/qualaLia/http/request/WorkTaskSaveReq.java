/*
 * Builds a work-order publish request from sixteen values: task id, name, days, start and end
 * times, contact, price, content, category, location, type and an image list. All go into the
 * exposed param object. Each image is an ImagesBean holding two image strings with their pixel
 * sizes.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 发布工单
 */
public class WorkTaskSaveReq extends CommonRequest implements Serializable{

	@Expose
	public Param param;

	/**
	 * The startTime and endTime are plain strings and days is an int; nothing checks that they
	 * agree, so days 3 with equal start and end times is accepted.
	 */
	public WorkTaskSaveReq(String taskId,String name, int days, String startTime, String endTime, String contactor, String contactorMobile,
						   double price, String content, int categoryId, String province, String city, String county, String address,int type,List<ImagesBean> images) {
		this.param = new Param(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, province, city,
				county, address,type,images);
	}

	class Param implements Serializable {

		public Param(String taskId,String name, int days, String startTime, String endTime, String contactor, String contactorMobile,
					 double price, String content, int categoryId, String province, String city, String county, String address,int type,List<ImagesBean> images) {
			this.taskId=taskId;
			this.name = name;
			this.days = days;
			this.startTime = startTime;
			this.endTime = endTime;
			this.contactor = contactor;
			this.contactorMobile = contactorMobile;
			this.price = price;
			this.content = content;
			this.categoryId = categoryId;
			this.province = province;
			this.city = city;
			this.county = county;
			this.address = address;
			this.type=type;
			// The list reference is stored, not copied, so images added to it before serialization
			// are sent too. A null list stays null, and Gson omits null fields by default.
			this.images= images;
		}

		@Expose
		String taskId;

		@Expose
		String name;

		@Expose
		int days;

		@Expose
		String startTime;

		@Expose
		String endTime;

		@Expose
		String contactor;

		@Expose
		String contactorMobile;

		@Expose
		double price;

		@Expose
		String content;

		@Expose
		int categoryId;

		@Expose
		String province;

		@Expose
		String city;

		@Expose
		String county;

		@Expose
		String address;

		@Expose
		int type;

		@Expose
		List<ImagesBean> images;

	}
	
	/**
	 * Public and static, unlike Param, so callers can build image entries on their own before
	 * passing the list to the WorkTaskSaveReq constructor.
	 */
	public static class ImagesBean implements Serializable{
		/**
		 * The six values are stored in argument order, with no check that the sizes are positive
		 * or that the two size pairs agree.
		 */
		public ImagesBean(String image, String originImage, int width, int height, int originWidth, int originHeight) {
			this.image = image;
			this.originImage = originImage;
			this.width = width;
			this.height = height;
			this.originWidth = originWidth;
			this.originHeight = originHeight;
		}

		@Expose
		String image;
		@Expose
		String originImage;
		@Expose
		int width;
		@Expose
		int height;
		@Expose
		int originWidth;
		@Expose
		int originHeight;

	}

}
