/*
 * Holds an item's owner kind as a plain int, emw, plus two string identifiers; EM_ITEMOWNER lists
 * the owner kinds.
 */
package com.calvovex.adapter.jnipack.jniclass;

public class ItemInfo {
    public enum EM_ITEMOWNER{
        EIW_UNKNOW,

        EIW_USER,
        EIW_GROUP,

        EIW_DISCUSSION,
        EIW_APPLICATION,

        EIW_SYSTEM,
        EIW_FRIEND,
        EIW_DEPT,

        EIW_CUSTOMEER,

    };

    public int emw;
    public String sId;          //item id
    public String sCid;
}
