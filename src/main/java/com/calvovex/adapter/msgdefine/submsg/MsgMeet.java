/*
 * Meeting invitation message part: meeting id, name, password, title, body, start time and a
 * call-state code. Getters and setters work directly on the fields, and toString lists all seven
 * values. Parcelable support writes and reads the values in one fixed order through the protected
 * parcel constructor. getMsgType reports MSG_MEETINVITE.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @brief 会议邀请消息
 */
public class MsgMeet extends ISubMsg  implements Parcelable{
    /**
     * Call-state codes kept in MeetCallType: 0 to 6 are the listed states, and 99 marks an unknown
     * value.
     */
    public static final int kInvited = 0;       // 0呼叫
    public static final int kOffLine = 1;       // 普通离线
    public static final int kBusy = 2;      //   2忙线离线
    public static final int kAccept = 3;        // 3接听
    public static final int kDeny = 4;      //   4拒绝
    public static final int kNoAnswer = 5;      //   5未接
    public static final int kCancel = 6;        //   6取消
    public static final int kUnknow = 99;       //   99未知参数


    /**
     * String fields start as empty strings rather than null; setters and parcel reads may still
     * replace them with null.
     */
    public String MeetId="";
    public  String MeetName="";
    public  String MeetPwd="";
    public  String MsgTitle="";
    public  String MsgBody="";
    public long MeetStartTime=0;

    /**
     * Private, unlike the other fields, so it changes only through setMeetCallType or the parcel
     * constructor; it stays at kUnknow (99) until set.
     */
    private int MeetCallType = kUnknow;
    public MsgMeet(){
    }
    /**
     * Reads in the same order writeToParcel writes: five strings, the start time as a long, then
     * the call type as an int.
     */
    protected MsgMeet(Parcel in) {
        MeetId = in.readString();
        MeetName = in.readString();
        MeetPwd = in.readString();
        MsgTitle = in.readString();
        MsgBody = in.readString();
        MeetStartTime=in.readLong();
        MeetCallType=in.readInt();
    }

    public int getMeetCallType() {
        return MeetCallType;
    }

    /**
     * Accepts any int without checking it against the k constants, so a code such as 42 is stored
     * as is.
     */
    public void setMeetCallType(int meetCallType) {
        MeetCallType = meetCallType;
    }

    public void setlMeetStartTime(long MeetStartTime)
    {
        this.MeetStartTime = MeetStartTime;
    }

    public long getlMeetStartTime()
    {
        return this.MeetStartTime;
    }

    public void setMsgTitle(String MsgTitle)
    {
        this.MsgTitle = MsgTitle;
    }

    public void setMsgBody(String MsgBody)
    {
        this.MsgBody = MsgBody;
    }


    public String getMsgTitle()
    {
        return MsgTitle;
    }

    public String getMsgBody()
    {
        return MsgBody;
    }

    public void setMeetId(String MeetId)
    {
        this.MeetId = MeetId;
    }


    public String getMeetId()
    {
        return this.MeetId;
    }

    public String getMeetName()
    {
        return this.MeetName;
    }

    public void setMeetName(String MeetName)
    {
        this.MeetName = MeetName;
    }

    public void setMeetPwd(String MeetPwd)
    {
        this.MeetPwd = MeetPwd;
    }



    public String getMeetPwd()
    {
        return this.MeetPwd;
    }
    @Override
    public String toString() {
        return "MsgMeet{" +
                "MeetId='" + MeetId + '\'' +
                ", MeetName='" + MeetName + '\'' +
                ", MeetPwd='" + MeetPwd + '\'' +
                ", MsgTitle='" + MsgTitle + '\'' +
                ", MsgBody='" + MsgBody + '\'' +
                ", MeetStartTime=" + MeetStartTime +
                ", MeetCallType=" + MeetCallType +
                '}';
    }

    @Override
    public int getMsgType() {
        return ISubMsg.MSG_MEETINVITE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MeetId);
        dest.writeString(MeetName);
        dest.writeString(MeetPwd);
        dest.writeString(MsgTitle);
        dest.writeString(MsgBody);
        dest.writeLong(MeetStartTime);

        dest.writeInt(MeetCallType);
    }



    public static final Parcelable.Creator<MsgMeet> CREATOR = new Parcelable.Creator<MsgMeet>()
    {
        @Override
        public MsgMeet createFromParcel(Parcel source)
        {
            // Unlike the other message parts, this Creator calls the parcel constructor directly
            // instead of filling a default instance.
            MsgMeet myParcelable = new MsgMeet(source);

            return myParcelable;
        }

        @Override
        public MsgMeet[] newArray(int size)
        {
            return new MsgMeet[size];
        }


    };
}
