package com.gensee.cloudsdk.callback;

/**
 * Roster changes reported by user id only; no user object comes with them.
 */
public interface GSUserListEvent {

    /**
     * 用户加入
     *
     * @param userId
     */
    void onUserJoin(String userId);

    /**
     * 用户离开
     *
     * @param userId
     */
    void onUserLeave(String userId);

    /**
     * 用户禁言
     *
     * @param userId   被禁言用户id
     * @param disabled 是否被禁言
     */
    void onUserSilence(String userId, boolean disabled);
}
