package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.valrebex.bean.ProductBean

/**
 * Unlike its sibling responses this does not extend CommonResult; the list may be null.
 */
data class GetFixedSavingsProductListResp (
    val data: List<ProductBean>?,
    /** Title of the savings rule; the cash box result screen labels its primary button with it. */
    val savingsRuleTitle: String? = null
) {
    /** The products of the list (the response's data). */
    val productList: List<ProductBean>?
        get() = data
}
