/*
 * Maps bind states to integer codes 0 to 3 with short descriptions.
 */
package com.galviza.jalrevo.credit.bean

enum class BindStatusEnum(val statusCode: Int, val desc: String) {
    BING_NO_EXIST(0, ""),
    UNBOUND(1, ""),
    CAN_PARTICIPATE(2, "能参加随机立减"),
    CAN_NOT_PARTICIPATE(3, "不能随机立减");
}
