/*
 * Two nullable, mutable fields that are set through the constructor.
 */
package com.galviza.jalrevo.core.bean.req

class ShareAccountDetailReq(
    @JvmField var type: String?,
    @JvmField var accountNo: String?
)
