package com.gensee.cloudsdk.http.bean.rollcall;

import com.gensee.cloudsdk.entity.GSRollCall;

import java.util.List;

/**
 * 点名结果: the roll call and the users who signed in.
 */
public class RollCallResultData extends GSRollCall {
    /**
     * Null when no list came. The roll call's own fields are inherited from GSRollCall.
     */
    private List<SignInUser> users;

    public List<SignInUser> getUsers() {
        return users;
    }

    /**
     * Has public fields and no accessors.
     */
    public static class SignInUser {
        public String userId;
        public String nickName;
    }
}
