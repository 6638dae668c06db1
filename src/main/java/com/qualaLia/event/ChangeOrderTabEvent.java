/*
 * Event object carrying an order tab index, given at construction.
 */
package com.qualaLia.event;

public class ChangeOrderTabEvent {

	public int tabIndex;

	/**
	 * 创建一个对象，用于更改订单tab的通知事件
	 * 
	 * @param tabIndex
	 */
	public ChangeOrderTabEvent(int tabIndex) {
		this.tabIndex = tabIndex;
	}

}
