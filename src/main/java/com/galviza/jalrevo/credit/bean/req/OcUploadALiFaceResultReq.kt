/*
 * Immutable data class holding a file path, an apply ID, a product and a photo operate type.
 */
package com.galviza.jalrevo.credit.bean.req

data class OcUploadALiFaceResultReq(
    val filePath: String?,
    val applyId: String?,
    val product: String?,
    val takePhotoOperateType: String?
) {
    /**
     * Prints every field by name, in the same format the generated data-class toString would use.
     */
    override fun toString(): String {
        return "OcUploadALiFaceResultReq(filePath=$filePath, applyId=$applyId, product=$product, takePhotoOperateType=$takePhotoOperateType)"
    }
}
