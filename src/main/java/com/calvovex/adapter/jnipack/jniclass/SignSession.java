/*
 * Holds an item owner's kind code, two identifiers and a display name, and copies them through an
 * Android Parcel so the object can be passed between components. writeToParcel and readFromParcel
 * must keep the same field order, and CREATOR rebuilds each instance by calling readFromParcel on
 * a fresh object.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

public class SignSession implements Parcelable {

    /**
     * emw below holds a plain int, and nothing in this class converts between it and these
     * constants.
     */
    public enum EM_ITEMOWNER{
        EIW_UNKNOW,
        EIW_USER,
        EIW_GROUP,
        EIW_DISCUSSION,
        EIW_APPLICATION,
        EIW_SYSTEM,
        EIW_FRIEND,
        EIW_DEPT,
        EIW_CUSTOMEER
    }
    public int emw;
    public String uid;
    public String cid;
    public String name;

    public int getEmw(){
        return this.emw;
    }
    public String getUid(){
        return this.uid;
    }
    public String getCid(){
        return this.cid;
    }
    public String getName(){
        return this.name;
    }
    public void setEmw(int emw){this.emw = emw;}

    public void setUid(String uid) { this.uid = uid;}

    public void setCid(String cid) { this.cid = cid;}

    public void setName(String name){this.name = name;}
    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    public int describeContents()
    {
        return 0;
    }

    //构造函数
    public SignSession() { }

    //序列化结构体
    public void writeToParcel(Parcel out, int flags)
    {
        // The order is one int, then three strings. readFromParcel reads in exactly this order, so
        // adding or reordering a field means changing both methods.
        out.writeInt(this.emw);
        out.writeString(this.uid);
        out.writeString(this.cid);
        out.writeString(this.name);
    }

    public static final Creator<SignSession> CREATOR =new Creator<SignSession>(){
        public SignSession createFromParcel(Parcel in){
            SignSession bookinfo = new SignSession();
            bookinfo.readFromParcel(in);
            return bookinfo;
        }
        public SignSession[] newArray(int size){
            return new SignSession[size];
        }
    };

    /**
     * This method is public, so a caller can refill an existing instance. A null string that was
     * written reads back as null.
     */
    public void readFromParcel(Parcel in){
        this.emw  = in.readInt();
        this.uid = in.readString();
        this.cid = in.readString();
        this.name = in.readString();

    }
}
