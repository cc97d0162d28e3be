/*
 * Holds one refund bill's details in private fields behind plain getters and setters, with no
 * logic between them. The amount and both times are primitive longs, so they read as 0 when never
 * set. Every text field and the nested BillProcessDetail read as null until set. Setters store
 * what they are given unchanged, so callers own any checking or formatting.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

public class QueryRefundBillDetailRsp {

    /**
     * Amount as a whole-number long; this class does no scaling or currency formatting.
     */
    private long amount;
    /**
     * The spelling complateTime is used throughout, including getComplateTime and setComplateTime,
     * so renaming the field means renaming both accessors too.
     */
    private long complateTime;
    private long createTime;
    private String recieveMethod;
    private String jumpUrl;
    private String memberId;
    private String orderNo;
    private String paymentType;
    /**
     * preOrderNo and preTransType are independent strings; nothing here links them to orderNo or
     * transType.
     */
    private String preOrderNo;
    private String preTransType;
    private String remark;
    private String statusDesc;
    private String transScene;
    private String transType;
    /**
     * Nested process detail held by reference: getOrderStatusInfo returns the same object that was
     * set, so later changes to that object show through this bean.
     */
    private BillProcessDetail orderStatusInfo;


    public BillProcessDetail getOrderStatusInfo() {
        return orderStatusInfo;
    }

    public void setOrderStatusInfo(BillProcessDetail orderStatusInfo) {
        this.orderStatusInfo = orderStatusInfo;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getComplateTime() {
        return complateTime;
    }

    public void setComplateTime(long complateTime) {
        this.complateTime = complateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRecieveMethod() {
        return recieveMethod;
    }

    public void setRecieveMethod(String recieveMethod) {
        this.recieveMethod = recieveMethod;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getPreTransType() {
        return preTransType;
    }

    public void setPreTransType(String preTransType) {
        this.preTransType = preTransType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTransScene() {
        return transScene;
    }

    public void setTransScene(String transScene) {
        this.transScene = transScene;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }


}
