/*
 * Carries a group's ids, a cancel flag, extra key/value pairs, a member list, a JSON info string
 * and a passcode, and moves them across Android components as a Parcelable. Each setExinfo call
 * appends a pair and rebuilds info from all pairs, so info matches exinfo only while pairs go in
 * through that method. The parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StGpObject extends StBase implements Parcelable {
    public String gid;
    public String cid;
    public boolean cancel;
    private List<KeyValue> exinfo = new ArrayList<>();
    public List<StUser> lMember = new ArrayList<>();
    public String info;
    public String passcode;

    public StGpObject() {
    }

    /**
     * With a repeated key both pairs stay in exinfo, but the JSON object keeps only the later
     * value: setting "a"="1" then "a"="2" leaves info as {"a":"2"}.
     */
    public void setExinfo(String key, String value) {
        KeyValue keyValue = new KeyValue();
        keyValue.key = key;
        keyValue.value = value;
        exinfo.add(keyValue);
        initJson();
    }

    /**
     * Returns the live list, so adding to it directly does not refresh info.
     */
    public List<KeyValue> getExinfo() {
        return exinfo;
    }

    private void initJson() {
        JSONObject js = new JSONObject();
        for (int i = 0; i < exinfo.size(); i++) {
            js.put(exinfo.get(i).key, exinfo.get(i).value);
        }
        info = js.toJSONString();
    }

    protected StGpObject(Parcel in) {
        this.gid = in.readString();
        this.cid = in.readString();
        this.cancel = in.readByte() != 0;
        this.exinfo = in.createTypedArrayList(KeyValue.CREATOR);
        this.lMember = in.createTypedArrayList(StUser.CREATOR);
        this.info = in.readString();
        this.passcode = in.readString();
    }

    public static final Creator<StGpObject> CREATOR = new Creator<StGpObject>() {
        @Override
        public StGpObject createFromParcel(Parcel source) {
            return new StGpObject(source);
        }

        @Override
        public StGpObject[] newArray(int size) {
            return new StGpObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(cid);
        // The boolean travels as one byte, 1 for true and 0 for false, and the parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(cancel ? (byte) 1 : (byte) 0);
        dest.writeTypedList(exinfo);
        dest.writeTypedList(lMember);
        dest.writeString(info);
        dest.writeString(passcode);
    }
}
