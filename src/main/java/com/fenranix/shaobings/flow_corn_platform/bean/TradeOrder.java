/*
 * Serializable order payload, the element type of the Result<TradeOrder> tokens. It holds an order
 * id, subject, body, prepay id, total fee text, a count and two float amounts, all behind plain
 * accessors with no validation.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

public class TradeOrder implements Serializable {
    private String orderid;
    private String subject;
    /**
     * money and commision are float, which cannot represent every decimal amount exactly, while
     * totalfee is kept as text, so the two forms can disagree after rounding.
     */
    private float money;
    private String body;
    private String totalfee;
    private String prepayid;
    /**
     * num is primitive and reads 0 when it is never set.
     */
    private int num;
    private float commision;

    public String getBody() {
        return body;
    }

    public float getCommision() {
        return commision;
    }

    public float getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotalfee() {
        return totalfee;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommision(float commision) {
        this.commision = commision;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalfee(String totalfee) {
        this.totalfee = totalfee;
    }
}
