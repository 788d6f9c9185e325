/*
 * Session message holding session and peer identity, message id, time, direction, status, edit
 * type and command, plus a MsgBody of parts. SetArgc fills the header from key/value pairs, while
 * the body is set separately with SetMsgBody or by adding to mbMessage. writeToParcel writes the
 * header fields and then the body inline, and readFromParcel reads them back in the identical
 * order. CREATOR relies on that order to rebuild instances.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.roster.JDispParam;

public class MsgStruct implements IMsgRecv, Parcelable {

    public int iSesType;//一级会话类型
    public String sSesId;//会话ID
    public String sSesCid;
    public String sSesName;
    public String sSenderIdOrRecverId;//若是公司群组时，为发送者ID，若为个人，为接收者ID
    public String sSenderIdOrRecverCid;
    public String sSenderIdOrRecverName;
    /**
     * Starts as an empty body; SetMsgBody replaces this reference instead of copying the parts.
     */
    public MsgBody mbMessage = new MsgBody();
    public String sMsgId;
    public long msgtime;
    public String resource;
    public int direction;//1-接收     2-发送
    public static final int DIRECTION_INCOME = 1;
    public static final int DIRECTION_OUTCOME = 2;
    /**
     * Defaults to 4 (STATUS_READED) until SetArgc supplies a Status pair or the parcel is read.
     */
    public int status = 4;//0-预发送 1-发送中  2-发送失败  3-未读或收到 ----4-已读  5 撤销 6-未接来电 -- 7-同意 8-拒绝
    public static final int STATUS_PRE_SEND = 0;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SEND_FAILED = 2;
    public static final int STATUS_UNREADORSENDSUCC = 3;
    public static final int STATUS_READED = 4;
    public static final int STATUS_MISS = 6;
    public static final int STATUS_AGREE = 7;
    public static final int STATUS_REJECT = 8;
    public static final int STATUS_WITHDRAW = 5;
    //用于编辑类型的消息
    public int iMsgEditType = 0;

    /**
     * Private fields, written only by the SetArgc keys ct and ut and by readFromParcel.
     */
    private long createtime;
    private long updatetime;

    public int iCmd;//操作命令标记

    public static final int MSGOWNER_P = 1;//个人
    public static final int MSGOWNER_G = 2;//群
    public static final int MSGOWNER_D = 3;//dicuss


    public boolean SetMsgBody(MsgBody mb) {
        mbMessage = mb;
        return true;
    }


    /**
     * Copies matching pairs into header fields: ints come from iValue, times from lValue and text
     * from sValue. Keys are case-sensitive, for example Cmd and SesId but lowercase et, ct and ut.
     * Fields with no pair keep their current values, a repeated key keeps its last value, and the
     * result is always true. Example: [(SesId, "g1"), (Status, iValue 3)] sets sSesId to g1 and
     * status to 3.
     */
    public boolean SetArgc(JDispParam[] dp) {
        for (int i = 0; i < dp.length; i++) {
            if (dp[i] == null)
                continue;

            if ("Cmd".equals(dp[i].sKey)) {
                iCmd = dp[i].iValue;
            } else if ("SesType".equals(dp[i].sKey)) {
                iSesType = dp[i].iValue;
            } else if ("SesId".equals(dp[i].sKey)) {
                sSesId = dp[i].sValue;
            } else if ("SesCid".equals(dp[i].sKey)) {
                sSesCid = dp[i].sValue;
            } else if ("SesName".equals(dp[i].sKey)) {
                sSesName = dp[i].sValue;
            } else if ("OwnerId".equals(dp[i].sKey)) {
                sSenderIdOrRecverId = dp[i].sValue;
            } else if ("OwnerCid".equals(dp[i].sKey)) {
                sSenderIdOrRecverCid = dp[i].sValue;
            } else if ("OwnerName".equals(dp[i].sKey)) {
                sSenderIdOrRecverName = dp[i].sValue;
            } else if ("MsgId".equals(dp[i].sKey)) {
                sMsgId = dp[i].sValue;
            } else if ("MsgTime".equals(dp[i].sKey)) {
                msgtime = dp[i].lValue;
            } else if ("Status".equals(dp[i].sKey)) {
                status = dp[i].iValue;
            } else if ("Direction".equals(dp[i].sKey)) {
                direction = dp[i].iValue;
            } else if ("Res".equals(dp[i].sKey)) {
                resource = dp[i].sValue;
            } else if ("et".equals(dp[i].sKey)) {
                iMsgEditType = dp[i].iValue;
            } else if ("ct".equals(dp[i].sKey)) {
                createtime = dp[i].lValue;
            } else if ("ut".equals(dp[i].sKey)) {
                updatetime = dp[i].lValue;
            }
        }
        return true;
    }



    public MsgStruct(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence is the parcel layout: readFromParcel must read the same types in the same
        // order, with the body last.
        dest.writeInt(iSesType);
        dest.writeString(sSesId);
        dest.writeString(sSesCid);
        dest.writeString(sSesName);
        dest.writeString(sSenderIdOrRecverId);
        dest.writeString(sSenderIdOrRecverCid);
        dest.writeString(sSenderIdOrRecverName);
        dest.writeString(sMsgId);
        dest.writeLong(msgtime);
        dest.writeString(resource);
        dest.writeInt(direction);
        dest.writeInt(status);
        dest.writeInt(iMsgEditType);
        dest.writeLong(createtime);
        dest.writeLong(updatetime);
        dest.writeInt(iCmd);
        // The body is written inline through MsgBody.writeToParcel, with no class name before it,
        // so readFromParcel reads it straight back into mbMessage.
        mbMessage.writeToParcel(dest,flags);
    }

    public void readFromParcel(Parcel in) {

        iSesType = in.readInt();
        sSesId = in.readString();
        sSesCid = in.readString();
        sSesName = in.readString();
        sSenderIdOrRecverId = in.readString();
        sSenderIdOrRecverCid = in.readString();
        sSenderIdOrRecverName = in.readString();
        sMsgId = in.readString();
        msgtime = in.readLong();
        resource = in.readString();
        direction = in.readInt();
        status = in.readInt();
        iMsgEditType = in.readInt();
        createtime = in.readLong();
        updatetime = in.readLong();
        iCmd = in.readInt();
        // Reuses the existing mbMessage object, whose readFromParcel swaps in a new parts list.
        mbMessage.readFromParcel(in);
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_MSG;
    }

    /**
     * Creates an empty MsgStruct and then fills it, so parcel values overwrite field initializers
     * such as status = 4.
     */
    public static final Creator<MsgStruct> CREATOR = new Creator<MsgStruct>() {
        public MsgStruct createFromParcel(Parcel in) {
            MsgStruct p = new MsgStruct();
            p.readFromParcel(in);
            return p;
        }

        public MsgStruct[] newArray(int size) {
            return new MsgStruct[size];
        }
    };
}
