/*
 * Open paging base class: subclasses inherit pageNum starting at 1 and pageSize 10.
 */
package com.galviza.jalrevo.core.bean.req

open class CommonListReq {
    @JvmField
    var pageNum = 1
    @JvmField
    var pageSize = 10
}
