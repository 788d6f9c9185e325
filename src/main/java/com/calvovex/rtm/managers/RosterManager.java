/*
 * Caches organization-directory data fetched through the SDK roster API and relays roster update
 * events to registered listeners. getDepartmentData keeps each department's first-level children
 * per cid. getDepartMemberNum keeps member counts per department id. Both caches last until
 * clearCache empties them. The listener from getRosterInterface is the object the SDK side calls,
 * and it forwards each event to every registered RosterListener in registration order.
 */
package com.calvovex.rtm.managers;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.roster.IRosterBase;
import com.calvovex.adapter.roster.RosterResult;
import com.calvovex.rtm.base.LogUtil;
import com.calvovex.rtm.internal.IMSdkHelper;
import com.calvovex.rtm.listeners.RosterListener;

import java.util.ArrayList;
import java.util.HashMap;

public class RosterManager {
    private static RosterManager instance;
    private final String TAG = this.getClass().getSimpleName();
    private final ArrayList<RosterListener> interfaces = new ArrayList<>();
    public HashMap<String, ArrayList<IRosterBase>> mOrgHashMap = new HashMap<>();//存储通讯录相关数据
    /**
     * Keyed by department id only; the cid passed to getDepartMemberNum is not part of the key.
     */
    private final HashMap<String, Integer> mDepartMembers = new HashMap<>();
    private final RosterListener rosterUpdateListener = new RosterListener() {
        @Override
        public void onHandleRosterSize(long size) {
            if (interfaces != null) {
                for (RosterListener listener : interfaces) {
                    listener.onHandleRosterSize(size);
                }
            }
        }

        @Override
        public void onRosterUpdated(int transid, String content) {
            if (interfaces != null) {
                for (RosterListener listener : interfaces) {
                    listener.onRosterUpdated(transid, content);
                }
            }
        }
    };

    public static RosterManager getInstance() {
        if (instance == null) {
            synchronized (RosterManager.class) {
                if (instance == null) {
                    instance = new RosterManager();
                }
            }
        }
        return instance;
    }

    private RosterManager() {
    }

    //拿到通讯录数据
    public ArrayList<IRosterBase> getDepartmentData(String cid, String extra) {
        // A null cid gives null, not an empty list.
        if (cid == null) return null;
        // On a cache hit the stored list object itself is returned, so every caller shares it.
        ArrayList<IRosterBase> lResult = mOrgHashMap.get(cid);
        if (lResult != null) {
            return lResult;
        }
        lResult = new ArrayList<>();
        RosterResult rosterResult = IMSdkHelper.getInnerSdkManager().SdkRoster().GetRosterFirstLevelChildren(IMSdkHelper.getInnerSdkManager().GetSdkObJect(), cid, extra);
        // Only a non-empty result is cached. An empty or missing result returns a fresh empty
        // list, and the next call asks the SDK again.
        if (null != rosterResult && rosterResult.mResult != null && rosterResult.lResult.size() > 0) {
            LogUtil.d(TAG, "get roster result size : " + rosterResult.lResult.size());
            lResult.addAll(rosterResult.lResult);
            mOrgHashMap.put(cid, lResult);
        } else {
            LogUtil.d(TAG, "get roster empty");
        }
        return lResult;
    }

    public int getDepartMemberNum(String id, String cid, String extra) {
        if (id == null || cid == null) {
            return 0;
        }
        // When no count is cached, the SDK is asked for the total using an ItemInfo typed as a
        // department.
        if (mDepartMembers.get(id) == null) {
            ItemInfo ownerItem = new ItemInfo();
            ownerItem.emw = ItemInfo.EM_ITEMOWNER.EIW_DEPT.ordinal();
            ownerItem.sId = id;
            ownerItem.sCid = cid;
            int numberCount = IMSdkHelper.getInnerSdkManager().SdkRoster().GetDeptTotalCount(ownerItem, extra);
            // A negative count goes back to the caller but is neither cached nor written to the
            // SDK, so a later call asks again. Zero and above are cached and pushed back with
            // SetDeptTotalCount.
            if (numberCount >= 0) {
                mDepartMembers.put(id, numberCount);
                IMSdkHelper.getInnerSdkManager().SdkRoster().SetDeptTotalCount(ownerItem, numberCount);
            }
            return numberCount;
        }
        return mDepartMembers.get(id);
    }

    public void addRosterInterface(RosterListener listener) {
        if (!interfaces.contains(listener)) {
            interfaces.add(listener);
        }
    }

    public void removeInterface(RosterListener livingRoom) {
        if (interfaces != null) interfaces.remove(livingRoom);
    }

    public RosterListener getRosterInterface() {
        return rosterUpdateListener;
    }

    /**
     * Empties both caches, so the next lookups go back to the SDK.
     */
    public void clearCache() {
        mOrgHashMap.clear();
        mDepartMembers.clear();
    }
}
