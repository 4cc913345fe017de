/*
 * Holds an account's boxed Integer money amount and its token string; both stay null until set and
 * are not checked.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class PkLaunchAccount implements Serializable {
	private Integer money;//账户流量币余额
    private String token;//用户token

    public Integer getMoney() {
        return money;
    }

    public String getToken() {
        return token;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
