package com.calvovex.adapter.jnipack.jniclass.meet;

import com.calvovex.adapter.roster.JDispParam;

/**
 * One user of a meeting, filled from key/value parameters and added to MtDetail by native.
 */
public class MtUser {
    String uid;
    String cid;
    String name;
    int state;

    /**
     * Null entries and unknown keys are skipped; always returns true.
     */
    public boolean SetArgc(JDispParam[] argc)
    {
        // A null array throws NullPointerException before any field is set.
        for(int i = 0; i < argc.length; i++)
        {
            if(argc[i] == null)
                continue;

            // Keys match exactly, case included; when a key repeats, its last value wins.
            if("Uid".equals(argc[i].sKey)){
                uid = argc[i].sValue;
            }else if("Cid".equals(argc[i].sKey)){
                cid = argc[i].sValue;
            }else if("Name".equals(argc[i].sKey)){
                name = argc[i].sValue;
            }else if("State".equals(argc[i].sKey)){
                // State takes iValue; every other key takes sValue.
                state = argc[i].iValue;
            }
        }

        return true;
    }

    public String getUid() {
        return uid;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
