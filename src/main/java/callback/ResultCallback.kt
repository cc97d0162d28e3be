package callback

import androidx.lifecycle.Observer
import app.auth.ui.ResultObserver
import app.callback.ResultCallback2

/**
 * Result observer whose [kind] picks the screen: 2 the guardian config query of
 * AddGuardianInfoFragment, 13 the bill download check of TransactionHistoryDownloadActivity, 16 the
 * guardian status of GuardianApproveActivity, 24 the payout options of UserWelvaRoActivity. Each kind runs the handler that already serves that screen.
 */
class ResultCallback(private val target: Any?, private val kind: Int) : Function1<Any?, Unit>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(state: Any?) {
        when (kind) {
            2 -> ResultObserver(target, kind).invoke(state)
            13, 16, 24 -> ResultCallback2(target, kind).invoke(state)
            else -> throw IllegalArgumentException("ResultCallback: no handler for kind $kind")
        }
    }
}
