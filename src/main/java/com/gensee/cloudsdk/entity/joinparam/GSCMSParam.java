/*
 * Join parameter variant whose constructor sets the parent's type code to 4.
 */
package com.gensee.cloudsdk.entity.joinparam;

public class GSCMSParam extends GSJoinParam {

    public GSCMSParam() {
        setType(4);
    }
}
