/*
 * Holds a latitude and longitude fix, optionally tagged with an apply ID, a live flag and upload
 * node details; each extra defaults to null or false.
 */
package com.galviza.jalrevo.credit.bean.req

class OcLocationInfoReq(
    val latitude: Double?,  //纬度
    val longitude: Double?, //经度

    val applyId: String? = null,  //申请编号
    val live: Boolean? = false,
    val uploadNode: String? = null, //上传节点（RECORD：录音）
    val uploadNodeDetail: String? = null,  //上传节点详情：（KYC：人脸识别，NEXT_OPTION_GO_THROUGH：点击通过，BACK_PRESSED：返回键，ACTIVATED：休眠，COMPLETE：任务完成）
)
