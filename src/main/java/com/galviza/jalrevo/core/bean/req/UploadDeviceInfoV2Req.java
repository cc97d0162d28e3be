/*
 * Flat request of device and network details for upload. lat, lng and the times are primitives, so
 * unset values become 0 rather than null.
 */
package com.galviza.jalrevo.core.bean.req;

public class UploadDeviceInfoV2Req {
    public String networkType;
    public String cpuid;
    public String gaid;
    public String operatorName;
    public float lat;
    public float lng;
    public String storage;
    public String bssid;
    public String imei;
    public String phoneModels;
    public String appVersion;
    public String systemVersion;
    public long createTime;
    public long updateTime;
    public String deviceId;
    public String proxy;
    public String vpn;
    public String simStatus;
}
