/*
 * Log response with top-level profile fields; the log items live in a nullable PageDTO.
 */
package com.galviza.jalrevo.contacts.bean.resp

import kotlin.jvm.JvmField

class RelationShipLogListResp (
    @JvmField var headPortrait: String?,
    @JvmField var nickName: String?,
    @JvmField var phone: String?,
    @JvmField var pageDTO: PageDTO?
    ){
        /**
         * Paging counters are non-null Ints, but list itself may be null, so check it before
         * iterating.
         */
        class PageDTO(
            @JvmField var total : Int,
            @JvmField var totalPage: Int,
            @JvmField var curPage: Int,
            @JvmField var pageSize: Int,
            @JvmField var list: MutableList<RelationShipLogListBean>?

        )
}
