package com.qualaLia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Photo folders, JPEG compression of picked images, saving to the gallery. */
public class PictureUtils {
    private static final int MAX_SIDE = 1280;

    public static String getTakePhotoDir(Context context) {
        return dir(context, Common.SAVE_DIR_TAKE_PHOTO);
    }

    public static String getTakeHeadPhotoDir(Context context) {
        return dir(context, Common.HEAD_ICON_FOLDER);
    }

    private static String dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File d = new File(base, name);
        if (!d.exists()) d.mkdirs();
        return d.getAbsolutePath();
    }

    /** The file behind a picked image's Uri: a content Uri has no file path, so its data is copied into the cache first. */
    public static File fileOf(Context context, Uri uri) throws IOException {
        if (!"content".equals(uri.getScheme()) || context == null) return new File(uri.getPath());
        File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    /** Deletes a file, or a folder and everything in it. */
    public static void deleteFile(String path) {
        if (path == null) return;
        delete(new File(path));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    /** Scales the image down to at most 1280px a side, writes it as JPEG (quality 80) into the take-photo folder and returns that path; the source path if it cannot be read. */
    public static String compressImageFromFile(Context context, String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int sample = 1;
        while (opts.outWidth / sample > MAX_SIDE || opts.outHeight / sample > MAX_SIDE) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) return srcPath;
        File out = new File(getTakePhotoDir(context), System.currentTimeMillis() + "_" + new File(srcPath).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return srcPath;
        }
        return out.getAbsolutePath();
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) return;
        File d = new File(dir(context, Common.SAVE_DIR_NAME == null ? "images" : Common.SAVE_DIR_NAME));
        File file = new File(d, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
