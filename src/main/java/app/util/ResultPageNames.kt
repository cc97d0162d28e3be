package app.util

/**
 * 页面名称集合。
 */
abstract class ResultPageNames {
    companion object {
        /**
         * Read-only set. Membership tests are exact and case-sensitive, and iteration follows the
         * listed order.
         */
        val pageNames: Set<String> = setOf(
            "FinanceEarnings",
            "CashboxPlusHome",
            "SafeBoxHome",
            "TargetSaving",
            "TrialCashHome",
            "InsuranceHome",
            "MutualFundHome",
            "PointHome",
            "PalmPrizeDetail",
            "FixedSavingsApplyAdvance",
            "FixedSavingsChooseBeforBreak"
        )
    }
}
