package com.qualaLia.event;

/**
 * 更新地址事件
 */
public class UpdateAddrEvent {

	/**
	 * 创建一个对象，表示有地址被更新了
	 * 
	 */
	public UpdateAddrEvent() {
	}
}
