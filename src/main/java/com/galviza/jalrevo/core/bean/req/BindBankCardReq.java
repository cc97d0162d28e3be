/*
 * Carries a bank card's number, PIN, CVV, expiry, bank details and three int flags, and implements
 * Parcelable so it can travel between Android components. writeToParcel writes eight strings and
 * then three ints, and the Parcel constructor reads them back in that same order. Because Parcel
 * is positional, the two sequences must stay in step.
 */
package com.galviza.jalrevo.core.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class BindBankCardReq implements Parcelable {
    public int bankCardStatus;
    public String bankCode;
    public String cardCvv;
    public String cardExpiryMon;
    public String cardExpiryYear;
    public String cardNo;
    public String cardPin;
    public String bankName;
    public String bankUrl;
    /**
     * When source is not set it is 0, which matches neither listed value.
     */
    public int source; //1->智能收银台绑卡；2->传入银行码需要查询卡号
    public int cardBusinessType; //1->exchange中的绑卡，需要校验、鉴权

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the order in which the fields are declared. Only its match
        // with the reads in the Parcel constructor matters.
        dest.writeString(this.cardNo);
        dest.writeString(this.cardPin);
        dest.writeString(this.cardCvv);
        dest.writeString(this.cardExpiryMon);
        dest.writeString(this.cardExpiryYear);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankUrl);
        // The ints come after all the strings. Moving one write without its matching read would
        // make readInt consume string data.
        dest.writeInt(this.bankCardStatus);
        dest.writeInt(this.source);
        dest.writeInt(this.cardBusinessType);
    }

    /**
     * The empty constructor lets callers fill the public fields before parcelling.
     */
    public BindBankCardReq() {
    }

    public BindBankCardReq(Parcel in) {
        this.cardNo = in.readString();
        this.cardPin = in.readString();
        this.cardCvv = in.readString();
        this.cardExpiryMon = in.readString();
        this.cardExpiryYear = in.readString();
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.bankUrl = in.readString();
        this.bankCardStatus = in.readInt();
        this.source = in.readInt();
        this.cardBusinessType = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances through the Parcel constructor; newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<BindBankCardReq> CREATOR = new Parcelable.Creator<BindBankCardReq>() {
        @Override
        public BindBankCardReq createFromParcel(Parcel source) {
            return new BindBankCardReq(source);
        }

        @Override
        public BindBankCardReq[] newArray(int size) {
            return new BindBankCardReq[size];
        }
    };
}
