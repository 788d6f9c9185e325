/*
 * Wraps a chatroom chat message as a string-to-string attribute map plus cmd, id and a JSON
 * string, and parcels it so it can move between Android components. The map is written first and
 * read first, with the scalar fields following in matching order. GetMsgType returns
 * EM_CHATROOM_MESSAGE_NOTIFY.
 */
package com.calvovex.adapter.msgdefine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CRChatMessage implements IMsgRecv, Parcelable{
    public HashMap<String, String> attrs;
    public int cmd;
    public String id;
    public String json;

    /**
     * Starts with an empty map so that AddMapResult can store entries straight away.
     */
    public CRChatMessage() {
        attrs = new HashMap<>();
    }

    @Override
    public EM_MSGTTYPE GetMsgType() {
        return EM_MSGTTYPE.EM_CHATROOM_MESSAGE_NOTIFY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds or overwrites the entry for key, so a duplicate key keeps only the last value. It
     * returns true even when attrs is null and nothing is stored.
     */
    boolean AddMapResult(String key, String value)
    {
        if(null != attrs)
        {
            attrs.put(key, value);
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map goes first, and the constructor reads it first. A null attrs is written as a
        // null map and comes back as null.
        dest.writeMap(this.attrs);
        dest.writeInt(this.cmd);
        dest.writeString(this.id);
        dest.writeString(this.json);
    }

    protected CRChatMessage(Parcel in) {
        // Uses HashMap's class loader to rebuild the entries; this is enough for String keys and
        // values.
        this.attrs = in.readHashMap(HashMap.class.getClassLoader());
        this.cmd = in.readInt();
        this.id = in.readString();
        this.json = in.readString();
    }

    public static final Parcelable.Creator<CRChatMessage> CREATOR = new Parcelable.Creator<CRChatMessage>() {
        @Override
        public CRChatMessage createFromParcel(Parcel source) {
            return new CRChatMessage(source);
        }

        @Override
        public CRChatMessage[] newArray(int size) {
            return new CRChatMessage[size];
        }
    };
}
