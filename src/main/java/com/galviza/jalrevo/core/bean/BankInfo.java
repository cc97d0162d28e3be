package com.galviza.jalrevo.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 银行信息。mmo 为 1 表示移动钱包；isHeader 为列表中的字母分组头。
 */
public class BankInfo implements Parcelable, SectionEntity, BaseData {

    // 收款方为 JalreVo 账户
    public static final int ACCOUNT_TYPE_JALREVO = 1;

    public String bankCode;
    public String bankName;
    public String bankUrl;
    public String bankMark;
    public String bankDarkMark;
    public String indexType;
    public String countryCode;
    public String cardNo;
    public String bankCardNo;
    public String recipientPhone;
    public int mmo;
    public int accountType;
    public String relationshipPic;
    public String relationshipDarkPic;
    public String label;
    public boolean isHeader;

    public BankInfo() {
    }

    protected BankInfo(Parcel in) {
        bankCode = in.readString();
        bankName = in.readString();
        bankUrl = in.readString();
        bankMark = in.readString();
        bankDarkMark = in.readString();
        indexType = in.readString();
        countryCode = in.readString();
        cardNo = in.readString();
        bankCardNo = in.readString();
        recipientPhone = in.readString();
        mmo = in.readInt();
        accountType = in.readInt();
        relationshipPic = in.readString();
        relationshipDarkPic = in.readString();
        label = in.readString();
        isHeader = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(bankUrl);
        dest.writeString(bankMark);
        dest.writeString(bankDarkMark);
        dest.writeString(indexType);
        dest.writeString(countryCode);
        dest.writeString(cardNo);
        dest.writeString(bankCardNo);
        dest.writeString(recipientPhone);
        dest.writeInt(mmo);
        dest.writeInt(accountType);
        dest.writeString(relationshipPic);
        dest.writeString(relationshipDarkPic);
        dest.writeString(label);
        dest.writeByte((byte) (isHeader ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}
