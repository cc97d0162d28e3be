/*
 * Shared base for user-info requests: address fields from state down to street, plus KYC answers
 * that subclasses inherit and, in the Parcelable ones, write into their parcels.
 */
package com.galviza.jalrevo.account.bean.req;

public class BaseUserInfoReq {

    public String stateCode;
    public String stateName;
    public String areaCode;
    public String areaName;
    public String lgaCode;
    public String lgaName;
    public String street;
    //以下字段为KYC设置的字段
    //行业
    public String industry;
    //职业
    public String profession;
    //收入来源
    public String sourceOfFunds;
    //年收入范围
    public String annualIncome;
    //政治敏感人物
    public Boolean politicallyExposedPerson;
    //政治敏感人物担任职位
    public String positionHeld;
    //国籍
    public String nationality;
    //受政治影响情况
    public Boolean currentPolitically;
}
