// Stand-in for the Open WebRTC Toolkit's ConferenceInfo: the joined room's participants and remote streams, kept
// current by the client (both lists lock on themselves).
package com.calvovex.owt.conference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConferenceInfo {
    final List<Participant> participants = Collections.synchronizedList(new ArrayList<>());
    final List<RemoteStream> remoteStreams = Collections.synchronizedList(new ArrayList<>());

    ConferenceInfo() {
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<RemoteStream> getRemoteStreams() {
        return remoteStreams;
    }
}
