package clmain

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.util.ToastUtils

/**
 * Result callback of the cash-loan home ([CLMainFragment]) for g.m's observer, called with the
 * request's pending value and its result; [kind] picks the live data: 0 the velleLix request's
 * error (CLMainViewModel.velleLixError), shown as a toast as the page shows its other request
 * errors (ResultCallback2 kind 0).
 */
class CallbackDispatcher(private val target: Any?, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(pendingValue: Any?, result: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CLMainFragment
                if (!fragment.isAdded) return
                val message = when (result) {
                    is CommonResult -> result.respMsg
                    is Throwable -> result.message
                    else -> result?.toString()
                }
                if (!message.isNullOrEmpty()) {
                    ToastUtils.showLong(message)
                }
            }
            else -> throw IllegalArgumentException("CallbackDispatcher: no handler for kind $kind")
        }
    }
}
