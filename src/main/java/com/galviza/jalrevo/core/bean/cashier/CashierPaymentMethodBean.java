/*
 * Holds one payment option shown by the cashier: display data (showName, logoUrl, itemViewType,
 * showInPreview) together with account and card details and balances. Two instances count as equal
 * by payType plus either accountId or cardNo, which lets lists and sets find the same option
 * again. The object travels between Android components as a Parcelable. writeToParcel, the Parcel
 * constructor and readFromParcel all handle the fields in one fixed order, and that order is the
 * wire format, so a field added or moved in one must change identically in the other two.
 */
package com.galviza.jalrevo.core.bean.cashier;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class CashierPaymentMethodBean implements Parcelable {

    /**
     * Values for itemViewType; a new bean starts as ITEM_VIEW_TYPE_NORMAL, and the value survives
     * parceling as the final int.
     */
    public static final int ITEM_VIEW_TYPE_NORMAL = 33;
    public static final int ITEM_VIEW_TYPE_FLEXI_GUIDE = 34;
    public static final int ITEM_VIEW_TYPE_COMBINATION = 35;

    /**
     * These four display fields are written after all account fields, at the end of the parcel.
     */
    public boolean showInPreview = false;
    public int itemViewType = ITEM_VIEW_TYPE_NORMAL;
    public String showName;
    public String logoUrl;

    public String accountId;
    public int accountStatus;
    /**
     * Balances and paymentMethodsDiscount are longs and must stay writeLong/readLong pairs; a
     * width mismatch would misalign every field read after it.
     */
    public long availableBalance;
    public String cardNo;
    public String cardType;
    public String countryCode;
    public String currency;
    public String cvv;
    public String cardPin;
    public String expiryMonth;
    public String expiryYear;
    public String memberId;
    public String partnerAccNo;
    public String partnerBankCode;
    public String remark;
    public String bankName;
    public String bankUrl;
    public String bankCode;
    public long reservedBalance;
    public int senderAccountType;
    public String token;
    public long unclearedBalance;
    public int payType;
    public int reUseable;
    public String bankAccountNo;
    public int defaultPayFlag;
    public boolean enable;
    public String tips;
    public String acTips;
    public String okcardTips;
    public long paymentMethodsDiscount;
    public boolean expiryFlag;
    public boolean needSign;
    public boolean defaultMethodFlag;


    public CashierPaymentMethodBean() {

    }

    /**
     * Only payType 1 and 2 can compare equal: type 1 compares accountId and type 2 compares
     * cardNo, each null-safe. For example, two beans with payType 1 and accountId "A" are equal
     * even if their cardNo values differ. With any other payType, or an object of another class,
     * equals returns false whatever the fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CashierPaymentMethodBean) {
            CashierPaymentMethodBean bean = (CashierPaymentMethodBean) obj;
            if (bean.payType == payType) {
                // pay type 1 compares by account, 2 by card number
                if (payType == 1) {
                    return accountId == null ? bean.accountId == null : accountId.equals(bean.accountId);
                } else if (payType == 2) {
                    return cardNo == null ? bean.cardNo == null : cardNo.equals(bean.cardNo);
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: for payType 1 with a null accountId the result is 31*1+0 = 31,
        // so equal beans of type 1 or 2 share a hash.
        if (payType == 1) {
            return 31 * payType + (accountId == null ? 0 : accountId.hashCode());
        } else if (payType == 2) {
            return 31 * payType + (cardNo == null ? 0 : cardNo.hashCode());
        }
        // Other pay types fall back to Object's identity hash.
        return super.hashCode();
    }

    @NotNull
    public boolean isSelfMethod() {
        // True when senderAccountType is 1, 40 or 28, or when payType is 36; any one match is
        // enough.
        return senderAccountType == 1
                || senderAccountType == 40
                || senderAccountType == 28
                || payType == 36
        ;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Refills an existing instance, reading in exactly the order writeToParcel writes and
     * repeating the Parcel constructor's steps; the two readers must change together.
     */
    public void readFromParcel(Parcel source) {
        this.accountId = source.readString();
        this.accountStatus = source.readInt();
        this.availableBalance = source.readLong();
        this.cardNo = source.readString();
        this.cardType = source.readString();
        this.countryCode = source.readString();
        this.currency = source.readString();
        this.cvv = source.readString();
        this.cardPin = source.readString();
        this.expiryMonth = source.readString();
        this.expiryYear = source.readString();
        this.memberId = source.readString();
        this.partnerAccNo = source.readString();
        this.partnerBankCode = source.readString();
        this.remark = source.readString();
        this.bankName = source.readString();
        this.bankUrl = source.readString();
        this.bankCode = source.readString();
        this.reservedBalance = source.readLong();
        this.senderAccountType = source.readInt();
        this.token = source.readString();
        this.unclearedBalance = source.readLong();
        this.payType = source.readInt();
        this.reUseable = source.readInt();
        this.bankAccountNo = source.readString();
        this.defaultPayFlag = source.readInt();
        // Booleans travel as one byte each: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        this.enable = source.readByte() != 0;
        this.tips = source.readString();
        this.acTips = source.readString();
        this.okcardTips = source.readString();
        this.paymentMethodsDiscount = source.readLong();
        this.expiryFlag = source.readByte() != 0;
        this.needSign = source.readByte() != 0;
        this.defaultMethodFlag = source.readByte() != 0;
        this.showInPreview = source.readByte() != 0;
        this.showName = source.readString();
        this.logoUrl = source.readString();
        this.itemViewType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout, ending with itemViewType; the write and read
        // field sequences must match one for one.
        dest.writeString(this.accountId);
        dest.writeInt(this.accountStatus);
        dest.writeLong(this.availableBalance);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardType);
        dest.writeString(this.countryCode);
        dest.writeString(this.currency);
        dest.writeString(this.cvv);
        dest.writeString(this.cardPin);
        dest.writeString(this.expiryMonth);
        dest.writeString(this.expiryYear);
        dest.writeString(this.memberId);
        dest.writeString(this.partnerAccNo);
        dest.writeString(this.partnerBankCode);
        dest.writeString(this.remark);
        dest.writeString(this.bankName);
        dest.writeString(this.bankUrl);
        dest.writeString(this.bankCode);
        dest.writeLong(this.reservedBalance);
        dest.writeInt(this.senderAccountType);
        dest.writeString(this.token);
        dest.writeLong(this.unclearedBalance);
        dest.writeInt(this.payType);
        dest.writeInt(this.reUseable);
        dest.writeString(this.bankAccountNo);
        dest.writeInt(this.defaultPayFlag);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.tips);
        dest.writeString(this.acTips);
        dest.writeString(this.okcardTips);
        dest.writeLong(this.paymentMethodsDiscount);
        dest.writeByte(this.expiryFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultMethodFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showInPreview ? (byte) 1 : (byte) 0);
        dest.writeString(this.showName);
        dest.writeString(this.logoUrl);
        dest.writeInt(this.itemViewType);
    }

    /**
     * Called from CREATOR.createFromParcel; it sets the same fields in the same order as
     * readFromParcel.
     */
    public CashierPaymentMethodBean(Parcel in) {
        this.accountId = in.readString();
        this.accountStatus = in.readInt();
        this.availableBalance = in.readLong();
        this.cardNo = in.readString();
        this.cardType = in.readString();
        this.countryCode = in.readString();
        this.currency = in.readString();
        this.cvv = in.readString();
        this.cardPin = in.readString();
        this.expiryMonth = in.readString();
        this.expiryYear = in.readString();
        this.memberId = in.readString();
        this.partnerAccNo = in.readString();
        this.partnerBankCode = in.readString();
        this.remark = in.readString();
        this.bankName = in.readString();
        this.bankUrl = in.readString();
        this.bankCode = in.readString();
        this.reservedBalance = in.readLong();
        this.senderAccountType = in.readInt();
        this.token = in.readString();
        this.unclearedBalance = in.readLong();
        this.payType = in.readInt();
        this.reUseable = in.readInt();
        this.bankAccountNo = in.readString();
        this.defaultPayFlag = in.readInt();
        this.enable = in.readByte() != 0;
        this.tips = in.readString();
        this.acTips = in.readString();
        this.okcardTips = in.readString();
        this.paymentMethodsDiscount = in.readLong();
        this.expiryFlag = in.readByte() != 0;
        this.needSign = in.readByte() != 0;
        this.defaultMethodFlag = in.readByte() != 0;
        this.showInPreview = in.readByte() != 0;
        this.showName = in.readString();
        this.logoUrl = in.readString();
        this.itemViewType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild beans and arrays from a Parcel;
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<CashierPaymentMethodBean> CREATOR = new Parcelable.Creator<CashierPaymentMethodBean>() {
        @Override
        public CashierPaymentMethodBean createFromParcel(Parcel source) {
            return new CashierPaymentMethodBean(source);
        }

        @Override
        public CashierPaymentMethodBean[] newArray(int size) {
            return new CashierPaymentMethodBean[size];
        }
    };
}
