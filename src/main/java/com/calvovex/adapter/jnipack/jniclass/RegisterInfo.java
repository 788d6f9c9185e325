/*
 * Builds a registration request: cmd defaults to register, login data sits in a nested AccountAuth
 * and contact data in a nested AccountInfo. The setters and getters reach through those two nested
 * objects. The whole request goes through Parcels as cmd followed by the two nested Parcelables,
 * each writing its own strings in field order.
 */
package com.calvovex.adapter.jnipack.jniclass;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvovex.adapter.group.StBase;

public class RegisterInfo extends StBase implements Parcelable {

	public String cmd;

	/**
	 * Package-private nested holder for user, passwd and name; its Parcel constructor reads them
	 * in the same order that its writeToParcel writes them.
	 */
	static class AccountAuth implements Parcelable{
		public String user;
		public String passwd;
		public String name;

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(user);
			dest.writeString(passwd);
			dest.writeString(name);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public AccountAuth(){

		}
		protected AccountAuth(Parcel in) {
			user = in.readString();
			passwd = in.readString();
			name = in.readString();
		}

		public static final Creator<AccountAuth> CREATOR = new Creator<AccountAuth>() {
			@Override
			public AccountAuth createFromParcel(Parcel in) {
				return new AccountAuth(in);
			}

			@Override
			public AccountAuth[] newArray(int size) {
				return new AccountAuth[size];
			}
		};
	}
	public AccountAuth user;

	/**
	 * Package-private nested holder for contact fields, parcelled in the order email, tel, phone,
	 * fax; the setters below come in a different order, which does not affect the Parcel layout.
	 */
	static class AccountInfo implements Parcelable{
		public String email;
		public String tel;
		public String phone;
		public String fax;

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(email);
			dest.writeString(tel);
			dest.writeString(phone);
			dest.writeString(fax);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public AccountInfo(){

		}
		protected AccountInfo(Parcel in) {
			email = in.readString();
			tel=in.readString();
			phone=in.readString();
			fax=in.readString();
		}

		public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
			@Override
			public AccountInfo createFromParcel(Parcel in) {
				return new AccountInfo(in);
			}

			@Override
			public AccountInfo[] newArray(int size) {
				return new AccountInfo[size];
			}
		};
	}
	public AccountInfo info;


	/**
	 * Creates both nested objects up front because every setter and getter dereferences user or
	 * info.
	 */
	public RegisterInfo(){
		cmd="register";
		user=new AccountAuth();
		info=new AccountInfo();
	}
	/**
	 * readParcelable needs each nested class's loader to rebuild it, and it returns whatever was
	 * written, so a nested object sent through the Parcel as null stays null here.
	 */
	protected RegisterInfo(Parcel in) {
		cmd=in.readString();

		user=in.readParcelable(AccountAuth.class.getClassLoader());

		info=in.readParcelable(AccountInfo.class.getClassLoader());
	}

	/**
	 * Each setter writes one field of a nested object, so the order of the setter calls does not
	 * matter.
	 */
	public void setUser(String user){
		this.user.user=user;
	}
	public void setPasswd(String passwd){
		this.user.passwd=passwd;
	}
	public void setName(String name){
		this.user.name=name;
	}
	public void setMail(String email){
		this.info.email=email;
	}
	public void setPhone(String phone){
		this.info.phone=phone;
	}
	public void setTel(String tel){
		this.info.tel = tel;
	}
	public void setFax(String fax){
		this.info.fax=fax;
	}
	public  String getUser(String file){
		return this.user.user;
	}
	public  String getPasswd(String file){
		return this.user.passwd;
	}
	public  String getName(String file){
		return this.user.name;
	}
	public  String getMail(String file){
		return this.info.email;
	}
	public  String getPhone(String file){
		return this.info.phone;
	}
	public  String getTel(String file){
		return this.info.tel;
	}
	public  String getFax(String file){
		return this.info.fax;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cmd);
    	dest.writeParcelable(user,flags);
		dest.writeParcelable(info,flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<RegisterInfo> CREATOR = new Creator<RegisterInfo>() {
		@Override
		public RegisterInfo createFromParcel(Parcel in) {
			return new RegisterInfo(in);
		}

		@Override
		public RegisterInfo[] newArray(int size) {
			return new RegisterInfo[size];
		}
	};
}
