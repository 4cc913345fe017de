/*
 * Holds summed upload and download traffic for 3G and WiFi together with a single _DAY value. It
 * stores totals only and does no adding itself.
 */
package com.fenranix.shaobings.flow_control.bean.old;

import java.io.Serializable;

public class TotalSumBean implements Serializable {
    private long SUM_UP_3G_FLUX;// 上行流量总数（上行流量）
    private long SUM_DOWN_3G_FLUX;// 下行流量总数（下行流量）
    private long SUM_UP_WIFI_FLUX;// WIFI上行流量总数（WIFI上行流量）
    private long SUM_DOWN_WIFI_FLUX;// WIFI下行流量总数（WIFI下行流量）
    private long _DAY;// 一年的若干天

    /**
     * Takes the day first, then 3G up, 3G down, WiFi up and WiFi down, an order that differs from
     * field declaration order. All five are long, so a swapped argument compiles and lands in the
     * wrong field.
     */
    public TotalSumBean(long _DAY, long SUM_UP_3G_FLUX, long SUM_DOWN_3G_FLUX,
                        long SUM_UP_WIFI_FLUX, long SUM_DOWN_WIFI_FLUX) {
        super();
        this._DAY = _DAY;
        this.SUM_UP_3G_FLUX = SUM_UP_3G_FLUX;
        this.SUM_DOWN_3G_FLUX = SUM_DOWN_3G_FLUX;
        this.SUM_UP_WIFI_FLUX = SUM_UP_WIFI_FLUX;
        this.SUM_DOWN_WIFI_FLUX = SUM_DOWN_WIFI_FLUX;
    }

    /**
     * Leaves all five values at 0, to be filled through setters.
     */
    public TotalSumBean() {
        super();
    }

    public long getSUM_DOWN_3G_FLUX() {
        return SUM_DOWN_3G_FLUX;
    }

    public long getSUM_DOWN_WIFI_FLUX() {
        return SUM_DOWN_WIFI_FLUX;
    }

    public long getSUM_UP_3G_FLUX() {
        return SUM_UP_3G_FLUX;
    }


    public long getSUM_UP_WIFI_FLUX() {
        return SUM_UP_WIFI_FLUX;
    }


    public long get_DAY() {
        return _DAY;
    }


    /**
     * Setter parameters begin with a lowercase s. Assignment goes through this, so the name
     * difference has no effect.
     */
    public void setSUM_DOWN_3G_FLUX(long sUM_DOWN_3G_FLUX) {
        this.SUM_DOWN_3G_FLUX = sUM_DOWN_3G_FLUX;
    }


    public void setSUM_DOWN_WIFI_FLUX(long sUM_DOWN_WIFI_FLUX) {
        this.SUM_DOWN_WIFI_FLUX = sUM_DOWN_WIFI_FLUX;
    }


    public void setSUM_UP_3G_FLUX(long sUM_UP_3G_FLUX) {
        this.SUM_UP_3G_FLUX = sUM_UP_3G_FLUX;
    }


    public void setSUM_UP_WIFI_FLUX(long sUM_UP_WIFI_FLUX) {
        this.SUM_UP_WIFI_FLUX = sUM_UP_WIFI_FLUX;
    }


    public void set_DAY(long _DAY) {
        this._DAY = _DAY;
    }




}
