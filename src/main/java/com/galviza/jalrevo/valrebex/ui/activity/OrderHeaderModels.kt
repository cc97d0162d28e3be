package com.galviza.jalrevo.valrebex.ui.activity

/**
 * Header card of a cash box deposit order: status icon and title, the failure cause as subtitle,
 * and the payer's icon beside the transaction description.
 */
data class OrderDepositHeaderModel(
    val icon: String?,
    val title: String,
    val subTitle: String,
    val isSuccess: Boolean,
    val depositIcon: String?,
    val transactionDesc: String
)

/**
 * Header card of a cash box withdrawal order; statusDesc is the status line under the title.
 */
data class OrderWithdrawHeaderModel(
    val icon: String?,
    val title: String,
    val subTitle: String,
    val isSuccess: Boolean,
    val withdrawIcon: String?,
    val transactionDesc: String,
    val statusDesc: String
)

/**
 * Header card of a settled order (cash box interest).
 */
data class OrderResultSuccessHeaderModel(
    val icon: String?,
    val title: String,
    val subTitle: String,
    val isSuccess: Boolean,
    val headerIcon: String?,
    val transactionDesc: String
)

/**
 * Amount card: the order amount, the total paid (amount plus fee) when there is one, and the
 * labels shown beside them. A null amount hides its row.
 */
data class OrderAmountModel(
    val orderAmount: String? = null,
    val totalOrderAmount: String? = null,
    val paidAmountTip: String? = null,
    val orderAmountTip: String? = null
)
