/*
 * Holds the limits for a message query and fills them from a JDispParam array by key name.
 */
package com.calvovex.adapter.jnipack.jniclass;

import com.calvovex.adapter.roster.JDispParam;

public class MsgConfig {
    public String  skey;

    public long    lstarttime;
    public long          lendtime;
    public int           icount;
    public int           ipage;
    public int           imaxpage;

    /**
     * Every numeric limit starts at -1, and SetArgc leaves any limit whose key is absent at -1.
     */
    public MsgConfig(){
        lstarttime=-1;
        lendtime=-1;
        icount=-1;
        ipage=-1;
        imaxpage=-1;
    }

    /**
     * Walks params once, skipping null entries and unknown keys. Keys match case-sensitively, and
     * if a key repeats the last entry wins: Count 10 then Count 20 leaves icount at 20. params
     * itself must not be null, and the method always returns true.
     */
    public  boolean SetArgc(JDispParam[] params){

        for(int i = 0;i < params.length;i++){
            if(params[i]==null){
                continue;
            }

            if("Key".equals(params[i].sKey)){
                skey = params[i].sValue;
                continue;
            }

            if("StartTime".equals(params[i].sKey)){
                lstarttime = params[i].lValue;
                continue;
            }

            if("EndTime".equals(params[i].sKey)){
                lendtime = params[i].lValue;
                continue;
            }

            if("Count".equals(params[i].sKey)){
                icount = params[i].iValue;
                continue;
            }
            if("Page".equals(params[i].sKey)){
                ipage = params[i].iValue;
                continue;
            }
            if("MaxPage".equals(params[i].sKey)){
                imaxpage = params[i].iValue;
                continue;
            }
        }
        return true;
    }

}
