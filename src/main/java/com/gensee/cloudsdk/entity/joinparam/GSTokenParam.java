/*
 * Join parameter variant whose constructor sets the parent's type code to 0.
 */
package com.gensee.cloudsdk.entity.joinparam;

public class GSTokenParam extends GSJoinParam{

    public GSTokenParam() {
        setType(0);
    }
}
