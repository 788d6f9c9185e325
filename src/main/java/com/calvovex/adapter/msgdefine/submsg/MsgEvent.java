/*
 * Event-action message part holding an event name, an integer action and a body string, with
 * getters, setters and Parcelable support; getMsgType reports MSG_EVENT_ACTION.
 */
package com.calvovex.adapter.msgdefine.submsg;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgEvent extends ISubMsg implements Parcelable {

    public String event;
    public int action;
    public String body;

    public void setEvent(String event){
        this.event = event;
    }

    public void setAction(int action){
        this.action = action;
    }

    public void setBody(String body){
        this.body = body;
    }

    public String getEvent(){
        return event;
    }

    public int getAction(){
        return action;
    }

    public String getBody(){
        return body;
    }


    @Override
    public int getMsgType() {
        return ISubMsg.MSG_EVENT_ACTION;
    }

    public MsgEvent() {

    }

    //从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层，使用和封装时相同的readTovoid

    public static final Parcelable.Creator<MsgEvent> CREATOR = new Parcelable.Creator<MsgEvent>() {
        @Override
        public MsgEvent createFromParcel(Parcel source) {
            // Builds a default instance first, then readToParcel overwrites all three fields from
            // the parcel.
            MsgEvent myParcelable = new MsgEvent();
            myParcelable.readToParcel(source);
            return myParcelable;
        }

        @Override
        public MsgEvent[] newArray(int size) {
            return new MsgEvent[size];
        }

    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //Parcel容器内写入数据的叫什么，而readTovoid方法就是用来读取后变长什么的
        dest.writeString(event);
        // The sequence is string, int, string, and readToParcel reads the same sequence, so a new
        // field must be added at the same position on both sides.
        dest.writeInt(action);
        dest.writeString(body);
    }


    public void readToParcel(Parcel src) {
        //注意，此处的读值顺序应该与写值顺序相同，才能正常读出
        event = src.readString();
        action = src.readInt();
        body = src.readString();
    }

}
