/*
 * Serializable match result with getters and no setters, so its fields are filled only by
 * deserialization or reflection, for example by Gson through ZngOrderMatchResultToken.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;
import java.util.List;

// 智能购匹配结果：匹配到的售单 sells，以及系统补足的数量 num
public class ZngOrderMatch implements Serializable {
	private List<sell> sells;
	private int num;
	/**
	 * money, commision, reduce and price are strings, while num, fluxm and totalfee are ints.
	 */
	private String money;
	private String commision;
	private String reduce;
	private int fluxm;
	private String orderid;
	private String subject;
	private int totalfee;
	private String price;

	public List<sell> getSells() {
		return sells;
	}

	public int getNum() {
		return num;
	}

	public String getMoney() {
		return money;
	}

	public String getCommision() {
		return commision;
	}

	public String getReduce() {
		return reduce;
	}

	public int getFluxm() {
		return fluxm;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getSubject() {
		return subject;
	}

	public int getTotalfee() {
		return totalfee;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * sell gives seller, fluxm and price both getters and setters, while id has only a setter; its
	 * price is an int, unlike the outer string price.
	 */
	public static class sell implements Serializable {
		private int id;
		private String seller;
		private int fluxm;
		private int price;

		public void setId(int id) {
			this.id = id;
		}

		public String getSeller() {
			return seller;
		}

		public void setSeller(String seller) {
			this.seller = seller;
		}

		public int getFluxm() {
			return fluxm;
		}

		public void setFluxm(int fluxm) {
			this.fluxm = fluxm;
		}

		public int getPrice() {
			return price;
		}

		public void setPrice(int price) {
			this.price = price;
		}
	}
}
