package com.galviza.jalrevo.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用收款人（受益人）。reminder 非 0 表示开启定期提醒，remindPeriod 为 day/week/month。
 */
public class CloseContactBean implements Parcelable {

    public String accountId;
    public String customerId;
    public String fullName;
    public String billerId;
    public String billerName;
    public String itemId;
    public String paymentItemName;
    public String icon;
    public Integer businessType;
    public long businessAmount;
    public int reminder;
    public String remindPeriod;
    public String remindTime;

    public CloseContactBean() {
    }

    protected CloseContactBean(Parcel in) {
        accountId = in.readString();
        customerId = in.readString();
        fullName = in.readString();
        billerId = in.readString();
        billerName = in.readString();
        itemId = in.readString();
        paymentItemName = in.readString();
        icon = in.readString();
        businessType = (Integer) in.readValue(Integer.class.getClassLoader());
        businessAmount = in.readLong();
        reminder = in.readInt();
        remindPeriod = in.readString();
        remindTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(customerId);
        dest.writeString(fullName);
        dest.writeString(billerId);
        dest.writeString(billerName);
        dest.writeString(itemId);
        dest.writeString(paymentItemName);
        dest.writeString(icon);
        dest.writeValue(businessType);
        dest.writeLong(businessAmount);
        dest.writeInt(reminder);
        dest.writeString(remindPeriod);
        dest.writeString(remindTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloseContactBean> CREATOR = new Creator<CloseContactBean>() {
        @Override
        public CloseContactBean createFromParcel(Parcel in) {
            return new CloseContactBean(in);
        }

        @Override
        public CloseContactBean[] newArray(int size) {
            return new CloseContactBean[size];
        }
    };
}
