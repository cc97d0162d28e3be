/*
 * Wraps a non-null, mutable list of Long ids; the reference itself can be reassigned.
 */
package com.galviza.jalrevo.core.bean.req

class DeleteHistoryOrderReq(

    @JvmField var ids: ArrayList<Long>

)
