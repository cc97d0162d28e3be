/*
 * Switches a browse countdown view to its finished state and, for a logged-in user, reports
 * completion to the pay service. invoke acts only while the view is attached. It replaces the
 * countdown text with a coloured "Finished" label and arrow icon, and makes the view close its
 * Activity on click. It then launches the report on the IO dispatcher in the view's lifecycle
 * scope. Outcomes return on the main dispatcher: success goes to a result poster, failure to a
 * logger.
 */
package app.browse

import android.app.Activity
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.bridge.NetworkClients as ApiServiceHolder
import app.theme.ColorRes2
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.widget.BrowseCountdownView
import icons.jalrevo.IconResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrowseCountdownUpdater(private val countdownView: BrowseCountdownView) {
    suspend operator fun invoke(reportResult: Boolean) {
        if (!countdownView.detached) {
            countdownView.tv_browse_second.setText(
                ScreenHelpers.newSpan("Finished")
                    .setForegroundColor(ContextCompat.getColor(countdownView.context, ColorRes2.ppColorPrimary))
                    .appendImage(
                        IconicsDrawable(countdownView.context, IconResources.pay_ArrowRight)
                            .apply { sizeDp = 24 }
                    )
                    .create()
            )
            // When the context is not an Activity, as? yields null and the click does nothing.
            countdownView.setOnClickListener {
                (countdownView.context as? Activity)?.finish()
            }
            // Needs both a login and a non-empty countdownId; without them the UI still changes
            // but nothing is reported.
            if (BaseApplication.hasLogin() && !TextUtils.isEmpty(countdownView.countdownId)) {
                val job = countdownView.lifecycleScope.launch(Dispatchers.IO) {
                    runCatching {
                        val apiService = ApiServiceHolder.ApiClient.service as PayApiService
                        apiService.reportBrowseFinished(countdownView.countdownId)
                    }.onSuccess { result ->
                        withContext(Dispatchers.Main, CommonResultPostCoroutine(result, null) as suspend CoroutineScope.() -> Any?)
                    }.onFailure {
                        withContext(Dispatchers.Main, ThrowableLogCoroutine(it, null) as suspend CoroutineScope.() -> Any?)
                    }
                }
                countdownView.addJob(job)
            }
        }
    }
}
