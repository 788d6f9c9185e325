/*
 * Meeting notification message part with an action code, title, body, room id and name, and the
 * creating StUser; getMsgType reports MSG_MEET_NOTIFY. The Creator builds a default instance, and
 * readToParcel fills it in the same order writeToParcel uses.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StUser;

public class MsgMeetNotify extends ISubMsg implements Parcelable {

	public int action;
    public String title;
    public String body;
    public String roomid;
    public String roomname;
    public StUser creator;

	public MsgMeetNotify()
	{
        // A new object always has a non-null creator, which readToParcel and setCreator may later
        // replace.
        creator = new StUser();
	}

    public int getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public StUser getCreator() {
        return creator;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setCreator(StUser creator) {
        this.creator = creator;
    }

	@Override
	public int getMsgType()
	{
		return ISubMsg.MSG_MEET_NOTIFY;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(action);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(roomid);
        dest.writeString(roomname);

        // Written last as a nested Parcelable, so readToParcel reads it last too; a null creator
        // is written and read back as null.
        dest.writeParcelable(creator, flags);
	}


	public void readToParcel(Parcel src)
	{
		action = src.readInt();
        title = src.readString();
        body = src.readString();
        roomid = src.readString();
        roomname = src.readString();
        // The cast expects StUser, and StUser's class loader lets the parcel resolve the class
        // name stored by writeParcelable.
        creator = (StUser)src.readParcelable(StUser.class.getClassLoader());
	}

	public static final Creator<MsgMeetNotify> CREATOR = new Creator<MsgMeetNotify>()
    {
		@Override
		public MsgMeetNotify createFromParcel(Parcel source)
		{
			MsgMeetNotify myParcelable = new MsgMeetNotify();
			myParcelable.readToParcel(source);
			return myParcelable;
        }

		@Override
		public MsgMeetNotify[] newArray(int size)
		{
			return new MsgMeetNotify[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}
