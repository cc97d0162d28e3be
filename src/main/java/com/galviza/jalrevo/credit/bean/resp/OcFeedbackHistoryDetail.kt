/*
 * One feedback history entry: who submitted it, its content and images, an Int status code, and
 * create and update times as Long values; every field is nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcFeedbackHistoryDetail(
    val content: String?,
    val createTime: Long?,
    val feedbackImage: String?,
    val feedbackType: String?,
    val fullName: String?,
    val id: Long?,//详情id
    val memberId: String?,
    val mobileNo: String?,
    val remark: String?,
    val solverImage: String?, //运营输入图片地址
    val status: Int?,  //状态
    val updateTime: Long?,
    val feedbackNo: String?, //订单编号
)
