/*
 * Response extending CommonResult whose data holds one member's profile in public fields:
 * identity, contact, names, account numbers, status and display strings, plus a few flags. data is
 * null until assigned. The fields are read and written directly, without accessors.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;

public class QueryMemberDetailResp extends CommonResult {

    public Data data;

    /**
     * Serializable, and every field is a primitive or a String, so the whole object can go through
     * Java serialization. Adding a field of a non-serializable type would make that fail at
     * runtime with NotSerializableException.
     */
    public static class Data implements Serializable {
        public int id;
        public int keywordType;
        public String memberId;
        public String phone;
        public String email;
        public String bvn;
        public String firstName;
        public String middleName;
        public String lastName;
        public String birthday;
        public String gender;
        public String countryCode;
        public int businessType;
        public String nickName;
        public String headPortrait;
        public String cardNo;
        public boolean authen;
        public boolean agent;
        public boolean owner;
        public String accountTierTips;
        public String mobileMoneyAccountTier;
        public long createTime;
        public String memberStatus;
        public String ppAccountNo;
        public String partnerAccountNo;
        public String transType;
        public String remark;
        public String fullName;
        public String accountNo;
        public String agentMemberId;
        public String userEmail;
        public String memberName;
        public String headTitle;
        public String headSubTitle;
        public String cashBackPictureUrl;
        public String facebookName;
        public String jalreVoTag;
        public String pinStatus;
        /**
         * isSelected and isBeneficiary are plain public booleans that default to false; they are
         * read as fields, not through accessor methods.
         */
        public boolean isSelected;
        public boolean isBeneficiary;

    }
}
