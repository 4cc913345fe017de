/*
 * Carries a traffic record of start, end and total upload and download counters for 3G and WiFi,
 * with a time window, day, month, sync state and three integer fields named _LAT, _LNG and _BLOCK.
 * Unlike AppsFlowBean it has no app name, package or week and no constructor beyond the implicit
 * empty one, and every field is a boxed type. It only stores values set through setters; no total
 * is computed from its counters.
 */
package com.fenranix.shaobings.flow_control.bean.old;

import java.io.Serializable;

/**
 * Boxed fields start as null, not 0. A getter for a field never set returns null, and assigning
 * that to a primitive long or int throws NullPointerException through auto-unboxing.
 */
public class TotalFlowBean implements Serializable {
    /**
     * An unset id reads as null rather than 0.
     */
    private Long _ID;
    private Long _START_UP_3G_FLUX;
    private Long _END_UP_3G_FLUX;
    private Long _UP_3G_FLUX;
    private Long _START_DOWN_3G_FLUX;
    private Long _END_DOWN_3G_FLUX;
    private Long _DOWN_3G_FLUX;
    private Long _START_UP_WIFI_FLUX;
    private Long _END_UP_WIFI_FLUX;
    private Long _UP_WIFI_FLUX;
    private Long _START_DOWN_WIFI_FLUX;
    private Long _END_DOWN_WIFI_FLUX;
    private Long _DOWN_WIFI_FLUX;
    private Long _START_TIME;
    private Long _END_TIME;
    private Long _DAY;
    private Long _MONTH;
    /**
     * Integer, unlike the Long counters, so values outside the int range cannot be held in these
     * three fields.
     */
    private Integer _LAT;
    private Integer _LNG;
    private Integer _BLOCK;
    /**
     * Boxed Long here, while AppsFlowBean keeps state as a primitive long, so copying from this
     * class into that one needs a null check.
     */
    private Long _STATE;

    public Integer get_BLOCK() {
        return _BLOCK;
    }

    public void set_BLOCK(Integer _BLOCK) {
        this._BLOCK = _BLOCK;
    }

    public Long get_DAY() {
        return _DAY;
    }

    public void set_DAY(Long _DAY) {
        this._DAY = _DAY;
    }

    public Long get_DOWN_3G_FLUX() {
        return _DOWN_3G_FLUX;
    }

    public void set_DOWN_3G_FLUX(Long _DOWN_3G_FLUX) {
        this._DOWN_3G_FLUX = _DOWN_3G_FLUX;
    }

    public Long get_DOWN_WIFI_FLUX() {
        return _DOWN_WIFI_FLUX;
    }

    public void set_DOWN_WIFI_FLUX(Long _DOWN_WIFI_FLUX) {
        this._DOWN_WIFI_FLUX = _DOWN_WIFI_FLUX;
    }

    public Long get_END_DOWN_3G_FLUX() {
        return _END_DOWN_3G_FLUX;
    }

    public void set_END_DOWN_3G_FLUX(Long _END_DOWN_3G_FLUX) {
        this._END_DOWN_3G_FLUX = _END_DOWN_3G_FLUX;
    }

    public Long get_END_DOWN_WIFI_FLUX() {
        return _END_DOWN_WIFI_FLUX;
    }

    public void set_END_DOWN_WIFI_FLUX(Long _END_DOWN_WIFI_FLUX) {
        this._END_DOWN_WIFI_FLUX = _END_DOWN_WIFI_FLUX;
    }

    public Long get_END_TIME() {
        return _END_TIME;
    }

    public void set_END_TIME(Long _END_TIME) {
        this._END_TIME = _END_TIME;
    }

    public Long get_END_UP_3G_FLUX() {
        return _END_UP_3G_FLUX;
    }

    public void set_END_UP_3G_FLUX(Long _END_UP_3G_FLUX) {
        this._END_UP_3G_FLUX = _END_UP_3G_FLUX;
    }

    public Long get_END_UP_WIFI_FLUX() {
        return _END_UP_WIFI_FLUX;
    }

    public void set_END_UP_WIFI_FLUX(Long _END_UP_WIFI_FLUX) {
        this._END_UP_WIFI_FLUX = _END_UP_WIFI_FLUX;
    }

    public Long get_ID() {
        return _ID;
    }

    public void set_ID(Long _ID) {
        this._ID = _ID;
    }

    public Integer get_LAT() {
        return _LAT;
    }

    public void set_LAT(Integer _LAT) {
        this._LAT = _LAT;
    }

    public Integer get_LNG() {
        return _LNG;
    }

    public void set_LNG(Integer _LNG) {
        this._LNG = _LNG;
    }

    public Long get_MONTH() {
        return _MONTH;
    }

    public void set_MONTH(Long _MONTH) {
        this._MONTH = _MONTH;
    }

    public Long get_START_DOWN_3G_FLUX() {
        return _START_DOWN_3G_FLUX;
    }

    public void set_START_DOWN_3G_FLUX(Long _START_DOWN_3G_FLUX) {
        this._START_DOWN_3G_FLUX = _START_DOWN_3G_FLUX;
    }

    public Long get_START_DOWN_WIFI_FLUX() {
        return _START_DOWN_WIFI_FLUX;
    }

    public void set_START_DOWN_WIFI_FLUX(Long _START_DOWN_WIFI_FLUX) {
        this._START_DOWN_WIFI_FLUX = _START_DOWN_WIFI_FLUX;
    }

    public Long get_START_TIME() {
        return _START_TIME;
    }

    public void set_START_TIME(Long _START_TIME) {
        this._START_TIME = _START_TIME;
    }

    public Long get_START_UP_3G_FLUX() {
        return _START_UP_3G_FLUX;
    }

    public void set_START_UP_3G_FLUX(Long _START_UP_3G_FLUX) {
        this._START_UP_3G_FLUX = _START_UP_3G_FLUX;
    }

    public Long get_START_UP_WIFI_FLUX() {
        return _START_UP_WIFI_FLUX;
    }

    public void set_START_UP_WIFI_FLUX(Long _START_UP_WIFI_FLUX) {
        this._START_UP_WIFI_FLUX = _START_UP_WIFI_FLUX;
    }

    public Long get_STATE() {
        return _STATE;
    }

    public void set_STATE(Long _STATE) {
        this._STATE = _STATE;
    }

    public Long get_UP_3G_FLUX() {
        return _UP_3G_FLUX;
    }

    public void set_UP_3G_FLUX(Long _UP_3G_FLUX) {
        this._UP_3G_FLUX = _UP_3G_FLUX;
    }

    public Long get_UP_WIFI_FLUX() {
        return _UP_WIFI_FLUX;
    }

    /**
     * Like every setter here, it accepts null, which replaces any stored value.
     */
    public void set_UP_WIFI_FLUX(Long _UP_WIFI_FLUX) {
        this._UP_WIFI_FLUX = _UP_WIFI_FLUX;
    }

}
