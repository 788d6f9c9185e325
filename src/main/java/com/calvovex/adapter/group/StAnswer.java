/*
 * Reply to a join request, made of two ItemAnswer parties, an agree flag and extra key/value data.
 * Each setExinfo call appends to the list and rebuilds info as a JSON object. Both the JSON text
 * and the list travel through the Parcel.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**	 
 * @description: 回复
 */
public class StAnswer extends StBase implements Parcelable {
	public String info;
	public ItemAnswer obj_owner = new ItemAnswer();
	public ItemAnswer obj_user = new ItemAnswer();
	public boolean bAgree;
	private List<KeyValue> exinfo = new ArrayList<KeyValue>();
	
	/**
	 * Repeated keys stay as separate list entries, but a JSON put replaces the earlier value. So
	 * setExinfo("a","1") followed by setExinfo("a","2") leaves two items in the list and info as
	 * {"a":"2"}.
	 */
	public void setExinfo(String key,String value){
		KeyValue item = new KeyValue();
		item.key = key;
		item.value = value;
		exinfo.add(item);
		
		initJson();
	}
	
	/**
	 * Returns the live list; adding to it directly does not refresh info until the next setExinfo
	 * call.
	 */
	public List<KeyValue> getExinfo(){
		return exinfo;
	}
	
	private void initJson(){
		JSONObject object = new JSONObject();
		for(int i = 0 ;i<exinfo.size();i++){
			object.put(exinfo.get(i).key, exinfo.get(i).value);
		}
		info = object.toJSONString();
	}
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(info);
		out.writeParcelable(obj_owner, flags);
		out.writeParcelable(obj_user, flags);
		out.writeByte((byte) (bAgree ? 1 : 0));
		out.writeTypedList(exinfo);
	}
	public static final Parcelable.Creator<StAnswer> CREATOR = new Parcelable.Creator<StAnswer>() {
        public StAnswer createFromParcel(Parcel in) {
            return new StAnswer(in);
        }

        public StAnswer[] newArray(int size) {
            return new StAnswer[size];
        }
    };
    
    public StAnswer() {
	}
    
    /**
     * Reads in writeToParcel's order. info is taken as it was written rather than rebuilt from
     * exinfo, and KeyValue.CREATOR pairs with writeTypedList.
     */
    protected StAnswer(Parcel in) {
    	info = in.readString();
    	obj_owner = in.readParcelable(ItemAnswer.class.getClassLoader());
    	obj_user = in.readParcelable(ItemAnswer.class.getClassLoader());
    	bAgree = in.readByte() != 0;
    	exinfo = in.createTypedArrayList(KeyValue.CREATOR);
    	
    }
}
