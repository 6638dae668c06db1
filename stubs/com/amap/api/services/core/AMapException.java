// Stand-in for AMap search's AMapException: the result code that its listeners compare with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
