package com.calvovex.adapter.jnipack.jniclass.meet;

/**
 * Search conditions for meeting messages, read by native.
 */
public class MtSearch {
    /**
     * Native code reads these fields by name, so renaming one breaks it.
     */
    public String roomid;
    public long startdate;
    public long enddate;
    public int count;
}
