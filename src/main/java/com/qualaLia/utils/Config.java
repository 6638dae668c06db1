/*
 * Compile-time switches for debug mode, screen orientation and live filters, plus the hint shown
 * when encoding orientation changes.
 */
package com.qualaLia.utils;

/**
 * 功能：配置类
 */

public class Config {
    public final static boolean DEBUG_MODE = false;

    public final static int SCREEN_ORIENTATION = 1;

    /**
     * 滤镜实时生效
     */
    public static final boolean FILTER_ENABLED = false;

    public static final String HINT_ENCODING_ORIENTATION_CHANGED = "Encoding orientation had been changed. Stop streaming first and restart streaming will take effect";
}
