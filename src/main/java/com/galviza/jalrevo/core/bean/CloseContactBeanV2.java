package com.galviza.jalrevo.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 常用联系人（带分组标签与定期提醒）
 */
public class CloseContactBeanV2 implements Parcelable {

    public String phone;
    public String tag;
    public String relationshipPic;
    // 为 true 时不可编辑
    public boolean notEditable;
    public List<RemindListBean> remindList;

    public CloseContactBeanV2() {
    }

    protected CloseContactBeanV2(Parcel in) {
        phone = in.readString();
        tag = in.readString();
        relationshipPic = in.readString();
        notEditable = in.readByte() != 0;
        remindList = in.createTypedArrayList(RemindListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(tag);
        dest.writeString(relationshipPic);
        dest.writeByte((byte) (notEditable ? 1 : 0));
        dest.writeTypedList(remindList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloseContactBeanV2> CREATOR = new Creator<CloseContactBeanV2>() {
        @Override
        public CloseContactBeanV2 createFromParcel(Parcel in) {
            return new CloseContactBeanV2(in);
        }

        @Override
        public CloseContactBeanV2[] newArray(int size) {
            return new CloseContactBeanV2[size];
        }
    };
}
