/*
 * Wraps one nullable productSubId value, fixed once the object is built.
 */
package com.galviza.jalrevo.credit.bean.req

class CLBorrowAllDiscountConfigReq(val productSubId: Int?)
