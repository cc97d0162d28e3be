/*
 * Carries a linked external account's id, reference, channel, auth URL, auth model and status, and
 * can travel between Android components as a Parcelable. The constructor that reads a Parcel and
 * writeToParcel must handle the six strings in the same order.
 */
package com.galviza.jalrevo.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkedAccountDataInfo implements Parcelable {
    public String accountId;
    public String referenceId;
    public String channel;
    public String authUrl;
    public String authModel;
    public String status;

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side shifts every
     * value into the wrong field.
     */
    public LinkedAccountDataInfo(Parcel in) {
        this.accountId = in.readString();
        this.referenceId = in.readString();
        this.channel = in.readString();
        this.authUrl = in.readString();
        this.authModel = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LinkedAccountDataInfo> CREATOR = new Creator<LinkedAccountDataInfo>() {
        @Override
        public LinkedAccountDataInfo createFromParcel(Parcel in) {
            return new LinkedAccountDataInfo(in);
        }

        @Override
        public LinkedAccountDataInfo[] newArray(int size) {
            return new LinkedAccountDataInfo[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so null fields come back as null on the reading side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.accountId);
        parcel.writeString(this.referenceId);
        parcel.writeString(this.channel);
        parcel.writeString(this.authUrl);
        parcel.writeString(this.authModel);
        parcel.writeString(this.status);
    }
}
