/*
 * Holds the outcome of uploading one file, including its URL, cache lifetime, send time and local
 * cache path. SetArgc populates it from a key/value array, and the getters read it back.
 */
package com.calvovex.adapter.jnipack.jniclass.smallfile;

import com.calvovex.adapter.roster.JDispParam;

public class UpSignResult {
    boolean bSucc;
    String sKey;
    String sUrl;
    //缓存有效时长
    long lttl;
    //发送时刻
    long lft;

    //文件本地缓存路径
    String sLocalFile;

    public UpSignResult(){}

    public boolean isSucc() { return bSucc; }
    public String getKey() { return sKey; }
    public String getUrl()
    {
        return sUrl;
    }
    public long getCacheTime()
    {
        return lttl;
    }
    public long getSendTime()
    {
        return lft;
    }

    public String getLocalFile() { return sLocalFile; }

    /**
     * Succ counts as success for any nonzero int, Ttl and Lft come from the long slot, and the
     * string keys copy sValue. Null entries and unrecognised keys are skipped, and the method
     * always returns true.
     */
    public boolean SetArgc(JDispParam[] argc)
    {
        for(int i = 0; i < argc.length; i++)
        {
            if(argc[i] == null)
                continue;

            if("Succ".equals(argc[i].sKey))
                bSucc = (argc[i].iValue != 0);
            else if("Key".equals(argc[i].sKey))
                sKey = argc[i].sValue;
            else if("Url".equals(argc[i].sKey))
                sUrl = argc[i].sValue;
            else if("Ttl".equals(argc[i].sKey))
                lttl = argc[i].lValue;
            else if("Lft".equals(argc[i].sKey))
                lft = argc[i].lValue;
            else if("LocFile".equals(argc[i].sKey)){
                sLocalFile = argc[i].sValue;
            }

        }

        return true;

    }
}
