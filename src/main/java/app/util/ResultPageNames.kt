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

        /**
         * Whether the page shows the native loading view; null is never listed.
         */
        fun isInWhiteList(pageName: String?): Boolean = pageName != null && pageName in pageNames

        /**
         * A launch-option flag as a Boolean: a Boolean as is, a number when not 0, a string when
         * it reads "true" (any case) or a non-zero number; anything else is false.
         */
        fun convertToBoolean(value: Any?): Boolean = when (value) {
            is Boolean -> value
            is Number -> value.toDouble() != 0.0
            is String -> value.equals("true", ignoreCase = true) || (value.toDoubleOrNull() ?: 0.0) != 0.0
            else -> false
        }
    }
}
