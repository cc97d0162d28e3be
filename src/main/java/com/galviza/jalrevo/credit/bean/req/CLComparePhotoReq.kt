/*
 * Bundles four nullable strings, filePath among them, with no defaults supplied.
 */
package com.galviza.jalrevo.credit.bean.req

class CLComparePhotoReq(
    val applyId: String?,
    val filePath: String?,
    val product: String?,
    val takePhotoOperateType: String?,
)
