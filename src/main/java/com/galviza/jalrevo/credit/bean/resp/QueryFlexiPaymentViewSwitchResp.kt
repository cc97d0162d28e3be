/*
 * Wraps a nullable QueryFlexiPaymentViewSwitchBean as the data of a CommonResult subtype.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryFlexiPaymentViewSwitchResp(val data: QueryFlexiPaymentViewSwitchBean?) :
    CommonResult()
