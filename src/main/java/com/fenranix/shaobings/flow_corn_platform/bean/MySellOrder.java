/*
 * Serializable data holder for one sell record: seller identity and picture URL, amounts, a state
 * code, creation time, and the buyer, buy order and two more time strings. Every field has a plain
 * getter and setter with no validation or conversion. Unlike SellOffer it does not override
 * equals, so two instances are equal only when they are the same object.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

public class MySellOrder implements Serializable {


    private String buyorder;
    private String seller;
    private String sellername;
    private String sellerpicurl;
    /**
     * The amounts are boxed Integers, so they stay null when a source omits them, and unboxing a
     * null one into int arithmetic throws NullPointerException.
     */
    private Integer price;
    private Integer commision;
    private Integer fluxm;
    private Integer id;
    private Integer state;
    /**
     * Times are kept as raw strings; nothing here parses them or checks their format.
     */
    private String ctime;

    private String buyer;

    private String atime;

    private String btime;
    /**
     * Unlike the other numeric fields, rectype is a primitive int, so an absent value reads as 0
     * instead of null.
     */
    private int rectype;


    public String getAtime() {
        return atime;
    }

    public String getBtime() {
        return btime;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getBuyorder() {
        return buyorder;
    }

    public Integer getCommision() {
        return commision;
    }

    public String getCtime() {
        return ctime;
    }

    public Integer getFluxm() {
        return fluxm;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPrice() {
        return price;
    }

    /**
     * Returns 0 when rectype was never set, which cannot be told apart from an explicit 0.
     */
    public int getRectype() {
        return rectype;
    }

    public String getSeller() {
        return seller;
    }

    public String getSellername() {
        return sellername;
    }

    public String getSellerpicurl() {
        return sellerpicurl;
    }

    public Integer getState() {
        return state;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyorder(String buyorder) {
        this.buyorder = buyorder;
    }

    public void setCommision(Integer commision) {
        this.commision = commision;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFluxm(Integer fluxm) {
        this.fluxm = fluxm;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRectype(int rectype) {
        this.rectype = rectype;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSellername(String sellername) {
        this.sellername = sellername;
    }

    public void setSellerpicurl(String sellerpicurl) {
        this.sellerpicurl = sellerpicurl;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
