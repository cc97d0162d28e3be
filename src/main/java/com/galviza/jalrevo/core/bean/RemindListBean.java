package com.galviza.jalrevo.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用联系人的一条定期充值提醒。remindPeriod 为 day/week/month，remindHour 仅按天提醒时有值。
 */
public class RemindListBean implements Parcelable {

    // 1 表示开启
    public int reminder;
    public String remindPeriod;
    public String remindTime;
    public int remindHour;
    // Airtime 或 Data Bundle
    public String paymentType;
    // 已保存提醒的账户 id，编辑和删除时回传
    public String accountId;

    public RemindListBean() {
    }

    protected RemindListBean(Parcel in) {
        reminder = in.readInt();
        remindPeriod = in.readString();
        remindTime = in.readString();
        remindHour = in.readInt();
        paymentType = in.readString();
        accountId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reminder);
        dest.writeString(remindPeriod);
        dest.writeString(remindTime);
        dest.writeInt(remindHour);
        dest.writeString(paymentType);
        dest.writeString(accountId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemindListBean> CREATOR = new Creator<RemindListBean>() {
        @Override
        public RemindListBean createFromParcel(Parcel in) {
            return new RemindListBean(in);
        }

        @Override
        public RemindListBean[] newArray(int size) {
            return new RemindListBean[size];
        }
    };
}
