/*
 * Extends the layout check identifiers with a list of screen-sharing-user selection items. The
 * setter keeps the caller's list itself, not a copy.
 */
package com.gensee.cloudsdk.entity.layout;

import java.util.List;

public class GSLayoutCheckShareData extends GSLayoutCheckData {

    private List<GSLayoutSelectItemData> screenSharingUser;

    public List<GSLayoutSelectItemData> getScreenSharingUser() {
        return screenSharingUser;
    }

    public void setScreenSharingUser(List<GSLayoutSelectItemData> screenSharingUser) {
        this.screenSharingUser = screenSharingUser;
    }
}
