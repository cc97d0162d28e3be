package com.galviza.jalrevo.airtime.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean;

import java.util.List;

/**
 * The detail of a recharge-to-cash order. Amounts are in the smallest unit, times in milliseconds.
 */
public class R2COrderDetailResp {
    public String orderNo;
    /** 1 success, 2 failure, anything else still processing. */
    public Integer orderStatus;
    public BillProcessDetail orderStatusInfo;
    public String transType;
    /** The airtime the sender shared. */
    public long sharedAmount;
    /** The cash the user receives for it. */
    public long receivedAmount;
    public long convenienceFee;
    public long payeeVat;
    public long updateTime;
    public String senderPhoneNo;
    /** The biller code of the sender's network. */
    public String biller;
    public String errorMsg;
    /** The label of the extra action a failed order offers; empty when there is none. */
    public String errorButton;
    public String channelErrorCode;
    /** True while the order status should be asked again. */
    public boolean isRetry;
    public List<OrderDetailItemBean> ticketExtendFields;
}
