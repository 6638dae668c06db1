package com.qualaLia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 功能：处理输入是否超过范围和小数位数
 */
public class InputFilterMinMax implements InputFilter {
    private int mMinValue;//设置最小值
    private int mMaxValue;//设置最大值
    private int mCountAfterDot;//设置小数点后面几位

    /**
     * @param min             最小值
     * @param max             最大值
     * @param countAfterPoint 小数点后面的位数
     */
    public InputFilterMinMax(int min, int max, int countAfterPoint) {
        mMinValue = min;
        mMaxValue = max;
        // One is added because the checked substring includes the dot. For example, 2 decimals
        // allows ".12", which has length 3.
        mCountAfterDot = countAfterPoint + 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String mInput = dest.toString();

            // A dot typed into an empty field becomes "0.".
            if (source.equals(".") && (mInput.length() == 0)) {
                return "0.";
            }

            if (mInput.contains(".")) {
                //这里每次都要取得输入点的位置
                int inputPointInt = mInput.indexOf(".");

                //在小数点前面输入不受小数位数限制
                if (dstart <= inputPointInt) {

                } else if (mInput.substring(inputPointInt).length() == mCountAfterDot) {//小数点后面位数已满
                    // A new digit after a full decimal part is rejected.
                    return "";
                }

            }

            // Deleting text is always allowed.
            if (start == end) {
                return null;
            }

            // The range check inserts the source at the edited position. A number still being typed
            // may stay below a minimum above 0 (e.g. the "1" of "15" with a minimum of 10).
            String totalInput = mInput.substring(0, dstart) + source.subSequence(start, end).toString()
                    + mInput.substring(dend);//拼接完整输入
            double inputMoney = Double.parseDouble(totalInput);
            if (isInRange(Math.min(mMinValue, 0), mMaxValue, inputMoney)) {
                return null;
            }
        } catch (Exception e) {

        }

        // Unparsable or out-of-range input is dropped. Returning null keeps the input.
        return "";
    }

    /**
     * 判断是否在范围之内
     */
    private boolean isInRange(double a, double b, double c) {
        // Both bounds are inclusive, and their order does not matter.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
