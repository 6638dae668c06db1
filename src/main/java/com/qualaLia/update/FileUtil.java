/*
 * Static file helpers for the update flow. They choose and create a downloads directory, using
 * external storage when it is mounted and the app cache otherwise. They also build a file path
 * from the last segment of a URL, delete single files or whole trees, and sum and format sizes. No
 * state is kept between calls.
 */
package com.qualaLia.update;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.sql.Timestamp;
import java.text.DecimalFormat;

public class FileUtil {
	/**
	 * Returns the text after the last '/', so "a/b.apk" gives "b.apk" and a trailing slash gives
	 * "". Without any '/', the current timestamp string is returned.
	 */
	public static String getFileName(String pathandname) {

		int start = pathandname.lastIndexOf("/");
		if (start != -1) {
			return pathandname.substring(start + 1, pathandname.length());
		} else {

			return new Timestamp(System.currentTimeMillis()).toString();
		}

	}

	public static boolean FileIsExist(String pathandname) {
		return new File(pathandname).exists();
	}

	public static boolean checkSDCard(){
		String flag = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts as available, so a read-only mount falls back to the cache
		// directory.
		if(flag.equals(Environment.MEDIA_MOUNTED)){
			return true;
		}
		return false;
	}

	/**
	 * 获取下载文件目录
	 * 如果 外部存在路径 返回 外部存储路径，如果不存在则返回 系统存储路径
	 * @param context
	 * @return
	 */
	public static String setMkdir(Context context){
		// Uses external storage when mounted, otherwise the app cache directory, under
		// CyreVan/downloads. The directory is created when missing.
		String Path="";
		if(checkSDCard()){
			Path= Environment.getExternalStorageDirectory() + File.separator
					+ "CyreVan" + File.separator + "downloads";
		}else{
			Path=context.getCacheDir().getAbsolutePath() + File.separator
					+ "CyreVan" + File.separator + "downloads";
		}
		File file = new File(Path);
		// The path is returned whether or not mkdirs succeeds.
		if (!file.exists()) {
			// 目录不存在
			file.mkdirs();
			// 创建父类文件夹
			Log.e("file", "目录不存在  创建目录");
		}else{
			Log.e("file","目录存在" );
		}
		return Path;
	}

	/**
	 * 根据url返回文件路径
	 * @param context
	 * @param url
	 * @return
	 */
	public static String getPath(Context context,String url){
		String filepath=null;
		try{
			String filepthname=url.substring(url.lastIndexOf("/")+1);
			filepath= FileUtil.setMkdir(context)+ File.separator+filepthname;
		}catch (Exception e){
			e.printStackTrace();
		}
		return filepath;
	}

	/**
	 * Sums file lengths recursively. A plain file has no listing, so passing one returns 0.
	 */
	public static long getFileSize(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		if (flist != null) {
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		}
		return size;
	}

	/**
	 * 格式化单位
	 *
	 * @param size
	 * @return
	 */
	public static String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.0");// 构造方法的字符格式这里如果小数不足1位,会以0补足.
		String fileSizeString = "";
		if (size < 1024) {
			if (size < 70){ //小于0.07 设置为0
				fileSizeString ="0B";
			}else {
				fileSizeString = df.format((double) size) + "B";
			}

		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + "K";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) size / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * The name is appended with no separator, so path must already end with one.
	 */
	public static boolean deleteFile(String path, String fileName) {


		if (FileIsExist(path+fileName)) {
			File file = new File(path+fileName);
			return file.delete();
		} else {
			return true;
		}
	}
	/**
	 * 删除文件
	 * @param path
	 * @return
	 */
	public static boolean deleteFile(String path){
		if (FileIsExist(path)) {
			File file = new File(path);
			return file.delete();
		} else {
			return true;
		}
	}
	/**
	 * Deletes depth-first, removing the children before their directory. The result of each delete
	 * is not checked.
	 */
	public static void deleteFilesByDirectory(File directory) {
		if (directory.isFile()) {
			directory.delete();
			return;
		}
		if (directory.isDirectory()) {
			File[] l = directory.listFiles();
			if ( l == null || l.length == 0) {
				directory.delete();
			}
			else {
				for (int i = 0; i < l.length; i++) {
					deleteFilesByDirectory(l[i]);
				}
				directory.delete();
			}
		}
	}
}
