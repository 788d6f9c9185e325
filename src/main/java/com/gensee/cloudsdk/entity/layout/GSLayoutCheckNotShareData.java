/*
 * Extends the layout check identifiers with a list of meeting-user selection items. The setter
 * keeps the caller's list by reference.
 */
package com.gensee.cloudsdk.entity.layout;

import java.util.List;

public class GSLayoutCheckNotShareData extends GSLayoutCheckData {

    private List<GSLayoutSelectItemData> meetingUser;

    public List<GSLayoutSelectItemData> getMeetingUser() {
        return meetingUser;
    }

    public void setMeetingUser(List<GSLayoutSelectItemData> meetingUser) {
        this.meetingUser = meetingUser;
    }
}
