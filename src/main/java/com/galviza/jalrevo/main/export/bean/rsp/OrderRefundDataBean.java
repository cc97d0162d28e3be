/*
 * A single bean for refund-style bills, built by three createDataBean overloads: two take refund
 * detail responses and one takes a ChargeBackOrderRsp. Each overload makes a fresh bean and copies
 * fields one by one, so a field added here must be filled in all three. None checks its input, so
 * a null argument throws NullPointerException on the first read.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import android.content.Context;

import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp;

import app.resources9.ResourceIds;

public class OrderRefundDataBean {
    public String preTransType;
    public String statusDesc;
    public String recieveMethod;
    public String preOrderNo;
    public long amount;
    public long createTime;
    public long complateTime;
    public String paymentType;
    public String orderNo;
    public int loyaltyPoint;
    public String jumpUrl;
    public BillProcessDetail orderStatusInfo;

    /**
     * Direct field copy. This is the only overload that takes loyaltyPoint from its source.
     */
    public static OrderRefundDataBean createDataBean(QueryRefund2BillDetailRsp queryRefund2BillDetailRsp) {
        OrderRefundDataBean bean = new OrderRefundDataBean();
        bean.amount = queryRefund2BillDetailRsp.amount;
        bean.complateTime = queryRefund2BillDetailRsp.complateTime;
        bean.createTime = queryRefund2BillDetailRsp.createTime;
        bean.loyaltyPoint = queryRefund2BillDetailRsp.loyaltyPoint;
        bean.orderNo = queryRefund2BillDetailRsp.orderNo;
        bean.paymentType = queryRefund2BillDetailRsp.paymentType;
        bean.preOrderNo = queryRefund2BillDetailRsp.preOrderNo;
        bean.jumpUrl = queryRefund2BillDetailRsp.jumpUrl;
        bean.preTransType = queryRefund2BillDetailRsp.preTransType;
        bean.recieveMethod = queryRefund2BillDetailRsp.recieveMethod;
        bean.statusDesc = queryRefund2BillDetailRsp.statusDesc;
        bean.orderStatusInfo = queryRefund2BillDetailRsp.orderStatusInfo;
        return bean;
    }

    /**
     * Reads the source through getters and sets loyaltyPoint to 0 instead of reading it.
     */
    public static OrderRefundDataBean createDataBean(QueryRefundBillDetailRsp queryRefund2BillDetailRsp) {
        OrderRefundDataBean bean = new OrderRefundDataBean();
        bean.amount = queryRefund2BillDetailRsp.getAmount();
        bean.complateTime = queryRefund2BillDetailRsp.getComplateTime();
        bean.createTime = queryRefund2BillDetailRsp.getCreateTime();
        bean.loyaltyPoint = 0;
        bean.orderNo = queryRefund2BillDetailRsp.getOrderNo();
        bean.paymentType = queryRefund2BillDetailRsp.getPaymentType();
        bean.preOrderNo = queryRefund2BillDetailRsp.getPreOrderNo();
        bean.jumpUrl = queryRefund2BillDetailRsp.getJumpUrl();
        bean.preTransType = queryRefund2BillDetailRsp.getPreTransType();
        bean.recieveMethod = queryRefund2BillDetailRsp.getRecieveMethod();
        bean.statusDesc = queryRefund2BillDetailRsp.getStatusDesc();
        bean.orderStatusInfo = queryRefund2BillDetailRsp.getOrderStatusInfo();
        return bean;
    }

    /**
     * Maps a charge-back onto the refund shape: businessAmount becomes amount and updateTime
     * becomes complateTime. The transType argument, not chargeBackOrderRsp.transType, picks the
     * payment type label, and context is used only for that string lookup.
     */
    public static OrderRefundDataBean createDataBean(Context context,
                                                     ChargeBackOrderRsp chargeBackOrderRsp,
                                                     String transType) {
        OrderRefundDataBean bean = new OrderRefundDataBean();
        bean.amount = chargeBackOrderRsp.businessAmount;
        bean.complateTime = chargeBackOrderRsp.updateTime;
        bean.createTime = chargeBackOrderRsp.createTime;
        bean.jumpUrl = chargeBackOrderRsp.jumpUrl;
        bean.loyaltyPoint = 0;
        bean.orderNo = chargeBackOrderRsp.orderNo;
        // Example: transType "f7" gives the transfer label, and any other value gives the
        // charge-back label. That includes null, because equals is called on the constant.
        if ("f7".equals(transType)) {
            bean.paymentType = context.getString(ResourceIds.core_jalrevo_transfer);
        } else {
            bean.paymentType = context.getString(ResourceIds.core_charge_back);
        }
        // Fields with no charge-back counterpart become empty strings rather than staying null.
        bean.preOrderNo = "";
        bean.preTransType = "";
        bean.recieveMethod = "";
        // Fixed English text, not a resource, so it reads the same in every locale.
        bean.statusDesc = "Completed";
        bean.orderStatusInfo = chargeBackOrderRsp.orderStatusInfo;
        return bean;
    }
}
