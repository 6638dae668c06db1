/*
 * Null-tolerant emptiness tests across text, collections, maps and arrays, plus a pattern check
 * for an 11-digit mobile number.
 */
package com.cyrevan.base.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class IfEmptyUtils {

    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more. 13812345678 matches;
     * 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for null, blank text, an empty collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Whitespace-only text counts as empty, so "  " returns true.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other object, including a zero number, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isMobileNO(String tel) {
        // Surrounding spaces are trimmed before matching, and null is rejected rather than passed
        // to the matcher.
        return tel != null && MOBILE.matcher(tel.trim()).matches();
    }
}
