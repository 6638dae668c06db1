/*
 * Maps status codes -1 to 6 to fixed labels. Codes 2 and 3 get a different label when orderType is
 * 1, and any other code gives "".
 */
package com.qualaLia.utils;

/** Label of an order status code. */
public class OrderStatusUtils {
    public static String getStatus(int orderType, int status) {
        switch (status) {
            case -1: return "已取消";
            case 0: return "待支付";
            case 1: return "已支付";
            case 2: return orderType == 1 ? "配送中" : "进行中";
            case 3: return orderType == 1 ? "已送达" : "待验收";
            case 4: return "已完成";
            case 5: return "退款中";
            case 6: return "已退款";
            default: return "";
        }
    }
}
