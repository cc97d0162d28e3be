/*
 * Describes one order's detail as a record of payer, payee, amounts, status, times and texts, plus
 * nested title info and display rows. Almost every field is nullable, so readers must handle any
 * of them being missing; orderStatus is the only non-null value. Only cashEarned and
 * paymentMethods are var and can be reassigned after construction. Every property is @JvmField, so
 * Java reads them as plain fields, not through getters.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.BillProcessDetail
import kotlin.jvm.JvmField

/**
 * Parameters from returnPointFlag onward have defaults, so callers may omit them; returnPointFlag
 * defaults to false and the rest default to null. The amount fields are Long? and carry no unit
 * here.
 */
class QueryOrderDetailRsp (
        @JvmField val orderNo: String?,
        @JvmField val transType: String?,
        @JvmField val payId: String?,
        @JvmField val orderStatus: Int,
        @JvmField val orderStatusDesc: String?,
        @JvmField val payerBankCard: String?,
        @JvmField val payerBankCode: String?,
        @JvmField val payerBankName: String?,
        @JvmField val payerBankUrl: String?,

        @JvmField val payerName:String?,
        @JvmField val payerHeadImage:String?,
        @JvmField val payerMobileNo:String?,
        @JvmField val payerMemberId:String?,

        @JvmField val payeeMobileNo: String?,
        @JvmField val payeeName: String?,
        @JvmField val payeeMappingCode: String?,
        @JvmField val payeeMerchantName: String?,
        @JvmField val payeeShopName: String?,
        @JvmField val payeeFee: Long?,

        @JvmField val payFee: Long?,
        @JvmField val payeeVat: Long?,

        @JvmField val amount: Long?,
        @JvmField val deductionPointAmount: Long?,
        @JvmField val payAmount: Long?,
        @JvmField val returnPoint: Long?,
        @JvmField val couponId: Long?,
        @JvmField val couponAmount: Long?,
        @JvmField val discountAmount: Long?,

        @JvmField val errorMessage: String?,

        @JvmField val payTypeDesc:String?,

        @JvmField val paymentTypeDesc:String?,

        @JvmField val orderSuccessTime:Long?,
        @JvmField val createTime:Long?,

        @JvmField val remark:String?,
        @JvmField val receiptDesc:String?,

        @JvmField val returnPointFlag: Boolean? = false,

        @JvmField val orderStatusInfo: BillProcessDetail? = null,
        @JvmField var cashEarned: Long? = null,
        @JvmField var paymentMethods : List<PaymentMethodComb>? = null,

        @JvmField val currencySymbol: String? = null,
        @JvmField val orderTitleInfo: QueryOrderDetailRsp.OrderTitleInfo? = null,
        @JvmField val displayItemList: List<QueryOrderDetailRsp.DisplayItem>? = null,
) {
    /**
     * The detail page's header and receipt data: title and icon of the order, its time, and
     * whether an issue can be reported on it.
     */
    class OrderTitleInfo(
            @JvmField val title: String?,
            @JvmField val icon: String?,
            @JvmField val reportIssue: Int?,
            @JvmField val timestampShow: QueryOrderDetailRsp.TimestampShow?,
    )

    // Wraps one nullable Long times value, referenced from OrderTitleInfo.timestampShow.
    class TimestampShow(
            @JvmField val times: Long?,
    )

    /**
     * One label / value row of the detail list, shown as the server sends it.
     */
    class DisplayItem(
            @JvmField val label: String?,
            @JvmField val value: String?,
    )
}
