package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.valrebex.bean.ProductBean

/**
 * Unlike its sibling responses this does not extend CommonResult; the list may be null.
 */
data class GetFixedSavingsProductListResp (val data: List<ProductBean>?)
