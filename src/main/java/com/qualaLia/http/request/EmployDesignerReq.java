/*
 * Builds the payload for a furniture seller hiring a designer: the constructor copies its eight
 * arguments, unchanged and in order, into an inner Param whose exposed fields become the request
 * body.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 家具商雇佣设计师
 */

public class EmployDesignerReq extends CommonRequest implements Serializable {


    /**
     * taskId : 任务id
     * image : www.baidu.com
     * amount : 100
     * realAmount : 100
     */

    @Expose
    public Param param;

    /**
     * Takes the employer's own name and phone together with the hired user's id (expertUserId).
     * String arguments may be null and are passed on as such, while the two double amounts always
     * have a value.
     */
    public EmployDesignerReq(String taskId, String name, String image, String employerName,
                             String employerPhone, String expertUserId, double amount, double realAmount) {
        param = new Param(taskId, name, image, employerName, employerPhone, expertUserId, amount, realAmount);
    }

    class Param implements Serializable {
        @Expose
        /**
         * id	是	string	主键
         */
        String taskId;
        @Expose
        /**家具店名称
         */
        String name;
        @Expose
        /**图片
         */
        String image;
        @Expose
        /**雇佣名称
         */
        String employerName;
        @Expose
        /**雇佣电话
         */
        String employerPhone;
        @Expose
        /**主键
         */
        String expertUserId;
        @Expose
        /**总金额
         */
        double amount;
        @Expose
        /**实付金额
         */
        double realAmount;

        /**
         * Only stores the values; amount and realAmount are not compared or rounded, so 100 and 80
         * are sent as the doubles 100.0 and 80.0.
         */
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
