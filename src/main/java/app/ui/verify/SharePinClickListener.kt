/*
 * Handles clicks on the airtime share-PIN screen, picked by index. Index 0 submits the typed PIN
 * to the verification callback, and index 1 fetches the USSD dial number from the pay API. Any
 * other index toggles whether the PIN is shown or masked. The first two also log click events.
 */
package app.ui.verify

import android.text.InputType
import app.bridge.NetworkClients
import app.callback.ResponseObserver2
import app.util.StatisticsUtil as Analytics
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.fragment.verify.CheckAirtimeSharePinFragment
import icons.jalrevo.IconResources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SharePinClickListener(
    private val fragment: CheckAirtimeSharePinFragment,
    private val index: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (index) {
            0 -> {
                // With no pinInput, null is passed as the PIN; a missing callback skips the call,
                // but the click is still tracked.
                fragment.getPayVerificationCallback()?.verifyPayMethod(fragment.pinInput?.editableText?.toString(), 23)
                Analytics.getInstance().trackClick("RechargeToCashSharePinPage_ConfirmButton")
            }
            1 -> {
                // The loading dialog is shown before the request, which runs on the io scheduler
                // and delivers to ResponseObserver2 index 21 on the main thread.
                fragment.showLoadingDialog(true)
                (NetworkClients.instance.payApi as PayApiService).getUSSDDialNo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResponseObserver2(fragment, 21))
                Analytics.getInstance().trackClick("RechargeToCashSharePinPage_SetSharePinButton")
            }
            else -> {
                // Toggles between showing the PIN in plain digits and masking it.
                val hasWarning = fragment.hasWarning
                // hasWarning holds the toggle state: false before the click makes the PIN visible,
                // and true masks it again.
                fragment.hasWarning = !hasWarning
                if (!hasWarning) {
                    fragment.pinInput?.inputType = InputType.TYPE_CLASS_NUMBER
                    fragment.closeButton?.setImageDrawable(
                        IconicsDrawable(fragment.requireContext(), IconResources.pay_Show)
                            .also { it.apply(IconTintCallback(fragment, 1)) }
                    )
                } else {
                    // The password variation masks the digits while the numeric keypad stays.
                    fragment.pinInput?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    fragment.closeButton?.setImageDrawable(
                        IconicsDrawable(fragment.requireContext(), IconResources.pay_Hide)
                            .also { it.apply(IconTintCallback(fragment, 0)) }
                    )
                }
                // Changing inputType may move the cursor, so it is put back at the end of the
                // text, or at 0 when there is no text.
                fragment.pinInput?.setSelection(fragment.pinInput?.text?.length ?: 0)
            }
        }
    }
}
