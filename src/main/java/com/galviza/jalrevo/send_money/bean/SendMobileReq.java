package com.galviza.jalrevo.send_money.bean;

import java.io.Serializable;

/**
 * The JalreVo user a transfer goes to, as the member lookup (or the typed phone number) gave it.
 */
public class SendMobileReq implements Serializable {

    public String recipientPhone;
    public String recipientNickname;
    public String recipientFirstName;
    public String recipientLastName;
    public String recipientFullName;
    public String recipientAvatar;
    public String recipientEmail;
    public String recipientMemberId;
    public String accountNo;
    public boolean isMember;
    public boolean isAuthed;
    public boolean isAgent;
    public String mobileMoneyAccountTier;
    public String accountTierTips;
    public String jalreVoTag;
    public String facebookName;
    public int businessTypeTemp;
    public int relationship;
    public String relationshipPic;
    /** The account number read from the payee's QR code, when the transfer started from a scan. */
    public String payeeQRAccountNo;
    /** The send: amount in minor units, country and currency of the sender, purpose and note. */
    public long amount;
    public String countryCode;
    public String currency;
    public int transferPurpose;
    public String remark;

    public String getPayeeQRAccountNo() {
        return payeeQRAccountNo;
    }
}
