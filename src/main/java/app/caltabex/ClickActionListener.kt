/*
 * Handles a click in one of two ways, chosen by the constructor that built the listener. The first
 * way turns notifications on for a JS bridge prompt. The second records a passenger auth-error
 * action and may open a rule page. Both constructors put their arguments into the same untyped
 * fields, and onClick casts them back according to type, so each field means something different
 * in each branch.
 */
package app.caltabex

import android.app.Activity
import android.view.View
import app.bridge.NetworkClients as ApiServiceHolder
import app.callback3.ResultObserver
import app.util.StatisticsUtil as Analytics
import app.util.IntentFactory
import com.galviza.jalrevo.core.bean.device.SetDeviceNotificationReq
import com.galviza.jalrevo.core.web.JsInterface
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import calvabex.passenger.AuthErrorAction
import kotlin.jvm.internal.Ref
import app.event.EventPoster

class ClickActionListener : View.OnClickListener {
    constructor(host: JsInterface?, receiver: Boolean?, block: Activity?, fromLink: Boolean?) {
        type = 0
        this.host = host
        this.receiver = receiver
        this.block = block
        this.fromLink = fromLink
    }

    constructor(
        host: Ref.BooleanRef,
        receiver: AuthErrorAction,
        block: String,
        fromLink: CalvaBexPassengerFragment
    ) {
        type = 1
        this.host = host
        this.receiver = receiver
        this.block = block
        this.fromLink = fromLink
    }

    override fun onClick(view: View?) {
        when (type) {
            0    -> {
                // The notification page opens only when receiver is false, and a null receiver or
                // fromLink makes these casts throw.
                if (!(receiver as Boolean)) {
                    com.galviza.jalrevo.util.AppUtils.gotoNotificationSettingPage(block as Activity?)
                }

                // When fromLink is false, the server is asked to enable device notifications. The
                // request runs on IO and its result is handled on the main thread by
                // ResultObserver(2).
                if (!(fromLink as Boolean)) {
                    ((ApiServiceHolder.apiClient.payApiService) as com.galviza.jalrevo.core.network.PayApiService).enableDeviceNotification(
                        SetDeviceNotificationReq(true)
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ResultObserver(
                                2
                            )
                        )
                }
            }
            else -> {
                (host as Ref.BooleanRef).element = true
                val analytics: Analytics

                // Only ordinals 0 and 1 give an event name, and any other AuthErrorAction throws
                // before an event is posted.
                val eventName = when ((receiver as AuthErrorAction).ordinal) {
                    0    -> {
                        analytics = Analytics.getInstance()
                        "keke_turnon_accounttopup_click"
                    }
                    1    -> {
                        analytics = Analytics.getInstance()
                        "keke_qr_biz_error_popup_click"
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                EventPoster.post(eventName, "app", "native", analytics)

                val ruleUrl = block as String

                // An empty rule URL skips navigation, but the analytics event has already been
                // posted.
                if (ruleUrl.length != 0) {
                    // requireContext throws if the fragment is no longer attached.
                    val fragment = fromLink as CalvaBexPassengerFragment
                    val innerData =
                        IntentFactory.createIntent(fragment.requireContext(), ruleUrl)

                    // When IntentFactory returns null, nothing is started.
                    if (innerData != null) {
                        com.galviza.jalrevo.util.ActivityUtils.startActivity(innerData)
                    }
                }
            }
        }
    }

    // 0: notification prompt from JsInterface, 1: KK car passenger action
    private val type: Int

    private val host: Any?

    private val receiver: Any?

    private val block: Any?

    private val fromLink: Any?
}
