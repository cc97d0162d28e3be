/*
 * Carries a balance application: the phone, a verification token, a temporary token and campaign
 * content, plus the address and KYC fields inherited from BaseUserInfoReq. It can be passed
 * between Android components as a Parcel. writeToParcel writes nineteen values in a fixed order,
 * and readFromParcel and the Parcel constructor read them back in that same order. A field added
 * to one of the three must go in at the same position in the other two, or every later value is
 * read into the wrong field.
 */
package com.galviza.jalrevo.account.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyBalanceV2Req extends BaseUserInfoReq implements Parcelable {

    public String phone;
    public String verifyToken;
    public String temporaryToken;
    public String campaignContent;

    /**
     * Sets only the phone; every other field keeps its default of null until the caller assigns
     * it.
     */
    public ApplyBalanceV2Req(String phone) {
        this.phone = phone;
    }

    /**
     * Refills an existing instance from a Parcel, overwriting every field it reads, with the same
     * read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        phone = in.readString();
        verifyToken = in.readString();
        stateCode = in.readString();
        stateName = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        lgaCode = in.readString();
        lgaName = in.readString();
        street = in.readString();
        // industry(行业) profession(职业) sourceOfFunds（收入来源）annualIncome(年收入范围) && politicallyExposedPerson(政治敏感人物) positionHeld(政治敏感人物担任职位) nationality(国籍) currentPolitically（受政治影响情况）
        temporaryToken = in.readString();
        industry = in.readString();
        profession = in.readString();
        sourceOfFunds = in.readString();
        annualIncome = in.readString();
        // Booleans travel as one byte each: true is written as 1 and any non-zero byte reads back
        // as true, so a written 1 returns true and 0 returns false.
        politicallyExposedPerson = in.readByte() != 0;
        positionHeld = in.readString();
        currentPolitically = in.readByte() != 0;
        nationality = in.readString();
        campaignContent = in.readString();


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(verifyToken);
        dest.writeString(stateCode);
        dest.writeString(stateName);
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(lgaCode);
        dest.writeString(lgaName);
        dest.writeString(street);
        // industry(行业) profession(职业) sourceOfFunds（收入来源）annualIncome(年收入范围) && politicallyExposedPerson(政治敏感人物) positionHeld(政治敏感人物担任职位) nationality(国籍) currentPolitically（受政治影响情况）
        dest.writeString(temporaryToken);
        dest.writeString(industry);
        dest.writeString(profession);
        dest.writeString(sourceOfFunds);
        dest.writeString(annualIncome);
        dest.writeByte(politicallyExposedPerson ? (byte) 1 : (byte) 0);
        dest.writeString(positionHeld);
        dest.writeByte(currentPolitically ? (byte) 1 : (byte) 0);
        dest.writeString(nationality);
        dest.writeString(campaignContent);
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields written is a file descriptor.
        return 0;
    }

    /**
     * The Android framework calls createFromParcel to rebuild a request when an Intent or Bundle
     * holding one is unmarshalled. It calls newArray to allocate a typed array of nulls of the
     * given size.
     */
    public static final Creator<ApplyBalanceV2Req> CREATOR = new Creator<ApplyBalanceV2Req>() {
        @Override
        public ApplyBalanceV2Req createFromParcel(Parcel in) {
            return new ApplyBalanceV2Req(in);
        }

        @Override
        public ApplyBalanceV2Req[] newArray(int size) {
            return new ApplyBalanceV2Req[size];
        }
    };

    /**
     * Reads mirror writeToParcel position by position: phone is first, street ninth,
     * temporaryToken tenth, and campaignContent nineteenth and last.
     */
    public ApplyBalanceV2Req(Parcel in) {
        phone = in.readString();
        verifyToken = in.readString();
        stateCode = in.readString();
        stateName = in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        lgaCode = in.readString();
        lgaName = in.readString();
        street = in.readString();
        temporaryToken = in.readString();
        industry = in.readString();
        profession = in.readString();
        sourceOfFunds = in.readString();
        annualIncome = in.readString();
        politicallyExposedPerson = in.readByte() != 0;
        positionHeld = in.readString();
        currentPolitically = in.readByte() != 0;
        nationality = in.readString();
        campaignContent = in.readString();
    }
}
