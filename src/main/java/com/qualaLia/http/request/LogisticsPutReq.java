/*
 * Records shipping for an order: the constructor forwards the order number, logistics type,
 * carrier id and tracking number to Param, in that order.
 */
package com.qualaLia.http.request;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonRequest;

import java.io.Serializable;

/**
 * 物流单录入
 */
public class LogisticsPutReq extends CommonRequest implements Serializable {

    @Expose
    public Param param;

    public LogisticsPutReq(String orderNo, int logisticsType, String expressCompanyId, String trackingNo) {
        param = new Param(orderNo, logisticsType, expressCompanyId, trackingNo);
    }


    class Param implements Serializable {

        /**
         * orderNo 订单编号
         * logisticsType 0-自提；1-快递
         * trackingNo 快递单号，（当logisticsType为1时必需）
         * expressCompanyId 快递公司id，（当logisticsType为1时必需）
         */
        public Param(String orderNo, int logisticsType, String expressCompanyId, String trackingNo) {
            // All four values are stored whatever logisticsType is. With type 0 a caller can pass
            // null for the carrier and tracking values, and Gson then omits them by default.
            this.orderNo = orderNo;
            this.logisticsType = logisticsType;
            this.expressCompanyId = expressCompanyId;
            this.trackingNo = trackingNo;
        }

        @Expose
        private String orderNo;
        @Expose
        private int logisticsType;
        @Expose
        private String expressCompanyId;
        @Expose
        private String trackingNo;
    }

}
