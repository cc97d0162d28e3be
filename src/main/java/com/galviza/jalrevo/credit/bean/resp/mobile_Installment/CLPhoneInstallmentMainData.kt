/*
 * Models one entry of the multi-type phone installment list as parsed by Gson, with each card kept
 * in its own nullable field. The repayment and default sections arrive as raw JSON strings under
 * the keys aboutRepayment and defaultInfo. Their typed fields are transient, so Gson skips them
 * and they stay null unless code assigns them. itemType turns itemLayoutType into the view type
 * that the adapter uses.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 手机分期总的模型
 */
data class CLPhoneInstallmentMainData(
    var itemLayoutType: Int? = null,
    var itemStyle: String? = null,

    /**
     * 手机分期主体卡片
     */
    val mobileInstallmentCardData: MobileInstallmentCardData? = null,
    /**
     * 首付未到账-首付支付状态
     */
    val hirePurchaseDownPayCardData: MobileInstallmentFirstPayCardData? = null,
    /**
     * 代理商信息
     */
    val agentInfoData: AgentInformationCardData? = null,
    /**
     * aboutRepayment 还款相关
     */
    @SerializedName("aboutRepayment")
    val aboutRepaymentJson: String? = null,
    @Transient
    var aboutRepaymentData: AboutRepaymentCardData? = null,
    /**
     *defaultInfo 默认的anything
     */
    @SerializedName("defaultInfo")
    val defaultInfoJson: String? = null,
    @Transient
    var defaultInfoData: DefaultInfoData? = null,
    /**
     * 遇到锁机问题
     */
    val unlockingData: HavingTroubleUnlockingCardData? = null,
    /**
     * 账户管理
     */
    val repayAcctManageData: RepayAcctManageData? = null,
    /**
     * 产品信息
     */
    val productInfoChangeData: ProductInfoChangeData? = null
) : MultiItemEntity {
    companion object {

        const val ITEM_TYPE_EMPTY = -1

        /**
         * 手机分期卡片
         */
        const val ITEM_TYPE_MOBILE_INSTALLMENT = 0

        /**
         * 代理商信息卡片
         */
        const val ITEM_TYPE_AGENT_INFO = 1

        /**
         * 首付未到账-首付支付状态
         */
        const val ITEM_TYPE_WAITING_FIRST_PAYMENT = 3

        /**
         * 入口-产品信息
         */
        const val ITEM_TYPE_PRODUCT_INFO = 5

        /**
         * 还款相关
         */
        const val ITEM_TYPE_ABOUT_REPAYMENT = 6

        /**
         * 默认信息
         */
        const val ITEM_TYPE_DEFAULT = 7
    }

    /**
     * Lets only known layouts through: 0, 1, 3, 5, 6 and 7 come back unchanged. A null value, or
     * any other value such as 2 or 4, becomes -1, so no unknown layout reaches the adapter.
     */
    override val itemType: Int
        get() {
            // A null itemLayoutType matches no constant and falls to else, so the elvis fallback
            // in the matched branch never fires.
            return when (this.itemLayoutType) {
                ITEM_TYPE_MOBILE_INSTALLMENT,
                ITEM_TYPE_AGENT_INFO,
                /*
                过滤 服务器脏数据
                 */
                ITEM_TYPE_WAITING_FIRST_PAYMENT,
                ITEM_TYPE_PRODUCT_INFO,
                ITEM_TYPE_ABOUT_REPAYMENT,
                ITEM_TYPE_DEFAULT,

                -> this.itemLayoutType ?: ITEM_TYPE_EMPTY
                else -> ITEM_TYPE_EMPTY
            }
        }
}
