/*
 * Parcelable id and cid pair, used in StAnswer for both the owner and the member side of a reply.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

/**	 
 * @description: 群主对群成员的入群申请的回复
 */
public class ItemAnswer implements Parcelable {
	public String id;
	public String cid;
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes id and then cid; the Parcel constructor must read them in exactly this order, because
	 * a Parcel carries no field names.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(cid);		
	}
	public static final Parcelable.Creator<ItemAnswer> CREATOR = new Parcelable.Creator<ItemAnswer>() {
        public ItemAnswer createFromParcel(Parcel in) {
            return new ItemAnswer(in);
        }

        public ItemAnswer[] newArray(int size) {
            return new ItemAnswer[size];
        }
    };
    
    public ItemAnswer() {
	}
    
    protected ItemAnswer(Parcel in) {
    	id = in.readString();
    	cid = in.readString();    	
    }
}
