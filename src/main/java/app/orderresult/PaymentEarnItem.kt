/*
 * Holds an optional title and content as a value-compared pair.
 */
package app.orderresult

/**
 * Both fields may be null, and equality compares the two strings.
 */
data class ModelPaymentEarnItem(
    val title: String?,
    val content: String?
)
