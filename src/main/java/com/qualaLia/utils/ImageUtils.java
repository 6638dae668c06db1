/*
 * Loads images through LanHanUtils and writes bitmaps to external storage as JPEG files.
 * saveImageToGallery writes to a "lanhan" folder at full quality and records the result in a
 * static field that getPhotoFile returns. saveBmp2Gallery first does the same, then writes a
 * second copy at quality 90 into DCIM/Camera. It then registers the bitmap with MediaStore, asks
 * the media scanner to index the copy and shows a toast with the outcome.
 */
package com.qualaLia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    public static void loadImage(String imgPath, ImageView imgView) {
        LanHanUtils.loadImg(imgPath, imgView);
    }

    /**
     * Passes the view's current width and height; before layout has run these are 0.
     */
    public static void loadImage(String thumbnailPath, ImageView imgView, int placeHolderId) {
        LanHanUtils.loadImg(thumbnailPath, imgView.getWidth(), imgView.getHeight(), imgView,
                placeHolderId);
    }

    public static void loadHead(String headpicPath, ImageView imgView) {
        LanHanUtils.loadHeadIcon(headpicPath, imgView);
    }

    public static void setPhotoFile(File photoFile) {
        mPhotoFile = photoFile;
    }

    /**
     * 获取刚刚拍摄的照片
     * @return
     */
    public static File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * The last file chosen by saveImageToGallery or passed to setPhotoFile, or null before either
     * is called; it is shared by all callers.
     */
    private static File mPhotoFile;


    /**
     * 保存图片到指定路径
     * @param img
     * @param fileName
     */
    public static void saveImageToGallery(Bitmap img,String fileName) {
        // Files land in <external storage>/lanhan/<fileName>.jpg, so fileName "a1" gives
        // .../lanhan/a1.jpg and overwrites any existing file of that name. mkdir creates only this
        // one folder.
        String filePath = Environment.getExternalStorageDirectory()+ File.separator+"lanhan";
        // 新建一个存放照片的文件夹
        File appDir = new File(filePath);
        // 如果文件夹不存在则进行创建
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        File file = new File(appDir,(fileName+".jpg"));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            img.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The file is recorded even if writing failed, because the exceptions above are only
        // printed.
        setPhotoFile(file);
    }


    /**
     * 保存图片到相册
     * @param context
     * @param bmp
     * @param fileName
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        saveImageToGallery(bmp,fileName);
        // The copy keeps the same name under DCIM/Camera; that folder is not created here.
        String storePath = Environment.getExternalStorageDirectory()+ File.separator+Environment.DIRECTORY_DCIM
                +File.separator+"Camera"+ File.separator;
        File appDir = new File(storePath);
        File file = new File(appDir, (fileName+".jpg"));
        String imagePath = null;
        FileOutputStream fos = null;
        try {
            imagePath = file.toString();
            fos = new FileOutputStream(imagePath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.SingleToastUtil(context,"图片保存失败");
            // On failure the user sees a toast, and the method returns before MediaStore or the
            // scanner are told of the file.
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // insertImage adds the bitmap to the media provider's image collection and uses imagePath
        // as its title.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, imagePath, null);
        // The scan broadcast asks the media scanner to index the DCIM copy so gallery apps list
        // it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtils.SingleToastUtil(context,"图片保存成功");
    }
}
