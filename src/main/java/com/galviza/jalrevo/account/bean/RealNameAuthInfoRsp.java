package com.galviza.jalrevo.account.bean;

/**
 * The user's identity verification as the server holds it: the tier reached, the linked ID and
 * BVN with their photos, and the limits of each tier. A null limit means no limit.
 */
public class RealNameAuthInfoRsp {

    public String mobileMoneyAccountTier;
    public String jumpPath;

    public String idNum;
    public String idImg;
    public String bvn;
    public IdPhotoInfo bvnInfo;
    public IdPhotoInfo ninInfo;

    public long transactionLimit;
    public TierLimit currentTierLimit;
    public TierLimit limitT1;
    public TierLimit limitT2;
    public TierLimit limitT3;
    public boolean canShowDefault;
    public String limitUpCopywriter;

    public static class TierLimit {
        public String name;
        public Long transactionLimit;
        public Long balanceLimit;
    }

    public static class IdPhotoInfo {
        public String s3Url;
    }
}
