/*
 * Builds the payload for applying to a designer task: the constructor forwards its eight arguments
 * unchanged and in the same order into a Param that carries the task, shop name, image, the
 * applying expert's name and phone, the employer's user id and two amounts.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

//技工申请设计师任务
public class DesignerTaskApplyReq extends CommonRequest implements Serializable {

    /**
     * taskId : 任务id
     * image : www.baidu.com
     * amount : 100
     * realAmount : 100
     */

    @Expose
    public Param param;

    /**
     * Arguments are stored as given; no value is checked, compared or rounded, so amount and
     * realAmount reach the body exactly as passed.
     */
    public DesignerTaskApplyReq(String taskId, String name, String image, String expertName, String expertPhone, String employerUserId, double amount, double realAmount) {
        param = new Param(taskId, name, image, expertName,expertPhone, employerUserId, amount, realAmount);
    }

    /**
     * Param is an inner (non-static) class, so it can only be created through an enclosing request
     * instance, as the constructor does.
     */
    class Param implements Serializable {
        @Expose
        String taskId;
        @Expose
        /**
         * 家具店名称
         */
        String name;
        @Expose
        String image;
        @Expose
        String expertName;
        @Expose
        String expertPhone;
        @Expose
        String employerUserId;
        @Expose
        double amount;
        @Expose
        double realAmount;

        public Param(String taskId, String name, String image, String expertName, String expertPhone, String employerUserId, double amount, double realAmount) {
            this.taskId = taskId;
            this.name = name;
            this.image = image;
            this.expertName = expertName;
            this.expertPhone=expertPhone;
            this.employerUserId = employerUserId;
            this.amount = amount;
            this.realAmount = realAmount;
        }
    }
}
