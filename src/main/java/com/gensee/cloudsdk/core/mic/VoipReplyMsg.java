package com.gensee.cloudsdk.core.mic;

/**
 * 主持人对连麦申请的答复 (voIPReply): status 0 rejected, 2 accepted with the tokens to join the room.
 */
public class VoipReplyMsg {
    private int status;
    private TokenInfo tokenInfo;

    public int getStatus() {
        return status;
    }

    /**
     * Read the tokens only when status is 2.
     */
    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public static class TokenInfo {
        private String roomToken;
        private String sessionToken;

        public String getRoomToken() {
            return roomToken;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
