/*
 * Holds one serializable configuration entry (an integer id and state plus a string key and value)
 * whose fields Gson can map from or to JSON.
 */
package com.fenranix.shaobings.flow_control.bean.old;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    /**
     * With no SerializedName, Gson matches this field only under the exact JSON name _ID; _STATE
     * works the same way.
     */
    private int _ID;
    @SerializedName("skey")
    private String _KEY;
    @SerializedName("value")
    private String _VALUE;
    private int _STATE;

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public String get_KEY() {
        return _KEY;
    }

    public void set_KEY(String _KEY) {
        this._KEY = _KEY;
    }

    public String get_VALUE() {
        return _VALUE;
    }

    public void set_VALUE(String _VALUE) {
        this._VALUE = _VALUE;
    }

    public int get_STATE() {
        return _STATE;
    }

    public void set_STATE(int _STATE) {
        this._STATE = _STATE;
    }
}
