/*
 * Describes one file to download by key, message id, URL and item type. The accessors are
 * package-private, so code outside this package reads and writes the public fields directly.
 */
package com.calvovex.adapter.jnipack.jniclass.smallfile;

public class DownFile {
    public String sKey;
    public String sMsgId;
    public String sUrl;

    public int iEiType;
    public int iDownSmall;

    void setKey(String key)
    {
        sKey = key;
    }
    String getKey()
    {
        return sKey;
    }
    void setMsgId(String msgid)
    {
        sMsgId = msgid;
    }
    String getMsgId(){
        return sMsgId;
    }
    void setUrl(String url) {sUrl = url;}
    String getUrl() {return sUrl;}

    void setItemType(int t)
    {
        iEiType = t;
    }
    int getItemType()
    {
        return iEiType;
    }
}
