/*
 * Manages group operations as a lazily created singleton: request methods build request objects
 * from their arguments and hand them to NetManager, and group creation runs on a background
 * executor. Results come back through the single bridge listener returned by getGroupInterface,
 * which forwards each callback to every listener registered through addListener. Both paths share
 * the interfaces list, which has no locking of its own.
 */
package com.calvovex.rtm.managers;

import com.calvovex.adapter.group.StAttribute;
import com.calvovex.adapter.group.StCreate;
import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.group.StGpObject;
import com.calvovex.adapter.group.StUser;
import com.calvovex.adapter.jnipack.jniclass.StGpGetOwnerResult;
import com.calvovex.adapter.msgdefine.CRChatMessage;
import com.calvovex.adapter.roster.RosterUser;
import com.calvovex.rtm.NetManager;
import com.calvovex.rtm.base.LogUtil;
import com.calvovex.rtm.base.thread.ThreadExecutorFactory;
import com.calvovex.rtm.bean.ChatRoomConfig;
import com.calvovex.rtm.bean.GroupAction;
import com.calvovex.rtm.bean.GroupUserBaseInfo;
import com.calvovex.rtm.bean.RoomSetting;
import com.calvovex.rtm.bean.StGpObjectEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupManager extends BaseInterfaceManager<GroupManager.GroupListener> {
    public static final int MAX_GROUP_MEMBERS = 500;
    public static final int GROUP_AUTH_TRUE = 1;
    public static final int GROUP_AUTH_FALES = 0;


    public static final int GROUP_TYPE_NORMAL = 1;
    public static final int GROUP_TYPE_SYSTEM = 2;
    public static final int GROUP_TYPE_MEET = 3;

    private static final String TAG = "CCGroupManager";
    private static GroupManager instance;
    /**
     * Shared by registration and every dispatch. Dispatch iterates the list directly, so a
     * listener must not add or remove listeners from inside a callback, and registration should
     * not run on another thread while a dispatch is running.
     */
    private final ArrayList<GroupListener> interfaces = new ArrayList<>();
    /**
     * Bridge handed out by getGroupInterface. Each callback it receives is fanned out to the
     * registered listeners in registration order, either through the dispatch methods or through
     * an inline loop.
     */
    private GroupListener groupListener = new GroupListener() {
        @Override
        public void onGroupCreateFailed() {
            dispatchGroupCreateFailed();
        }

        // Arguments keep their positions: whatever arrives first is passed first to each listener,
        // although the parameter names differ between this method, the dispatch method and the
        // interface.
        @Override
        public void onGroupCreateSuccess(String name, String gid) {
            dispatchGroupCreateSuccess(name, gid);
        }

        @Override
        public void onGroupListUpdatedSuccess() {
            dispatchGroupUpdateSuccess();
        }

        @Override
        public void onGroupListUpdateFailed() {
            dispatchGroupUpdateFailed();
        }

        @Override
        public void onGroupActionDetail(StGpAction info) {
            if (interfaces != null) {
                for (GroupListener deviceListener : interfaces) {
                    deviceListener.onGroupActionDetail(info);
                }
            }
        }

        @Override
        public void onAllGroupDetailDownLoaded() {
            if (interfaces != null) {
                for (GroupListener deviceListener : interfaces) {
                    deviceListener.onAllGroupDetailDownLoaded();
                }
            }
        }

        @Override
        public void onSingleGroupDetailDownLoaded(String gid) {
            if (interfaces != null) {
                for (GroupListener deviceListener : interfaces) {
                    deviceListener.onSingleGroupDetailDownLoaded(gid);
                }
            }
        }

        @Override
        public void onGroupApplyPowerDown(String gid) {
            if (interfaces != null) {
                for (GroupListener deviceListener : interfaces) {
                    deviceListener.onGroupApplyPowerDown(gid);
                }
            }
        }

        // Builds a GroupAction and logs it, then passes the event on to every registered
        // listener.
        @Override
        public void onGroupGetOwnerResult(StGpGetOwnerResult info) {
            GroupAction action = new GroupAction();
            action.setGid(info.sGid);
            action.setICmd(info.iCmd);
            action.setMsgId(info.sMsgId);
            action.setReason(info.reason);
            LogUtil.d(TAG, "onGroupGetOwnerResult" + info.toString());
            if (interfaces != null) {
                for (GroupListener groupInfo : interfaces) {
                    groupInfo.onGroupGetOwnerResult(info);
                }
            }
        }

        @Override
        public void onChatRoomMessage(CRChatMessage crChatMessage) {
            if (interfaces != null) {
                for (GroupListener groupInfo : interfaces) {
                    groupInfo.onChatRoomMessage(crChatMessage);
                }
            }
        }
    };

    private GroupManager() {

    }

    /**
     * Created on the first call; the second null check inside the lock keeps two racing threads
     * from each building an instance.
     */
    public static GroupManager getInstance() {
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; the request is built and sent on a background thread from the cache
     * executor. Only a false return from NetManager dispatches onGroupCreateFailed here, and a
     * true return dispatches nothing from this method. A null user list creates the group with no
     * listed members.
     */
    public void createGroup(String name, String topic, List<RosterUser> user) {
        ThreadExecutorFactory.getCacheExecutor().executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                StCreate creteGid = new StCreate();
                creteGid.name = name;
                creteGid.topic = topic;
                List<StUser> lUser = new ArrayList<>();
                if (user != null) {
                    // Each roster entry becomes a request member carrying its name, cid and uid.
                    for (RosterUser cCRosterInfo : user) {
                        StUser stUser = new StUser();
                        stUser.name = cCRosterInfo.GetName();
                        stUser.cid = cCRosterInfo.sCid;
                        stUser.uid = cCRosterInfo.sUid;
                        lUser.add(stUser);
                    }
                }
                creteGid.user = lUser;
                // Every group created here is sent with auth set, the meeting type and a cap of
                // MAX_GROUP_MEMBERS, which is 500.
                creteGid.auth = GROUP_AUTH_TRUE;
                creteGid.type = GROUP_TYPE_MEET;
                creteGid.maxnum = MAX_GROUP_MEMBERS;
                boolean result = NetManager.getInstance().createGroup(creteGid);
                if (!result) {
                    dispatchGroupCreateFailed();
                }
            }
        });

    }

    /**
     * The command, group id and cid go to NetManager unchanged, on the calling thread.
     */
    public void quitGroup(int cmd, String groupGid, String cid) {
        NetManager.getInstance().quitGroup(cmd, groupGid, cid);
    }

    public void joinGroup(StGpObjectEx stGpObjectEx) {
        NetManager.getInstance().joinGroup(stGpObjectEx);
    }

    /**
     * The member list is wrapped as a read-only view, so a null list throws NullPointerException
     * before anything is sent. The invite flag is stored in the cancel field as given, and the
     * room id and room name travel as extra info under the keys "roomid" and "roomName".
     */
    public void inviteJoinMeet(String gid, String cidValue, String roomId, String roomName, List<GroupUserBaseInfo> groupUserBaseInfos, boolean invite) {
        StGpObject invitMember = new StGpObject();
        invitMember.gid = gid;
        invitMember.cid = cidValue;
        invitMember.lMember = Collections.unmodifiableList(groupUserBaseInfos);
        invitMember.cancel = invite;
        invitMember.setExinfo("roomid", roomId);
        invitMember.setExinfo("roomName", roomName);
        NetManager.getInstance().inviteGroupUser(invitMember);
    }

    /**
     * Builds the same request as inviteJoinMeet but without room details: a read-only member view,
     * the flag copied into cancel, then a send through NetManager.
     */
    public void inviteJoinGroup(String gid, String cidValue, List<GroupUserBaseInfo> myInvitedUsers, boolean isInvited) {
        StGpObject invitMember = new StGpObject();
        invitMember.gid = gid;
        invitMember.cid = cidValue;
        invitMember.lMember = Collections.unmodifiableList(myInvitedUsers);
        invitMember.cancel = isInvited;
        NetManager.getInstance().inviteGroupUser(invitMember);
    }

    /**
     * cid names the acting side, while uid and cidForm name the one member being removed. The code
     * relies on a new StGpObject already holding a list in lMember.
     */
    public void removeParFromGroup(String gid, String cid, String uid, String cidForm) {
        StGpObject invitMember = new StGpObject();
        invitMember.cid = cid;
        invitMember.gid = gid;
        StUser stUser = new StUser();
        stUser.cid = cidForm;
        stUser.uid = uid;
        invitMember.lMember.add(stUser);
        NetManager.getInstance().removeParFromGroup(invitMember);
    }

    /**
     * Built like removeParFromGroup, with the new owner as the only member and the passcode
     * carried along.
     */
    public void setOwner(String gid, String cid, String toUID, String toCid, String passcode) {
        StGpObject invitMember = new StGpObject();
        invitMember.cid = cid;
        invitMember.gid = gid;
        invitMember.passcode = passcode;
        StUser stUser = new StUser();
        stUser.cid = toCid;
        stUser.uid = toUID;
        invitMember.lMember.add(stUser);
        NetManager.getInstance().setOwner(invitMember);
    }

    /**
     * Only the "name" and "topic" setting types are sent. For example, type "topic" with the value
     * "Daily" sets only the topic field, while any other type returns without contacting
     * NetManager. A null type throws NullPointerException from the string switch.
     */
    public void setGroupAttr(String gid, String cid, RoomSetting roomSetting, String attrValue) {
        StAttribute stAttribute = new StAttribute();
        stAttribute.gid = gid;
        stAttribute.cid = cid;
        switch (roomSetting.getType()) {
            case "name":
                stAttribute.name = attrValue;
                break;
            case "topic":
                stAttribute.topic = attrValue;
                break;
            default:
                return;
        }
        NetManager.getInstance().setGroupAttr(stAttribute);
    }

    @Override
    protected List<GroupListener> getInterfaceList() {
        return interfaces;
    }

    /**
     * This and the following dispatch methods call listeners on the caller's thread in list order.
     * The null check always passes, because the list is final and initialized at declaration.
     */
    private void dispatchGroupCreateFailed() {
        if (interfaces != null) {
            for (GroupListener groupListener : interfaces)
                groupListener.onGroupCreateFailed();

        }
    }

    private void dispatchGroupCreateSuccess(String gid, String name) {
        if (interfaces != null) {
            for (GroupListener groupInfo : interfaces) {
                groupInfo.onGroupCreateSuccess(gid, name);
            }
        }
    }

    private void dispatchGroupUpdateSuccess() {
        if (interfaces != null) {
            for (GroupListener groupInfo : interfaces) {
                groupInfo.onGroupListUpdatedSuccess();
            }
        }
    }

    private void dispatchGroupUpdateFailed() {
        if (interfaces != null) {
            for (GroupListener groupInfo : interfaces) {
                groupInfo.onGroupListUpdateFailed();
            }
        }
    }

    /**
     * Returns the one bridge instance; registered listeners only hear the events that reach it.
     */
    public GroupListener getGroupInterface() {
        return groupListener;
    }

    public void joinChatRoom(ChatRoomConfig chatRoomConfig) {
        NetManager.getInstance().joinChatRoom(chatRoomConfig);
    }

    public interface GroupListener {
        void onGroupCreateFailed();

        void onGroupCreateSuccess(String gid, String name);

        void onGroupListUpdatedSuccess();

        void onGroupListUpdateFailed();

        void onGroupActionDetail(StGpAction info);

        void onAllGroupDetailDownLoaded();

        void onSingleGroupDetailDownLoaded(String gid);

        void onGroupApplyPowerDown(String gid);

        /**
         * 群主查询结果
         */
        void onGroupGetOwnerResult(StGpGetOwnerResult info);

        void onChatRoomMessage(CRChatMessage crChatMessage);

    }
}
