/*
 * Holds a user id, a participant id and a user name, set by the constructor and read back through
 * getters. The fields are also public, so they can still be reassigned directly.
 */
package com.jalritec.adapter.mtsdk;

public class Participant {
    public String userId;
    public String participantId;
    public String userName;

    public Participant(String userId, String participantId, String userName) {
        this.userId = userId;
        this.participantId = participantId;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getParticipantId() {
        return participantId;
    }
}
