/*
 * Static helpers shared across screens. The image loaders build Glide request options for
 * placeholders, fixed size, rounded corners or circle crop, and all go through load, which skips a
 * null view or a destroyed activity. Flags such as the bound phone, membership and the home-guide
 * marker are read and written through sp(), the shared-preference store on the application
 * context; login and user checks go to SPState. The rest covers money text, HTML text, status bar
 * and player window styling, the soft keyboard, a goods-count dialog and building an image-upload
 * request.
 */
package com.qualaLia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.ZalvoLix.entity.LReqEncode;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.entity.LReqFile;
import com.ZalvoLix.entity.LReqFileType;
import com.ZalvoLix.util.LSharePreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyrevan.base.app.BaseApp;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.views.PromptDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's small shared helpers: image loading (Glide), money text, a few stored flags, input. */
public class LanHanUtils {
    /**
     * Preference keys; KEY_MEMBER is shared with other code that uses the same Common constant.
     */
    private static final String KEY_ZONE_PHONE = "zone_bind_phone";
    private static final String KEY_MEMBER = Common.SP_USER_ISMEMBER; // as login stores it
    private static final String KEY_HOME_GUIDE = "home_page_guide_hidden";

    /**
     * No placeholder: the view is left as it is while loading and on error.
     */
    public static void loadImg(String url, ImageView iv) {
        load(url, iv, new RequestOptions());
    }

    public static void loadImg(String url, ImageView iv, int placeholder) {
        load(url, iv, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void loadImg(String url, int width, int height, ImageView iv, int placeholder) {
        RequestOptions o = new RequestOptions().placeholder(placeholder).error(placeholder);
        // The size override applies only when both dimensions are positive; otherwise the image
        // keeps Glide's default sizing.
        load(url, iv, width > 0 && height > 0 ? o.override(width, height) : o);
    }

    public static void loadImgCorner5px(String url, ImageView iv) {
        // CenterCrop runs first so the rounded corners, radius given in pixels, sit on the cropped
        // image.
        load(url, iv, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(5)));
    }

    public static void loadImgCorner10px(String url, ImageView iv) {
        load(url, iv, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)));
    }

    public static void loadImgCorner10px(String url, ImageView iv, int placeholder) {
        load(url, iv, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))
                .placeholder(placeholder).error(placeholder));
    }

    public static void loadCircleImg(String url, ImageView iv) {
        load(url, iv, RequestOptions.circleCropTransform());
    }

    public static void loadCircleImg(String url, ImageView iv, int placeholder) {
        load(url, iv, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    /**
     * Same as loadCircleImg.
     */
    public static void loadHeadIcon(String url, ImageView iv) {
        loadCircleImg(url, iv);
    }

    private static void load(String url, ImageView iv, RequestOptions options) {
        if (iv == null) return;
        Context ctx = iv.getContext();
        // Glide refuses to start a load for an activity that is already destroyed, so such calls
        // are dropped.
        if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) return;
        Glide.with(iv).load(url).apply(options).into(iv);
    }

    /** Two decimals, half up: 12.5 -> "12.50". */
    public static String sava2Decimal(double value) {
        // Rounds from the decimal text of the double, so 1.005 becomes "1.01"; toPlainString never
        // uses exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static Spanned html2Convert2String(String html) {
        if (html == null) html = "";
        // Uses the flag-taking overload from API 24 on and the older single-argument form below
        // it.
        if (Build.VERSION.SDK_INT >= 24) return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    private static LSharePreference sp() {
        return LSharePreference.getInstance(BaseApp.getInstance());
    }

    public static void setZoneBindPhone(String phone) {
        sp().setString(KEY_ZONE_PHONE, phone);
    }

    public static String getZoneBindPhone() {
        return sp().getString(KEY_ZONE_PHONE, "");
    }

    public static String getLoginMobile() {
        String mobile = sp().getString("user_phone_number", "");
        // Turns a missing or empty stored number into null.
        return TextUtils.isEmpty(mobile) ? null : mobile;
    }

    public static boolean isLogin() {
        return SPState.getInstance().isLogin();
    }

    public static boolean isSelf(String userId) {
        // An empty id is never the current user.
        return !TextUtils.isEmpty(userId) && userId.equals(SPState.getInstance().getUid());
    }

    /** 1 = member, -1 = not a member (as the membership check stores it). */
    public static void setMember(int member) {
        sp().setInt(KEY_MEMBER, member);
    }

    public static boolean isMember() {
        // Only a stored 1 counts as a member; -1 and any other value read as not a member.
        return sp().getInt(KEY_MEMBER) == 1;
    }

    public static boolean showHomePageGuide() {
        // The guide shows until setHideHomePageGuide stores "1".
        return !"1".equals(sp().getString(KEY_HOME_GUIDE, ""));
    }

    public static void setHideHomePageGuide() {
        sp().setString(KEY_HOME_GUIDE, "1");
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) {
            // Null entries among the views are skipped.
            if (v != null) v.setOnClickListener(listener);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The system draws a status bar color only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Full screen, screen kept on, black background: the video player look. */
    public static void setPlayStyle(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.getDecorView().setBackgroundColor(Color.BLACK);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The edit text must be focusable and focused before showSoftInput can open the keyboard
        // for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeSoftInputFromWidow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideInput(Activity activity) {
        CommonUtil.hideSoftInputFromWindow(activity);
    }

    /** Asks for a new goods count in a dialog; the listener reads the edit text on confirm. */
    public static void showEditGoodsNumDialog(EditText edit, String oldNumber, Context context, PromptDialog.OnClickListener listener) {
        // Number input and a cursor at the end of the old value.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setText(oldNumber);
        edit.setSelection(edit.getText().length());
        // The cancel button only dismisses; the confirm button gets the caller's listener
        // unchanged.
        new PromptDialog.Builder(context)
                .setTitle("修改购买数量")
                .setView(edit)
                .setButton1("取消", (dialog, which) -> dialog.dismiss())
                .setButton2("确定", listener)
                .show();
    }

    /** Multipart upload request for local image paths. */
    public static LReqEntity getUploadImageEntity(List<String> paths, String url) {
        Map<String, String> params = new HashMap<>();
        // Every upload sends the same fixed type parameter alongside the files.
        params.put("type", "1");
        List<LReqFile> files = new ArrayList<>();
        if (paths != null) {
            for (String p : paths) {
                File f = new File(p);
                // Each path is sent as a JPEG part named by its file name.
                files.add(new LReqFile(f.getName(), f, LReqFileType.JPEG));
            }
        }
        return new LReqEntity(url, params, null, files, LReqEncode.UTF8);
    }
}
