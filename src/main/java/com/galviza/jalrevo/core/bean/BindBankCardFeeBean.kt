/*
 * Holds fee text in three segments around a highlighted amount, plus a nullable list of
 * BindCardBvnContent tips, each carrying the pageType it applies to.
 */
package com.galviza.jalrevo.core.bean

class BindBankCardFeeBean {

    /**
     * 收费文案，空为免费。有值则显示下面两行文案，不为空
     */
    @JvmField
    var beforeHighLightContent: String? = null

    /**
     * 收费金额
     */
    @JvmField
    var highLightContent: String? = null

    /**
     * 计费说明
     */
    @JvmField
    var afterHighLightContent: String? = null

    /**
     * BVN绑卡
     */
    @JvmField
    var bindCardBvnContentDTOList: List<BindCardBvnContent>? = null

}
