/*
 * Every parameter defaults to null, so the request can be built with no arguments and then filled
 * in.
 */
package com.galviza.jalrevo.core.bean.req

class QueryManagementInfoReq(

    @JvmField var cardNo: String? = null,

    //贷款产品id
    @JvmField var productSubId: Int? = null,

    //贷款金额（需转化为正常的钱的格式,如20.00）
    @JvmField var loanAmount: String? = null,

)
