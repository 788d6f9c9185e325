/*
 * Server notification with a command, status, info text and subtype, which can travel in a Parcel.
 * LOGOUT_REPLY and BEKICKOUT are named code values. writeToParcel writes cmd, status, info and
 * subtype, and the Parcel constructor reads them in that order, so the two methods must change
 * together.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyFromServer implements IMsgRecv, Parcelable {

    public static final int LOGOUT_REPLY = 1000;
    public static final int BEKICKOUT = 9004;


    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_NOTIFY;
    }

    public int cmd;
    public int status;
    public String info;
    public int subtype;




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(cmd);
        dest.writeInt(status);
        dest.writeString(info);
        dest.writeInt(subtype);
    }

    public NotifyFromServer(){}

    /**
     * Used by CREATOR; a change to the field order here must be matched in writeToParcel.
     */
    protected NotifyFromServer(Parcel in) {
        cmd = in.readInt();
        status = in.readInt();
        info = in.readString();
        subtype = in.readInt();
    }

    public static final Creator<NotifyFromServer> CREATOR = new Creator<NotifyFromServer>() {
        @Override
        public NotifyFromServer createFromParcel(Parcel in) {
            return new NotifyFromServer(in);
        }

        @Override
        public NotifyFromServer[] newArray(int size) {
            return new NotifyFromServer[size];
        }
    };
}
