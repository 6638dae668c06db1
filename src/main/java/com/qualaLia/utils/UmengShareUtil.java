/*
 * Builds a share of a web link from its URL, title, optional thumbnail and description, and opens
 * the Umeng share panel for it.
 */
package com.qualaLia.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareUtil {
    /** Opens the share panel for a web link with title, thumbnail and description. */
    public static void shareUrl(Activity activity, String url, String title, String imageUrl, String desc) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // A null or empty image URL leaves the link without a thumbnail.
        if (!TextUtils.isEmpty(imageUrl)) web.setThumb(new UMImage(activity, imageUrl));
        web.setDescription(desc);
        // WeChat is the only target the panel lists.
        new ShareAction(activity).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN).open();
    }
}
