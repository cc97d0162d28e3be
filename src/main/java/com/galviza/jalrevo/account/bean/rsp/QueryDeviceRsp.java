/*
 * Holds one device record as a plain mutable bean: each private field has a getter and a setter
 * that read or write it with no checks or conversion, so values come back exactly as stored.
 * Fields that are never set keep Java defaults, null for strings and zero for numbers, so a reader
 * cannot tell an unset int field from an explicit zero. fcmToken is the one public field and has
 * no accessor pair.
 */
package com.galviza.jalrevo.account.bean.rsp;

public class QueryDeviceRsp {

    private int id;
    private String appVersion;
    private String brand;
    private String deviceInfo;
    private String deviceModel;
    private int deviceStatus;
    private String deviceVersion;
    private String imei;
    /**
     * Stored as a long with no unit conversion; the getter and setter pass the value through
     * unchanged.
     */
    private long lastLoggedOnTime;
    /**
     * Kept as an int rather than a boolean, so the setter stores any integer it receives; nothing
     * here limits it to 0 or 1, and the same holds for receiveNotificationsFlag.
     */
    private int masterFlag;
    private String memberId;
    private String nickName;
    private int receiveNotificationsFlag;
    private String resolution;
    /**
     * Public with no getter or setter, so code that goes only through the accessor methods never
     * reads or writes it.
     */
    public String fcmToken;

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public long getLastLoggedOnTime() {
        return lastLoggedOnTime;
    }

    public int getMasterFlag() {
        return masterFlag;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReceiveNotificationsFlag() {
        return receiveNotificationsFlag;
    }

    public String getResolution() {
        return resolution;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastLoggedOnTime(long lastLoggedOnTime) {
        this.lastLoggedOnTime = lastLoggedOnTime;
    }

    public void setMasterFlag(int masterFlag) {
        this.masterFlag = masterFlag;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReceiveNotificationsFlag(int receiveNotificationsFlag) {
        this.receiveNotificationsFlag = receiveNotificationsFlag;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
