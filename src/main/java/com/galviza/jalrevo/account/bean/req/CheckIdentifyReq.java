/*
 * Carries an identity check: verification type and number, bank code, phone, face token, name
 * parts, birthday, gender and a real-name flag, on top of the address and KYC fields from
 * AddUserExtraInfoReq and BaseUserInfoReq. It can be passed between Android components as a
 * Parcel. writeToParcel, readFromParcel and the Parcel constructor share one fixed sequence of
 * twenty-seven values, so all three must change together. Reading in any other order shifts every
 * later value into the wrong field.
 */
package com.galviza.jalrevo.account.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckIdentifyReq extends AddUserExtraInfoReq implements Parcelable {

    /**
     * ==实名认证==
     */
    public boolean identityAuthen;

    /**
     * ==实名认证==
     * 手机号
     */
    public String phone;
    /**
     * ==实名认证==
     * bankCode 银行code
     */
    public String bankCode;

    /**
     * Sits between street and the KYC fields in the parcel sequence, at position nineteen.
     */
    public String temporaryToken;

    /**
     * Sets only the phone; other fields keep their defaults, null for objects and false for
     * identityAuthen.
     */
    public CheckIdentifyReq(String phoneNumber) {
        this.phone = phoneNumber;
    }

    /**
     * Overwrites this instance's fields from a Parcel in writeToParcel's order, letting a caller
     * reuse an existing object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel in) {
        verifyType = in.readInt();
        verifyNum = in.readString();
        bankCode = in.readString();
        phone = in.readString();
        faceToken = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        middleName = in.readString();
        birthday = in.readString();
        gender = in.readString();
        identityAuthen = in.readByte() != 0;
        stateCode = in.readString();
        stateName = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        lgaCode = in.readString();
        lgaName = in.readString();
        street = in.readString();
        // industry(行业) profession(职业) sourceOfFunds（收入来源）annualIncome(年收入范围) && politicallyExposedPerson(政治敏感人物) positionHeld(政治敏感人物担任职位) nationality(国籍)
        temporaryToken = in.readString();
        industry = in.readString();
        profession = in.readString();
        sourceOfFunds = in.readString();
        annualIncome = in.readString();
        politicallyExposedPerson = in.readByte() != 0;
        positionHeld = in.readString();
        currentPolitically = in.readByte() != 0;
        nationality = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // verifyType goes out as an int, first in the sequence, and comes back through readInt.
        dest.writeInt(verifyType);
        dest.writeString(verifyNum);
        dest.writeString(bankCode);
        dest.writeString(phone);
        dest.writeString(faceToken);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(middleName);
        dest.writeString(birthday);
        dest.writeString(gender);
        // The flag becomes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(identityAuthen ? (byte) 1 : (byte) 0);
        dest.writeString(stateCode);
        dest.writeString(stateName);
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(lgaCode);
        dest.writeString(lgaName);
        dest.writeString(street);
        // industry(行业) profession(职业) sourceOfFunds（收入来源）annualIncome(年收入范围) && politicallyExposedPerson(政治敏感人物) positionHeld(政治敏感人物担任职位) nationality(国籍)
        dest.writeString(temporaryToken);
        dest.writeString(industry);
        dest.writeString(profession);
        dest.writeString(sourceOfFunds);
        dest.writeString(annualIncome);
        dest.writeByte(politicallyExposedPerson ? (byte) 1 : (byte) 0);
        dest.writeString(positionHeld);
        dest.writeByte(currentPolitically ? (byte) 1 : (byte) 0);
        dest.writeString(nationality);
    }

    /**
     * Rebuilds a request for CREATOR, reading values exactly as writeToParcel wrote them:
     * verifyType first, bankCode third, phone fourth, identityAuthen eleventh and nationality
     * twenty-seventh.
     */
    public CheckIdentifyReq(Parcel in) {
        verifyType = in.readInt();
        verifyNum = in.readString();
        bankCode = in.readString();
        phone = in.readString();
        faceToken = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        middleName = in.readString();
        birthday = in.readString();
        gender = in.readString();
        identityAuthen = in.readByte() != 0;
        stateCode = in.readString();
        stateName = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        lgaCode = in.readString();
        lgaName = in.readString();
        street = in.readString();
        // temporaryToken comes right after street and ahead of industry, matching writeToParcel.
        temporaryToken = in.readString();
        industry = in.readString();
        profession = in.readString();
        sourceOfFunds = in.readString();
        annualIncome = in.readString();
        politicallyExposedPerson = in.readByte() != 0;
        positionHeld = in.readString();
        currentPolitically = in.readByte() != 0;
        nationality = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero since no field written is a file descriptor.
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<CheckIdentifyReq> CREATOR = new Creator<CheckIdentifyReq>() {
        @Override
        public CheckIdentifyReq createFromParcel(Parcel in) {
            return new CheckIdentifyReq(in);
        }

        @Override
        public CheckIdentifyReq[] newArray(int size) {
            return new CheckIdentifyReq[size];
        }
    };
}
