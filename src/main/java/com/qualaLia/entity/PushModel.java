/*
 * Pairs a type string with a PushBean payload; toString prints both, using PushBean's own toString
 * for the data.
 */
package com.qualaLia.entity;

public class PushModel {
	private String jpushType;
	private PushBean data;
	
	public String getJpushType() {
		return jpushType;
	}
	public void setJpushType(String jpushType) {
		this.jpushType = jpushType;
	}
	public PushBean getData() {
		return data;
	}
	public void setData(PushBean data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "PushModel{" +
				"jpushType='" + jpushType + '\'' +
				", data=" + data +
				'}';
	}
}
