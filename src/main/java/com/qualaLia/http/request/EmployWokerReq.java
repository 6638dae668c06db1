/*
 * Builds the payload for a furniture seller hiring a worker. Like the other employ requests, it
 * wraps the task, shop, image, employer contact, the worker's user id and two amounts in an inner
 * Param, and it adds an int type that selects which kind of person is being hired.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

//家具商雇佣技工
public class EmployWokerReq extends CommonRequest implements Serializable {

    /**
     * taskId : 任务id
     * image : www.baidu.com
     * amount : 100
     * realAmount : 100
     * type : 0
     */

    @Expose
    public Param param;

    /**
     * type is stored as given, with no range check; by the field's own note, hiring a worker means
     * passing 2.
     */
    public EmployWokerReq(String taskId, String name, String image, String employerName, String employerPhone, String workerUserId, double amount, double realAmount, int type) {
        param = new Param(taskId, name, image, employerName, employerPhone, workerUserId, amount, realAmount, type);
    }

    class Param implements Serializable {
        @Expose
        /**主键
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
        /**主键  用户技工单生成任务用不用传
         */
        String workerUserId;
        @Expose
        /**总金额
         */
        double amount;
        @Expose
        /**实付金额
         */
        double realAmount;
        @Expose
        /**0-专家  1-设计师  2-技工
         */
        int type;

        /**
         * Each of the nine parameters is copied into the field of the same name, and a null
         * workerUserId stays null.
         */
        public Param(String taskId, String name, String image, String employerName, String employerPhone, String workerUserId, double amount, double realAmount, int type) {
            this.taskId = taskId;
            this.name = name;
            this.image = image;
            this.employerName = employerName;
            this.employerPhone=employerPhone;
            this.workerUserId = workerUserId;
            this.amount = amount;
            this.realAmount = realAmount;
            this.type = type;
        }
    }
}
