/*
 * Carries one app's traffic record: start, end and total counters for upload and download, kept
 * separately for 3G and WiFi, plus a time window, day, week and month values and a sync state. The
 * class only stores values and never derives a total from its start and end counters. A caller
 * passing start 1000 and end 1500 must also pass 500 itself, and nothing checks that the three
 * agree. Values go in through the long constructor or the setters and come out through the
 * getters.
 */
package com.fenranix.shaobings.flow_control.bean.old;

import java.io.Serializable;

public class AppsFlowBean implements Serializable {
    /**
     * Neither constructor sets this, so every instance holds 0 until set_ID is called.
     */
    private long _ID;
    private String _APP_NAME;// 应用名
    private String _APP_PKG;// 应用包名

    private long _START_UP_3G_FLUX;// 开始上行流量
    private long _END_UP_3G_FLUX;// 结束上行流量

    /**
     * Stored exactly as passed, not computed from the two counters above.
     */
    private long _UP_3G_FLUX;// 上行流量总数
    private long _START_DOWN_3G_FLUX;// 开始下行流量
    private long _END_DOWN_3G_FLUX;// 结束下行流量
    private long _DOWN_3G_FLUX;// 下行流量总数

    private long _START_UP_WIFI_FLUX;// 开始上行流量
    private long _END_UP_WIFI_FLUX;// 结束上行流量

    /**
     * Like the 3G total, this is stored as passed and never compared with the start and end
     * values.
     */
    private long _UP_WIFI_FLUX;// 上行流量总数
    private long _START_DOWN_WIFI_FLUX;// 开始下行流量
    private long _END_DOWN_WIFI_FLUX;// 结束下行流量
    private long _DOWN_WIFI_FLUX;// 下行流量总数

    private long _START_TIME;// 开始时间
    private long _END_TIME;// 结束时间

    private long _DAY;// 一年中的第多少天
    private long _WEEK;// 一个月中的第多少周
    private long _MONTH;// 一年中的某个月
    /**
     * A plain long with no constants defined here, so the meaning of each value rests with the
     * code that writes it.
     */
    private long _STATE;// 同步状态

    /**
     * Takes the two strings and then eighteen longs in field order: 3G up start, end and total; 3G
     * down start, end and total; the same six for WiFi; then start time, end time, day, week,
     * month and state. Since all eighteen are long, a misplaced argument compiles and is silently
     * stored in the wrong field.
     */
    public AppsFlowBean(String _APP_NAME, String _APP_PKG, long _START_UP_3G_FLUX, long _END_UP_3G_FLUX, long _UP_3G_FLUX, long _START_DOWN_3G_FLUX, long _END_DOWN_3G_FLUX, long _DOWN_3G_FLUX, long _START_UP_WIFI_FLUX, long _END_UP_WIFI_FLUX, long _UP_WIFI_FLUX,
                        long _START_DOWN_WIFI_FLUX, long _END_DOWN_WIFI_FLUX, long _DOWN_WIFI_FLUX, long _START_TIME, long _END_TIME, long _DAY, long _WEEK, long _MONTH, long _STATE) {
        super();
        this._APP_NAME = _APP_NAME;
        this._APP_PKG = _APP_PKG;
        this._START_UP_3G_FLUX = _START_UP_3G_FLUX;
        this._END_UP_3G_FLUX = _END_UP_3G_FLUX;
        this._UP_3G_FLUX = _UP_3G_FLUX;
        this._START_DOWN_3G_FLUX = _START_DOWN_3G_FLUX;
        this._END_DOWN_3G_FLUX = _END_DOWN_3G_FLUX;
        this._DOWN_3G_FLUX = _DOWN_3G_FLUX;
        this._START_UP_WIFI_FLUX = _START_UP_WIFI_FLUX;
        this._END_UP_WIFI_FLUX = _END_UP_WIFI_FLUX;
        this._UP_WIFI_FLUX = _UP_WIFI_FLUX;
        this._START_DOWN_WIFI_FLUX = _START_DOWN_WIFI_FLUX;
        this._END_DOWN_WIFI_FLUX = _END_DOWN_WIFI_FLUX;
        this._DOWN_WIFI_FLUX = _DOWN_WIFI_FLUX;
        this._START_TIME = _START_TIME;
        this._END_TIME = _END_TIME;
        this._DAY = _DAY;
        this._WEEK = _WEEK;
        this._MONTH = _MONTH;
        this._STATE = _STATE;
    }

    /**
     * Leaves every counter at 0 and both strings null, ready to be filled through setters.
     */
    public AppsFlowBean() {
        super();
    }


    public String get_APP_NAME() {
        return _APP_NAME;
    }

    public void set_APP_NAME(String _APP_NAME) {
        this._APP_NAME = _APP_NAME;
    }

    public String get_APP_PKG() {
        return _APP_PKG;
    }

    public void set_APP_PKG(String _APP_PKG) {
        this._APP_PKG = _APP_PKG;
    }

    /**
     * Day, week and month are independent fields; setting one never updates the others.
     */
    public long get_DAY() {
        return _DAY;
    }

    public void set_DAY(long _DAY) {
        this._DAY = _DAY;
    }

    public long get_DOWN_3G_FLUX() {
        return _DOWN_3G_FLUX;
    }

    public void set_DOWN_3G_FLUX(long _DOWN_3G_FLUX) {
        this._DOWN_3G_FLUX = _DOWN_3G_FLUX;
    }

    public long get_DOWN_WIFI_FLUX() {
        return _DOWN_WIFI_FLUX;
    }

    public void set_DOWN_WIFI_FLUX(long _DOWN_WIFI_FLUX) {
        this._DOWN_WIFI_FLUX = _DOWN_WIFI_FLUX;
    }

    public long get_END_DOWN_3G_FLUX() {
        return _END_DOWN_3G_FLUX;
    }

    public void set_END_DOWN_3G_FLUX(long _END_DOWN_3G_FLUX) {
        this._END_DOWN_3G_FLUX = _END_DOWN_3G_FLUX;
    }

    public long get_END_DOWN_WIFI_FLUX() {
        return _END_DOWN_WIFI_FLUX;
    }

    public void set_END_DOWN_WIFI_FLUX(long _END_DOWN_WIFI_FLUX) {
        this._END_DOWN_WIFI_FLUX = _END_DOWN_WIFI_FLUX;
    }

    public long get_END_TIME() {
        return _END_TIME;
    }

    public void set_END_TIME(long _END_TIME) {
        this._END_TIME = _END_TIME;
    }

    public long get_END_UP_3G_FLUX() {
        return _END_UP_3G_FLUX;
    }

    public void set_END_UP_3G_FLUX(long _END_UP_3G_FLUX) {
        this._END_UP_3G_FLUX = _END_UP_3G_FLUX;
    }

    public long get_END_UP_WIFI_FLUX() {
        return _END_UP_WIFI_FLUX;
    }

    public void set_END_UP_WIFI_FLUX(long _END_UP_WIFI_FLUX) {
        this._END_UP_WIFI_FLUX = _END_UP_WIFI_FLUX;
    }

    public long get_ID() {
        return _ID;
    }

    public void set_ID(long _ID) {
        this._ID = _ID;
    }

    public long get_MONTH() {
        return _MONTH;
    }

    public void set_MONTH(long _MONTH) {
        this._MONTH = _MONTH;
    }

    public long get_START_DOWN_3G_FLUX() {
        return _START_DOWN_3G_FLUX;
    }

    public void set_START_DOWN_3G_FLUX(long _START_DOWN_3G_FLUX) {
        this._START_DOWN_3G_FLUX = _START_DOWN_3G_FLUX;
    }

    public long get_START_DOWN_WIFI_FLUX() {
        return _START_DOWN_WIFI_FLUX;
    }

    public void set_START_DOWN_WIFI_FLUX(long _START_DOWN_WIFI_FLUX) {
        this._START_DOWN_WIFI_FLUX = _START_DOWN_WIFI_FLUX;
    }

    public long get_START_TIME() {
        return _START_TIME;
    }

    public void set_START_TIME(long _START_TIME) {
        this._START_TIME = _START_TIME;
    }

    public long get_START_UP_3G_FLUX() {
        return _START_UP_3G_FLUX;
    }

    public void set_START_UP_3G_FLUX(long _START_UP_3G_FLUX) {
        this._START_UP_3G_FLUX = _START_UP_3G_FLUX;
    }

    public long get_START_UP_WIFI_FLUX() {
        return _START_UP_WIFI_FLUX;
    }

    public void set_START_UP_WIFI_FLUX(long _START_UP_WIFI_FLUX) {
        this._START_UP_WIFI_FLUX = _START_UP_WIFI_FLUX;
    }

    public long get_STATE() {
        return _STATE;
    }

    public void set_STATE(long _STATE) {
        this._STATE = _STATE;
    }

    public long get_UP_3G_FLUX() {
        return _UP_3G_FLUX;
    }

    public void set_UP_3G_FLUX(long _UP_3G_FLUX) {
        this._UP_3G_FLUX = _UP_3G_FLUX;
    }

    public long get_UP_WIFI_FLUX() {
        return _UP_WIFI_FLUX;
    }

    public void set_UP_WIFI_FLUX(long _UP_WIFI_FLUX) {
        this._UP_WIFI_FLUX = _UP_WIFI_FLUX;
    }

    public long get_WEEK() {
        return _WEEK;
    }


    /**
     * Week is the one calendar field this record has that TotalFlowBean lacks.
     */
    public void set_WEEK(long _WEEK) {
        this._WEEK = _WEEK;
    }
}
