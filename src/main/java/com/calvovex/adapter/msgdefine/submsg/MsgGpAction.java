/*
 * Group-action message part wrapping a StGpAction; getMsgType reports MSG_GPACTION.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StGpAction;

public class MsgGpAction extends ISubMsg implements Parcelable {

	StGpAction msgAction;
    
	public MsgGpAction()
	{
		// Starts with a fresh StGpAction, so getGpAction returns non-null until setGpAction
		// replaces it, possibly with null.
		msgAction = new StGpAction();
	}
	
	public void setGpAction(StGpAction newAction){
		msgAction = newAction;
	}
	
	public StGpAction getGpAction()
	{
		return msgAction;
	}
	
	@Override
	public int getMsgType() 
	{
		return ISubMsg.MSG_GPACTION;
	}
	
	//从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层，使用和封装时相同的readTovoid
	
	public static final Parcelable.Creator<MsgGpAction> CREATOR = new Parcelable.Creator<MsgGpAction>() 
	{
		@Override
		public MsgGpAction createFromParcel(Parcel source)
		{
			// The write and read methods move no data, so the object rebuilt here carries only the
			// default StGpAction from the constructor, not the sender's action.
			MsgGpAction myParcelable = new MsgGpAction();
			myParcelable.readToParcel(source);
			return myParcelable;
		}
		
		@Override
		public MsgGpAction[] newArray(int size) 
		{
			return new MsgGpAction[size];
		}
		
		
	};
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	// 不写入任何数据
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
	}
	

	// 不读取任何数据
	public void readToParcel(Parcel src) 
	{
	}

}
