/*
 * Holds photo and video counts for one upload under an apply ID; dcType defaults to 1 when
 * omitted.
 */
package com.galviza.jalrevo.credit.bean.req

class MultiMediaReq(
    val uploadNode: String?, //上传节点描述
    val applyId: String?,  //申请编号
    val pictNum: Int,  //	本次上传照片数量
    val videoNum: Int,  //本次上传视频数量
    val dcType: Int = 1, // 上传节点枚举值
    val uploadNodeDetail: String?,
)
