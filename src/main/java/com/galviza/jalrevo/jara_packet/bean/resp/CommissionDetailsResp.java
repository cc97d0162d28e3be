/*
 * A plain holder for one commission record: member details, payment id and state, bill number,
 * totals, transaction scene and type, and several timestamps, each read and written through a
 * getter and setter with no checks or derived values.
 */
package com.galviza.jalrevo.jara_packet.bean.resp;

public class CommissionDetailsResp {
    /**
     * Every time field is a raw long with no unit or zone conversion done here, and it stays 0
     * when never set.
     */
    private long createTime;
    private String currency;
    private String errorMsg;
    private String memberId;
    private String memberName;
    private String memberPhone;
    private String payId;
    /**
     * payStatus and status are bare ints with no allowed values defined in this class, and both
     * default to 0.
     */
    private int payStatus;
    private long payTime;
    private String remark;
    private String rewardsBillNo;
    private int status;
    /**
     * totalCommission is a long whose currency is carried separately in currency; no scaling or
     * rounding happens here.
     */
    private long totalCommission;
    private String transScene;
    private String transType;
    /**
     * Nothing here checks that the begin time precedes the end time.
     */
    private long transationBeginTime;
    private long transationEndTime;
    private long updateTime;

    /**
     * Getters return fields as stored, so unset strings come back null and unset numbers come back
     * 0.
     */
    public long getCreateTime() {
        return this.createTime;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public String getMemberPhone() {
        return this.memberPhone;
    }

    public String getPayId() {
        return this.payId;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public long getPayTime() {
        return this.payTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRewardsBillNo() {
        return this.rewardsBillNo;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTotalCommission() {
        return this.totalCommission;
    }

    public String getTransScene() {
        return this.transScene;
    }

    public String getTransType() {
        return this.transType;
    }

    public long getTransationBeginTime() {
        return this.transationBeginTime;
    }

    public long getTransationEndTime() {
        return this.transationEndTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Setters accept any value, including null strings and negative numbers, and overwrite the
     * field with no side effects.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRewardsBillNo(String rewardsBillNo) {
        this.rewardsBillNo = rewardsBillNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCommission(long totalCommission) {
        this.totalCommission = totalCommission;
    }

    public void setTransScene(String transScene) {
        this.transScene = transScene;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setTransationBeginTime(long transationBeginTime) {
        this.transationBeginTime = transationBeginTime;
    }

    public void setTransationEndTime(long transationEndTime) {
        this.transationEndTime = transationEndTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
