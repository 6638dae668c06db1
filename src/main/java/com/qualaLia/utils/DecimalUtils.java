package com.qualaLia.utils;

import java.math.BigDecimal;

/**
 * 功能：将金额按两位小数返回
 */
public class DecimalUtils {
    /**
     * 人民币单位转换
     * @param rmbCents 需要转换的金额（单位：分）
     * @return 转换后的金额（单位：元）
     */
    public static String rmb(int rmbCents) {
        // Dividing by 100 always ends exactly. For example, 1234 gives "12.34" and 100 gives
        // "1.00".
        return new BigDecimal(rmbCents).divide(new BigDecimal(100)).setScale(2).toString();
    }
}
