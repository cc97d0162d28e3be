package com.galviza.analysis.data.bean.req;

/**
 * The head of page events: the fields of CommonReqHead plus device and network details.
 */
public class CommonReqHeadNew {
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
    public String sdkVersion;
    public String sdkType;
    public String manufacturer;
    public String model;
    public String osVersion;
    public boolean wifi;
    public String carrier;
    public String networkType;
    public String deviceId;
}
