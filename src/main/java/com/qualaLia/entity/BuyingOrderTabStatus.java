/*
 * Describes the order tabs on the buying side: a title with an int status. getTabs gives the fixed
 * set of four.
 */
package com.qualaLia.entity;

import java.util.ArrayList;
import java.util.List;

public class BuyingOrderTabStatus {
	private String tabTitle;
	private int status;
	
	
	
	public BuyingOrderTabStatus(String tabTitle, int status) {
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
	 * A new list is built on each call, so callers may change it; order and status values (-2, 0,
	 * -3, 4) are fixed here.
	 */
	public static List<BuyingOrderTabStatus> getTabs() {
		List<BuyingOrderTabStatus> tabs = new ArrayList<BuyingOrderTabStatus>();
		tabs.add(new BuyingOrderTabStatus("全部", -2));
		tabs.add(new BuyingOrderTabStatus("待支付", 0));
		tabs.add(new BuyingOrderTabStatus("配送中", -3));
		tabs.add(new BuyingOrderTabStatus("已完成", 4));
		return tabs;
	}
}
