/*
 * Flashes one amount in the recharge adapter: half a second after invoke it becomes selected, then
 * half a second later the selection is moved off it, with visible rows redrawn each time.
 */
package app.airtime2

import com.galviza.jalrevo.airtime.ui.adapter.AirtimeRechargeAmountAdapter
import kotlinx.coroutines.delay

/**
 * 金额闪烁效果
 */
class AirtimeAmountFlashCoroutine(
  private val adapter: AirtimeRechargeAmountAdapter,
  private val targetAmount: Long
) {
  suspend fun invoke() {
    delay(500)
    adapter.selectedAmount = targetAmount
    adapter.notifyVisibleItemsChanged()

    delay(500)
    adapter.selectedAmount = -99
    adapter.notifyVisibleItemsChanged()
  }
}
