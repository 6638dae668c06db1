/*
 * Builds a task application body from nine values: task id, name, image, expert name and phone,
 * address id, employer user id, and two amounts. The constructor copies them in order into a
 * nested Param.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

public class CheckTaskApplyReq extends CommonRequest implements Serializable {

    @Expose
    public CheckTaskApplyReq.Param param;

    /**
     * amount and realAmount are doubles, unlike the string amounts in AgrDoctorOrderReq, so Gson
     * writes them as JSON numbers such as 12.5. The Param fields are package-private and are set
     * only here.
     */
    public CheckTaskApplyReq (String taskId,String name,String image,String expertName,String expertPhone,String addressId,String employerUserId, double amount, double realAmount){
        param = new CheckTaskApplyReq.Param(taskId,name,image,expertName,expertPhone,addressId,employerUserId,amount,realAmount);
    }

    class Param implements Serializable{

        @Expose
        String taskId;
        @Expose
        String name;
        @Expose
        String image;
        @Expose
        String expertName;
        @Expose
        String expertPhone;
        @Expose
        String addressId;
        @Expose
        String employerUserId;
        @Expose
        double amount;
        @Expose
        double realAmount;

        public Param(String taskId, String name, String image, String expertName, String expertPhone, String addressId, String employerUserId, double amount, double realAmount){
            this.taskId = taskId;
            this.name = name;
            this.image = image;
            this.expertName = expertName;
            this.expertPhone = expertPhone;
            this.addressId = addressId;
            this.employerUserId = employerUserId;
            this.amount = amount;
            this.realAmount = realAmount;
        }
    }
}
