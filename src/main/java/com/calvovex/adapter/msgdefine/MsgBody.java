/*
 * Holds one session message as an ordered list of parts, and each Add call appends one part in
 * call order. The JDispParam overloads build a part from key/value pairs, and the other overloads
 * build it from direct arguments or take a prepared object. IsHaveSmallFile scans the parts by
 * their type code. The Parcelable methods write and rebuild the whole list, so a body can travel
 * in a Parcel on its own or inside MsgStruct and MultiSendMsgBody.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.calvovex.adapter.group.StGpAction;
import com.calvovex.adapter.msgdefine.submsg.ISubMsg;
import com.calvovex.adapter.msgdefine.submsg.MsgEvent;
import com.calvovex.adapter.msgdefine.submsg.MsgFace;
import com.calvovex.adapter.msgdefine.submsg.MsgGpAction;
import com.calvovex.adapter.msgdefine.submsg.MsgImage;
import com.calvovex.adapter.msgdefine.submsg.MsgMeet;
import com.calvovex.adapter.msgdefine.submsg.MsgMeetNotify;
import com.calvovex.adapter.msgdefine.submsg.MsgText;
import com.calvovex.adapter.msgdefine.submsg.MsgVoice;
import com.calvovex.adapter.roster.JDispParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话一条消息的消息结构
 */
public class MsgBody implements Parcelable {

    /**
     * Parts in the order they were added. GetListMsgBody returns this same list, not a copy, so
     * changes made by callers show up here, and readFromParcel replaces it with a new list.
     */
    public List<ISubMsg> lMsgSend = new ArrayList<ISubMsg>();
    public int lMsgSendi = 0xa;

    public List<ISubMsg> GetListMsgBody() {
        return lMsgSend;
    }

    public void AddText(String sMsg) {
        MsgText mt = new MsgText();
        mt.setMsgText(sMsg);
        lMsgSend.add(mt);
    }

    public void AddImage(String sFIlePath) {
        MsgImage mi = new MsgImage();
        mi.setLocFile(sFIlePath);
        lMsgSend.add(mi);
    }

    /**
     * Fills one MsgImage from the pairs, skipping null entries and unknown keys. Keys match
     * case-sensitively, and a repeated key keeps its last value. The image is appended and true is
     * returned even when no key matched, so an empty array adds an empty MsgImage; a null array
     * throws NullPointerException.
     */
    public boolean AddImage(JDispParam[] dp) {
        MsgImage mi = new MsgImage();
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("local".equals(dp[i].sKey)) {
                mi.setLocFile(dp[i].sValue);
            } else if ("url".equals(dp[i].sKey)) {
                mi.setUrl(dp[i].sValue);
            } else if ("key".equals(dp[i].sKey)) {
                mi.setKey(dp[i].sValue);
            } else if ("size".equals(dp[i].sKey)) {
                // size is read from the pair's int field, while local, url and key are read from
                // its string field.
                mi.setFileSize(dp[i].iValue);
            }
        }
        lMsgSend.add(mi);
        return true;
    }

    public void AddFace(String sFaceIDD) {
        MsgFace mi = new MsgFace();
        mi.setFaceCode(sFaceIDD);
        lMsgSend.add(mi);
    }

    /**
     * Appends a voice part built from a local path and a misc value; no url or key is set on this
     * path.
     */
    public void AddVoice(String loaclPath, int misc) {
        MsgVoice mv = new MsgVoice();
        mv.setLocFile(loaclPath);
        mv.setMisc(misc);
        lMsgSend.add(mv);
    }

    /**
     * Follows the same pattern as the JDispParam AddImage, with misc and size taken from iValue.
     * For example, pairs (local, sValue "p") and (misc, iValue 5) give a voice part with path p
     * and misc 5.
     */
    public boolean AddVoice(JDispParam[] dp) {
        MsgVoice mv = new MsgVoice();
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("local".equals(dp[i].sKey)) {
                mv.setLocFile(dp[i].sValue);
            } else if ("url".equals(dp[i].sKey)) {
                mv.setUrl(dp[i].sValue);
            } else if ("key".equals(dp[i].sKey)) {
                mv.setKey(dp[i].sValue);
            } else if ("misc".equals(dp[i].sKey)) {
                mv.setMisc(dp[i].iValue);
            } else if ("size".equals(dp[i].sKey)) {
                mv.setFileSize(dp[i].iValue);
            }
        }
        lMsgSend.add(mv);
        return true;
    }

    public void AddMeet(MsgMeet msgMeet) {
        lMsgSend.add(msgMeet);
    }

    /**
     * Builds one MsgMeet from meeting pairs, with room_start and msg_type taken from iValue and
     * the other keys from sValue. It always appends the part and returns true.
     */
    public boolean AddMeet(JDispParam[] dp) {
        MsgMeet mi = new MsgMeet();
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            // Logs the string value of every non-null pair, whatever its key, before the key is
            // matched.
            Log.d("AddMeet", "++++++++++++" + dp[i].sValue + "+++++++++++++");
            if ("meetid".equals(dp[i].sKey)) {
                mi.setMeetId(dp[i].sValue);
            } else if ("title".equals(dp[i].sKey)) {
                mi.setMsgTitle(dp[i].sValue);
            } else if ("body".equals(dp[i].sKey)) {
                mi.setMsgBody(dp[i].sValue);
            } else if ("room_pwd".equals(dp[i].sKey)) {
                mi.setMeetPwd(dp[i].sValue);
            } else if ("room_name".equals(dp[i].sKey)) {
                mi.setMeetName(dp[i].sValue);
            }
            else if ("room_start".equals(dp[i].sKey)) {
                mi.setlMeetStartTime(dp[i].iValue);
            }
            else if ("msg_type".equals(dp[i].sKey)) {
                mi.setMeetCallType(dp[i].iValue);
            }
        }
        lMsgSend.add(mi);
        return true;
    }

    public boolean AddEvent(MsgEvent msgEvent) {
        lMsgSend.add(msgEvent);
        return true;
    }

    /**
     * Builds a MsgEvent from event and body (strings) and action (int); other keys are ignored,
     * and the part is appended even if none matched.
     */
    public boolean AddEvent(JDispParam[] dp) {
        MsgEvent me = new MsgEvent();
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("event".equals(dp[i].sKey)) {
                me.setEvent(dp[i].sValue);
            } else if ("body".equals(dp[i].sKey)) {
                me.setBody(dp[i].sValue);
            } else if ("action".equals(dp[i].sKey)) {
                me.setAction(dp[i].iValue);
            }
        }
        lMsgSend.add(me);
        return true;
    }

    /**
     * Wraps the group action in a new MsgGpAction part and appends it.
     */
    public boolean AddGpAction(StGpAction stGpAction) {
        MsgGpAction mg = new MsgGpAction();
        mg.setGpAction(stGpAction);
        lMsgSend.add(mg);
        return true;
    }


    //true-小文件   false-不包含小文件
    public boolean IsHaveSmallFile(){
        // Returns true as soon as any part reports sub-message type 1 or 2, because !bContent in
        // the loop condition ends the scan at that first match. The else branch therefore runs
        // only while nothing has matched yet. An empty list gives false. Example: types [0, 2, 5]
        // stop at index 1 and return true.
        boolean bContent = false;
        for (int i = 0; !bContent && i < lMsgSend.size(); i++) {
            if(lMsgSend.get(i).getMsgType() == 1 ||
                    lMsgSend.get(i).getMsgType() == 2){
                bContent = true;
            }
            else{
                bContent = false;
            }
        }

        return bContent;
    }



    /**
     * Builds a MsgMeetNotify. The creator.* keys write straight into the object returned by
     * getCreator(), so they throw NullPointerException if that getter returns null.
     */
    public boolean AddMeetNotify(JDispParam[] dp) {
        MsgMeetNotify me = new MsgMeetNotify();
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("action".equals(dp[i].sKey)) {
                me.setAction(dp[i].iValue);
            } else if ("title".equals(dp[i].sKey)) {
                me.setTitle(dp[i].sValue);
            } else if ("body".equals(dp[i].sKey)) {
                me.setBody(dp[i].sValue);
            } else if ("roomid".equals(dp[i].sKey)) {
                me.setRoomid(dp[i].sValue);
            } else if ("roomname".equals(dp[i].sKey)) {
                me.setRoomname(dp[i].sValue);
            } else if ("creator.uid".equals(dp[i].sKey)) {
                me.getCreator().uid = dp[i].sValue;
            } else if ("creator.cid".equals(dp[i].sKey)) {
                me.getCreator().cid = dp[i].sValue;
            } else if ("creator.name".equals(dp[i].sKey)) {
                me.getCreator().name = dp[i].sValue;
            }
        }
        lMsgSend.add(me);
        return true;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList records each element's type along with its data, so readFromParcel can rebuild
        // the parts; every part therefore has to be a value writeList accepts, such as a
        // Parcelable.
        dest.writeList(lMsgSend);
    }

    public void readFromParcel(Parcel in) {
        // Swaps in a fresh list and uses ISubMsg's class loader to load the element classes named
        // in the parcel.
        lMsgSend = in.readArrayList(ISubMsg.class.getClassLoader());
    }

    /**
     * Rebuilds a body by creating an empty MsgBody and filling it with readFromParcel.
     */
    public static final Parcelable.Creator<MsgBody> CREATOR = new Parcelable.Creator<MsgBody>() {
        public MsgBody createFromParcel(Parcel in) {
            MsgBody p = new MsgBody();
            p.readFromParcel(in);
            return p;
        }

        public MsgBody[] newArray(int size) {
            return new MsgBody[size];
        }
    };

}
