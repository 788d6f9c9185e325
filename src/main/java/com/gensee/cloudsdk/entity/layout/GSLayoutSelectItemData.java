package com.gensee.cloudsdk.entity.layout;

/**
 * A participant placed in a layout area.
 */
public class GSLayoutSelectItemData {
    /**
     * All three fields stay null until filled.
     */
    private String name;
    private String cid;
    private String uid;
}
