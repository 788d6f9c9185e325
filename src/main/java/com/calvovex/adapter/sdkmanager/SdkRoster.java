/*
 * Wraps the native roster calls behind one SDK handle, which SetSdkObject sets. When first-level
 * children are fetched, departments with a negative total are collected, passed to the message
 * handler and handed to a ThreadDeptCount worker. The worker asks GetDeptTotalCount for each
 * missing total, then stores the whole batch through SetDeptTotalCount. Only one worker is kept in
 * tdc: starting a new batch first stops and joins the old one, and Clear stops it without starting
 * another.
 */
package com.calvovex.adapter.sdkmanager;

import android.util.Log;

import com.calvovex.adapter.jnipack.JniRoster;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.roster.JniDeptCount;
import com.calvovex.adapter.message.IMessageHandler;
import com.calvovex.adapter.roster.IRosterBase;
import com.calvovex.adapter.roster.RosterDept;
import com.calvovex.adapter.roster.RosterResult;

import java.util.ArrayList;
import java.util.List;

public class SdkRoster {
    private long lpSdk;

    public void SetSdkObject(long lpSdk){
        this.lpSdk = lpSdk;
    }

    IMessageHandler imhCallback;
    public void SetMessageHandler(IMessageHandler imhCallback){
        this.imhCallback = imhCallback;
    }

    /**
     * The native fetch uses the lpSdk argument, while the count worker started below reaches
     * native code through the field set by SetSdkObject.
     */
    public RosterResult GetRosterFirstLevelChildren(long lpSdk, String sDeptId, String sCid)
    {
        List<JniDeptCount> lSetCount = new ArrayList<JniDeptCount>();
        RosterResult rosterResult = JniRoster.JniGetRosterFirstLevelChildren(lpSdk,sDeptId,sCid);
        for (int iIndex = 0; iIndex < rosterResult.lResult.size(); iIndex++) {
            IRosterBase base = rosterResult.lResult.get(iIndex);
            if(base instanceof RosterDept){
                RosterDept dept = (RosterDept)base;
                // A negative total marks a department whose count is not known yet, and only those
                // departments go to the worker.
                if(dept.iTotal < 0){
                    JniDeptCount jniDeptCount = new JniDeptCount();
                    jniDeptCount.iiInfo.sId = dept.sDid;
                    jniDeptCount.iiInfo.sCid = dept.sCid;
                    jniDeptCount.iiInfo.emw = ItemInfo.EM_ITEMOWNER.EIW_DEPT.ordinal();
                    jniDeptCount.sDeptPath = dept.sPath;
                    jniDeptCount.iCount = dept.iTotal;
                    lSetCount.add(jniDeptCount);

                    if(imhCallback != null){
                        // The handler gets the same object the worker later fills in, so its
                        // iCount can change after this call returns.
                        imhCallback.onDeptCount(jniDeptCount);
                    }
                }
            }
        }
        Log.d("ThreadDeptCount", "GetRosterFirstLevelChildren: " + lSetCount.size());
        ToInitDeptTotalCount(lSetCount);

        return rosterResult;
    }

    public int GetDeptTotalCount(ItemInfo item,String sPath)
    {
        return JniRoster.JniGetDeptTotalCount(lpSdk,item,sPath);
    }

    public boolean SetDeptTotalCount(ItemInfo item, int iTotal)
    {
        return JniRoster.JniSetDeptTotalCount(lpSdk, item, iTotal);
    }

    public boolean SetDeptTotalCount(List<JniDeptCount> lDeptCount)
    {
        return JniRoster.JniSetLDeptTotalCount(lpSdk, lDeptCount);
    }

    ThreadDeptCount tdc;
    /**
     * Quit blocks until the old worker exits. Whatever its task list still holds is then appended,
     * so those entries join the new batch.
     */
    public void ToInitDeptTotalCount(List<JniDeptCount> lSetCount){
        if(tdc != null){
            tdc.Quit();
            List<JniDeptCount> lCount = tdc.getTask();
            lSetCount.addAll(lCount);
        }

        tdc = new ThreadDeptCount(this, imhCallback);
        tdc.setTask(lSetCount);
        tdc.start();
    }

    public long GetDownRosterSize()
    {
        return JniRoster.JniGetDownRosterSize(lpSdk);
    }

    public long GetUpdateRosterSize()
    {
        return JniRoster.JniGetUpdateRosterSize(lpSdk);
    }

    public void Clear(){
        if (tdc != null){
            tdc.Quit();
        }
    }
}
