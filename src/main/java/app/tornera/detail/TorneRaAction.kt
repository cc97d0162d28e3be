/*
 * Gives the minor detail screen one callable whose result depends on targetRoute. Route 0 starts a
 * GuardianCancelAuthPreCall request for the screen's accountId, with the result going to
 * minorRecordLiveData. Route 1 returns the teenMemberId intent extra. Any other route starts an
 * AuthDelayPreCall request, with the result going to minorExtraLiveData.
 */
package app.tornera.detail

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.MinorViewModel
import app.home.fetch.AuthDelayPreCall
import app.home.fetch.GuardianCancelAuthPreCall

class TorneRaAction(val context: TorneRaDetailActivity, val targetRoute: Int) :
    () -> Any {
    /**
     * The return type is Any, so callers must cast. Only route 1 yields a String. Both request
     * routes return Unit.
     */
    override fun invoke(): Any {
        when (targetRoute) {
            0 -> {
                val model = context.viewModel as MinorViewModel
                AppToolkit.runRequest(
                    model,
                    { GuardianCancelAuthPreCall(context.accountId) },
                    model.minorRecordLiveData,
                    0L,
                    false,
                    false,
                    28
                )
                return Unit
            }
            1 -> {
                // Reads the teen member id passed to the screen; closes the screen when it is missing
                var stringExtra = context.intent.getStringExtra("teenMemberId")
                if (stringExtra == null) {
                    ToastUtils.showLong("param is not null")
                    context.finish()
                    // Route 1 returns an empty string instead of null, so callers still get a
                    // String even though the screen is already finishing.
                    stringExtra = ""
                }
                return stringExtra
            }
            else -> {
                // Every targetRoute other than 0 and 1 lands here, for example 2 or -1.
                val model = context.viewModel as MinorViewModel
                AppToolkit.runRequest(
                    model,
                    { AuthDelayPreCall(context.accountId) },
                    model.minorExtraLiveData,
                    0L,
                    false,
                    false,
                    28
                )
                return Unit
            }
        }
    }
}
