/*
 * One page of QR-code orders; the paging counters and the mutable list are all nullable, so
 * missing pages need checks.
 */
package com.galviza.jalrevo.core.bean.rsp

/**
 * 二维码订单分页数据
 */
class QrCodeOrderResp(
    var curPage: Int?,
    var list: MutableList<QrCodeOrder>?,
    var pageSize: Int?,
    var total: Int?,
    var totalPage: Int?
) {

   /**
    * One order; createTime, orderAmount and updateTime are non-null Longs, while every other field
    * may be null.
    */
   class QrCodeOrder(
        var createTime: Long,
        var id: String?,
        var memberId: String?,
        var memberAvatar: String?,
        var memberName: String?,
        var memberPhone: String?,
        var merchantLogo: String?,
        var merchantName: String?,
        var merchantNo: String?,
        var orderAmount: Long,
        var orderNo: String?,
        var orderType: String?,
        var payStatus: Int?,
        var remark: String?,
        var status: Int?,
        var transType: String?,
        var updateTime: Long
    )
}
