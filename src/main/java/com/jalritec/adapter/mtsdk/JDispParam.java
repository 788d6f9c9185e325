/*
 * Holds one keyed value of int, long or String type, with the package-private tag vt recording
 * which of these the last setter wrote. All three setters return true.
 */
package com.jalritec.adapter.mtsdk;

public class JDispParam {
    DP_PARAM vt;
    public String sKey;
    public int iValue;
    public long lValue;
    public String sValue;

    /**
     * Each setter writes only its own value field, and the other two keep their old contents, so
     * only vt shows which value is current.
     */
    public boolean SetIValue(String key, int value) {
        this.vt = DP_PARAM.DPP_INT;
        this.iValue = value;
        this.sKey = key;

        return true;
    }

    public boolean SetLValue(String key, long value) {
        this.vt = DP_PARAM.DPP_LONG;
        this.lValue = value;
        this.sKey = key;

        return true;
    }

    public boolean SetSValue(String key, String value) {
        this.vt = DP_PARAM.DPP_STRING;
        this.sValue = value;
        this.sKey = key;

        return true;
    }

    public enum DP_PARAM {
        DPP_INT,
        DPP_LONG,
        DPP_STRING,
    }

}
