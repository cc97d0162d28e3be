/*
 * Holds one bank's cash-in instruction card (background, two icons, name and text items, app URL)
 * and implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle fields in the same order, and the nested InstructionTextItem
 * values go through that class's own Parcelable code.
 */
package com.galviza.jalrevo.cash_in.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCashInInstructionBean implements Parcelable {

    public String bankBackground;
    public String bankIcon1;
    public String bankIcon2;
    public InstructionTextItem bankName;
    public InstructionTextItem text1;

    public String appUrl;

    public BankCashInInstructionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankBackground);
        dest.writeString(this.bankIcon1);
        dest.writeString(this.bankIcon2);
        dest.writeParcelable(this.bankName, flags);
        dest.writeParcelable(this.text1, flags);
        dest.writeString(this.appUrl);
    }

    public BankCashInInstructionBean(Parcel in) {
        this.bankBackground = in.readString();
        this.bankIcon1 = in.readString();
        this.bankIcon2 = in.readString();
        // Passes InstructionTextItem's class loader so readParcelable can find its CREATOR; a null
        // written by writeParcelable reads back as null.
        this.bankName = in.readParcelable(InstructionTextItem.class.getClassLoader());
        this.text1 = in.readParcelable(InstructionTextItem.class.getClassLoader());
        this.appUrl = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<BankCashInInstructionBean> CREATOR = new Creator<BankCashInInstructionBean>() {
        @Override
        public BankCashInInstructionBean createFromParcel(Parcel source) {
            return new BankCashInInstructionBean(source);
        }

        @Override
        public BankCashInInstructionBean[] newArray(int size) {
            return new BankCashInInstructionBean[size];
        }
    };
}
