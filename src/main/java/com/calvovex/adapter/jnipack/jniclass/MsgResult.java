/*
 * Collects the MsgStruct entries of a message query together with the MsgConfig it used;
 * AddListResult appends in call order, SetConfig stores the reference, and both always return
 * true.
 */
package com.calvovex.adapter.jnipack.jniclass;

import com.calvovex.adapter.msgdefine.MsgStruct;

import java.util.ArrayList;
import java.util.List;

public class MsgResult {
    public MsgConfig mcConfig;
    public List<MsgStruct> lMsgResult;
    public  MsgResult(){
        lMsgResult = new ArrayList<MsgStruct>();
    }
    public  boolean  AddListResult(MsgStruct item){
        lMsgResult.add(item);
        return true;
    }
    public boolean  SetConfig(MsgConfig config){
        mcConfig = config;
        return true;
    }
}
