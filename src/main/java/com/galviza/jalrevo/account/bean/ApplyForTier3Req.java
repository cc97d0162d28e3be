package com.galviza.jalrevo.account.bean;

/** A tier 3 application: the kind and number of the ID and the uploaded ID picture. */
public class ApplyForTier3Req {
    public String idType;
    public String idNo;
    public String idImg;
}
