/*
 * A Parcelable request that carries page texts, an address and a coordinate pair held as strings.
 * getLocation turns the coordinate strings into a LatLng. writeToParcel, the Parcel constructor
 * and readFromParcel must all use the same field order, or the values land in the wrong fields.
 */
package com.galviza.jalrevo.common.export.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class PickLocationReq implements Parcelable {
    //请求页面 title
    public String title;
    public String subTitle;
    //请求页面 message
    public String message;
    public String address;

    public String latitude;

    public String longitude;

    public PickLocationReq() {
    }

    /**
     * Returns null when either coordinate is null or not numeric, because parseDouble throws
     * NullPointerException or NumberFormatException and both are caught. For example, latitude
     * "12.5" with longitude "abc" gives null.
     */
    public LatLng getLocation() {
        try {
            final double lat = Double.parseDouble(latitude);
            final double lng = Double.parseDouble(longitude);
            return new LatLng(lat, lng);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Refills an existing object using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        message = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Parcelable requires CREATOR; it delegates to the Parcel constructor.
     */
    public static final Creator<PickLocationReq> CREATOR = new Creator<PickLocationReq>() {
        public PickLocationReq createFromParcel(Parcel in) {
            return new PickLocationReq(in);
        }

        public PickLocationReq[] newArray(int size) {
            return new PickLocationReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract both readers rely on.
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(message);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    public PickLocationReq(Parcel parcel) {
        title = parcel.readString();
        subTitle = parcel.readString();
        message = parcel.readString();
        address = parcel.readString();
        latitude = parcel.readString();
        longitude = parcel.readString();
    }
}
