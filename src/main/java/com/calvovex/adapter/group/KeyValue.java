/*
 * Parcelable string pair that StAnswer and StGpAction collect as extra data before turning the
 * whole list into one JSON object.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

 public class KeyValue implements Parcelable {
	    public String key;
	    public String value;

	    public int describeContents() {
	        return 0;
	    }

	    public void writeToParcel(Parcel dest, int flags) {
	        dest.writeString(key);
	        dest.writeString(value);
	    }

	    /**
	     * Builds an empty instance and fills it through readFromParcel, which reads key and then
	     * value to match writeToParcel; either string may be null.
	     */
	    public static final Parcelable.Creator<KeyValue> CREATOR
	            = new Parcelable.Creator<KeyValue>() {
	        public KeyValue createFromParcel(Parcel in) {
	            KeyValue rc = new KeyValue();
	            rc.readFromParcel(in);
	            return rc;
	        }

	        public KeyValue[] newArray(int size) {
	            return new KeyValue[size];
	        }
	    };

	    public void readFromParcel(Parcel in) {
	    	key = in.readString();
	    	value = in.readString();
	    }
	}
