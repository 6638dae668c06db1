/*
 * Order record grouped by market, holding order numbers, fee amounts as ints, status codes, order
 * time and a list of OrderProduct lines. Besides plain getters and setters, getOrderStatusString
 * turns refundStatus and orderStatus into a display label.
 */
package com.qualaLia.entity;

import java.util.List;

public class OrderMarket {
	private String parentOrderSn;
	private String payOrderSn;
	private int orderFee;
	private int freight;
	private int grabStatus;
	private int payFee;
	private int discountFee;
	private int orderStatus;
	private int payModel;
	private int refundStatus;
	private long orderTime;
	private int marketId;
	private String marketName;
	private String userId;
	/**
	 * Product lines of this order; null until set, and the getter passes it on unchanged.
	 */
	private List<OrderProduct> list;

	public String getParentOrderSn() {
		return parentOrderSn;
	}

	public void setParentOrderSn(String parentOrderSn) {
		this.parentOrderSn = parentOrderSn;
	}

	public String getPayOrderSn() {
		return payOrderSn;
	}

	public void setPayOrderSn(String payOrderSn) {
		this.payOrderSn = payOrderSn;
	}

	public int getMarketId() {
		return marketId;
	}

	public void setMarketId(int marketId) {
		this.marketId = marketId;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getOrderFee() {
		return orderFee;
	}

	public void setOrderFee(int orderFee) {
		this.orderFee = orderFee;
	}

	public int getPayFee() {
		return payFee;
	}

	public void setPayFee(int payFee) {
		this.payFee = payFee;
	}

	public int getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(int discountFee) {
		this.discountFee = discountFee;
	}

	public int getPayModel() {
		return payModel;
	}

	public void setPayModel(int payModel) {
		this.payModel = payModel;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public int getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(int refundStatus) {
		this.refundStatus = refundStatus;
	}

	/**
	 * refundStatus is checked first: for 0, 4 or 5 the label comes from orderStatus (-1 to 4), for
	 * 1, 2 or 3 it is a refund label whatever orderStatus is. Any other code in either switch
	 * keeps the default "未支付". Example: refundStatus 4 with orderStatus 3 gives "配送中";
	 * refundStatus 2 gives "退款中"; refundStatus 0 with orderStatus 9 gives "未支付".
	 */
	public String getOrderStatusString() {
		String str = "未支付";
		switch (refundStatus) {
			case 0:
			case 4:
			case 5:
				switch (orderStatus) {
					case -1:
						str = "已取消";
						break;
					case 0:
						str = "未支付";
						break;
					case 1:
						str = "已支付";
						break;
					case 2:
						str = "待取货";
						break;
					case 3:
						str = "配送中";
						break;
					case 4:
						str = "已完成";
						break;
				}
				break;
			case 1:
				str = "待退款";
				break;
			case 2:
				str = "退款中";
				break;
			case 3:
				str = "退款成功";
				break;
		}
		return str;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public List<OrderProduct> getList() {
		return list;
	}

	public void setList(List<OrderProduct> list) {
		this.list = list;
	}

	public int getFreight() {
		return freight;
	}

	public void setFreight(int freight) {
		this.freight = freight;
	}

	public int getGrabStatus() {
		return grabStatus;
	}

	public void setGrabStatus(int grabStatus) {
		this.grabStatus = grabStatus;
	}
}
