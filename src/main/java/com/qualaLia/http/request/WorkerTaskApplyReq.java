/*
 * Packages an application to take a work order into the exposed param object: task id, name,
 * image, worker name and phone, employer user id, two amounts and an int type.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 申请接单
 */
public class WorkerTaskApplyReq extends CommonRequest implements Serializable {

	@Expose
	public Param param;

	/**
	 * The wokerName spelling is also the field name, so under Gson's default naming it becomes the
	 * JSON key; renaming the field changes that key.
	 */
	public WorkerTaskApplyReq(String taskId, String name, String image, String wokerName, String workerPhone, String employerUserId,
			double amount, double realAmount, int type) {
		this.param = new Param(taskId, name, image, wokerName, workerPhone, employerUserId, amount, realAmount, type);
	}

	class Param implements Serializable {

		@Expose
		String taskId;

		@Expose
		String name;

		@Expose
		String image;

		@Expose
		String wokerName;

		@Expose
		String workerPhone;

		@Expose
		String employerUserId;

		@Expose
		double amount;

		@Expose
		double realAmount;

		@Expose
		int type;

		public Param(String taskId, String name, String image, String wokerName, String workerPhone, String employerUserId, double amount,
				double realAmount, int type) {
			this.taskId = taskId;
			this.name = name;
			this.image = image;
			this.wokerName = wokerName;
			this.workerPhone = workerPhone;
			this.employerUserId = employerUserId;
			// The amount and realAmount are stored separately as given, and no relation between
			// them is enforced.
			this.amount = amount;
			this.realAmount = realAmount;
			this.type = type;
		}
	}

}
