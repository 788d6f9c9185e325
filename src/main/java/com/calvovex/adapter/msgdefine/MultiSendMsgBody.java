/*
 * Abstract outgoing message that sends one body to a list of receivers, keeping an id, a time, a
 * MsgBody and the receiver list. GetSesId and GetSesCid return a fixed marker string rather than a
 * session, and IsHaveSmallFile defers to the body. The parcel methods write id, time, receivers
 * and body in that order and read them back in the same order.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.jnipack.jniclass.ItemInfo;
import com.calvovex.adapter.jnipack.jniclass.SignSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发消息的消息结构
 */
public abstract class MultiSendMsgBody extends IMsgSend implements Parcelable {

    public String sMsgId;
    public long llMsgTime;
    public MsgBody mbSendMessage = new MsgBody();
    List<ItemInfo> lReceivers = new ArrayList<ItemInfo>();

    @Override
    public long GetMsgTime() {
        return llMsgTime;
    }

    @Override
    public String GetMsgId() {
        return sMsgId;
    }

    @Override
    public String GetSesCid() {
        return "MultiSendMsgBody";
    }

    @Override
    public String GetSesId() {
        return "MultiSendMsgBody";
    }

    @Override
    public int GetMsgType() {
        // The type is the constant's ordinal, so it depends on where EM_MULTISEND_SESMSG sits in
        // EM_SENDMSGTTYPE.
        return EM_SENDMSGTTYPE.EM_MULTISEND_SESMSG.ordinal();
    }

    @Override
    public boolean IsHaveSmallFile() {
        return mbSendMessage.IsHaveSmallFile();
    }

    public String getsMsgId() {
        return sMsgId;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(sMsgId);
        dest.writeLong(llMsgTime);
        dest.writeList(lReceivers);
        // writeParcelable records MsgBody's class name before its fields, and readParcelable in
        // readFromParcel needs that name to find MsgBody.CREATOR.
        dest.writeParcelable(mbSendMessage, flags);
    }

    public void readFromParcel(Parcel in) {
        sMsgId = in.readString();
        llMsgTime = in.readLong();
        lReceivers = in.readArrayList(SignSession.class.getClassLoader());
        mbSendMessage = in.readParcelable(MsgBody.class.getClassLoader());
    }

    /**
     * Rebuilds instances as SendMsgBody objects by calling readFromParcel on a new one.
     */
    public static final Parcelable.Creator<SendMsgBody> CREATOR = new Parcelable.Creator<SendMsgBody>() {
        public SendMsgBody createFromParcel(Parcel in) {
            SendMsgBody p = new SendMsgBody();
            p.readFromParcel(in);
            return p;
        }

        public SendMsgBody[] newArray(int size) {
            return new SendMsgBody[size];
        }
    };
}
