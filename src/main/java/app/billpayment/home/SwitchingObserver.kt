/*
 * Routes Observer callbacks to different targets chosen by kind, so one class can observe several
 * sources. Kinds 0 to 2 hand a non-null channel to the electricity, general or TV bill home
 * fragment, and that fragment then refreshes from the channel. Kind 3 forwards every value into a
 * coroutine ProducerScope. Other kinds feed top-up history into the airtime screen's phone input.
 * The target is cast on each call, so its type must match the kind or a ClassCastException
 * follows.
 */
package app.billpayment.home

import airtime.topup.TopUpResultHandler
import androidx.lifecycle.Observer
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import kotlinx.coroutines.channels.ProducerScope

class SwitchingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Null values are ignored, which leaves the fragment's current channel as it is.
                val data = o as ChannelDataItemBean?
                if (data != null) {
                    val fragment = target as BillPaymentElectricityHomeFragment
                    fragment.mChannelData = data
                    fragment.loadChannelData(true)
                }
            }
            1 -> {
                val data = o as ChannelDataItemBean?
                if (data != null) {
                    val fragment = target as BillPaymentHomeNGFragment
                    fragment.channelData = data
                    fragment.applyChannelData(true)
                }
            }
            2 -> {
                val data = o as ChannelDataItemBean?
                if (data != null) {
                    val fragment = target as BillPaymentTvHomeFragment
                    fragment.selectedChannel = data
                    // The TV screen restores the biller and customer id carried by the new
                    // channel.
                    fragment.selectedChannel?.let { ch ->
                        fragment.restoreSelection(ch.billerId, ch.customerId, false, true)
                    }
                }
            }
            3 -> {
                val producer = target as ProducerScope<Any?>
                // trySend does not suspend. If the channel is full or closed, the value is dropped
                // and the returned result is ignored.
                producer.trySend(o)
            }
            else -> {
                val state = o as ResultState<*>
                if (state is SuccessResult<*>) {
                    val result = state.data as TopUpHistoryDataResp
                    // History is applied only on success with a non-empty list. Loading, error and
                    // empty results do nothing.
                    if (result.isSuccess() && !result.data.isNullOrEmpty()) {
                        val fragment = target as TopUpAirtimeByNgFragment
                        // The phone input gets the history list plus a TopUpResultHandler of kind
                        // 2 bound to the same fragment.
                        fragment.binding?.mobileInputLayout?.initModelInputRegexData(
                            result.data,
                            TopUpResultHandler(fragment, 2),
                        )
                    }
                }
            }
        }
    }
}
