/*
 * Request holding two nullable Int fields, both null until set.
 */
package com.galviza.jalrevo.main.export.bean.req

class ClearRewardCacheReq {
    @JvmField var contentType: Int? = null
    @JvmField var showType: Int? = null
}
