package com.galviza.jalrevo.core.bean

/**
 * Desc:
 *<p>
 *     businessName 	string 	商户名称
orderNo 	string 	订单号
amount 	long 	订单金额
accountNo 	string 	转账用户
createTime 	long 	创建时间
payeeAccountType 	string 	转入渠道
transType 	string 	业务类型
 * calculationExtInfo
 * payeeMerchantName
 *</p>
 */
class CreateBizOrderResp {
    /**
     * Every field starts null, so any value the response leaves out stays null. amountLimitPopUp
     * is a nullable Boolean, so null is not the same as false.
     */
    @JvmField
    var businessName: String? = null

    @JvmField
    var orderNo: String? = null

    @JvmField
    var amount: Long? = null

    @JvmField
    var accountNo: String? = null

    /**
     * createTime is a raw Long; no unit or time zone is fixed here.
     */
    @JvmField
    var createTime: Long? = null

    @JvmField
    var payeeAccountType: String? = null

    @JvmField
    var transType: String? = null

    /**
     * calculationExtInfo
     */
    @JvmField
    var calculationExtInfo: String? = null

    /**
     * payeeMerchantName
     */
    @JvmField
    var payeeMerchantName: String? = null

    /**
     * amountLimitPopUp
     */
    @JvmField
    var amountLimitPopUp: Boolean? = null

    /**
     * amountLimitPopUpPic
     */
    @JvmField
    var amountLimitPopUpPic: String? = null

    /**
     * amountLimitPopUpDarkPic
     */
    @JvmField
    var amountLimitPopUpDarkPic: String? = null

    /**
     * amountLimitPopUpContent
     */
    @JvmField
    var amountLimitPopUpContent: String? = null

    /**
     * amountLimitPopUpJumpUrl
     */
    @JvmField
    var amountLimitPopUpJumpUrl: String? = null
}
