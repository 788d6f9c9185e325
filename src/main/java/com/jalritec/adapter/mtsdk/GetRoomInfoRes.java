/*
 * Holds room details as public fields, plus a list of recording records and a string list, both
 * created empty. SetArgc turns one array of key-value JDispParam entries into one StRecorder and
 * appends it, so N calls give N records in call order. GetRecordingId then scans those records for
 * the first one that started and has not stopped.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class GetRoomInfoRes {
    public String roomId;
    public String cid;
    public String topic;
    public String compere;
    public int partyLimit;
    public int partyMore;
    public int scheduledTime;
    public int lock;
    public int duration;
    public String sipAccessNumber;
    public String sipPassCode;
    public String sipHostPassCode;
    public String sipHostURL;
    public String groupId;
    public int recorded;
    public String shortlink;
    public String hostshortlink;
    public String adminPasscode;
    public String guestPasscode;
    public String initiator;
    public int cycleType;
    public int multiview;
    public String unattendedDialout;
    public int pexip;
    public String pexipRole;
    public String pexipPasscode;
    public String pexipNumber;
    public String pexipStream;
    public int pexipStatus;
    public int pexipCallTimeout;
    public int recordStatus;
    public int recordPermission;
    public int createdTime;
    public String initiatorName;
    public String resolution;
    public int voiceActivatedStatus;
    public String appName;
    public List<StRecorder> recorderInfo;
    public List<String> nday;

    public GetRoomInfoRes() {
        recorderInfo = new ArrayList<>();
        nday = new ArrayList<>();
    }

    /**
     * Reads id from sValue and start and stop from lValue, ignoring other keys and null entries;
     * for a repeated key the last one wins. It always appends exactly one record and returns true.
     * An empty array adds a record with a null id and zero start and stop, and a null array throws
     * NullPointerException.
     */
    public boolean SetArgc(JDispParam[] argv) {
        StRecorder tmpValue = new StRecorder();
        for (int i = 0; i < argv.length; i++) {
            if (null != argv[i]) {
                if("id".equals(argv[i].sKey)) {
                    tmpValue.id = argv[i].sValue;
                } else if ("start".equals(argv[i].sKey)) {
                    tmpValue.start = argv[i].lValue;
                } else if ("stop".equals(argv[i].sKey)) {
                    tmpValue.stop = argv[i].lValue;
                }
            }
        }
        recorderInfo.add(tmpValue);
        return true;
    }

    /**
     * Picks the first record with stop 0 and start above 0. For example, with records {start 100,
     * stop 200} and {start 300, stop 0}, it returns the second id. It returns "" when none match,
     * but may return null if the matching record had no id key.
     */
    public String GetRecordingId() {
        for (int i = 0; i < recorderInfo.size(); i++) {
            if (0 == recorderInfo.get(i).stop && 0 < recorderInfo.get(i).start) {
                return recorderInfo.get(i).id;
            }
        }
        return "";
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing GetRoomInfoRes, as
     * SetArgc's new StRecorder() is.
     */
    public class StRecorder {
        public String id;
        public long start;
        public long stop;
    }
}
