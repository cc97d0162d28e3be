/*
 * Holds home, defaulting to 0, and noSort, defaulting to true; both nullable.
 */
package com.galviza.jalrevo.credit.bean.req

class CLTaskReq(val home:Int? = 0,
                val noSort: Boolean? = true)
