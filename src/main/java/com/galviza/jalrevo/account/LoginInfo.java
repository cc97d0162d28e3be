package com.galviza.jalrevo.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's token, member id, phone number and full name, as handed to another process
 * through ILoginInfoInterface. The fields are parcelled in that order.
 */
public class LoginInfo implements Parcelable {
    public String token;
    public String memberId;
    public String phoneNumber;
    public String fullName;

    public LoginInfo() {
    }

    protected LoginInfo(Parcel in) {
        token = in.readString();
        memberId = in.readString();
        phoneNumber = in.readString();
        fullName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(memberId);
        dest.writeString(phoneNumber);
        dest.writeString(fullName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
