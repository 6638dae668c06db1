/*
 * Integer codes marking news items with or without pictures, and the web view page type to open.
 */
package com.qualaLia.utils;

/**
 * 功能：常量工具类
 */
public class Const {
    // 是否有图片新闻
    public static int NEWS_HAVE_PIC = 1;
    public static int NEWS_HAVE_NO_PIC = 0;

    // 跳转到webView页面的type
    public static int SKIP_2_WEBVIEW_NORMAL_TYPE = 0;
    public static int SKIP_2_WEBVIEW_TYPE_1 = 1;
}
