/*
 * Result of an image upload: result and msg strings plus four URL lists, all marked @Expose and
 * Serializable.
 */
package com.qualaLia.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadImageResult implements Serializable {
	private static final long serialVersionUID = -5229245648002755672L;
	@Expose
	public String result = "";
	@Expose
	public String msg = "";
	/**
	 * Every list starts empty, so a freshly constructed instance never has null lists.
	 */
	@Expose
	public ArrayList<String> urls = new ArrayList<String>();
	@Expose
	public ArrayList<String> minUrls = new ArrayList<String>();
	@Expose
	public ArrayList<String> detailUrls = new ArrayList<String>();
	@Expose
	public ArrayList<String> detailMinUrls = new ArrayList<String>();

	/**
	 * Static, so Gson does not serialize it; it only holds the text "success".
	 */
	public static final String STATUS_OK = "success";
	
}
