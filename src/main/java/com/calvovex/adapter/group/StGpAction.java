/*
 * Group operation notification built from arrays of dispatch parameters. SetArgc fills the scalar
 * fields, while AddUser and AddExclude each append one member to the member or excluded list, so
 * one action may take many calls. GetMsgType tags the object as EM_GPACTION. It is passed as a
 * Parcel; power and the exinfo list are not written, so after a round trip power is null and
 * exinfo is empty while info keeps the JSON text.
 */
package com.calvovex.adapter.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.calvovex.adapter.msgdefine.IMsgRecv;
import com.calvovex.adapter.roster.JDispParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 群操作通知
 */
public class StGpAction extends StBase implements IMsgRecv, Parcelable {
    public String sMsgId;
    public String sGid;
    public String sCid;
    public String sGname;
    public String sOuid;
    public String sOcid;
    public String sOName;
    public int iCmd = 0;
    public List<StUser> lgMember = new ArrayList<>();
    public List<StUser> lgExclude = new ArrayList<>();
    public String sDetails;
    public long lMsgTime = 0;
    public int iStatus = 0;
    public boolean cancel;
    public StGpSet sSet = new StGpSet();
    public int reason;
    /**
     * Created only when SetArgc meets a power.* key, so it stays null for actions without power
     * values.
     */
    GroupUserPower power;
    private List<KeyValue> exinfo = new ArrayList<KeyValue>();
    /**
     * 透传扩展信息（JSON）
     */
    public String info;

	/**
	 * 群屏蔽时指定是否为图组
	 * ActMode：0 ： 图组
	 *          1： 群组
	 */
	public int iActMode = 0;
	
	/**
	 * Appends and then rebuilds info from the whole list; with a repeated key the last value wins
	 * in info, while the list keeps every entry.
	 */
	public void setExinfo(String key,String value){
		KeyValue item = new KeyValue();
		item.key = key;
		item.value = value;
		exinfo.add(item);
		
		initJson();
	}
	
	public List<KeyValue> getExinfo(){
		return exinfo;
	}
	
	/**
	 * Rebuilt from scratch on each call, so info covers every entry currently in exinfo.
	 */
	private void initJson(){
		JSONObject object = new JSONObject();
		for(int i = 0 ;i<exinfo.size();i++){
			object.put(exinfo.get(i).key, exinfo.get(i).value);
		}
		info = object.toJSONString();
	}

    
    /**
     * Non-static inner class holding seven permission integers filled by SetArgc. They are written
     * in the order sort, share, audio, note, speak, cname, video, and readToParcel must match that
     * order.
     */
    class GroupUserPower implements Parcelable {
    	public int sort;
    	public int share;  
    	public int audio; 
    	public int note;  
    	public int speak;  
    	public int cname; 
    	public int video; 
    	
    	public int describeContents() {
    		return 0;
    	}
    	
    	public void writeToParcel(Parcel out, int flags) {
    		out.writeInt(sort);
    		out.writeInt(share);
    		out.writeInt(audio);
    		out.writeInt(note);
    		out.writeInt(speak);
    		out.writeInt(cname);
    		out.writeInt(video);
    	}
    	
    	/**
    	 * An instance field rather than a static one, so each GroupUserPower carries its own
    	 * creator, and that creator makes its instances through the enclosing StGpAction.
    	 */
    	public final Parcelable.Creator<GroupUserPower> CREATOR
    			= new Parcelable.Creator<GroupUserPower>() {
    		public GroupUserPower createFromParcel(Parcel in) {
    			GroupUserPower rc = new GroupUserPower();
    			rc.readToParcel(in);
    			return rc;
    		}
    		
    		public GroupUserPower[] newArray(int size) {
    			return new GroupUserPower[size];
    		}
    	};
    	
    	public void readToParcel(Parcel in) {
    		sort = in.readInt();
    		share = in.readInt();
    		audio = in.readInt();
    		note = in.readInt();
    		speak = in.readInt();
    		cname = in.readInt();
    		video = in.readInt();
    	}
    }
    
	/**
	 * Description： 设置属性
	 */	
	public boolean SetArgc(JDispParam[] dpary){
		// Walks every parameter once and assigns by exact, case-sensitive key. Null entries and
		// unknown keys are skipped, a repeated key overwrites the earlier value, and the result is
		// always true. The literal is the receiver of equals, so a null sKey is just a non-match.
		// The key decides whether sValue, iValue or lValue is read.
		for (int i = 0; i < dpary.length; i++) {
			if(dpary[i] == null){
				continue;
			}
			if("MsgId".equals(dpary[i].sKey)){
				sMsgId = dpary[i].sValue;
			}else if("Gid".equals(dpary[i].sKey)){
				sGid = dpary[i].sValue;
			}else if("Cid".equals(dpary[i].sKey)){
				sCid = dpary[i].sValue;
			}else if("Ouid".equals(dpary[i].sKey)){
				sOuid = dpary[i].sValue;
			}else if("Oucid".equals(dpary[i].sKey)){
				sOcid = dpary[i].sValue;
			}else if("Oname".equals(dpary[i].sKey)){
				sOName = dpary[i].sValue;
			}else if("Cmd".equals(dpary[i].sKey)){
				iCmd = dpary[i].iValue;
			}else if("ActMode".equals(dpary[i].sKey)){
				iActMode = dpary[i].iValue;
			}
			else if("Details".equals(dpary[i].sKey)){
				sDetails = dpary[i].sValue;
			}else if("MsgTime".equals(dpary[i].sKey)){
				lMsgTime = dpary[i].lValue;
			}else if("Status".equals(dpary[i].sKey)){
				iStatus = dpary[i].iValue;
			}else if("Gname".equals(dpary[i].sKey)){
				sGname = dpary[i].sValue;
			}else if("Cancel".equals(dpary[i].sKey)){
				// Any positive iValue means cancelled: 1 gives true, while 0 or -1 give false.
				cancel = (dpary[i].iValue>0);
			}else if("set.type".equals(dpary[i].sKey)){
				// set.type and set.value write into the StGpSet made by the field initializer, so
				// sSet must not be null when this runs.
				sSet.type = dpary[i].sValue;
			}else if("set.value".equals(dpary[i].sKey)){
				sSet.value = dpary[i].iValue;
			}else if("power.sort".equals(dpary[i].sKey)){
				// Every power.* branch creates power on first use, so the keys may arrive in any
				// order and only the first one allocates.
				if(power == null){
					power = new GroupUserPower();
				}
				power.sort = dpary[i].iValue;
			}else if("power.audio".equals(dpary[i].sKey)){
				if(power == null){
					power = new GroupUserPower();
				}
				power.audio = dpary[i].iValue;
			}else if("power.share".equals(dpary[i].sKey)){
				if(power == null){
					power = new GroupUserPower();
				}
				power.share = dpary[i].iValue;
			}else if("power.note".equals(dpary[i].sKey)){
				if(power == null){
					power = new GroupUserPower();
				}
				power.note = dpary[i].iValue;
			}else if("power.speak".equals(dpary[i].sKey)){
				if(power == null){
					power = new GroupUserPower();
				}
				power.speak = dpary[i].iValue;
			}else if("power.cname".equals(dpary[i].sKey)){
				if(power == null){
					power = new GroupUserPower();
				}
				power.cname = dpary[i].iValue;
			}else if("power.video".equals(dpary[i].sKey)){
				if(power == null){
					power = new GroupUserPower();
				}
				power.video = dpary[i].iValue;
			}else if("reason".equals(dpary[i].sKey)){
				reason = dpary[i].iValue;
			}
		}	
		return true;
	}
	
	/**
	 * Description： 添加群成员
	 */
	public boolean AddUser(JDispParam[] dparyUser){
		// Builds one member from its Uid, Cid and Name entries. The member is appended even when
		// no key matched, leaving its fields null, so call this once per member array.
		StUser user = new StUser();
		for (int i = 0; i < dparyUser.length; i++) {
			if(dparyUser[i] == null){
				continue;
			}
			if("Uid".equals(dparyUser[i].sKey)){
				user.uid = dparyUser[i].sValue;
			}else if("Cid".equals(dparyUser[i].sKey)){
				user.cid = dparyUser[i].sValue;
			}else if("Name".equals(dparyUser[i].sKey)){
				user.name = dparyUser[i].sValue;
			}
		}	
		lgMember.add(user);
		
		return true;
	}
	
	/**
	 * Description： 添加排除的群成员
	 */
	public boolean AddExclude(JDispParam[] dparyUser){
		// Same parsing as AddUser, but the member goes to lgExclude, so the two lists fill
		// independently.
		StUser user = new StUser();
		for (int i = 0; i < dparyUser.length; i++) {
			if(dparyUser[i] == null){
				continue;
			}
			if("Uid".equals(dparyUser[i].sKey)){
				user.uid = dparyUser[i].sValue;
			}else if("Cid".equals(dparyUser[i].sKey)){
				user.cid = dparyUser[i].sValue;
			}else if("Name".equals(dparyUser[i].sKey)){
				user.name = dparyUser[i].sValue;
			}
		}	
		lgExclude.add(user);
		
		return true;
	}

	/**
	 * Description： 取得消息类型
	 */
	@Override
	public EM_MSGTTYPE GetMsgType() {
		return EM_MSGTTYPE.EM_GPACTION;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This field order is the wire format, and readToParcel reads the same sequence, so a new
	 * field must go in the same place in both. sSet is written with flags 0 whatever flags were
	 * passed in.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(sMsgId);
		out.writeString(sGid);
		out.writeString(sCid);
		out.writeString(sGname);
		out.writeString(sOuid);
		out.writeString(sOcid);
		out.writeString(sOName);
		out.writeInt(iCmd);
		out.writeList(lgMember);
		out.writeList(lgExclude);
		out.writeString(sDetails);
		out.writeLong(lMsgTime);
		out.writeInt(iStatus);
		out.writeByte((byte) (cancel ? 1 : 0));
		out.writeParcelable(sSet, 0);
		out.writeString(info);
		out.writeInt(reason);
		out.writeInt(iActMode);


	}
	
	/**
	 * Runs on a fresh instance from CREATOR. sSet's class loader is taken from the initializer's
	 * StGpSet before that object is replaced, and the member lists need StUser's loader because
	 * writeList tagged each element with its type.
	 */
	public void readToParcel(Parcel in) {
		sMsgId = in.readString();
		sGid = in.readString();
		sCid = in.readString();
		sGname = in.readString();
		sOuid = in.readString();
		sOcid = in.readString();
		sOName = in.readString();
		iCmd = in.readInt();
		lgMember = in.readArrayList(StUser.class.getClassLoader());
		lgExclude = in.readArrayList(StUser.class.getClassLoader());
		sDetails = in.readString();
		lMsgTime = in.readLong();
		iStatus = in.readInt();
		cancel = in.readByte() != 0;
		sSet = in.readParcelable(sSet.getClass().getClassLoader());
		info = in.readString();
		reason = in.readInt();
		iActMode = in.readInt();

	}

	public static final Parcelable.Creator<StGpAction> CREATOR
			= new Parcelable.Creator<StGpAction>() {
		public StGpAction createFromParcel(Parcel in) {
			StGpAction rc = new StGpAction();
			rc.readToParcel(in);
			return rc;
		}
		
		public StGpAction[] newArray(int size) {
			return new StGpAction[size];
		}
	};

}
