package com.galviza.analysis.data.bean.req;

/**
 * Device and app fields sent with each ad event; CommonReqUtil.getCommonHead fills all but
 * behaviorId, which the sender sets.
 */
public class CommonReqHead {
    public String behaviorId;
    public String gaid;
    public String imei;
    public String macAddress;
    public String operSystem;
    public String ip;
    public long eventTime;
    public long createTime;
    public String applicationId;
    public String appVersion;
    public int appVersionCode;
    public String appIdentifier;
    public String SDKVersion;
}
