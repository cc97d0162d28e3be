/*
 * Used by Recharge2CashResultPoller, which stops growing its wait once it reaches this value.
 */
package r2c.result.callback

object Recharge2CashResultConstants {
    // 轮询延时上限
    const val DEFAULT_DELAY_TIME = 5000L
}
