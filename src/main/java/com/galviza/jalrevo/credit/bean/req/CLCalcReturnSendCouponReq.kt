/*
 * Wraps one nullable loanProduct string, fixed once the object is built.
 */
package com.galviza.jalrevo.credit.bean.req

class CLCalcReturnSendCouponReq(val loanProduct: String?)
