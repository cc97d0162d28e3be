/*
 * Carries a bank account's number, bank code, reference, birth date, BVN and mobile as a
 * Parcelable, so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the six strings in the same order.
 */
package com.galviza.jalrevo.core.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class AddBankAccSendOtpReq implements Parcelable {
    public String accountNo;
    public String bankCode;
    public String reference;
    public String birth;//生日:20210101
    public String bvn;
    public String mobile;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position, not by name, so this write order must match the reads
        // in the Parcel constructor; reordering one side shifts every later field into the wrong
        // slot.
        dest.writeString(this.accountNo);
        dest.writeString(this.bankCode);
        dest.writeString(this.reference);
        dest.writeString(this.birth);
        dest.writeString(this.bvn);
        dest.writeString(this.mobile);
    }

    /**
     * The empty constructor lets callers fill the public fields directly.
     */
    public AddBankAccSendOtpReq() {
    }

    public AddBankAccSendOtpReq(Parcel in) {
        this.accountNo = in.readString();
        this.bankCode = in.readString();
        this.reference = in.readString();
        this.birth = in.readString();
        this.bvn = in.readString();
        this.mobile = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates, so its elements start as null.
     */
    public static final Parcelable.Creator<AddBankAccSendOtpReq> CREATOR = new Parcelable.Creator<AddBankAccSendOtpReq>() {
        @Override
        public AddBankAccSendOtpReq createFromParcel(Parcel source) {
            return new AddBankAccSendOtpReq(source);
        }

        @Override
        public AddBankAccSendOtpReq[] newArray(int size) {
            return new AddBankAccSendOtpReq[size];
        }
    };
}
