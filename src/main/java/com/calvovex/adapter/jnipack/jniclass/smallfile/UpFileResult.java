/*
 * Gathers per-file upload results together with the IMsgSend they belong to. It reports overall
 * success only when every added result succeeded.
 */
package com.calvovex.adapter.jnipack.jniclass.smallfile;

import com.calvovex.adapter.msgdefine.IMsgSend;

import java.util.ArrayList;
import java.util.List;

public class UpFileResult {
    IMsgSend msWait;
    List<UpSignResult> lResult;

    public UpFileResult()
    {
        lResult = new ArrayList<UpSignResult>();
    }

    public IMsgSend getMsgWait()
    {
        return msWait;
    }
    public void setMsgWait(IMsgSend mwt){
        msWait = mwt;
    }
    public List<UpSignResult> getFileResultList()
    {
        return lResult;
    }

    public void addFileResult(UpSignResult usf)
    {
        lResult.add(usf);
    }
    /**
     * Starts at true and ANDs in each result, so an empty list yields true. The result is returned
     * as a boxed Boolean.
     */
    public Boolean isSucc(){
        Boolean res=true;
        for(int i=0;i<lResult.size();i++)
        {
            res&=lResult.get(i).isSucc();
        }
        return res;
    }
}
