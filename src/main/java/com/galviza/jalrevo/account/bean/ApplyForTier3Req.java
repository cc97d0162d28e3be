package com.galviza.jalrevo.account.bean;

/**
 * A tier 3 application: the kind and number of the ID and the uploaded ID picture, or the home
 * address (state, LGA, area, street) and the uploaded proof of address.
 */
public class ApplyForTier3Req {
    public String idType;
    public String idNo;
    public String idImg;
    public String stateName;
    public String lgaName;
    public String areaName;
    public String homeAddress;
    public String homeAddressImg;
}
