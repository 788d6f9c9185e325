/*
 * Holds a Participant list created empty, so GetParticipantList returns an empty list, not null,
 * until participants is reassigned.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class GetParticipantRes {
    public List<Participant> participants;

    public GetParticipantRes() {
        participants = new ArrayList<>();
    }

    public List<Participant> GetParticipantList() {
        return participants;
    }
}
