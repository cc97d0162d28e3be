package app.util

/** "₦1,234.50" from kobo; keepDecimals false drops ".00" from a whole amount. */
fun formatCurrency(amount: Any?, keepDecimals: Boolean): String = CommonUtils.formatCurrency(amount, keepDecimals)

fun Long?.formatCurrency(keepDecimals: Boolean): String = CommonUtils.formatCurrency(this, keepDecimals)
