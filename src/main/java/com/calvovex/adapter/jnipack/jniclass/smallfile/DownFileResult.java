/*
 * Reports the result of one download. The fields are package-private and have no setters, so they
 * are filled only through SetArgc from a key/value array.
 */
package com.calvovex.adapter.jnipack.jniclass.smallfile;

import com.calvovex.adapter.roster.JDispParam;

public class DownFileResult {

    boolean bSucc;
    String sKey;
    String sOwner;
    String sLocFile;
    long lSize;

    public boolean isSucc() { return bSucc; }
    public String getKey() { return sKey; }
    public String getLocFile() { return sLocFile; }
    public String getOwner(){
        return sOwner;}
    public long getSize() {return lSize;}

    /**
     * Null entries and unknown keys are skipped, fields with no matching key keep their values,
     * and the method always returns true.
     */
    public boolean SetArgc(JDispParam[] argc)
    {
        for(int i = 0; i < argc.length; i++)
        {
            if(argc[i] == null)
                continue;

            // Succ is read from the int slot and becomes true for any nonzero value. For example,
            // 2 gives true and 0 gives false.
            if("Succ".equals(argc[i].sKey))
                bSucc = (argc[i].iValue != 0);
            else if("Key".equals(argc[i].sKey))
                sKey = argc[i].sValue;
            else if("LocFile".equals(argc[i].sKey))
                sLocFile = argc[i].sValue;
            else if("Owner".equals(argc[i].sKey)){
                sOwner = argc[i].sValue;
            }
            else if("Size".equals(argc[i].sKey)){
                lSize = argc[i].lValue;
            }
        }

        return true;
    }

}
