/*
 * Adds an email and an address flag to the history request and lets the object pass through a
 * Parcel.
 */
package com.galviza.jalrevo.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class TransHistroyDownReq extends TransHistoryReq implements Parcelable {
    public String receiveEmail;// 接受邮箱
    public int includeAddress;// 是否包含地址

    public TransHistroyDownReq(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four fields in a fixed order that the Parcel constructor reads back. Every other
     * field, including receiveEmail, includeAddress, status and the paging fields, is not written
     * and comes back as null or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.beginTime);
        parcel.writeLong(this.endTime);
        parcel.writeInt(this.inOutFlag);
        parcel.writeString(this.transType);
    }


    public static final Parcelable.Creator<TransHistroyDownReq> CREATOR = new Parcelable.Creator<TransHistroyDownReq>() {
        @Override
        public TransHistroyDownReq createFromParcel(Parcel source) {
            return new TransHistroyDownReq(source);
        }

        @Override
        public TransHistroyDownReq[] newArray(int size) {
            return new TransHistroyDownReq[size];
        }
    };

    /**
     * Reads long, long, int, String in the same order writeToParcel wrote them. Reordering either
     * side shifts every value read after the change.
     */
    public TransHistroyDownReq(Parcel in){
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.inOutFlag = in.readInt();
        this.transType = in.readString();
    }
}
