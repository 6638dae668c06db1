/*
 * Tab definitions for the selling side. getTabs gives the four order tabs, with the same titles
 * and status codes as the buying side, and getTjTabs gives three other tabs.
 */
package com.qualaLia.entity;

import java.util.ArrayList;
import java.util.List;

public class SellingOrderTabStatus {
	private String tabTitle;
	private int status;
	
	
	
	public SellingOrderTabStatus(String tabTitle, int status) {
		super();
		this.tabTitle = tabTitle;
		this.status = status;
	}
	public String getTabTitle() {
		return tabTitle;
	}
	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * Returns a new list on each call, so changes by one caller do not affect another.
	 */
	public static List<SellingOrderTabStatus> getTabs() {
		List<SellingOrderTabStatus> tabs = new ArrayList<SellingOrderTabStatus>();
		tabs.add(new SellingOrderTabStatus("全部", -2));
		tabs.add(new SellingOrderTabStatus("待支付", 0));
		tabs.add(new SellingOrderTabStatus("配送中", -3));
		tabs.add(new SellingOrderTabStatus("已完成", 4));
		return tabs;
	}

	/**
	 * Here the three status values 0, 1 and 2 equal each tab's index in the list.
	 */
	public static List<SellingOrderTabStatus> getTjTabs() {
		List<SellingOrderTabStatus> tabs = new ArrayList<SellingOrderTabStatus>();
		tabs.add(new SellingOrderTabStatus("推荐收益", 0));
		tabs.add(new SellingOrderTabStatus("推荐人", 1));
		tabs.add(new SellingOrderTabStatus("提现记录", 2));
		return tabs;
	}
}
