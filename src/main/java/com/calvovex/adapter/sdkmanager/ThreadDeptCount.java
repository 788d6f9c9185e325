/*
 * Background worker that fills in unknown department totals for SdkRoster. setTask must be called
 * before start. run then asks for each negative count in turn and writes the whole list back in
 * one batch. Quit lets the owner stop it between departments and wait for it to end.
 */
package com.calvovex.adapter.sdkmanager;

import android.util.Log;

import com.calvovex.adapter.jnipack.jniclass.roster.JniDeptCount;
import com.calvovex.adapter.message.IMessageHandler;

import java.util.List;

class ThreadDeptCount extends Thread {

    volatile boolean bQuit = false;

    /**
     * Sets the flag, then joins, so the caller blocks until run has returned; an interrupt only
     * prints the stack trace.
     */
    public void Quit(){
        bQuit = true;
        try {
            join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    List<JniDeptCount> lSetCount;

    public void setTask(List<JniDeptCount> ltask){
        lSetCount = ltask;
    }

    public List<JniDeptCount> getTask() {
        return lSetCount;
    }

    SdkRoster sdkRoster;
    IMessageHandler imhCallback;
    public ThreadDeptCount(SdkRoster sr, IMessageHandler imh){
        sdkRoster = sr;
        imhCallback = imh;
    }

    @Override
    public void run() {
        if(lSetCount != null && sdkRoster != null){
            int iIndex = 0;
            while(!bQuit && iIndex < lSetCount.size())
            {
                JniDeptCount deptCount = lSetCount.get(iIndex);
                if(deptCount != null) {
                    if(deptCount.iCount < 0){
                        deptCount.iCount = sdkRoster.GetDeptTotalCount(deptCount.iiInfo, deptCount.sDeptPath);
                    }
                }
                iIndex ++;
            }

            Log.d("ThreadDeptCount", "lSetCount : " + (lSetCount == null?"null":lSetCount.size()));
            // A quit request skips the write-back, but the list is still cleared below.
            if(!bQuit)
                sdkRoster.SetDeptTotalCount(lSetCount);

            lSetCount.clear();
        }
    }
}
