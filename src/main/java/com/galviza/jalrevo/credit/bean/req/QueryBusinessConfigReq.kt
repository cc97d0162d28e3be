package com.galviza.jalrevo.credit.bean.req

/**
 * scenes is non-null and may hold one or more scene keys, for example listOf("CARD_UNFREEZE").
 */
class QueryBusinessConfigReq(
    /**
     *
     * @param scenes List<String>
     *
     * 动态配置场景列表
     *
     * ["CARD_UNFREEZE"]
     * ["REPAYMENT_ENTRANCE"]
     * ["FOCUS_TEXT"]
     * ["ANNUAL_INTEREST_RATE"]
     * ["DEVICE_LOCATION_REPORTING_POLICY"]//"设备位置上报策略"
     * ["CI_APPROVAL_SUCCEED_PRODUCT_RECOMMENDATION"]//"产品推荐卡片"
     * ["REPAYMENT_MODE_WITHDRAWAL_PARTIAL_REPAYMENT"]//提现分期（个人中心tab入口）
     * ["INTERVAL_NOTIFICATION"]
     */
    val scenes: List<String>,
)
