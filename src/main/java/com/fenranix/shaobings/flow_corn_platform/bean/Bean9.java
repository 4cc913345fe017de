/*
 * Serializable pair of int values, fluxm and money, each read by a getter and replaced by a
 * setter; both default to 0.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

public class Bean9 implements Serializable {
    private int fluxm;
    private int money;
    public int getFluxm() {
        return fluxm;
    }

    public int getMoney() {
        return money;
    }

    public void setFluxm(final int fluxm) {
        this.fluxm = fluxm;
    }

    public void setMoney(final int money) {
        this.money = money;
    }
}
