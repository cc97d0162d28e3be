/*
 * Holds one feedback entry: its content, a comma-separated image list, two levels of feedback
 * type, and the sender's name and mobile number.
 */
package com.galviza.jalrevo.credit.bean.req

class OcFeedbackReq(
    val content: String?,  //反馈内容
    val feedbackImage: String?,  //反馈图片。多张以英文逗号分隔
    val feedbackType: String?, //反馈类型
    val secondFeedbackType: String?, //二级反馈类型
    val fullName: String?,
    val mobileNo: String?,
)
