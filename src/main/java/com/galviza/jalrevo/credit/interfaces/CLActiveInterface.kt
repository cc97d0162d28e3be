package com.galviza.jalrevo.credit.interfaces

/**
 * 激活接口
 */
interface CLActiveInterface {
    /**
     * 激活授信
     * @param [productType] 贷款产品
     */
    fun activeVelleLix(productType: String?)
}
