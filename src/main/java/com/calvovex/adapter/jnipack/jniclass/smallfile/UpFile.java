/*
 * Groups UpSign entries to upload with an IMsgSend. The constructor starts the list empty.
 */
package com.calvovex.adapter.jnipack.jniclass.smallfile;

import com.calvovex.adapter.msgdefine.IMsgSend;

import java.util.ArrayList;
import java.util.List;

public class UpFile {
    List<UpSign> lFile;
    IMsgSend msWait;
    public UpFile()
    {
        lFile = new ArrayList<UpSign>();
    }
}
