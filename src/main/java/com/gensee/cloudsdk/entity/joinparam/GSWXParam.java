/*
 * Join parameter variant whose constructor sets the parent's type code to 3.
 */
package com.gensee.cloudsdk.entity.joinparam;

public class GSWXParam extends GSJoinParam{
    public GSWXParam(){
        setType(3);
    }
}
