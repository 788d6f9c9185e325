// Stand-in for the native methods of com.calvovex.adapter.jnipack.JniGroup (groups on the messaging server).
package standin.shadows;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpDetails;
import com.calvovex.adapter.group.StGpInfo;
import com.calvovex.adapter.jnipack.JniGroup;
import com.calvovex.adapter.jnipack.jniclass.ItemInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.MessagingCore;

@Implements(value = JniGroup.class, isInAndroidSdk = false)
public class ShadowJniGroup {
    @Implementation
    protected static boolean JniApplyJoin(long handle, ItemInfo my, String sGid, String sCusid, String sApply) {
        // called as (handle, group, passcode, nick name, guid)
        return MessagingCore.applyJoin(handle, my, sGid);
    }

    @Implementation
    protected static boolean JniSetMsgSettings(long handle, ItemInfo item, int iSave, String gid) {
        return MessagingCore.isGroup(item);
    }

    @Implementation
    protected static StGpInfo JniDownLoadGroupInfo(long handle, ItemInfo item) {
        return MessagingCore.groupInfo(item);
    }

    @Implementation
    protected static boolean JniDownLoadGpUsers(long handle, ItemInfo item) {
        return MessagingCore.isGroup(item);
    }

    @Implementation
    protected static StGpDetails JniGetGroupDetails(long handle, ItemInfo item) {
        return MessagingCore.groupDetails(handle, item);
    }

    @Implementation
    protected static boolean JniPowerGroupSet(long handle, StGpAction action, String sGid) {
        // called as (handle, action, guid)
        return MessagingCore.setGroup(handle, action);
    }

    @Implementation
    protected static boolean JniPowerGroupUserSet(long handle, StGpAction action, String sGid) {
        return MessagingCore.setGroup(handle, action);
    }
}
