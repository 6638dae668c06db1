/*
 * Builds the payload for hiring an expert: the constructor passes the task id, shop name, image,
 * employer name and phone, the expert's user id, and the total and paid amounts straight into an
 * inner Param, which is the request's only exposed field.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

//雇佣专家
public class EmployExpertReq extends CommonRequest implements Serializable {


    /**
     * taskId : 任务id
     * image : www.baidu.com
     * amount : 100
     * realAmount : 100
     */

    @Expose
    public Param param;

    /**
     * The argument order must match Param's constructor exactly, because several adjacent
     * arguments are Strings: swapping two of them would still compile but would send the wrong
     * values.
     */
    public EmployExpertReq(String taskId, String name, String image, String employerName,
                           String employerPhone, String expertUserId, double amount, double realAmount) {
        param = new Param(taskId, name, image, employerName, employerPhone, expertUserId, amount, realAmount);
    }

    /**
     * Each field has both a Javadoc and a trailing comment naming its JSON key; under Gson's
     * default naming, that key is simply the field name.
     */
    class Param implements Serializable {
        @Expose
        /**主键
         */
        String taskId;//id

        @Expose
        /**家具店名称
         */
        String name;//name

        @Expose
        /**图片
         */
        String image;//image

        @Expose
        /**雇佣名称
         */
        String employerName;//employerName

        @Expose
        /**雇佣电话
         */
        String employerPhone;//employerPhone

        @Expose
        /**主键
         */
        String expertUserId;//expertUserId

        @Expose
        /**总金额
         */
        double amount;//amount

        @Expose
        /**实付金额
         */
        double realAmount;//realAmount

        public Param(String taskId, String name, String image, String employerName, String employerPhone, String expertUserId, double amount, double realAmount) {
            this.taskId = taskId;
            this.name = name;
            this.image = image;
            this.employerName = employerName;
            this.employerPhone=employerPhone;
            this.expertUserId = expertUserId;
            this.amount = amount;
            this.realAmount = realAmount;
        }
    }
}
