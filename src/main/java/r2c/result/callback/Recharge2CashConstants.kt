/*
 * Holds the one-minute span, in milliseconds, used for the code-resend countdown.
 */
package r2c.result.callback

object Recharge2CashConstants {
    //1分钟
    const val ONE_MIN = 60 * 1000L
}
