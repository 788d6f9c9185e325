/*
 * Describes message status for one session: a type string, the session's id and cid in a nested
 * StItem, an update time and a list of message ids. setId and setCid write into the StItem. The
 * whole object goes through Parcels in the order type, session, updatetime, msgids, and the Parcel
 * constructor reads them back in that same order.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StBase;

import java.util.ArrayList;
import java.util.List;

public class MessageStatus extends StBase implements Parcelable {

  public  String type;

  public  static class StItem implements  Parcelable{
        public String id;
        public String cid;

      @Override
      public void writeToParcel(Parcel dest, int flags) {
          dest.writeString(id);
          dest.writeString(cid);
      }

      @Override
      public int describeContents() {
          return 0;
      }

      public StItem(){

      }
      protected StItem(Parcel in) {
          id = in.readString();
          cid = in.readString();
      }

      public static final Creator<StItem> CREATOR = new Creator<StItem>() {
          @Override
          public StItem createFromParcel(Parcel in) {
              return new StItem(in);
          }

          @Override
          public StItem[] newArray(int size) {
              return new StItem[size];
          }
      };
  }
    /**
     * The default constructor leaves session non-null, which setId and setCid rely on; the Parcel
     * constructor instead keeps whatever readParcelable returns.
     */
    public  StItem session =new StItem();
    public  long   updatetime;
    public  List<String> msgids = new ArrayList<>();

    public MessageStatus(){

    }
    public void setId(String id){
        session.id = id;
    }

    public void setCid(String cid){
     session.cid=cid;
    }


    protected MessageStatus(Parcel in) {
      type=in.readString();
      // writeParcelable stores the class name before the fields, so readParcelable needs a class
      // loader that can find StItem to rebuild it.
      session= in.readParcelable(StItem.class.getClassLoader());
      updatetime=in.readLong();
      msgids=in.createStringArrayList();
    }



  @Override
  public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(session,flags);
        dest.writeLong(updatetime);
        dest.writeStringList(msgids);
  }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageStatus> CREATOR = new Creator<MessageStatus>() {
        @Override
        public MessageStatus createFromParcel(Parcel in) {
            return new MessageStatus(in);
        }

        @Override
        public MessageStatus[] newArray(int size) {
            return new MessageStatus[size];
        }
    };
}
