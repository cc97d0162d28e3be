/*
 * Runs one of several deferred UI actions on a holder object, chosen by type, using an int
 * argument and one extra value. Types 0 and 1 act only when the captured int still equals a
 * counter on the map page or map controller, and then reset that counter to 0. Types 6 and 7
 * deliver activity results to a registry, 3 shows a dialog and 10 resizes a bottom sheet. Unlisted
 * types do nothing.
 */
package app.atm.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.swmansion.rnscreens.Screen
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.ui.activity.HomeActivity

class DispatchRunnable(
    val arg1: Int,
    val holder: Any,
    val arg3: Any,
    val type: Int
) : Runnable {

    /**
     * The secondary constructors take the holder first and move the int into arg1, whichever
     * position it was passed in.
     */
    constructor(source: Any, arg1: Int, arg2: Any, type: Int) : this(arg1, source, arg2, type)
    constructor(source: Any, arg1: Any, arg2: Int, type: Int) : this(arg2, source, arg1, type)

    override fun run() {
        when (type) {
            0 -> {
                val page = holder as MapPage
                val retryCount = page.mapController.retryCount
                // A mismatch means retryCount changed after this was posted, so the query is
                // dropped; for example, a captured 2 against a current 3 does nothing.
                if (arg1 == retryCount) {
                    val presenter = page.presenter
                    val location = arg3 as LatLng
                    presenter.queryNearbyAgents(location.longitude, location.latitude)
                    page.mapController.retryCount = 0
                }
            }
            1 -> {
                val controller = holder as MapController
                val requestCounter = controller.requestCounter
                if (arg1 == requestCounter) {
                    try {
                        // Clearing the map may throw, and the failure is ignored so the counter
                        // reset and the callback still run.
                        controller.googleMap.clear()
                    } catch (ignored: Exception) {
                    }
                    controller.requestCounter = 0
                    (arg3 as () -> Unit).invoke()
                }
            }
            3 -> (holder as HomeActivity).homeDialogState().showDialog(arg3 as Dialog, arg1)
            6 -> {
                val registry = holder as ActivityResultRegistry
                val result = (arg3 as ActivityResultContract.SynchronousResult<*>).value
                registry.dispatchResult(arg1, result)
            }
            7 -> {
                val registry = holder as ActivityResultRegistry
                val exception = arg3 as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // The send failure is reported as a cancelled result whose intent carries the
                // exception.
                registry.dispatchResult(arg1, Activity.RESULT_CANCELED, intent)
            }
            10 -> {
                val behavior = holder as BottomSheetBehavior<*>
                behavior.setMaxHeight(arg1)
                val view = arg3 as Screen
                // Keeps the view's bottom fixed and sets its top to bottom minus the new height;
                // for example, bottom 1200 with arg1 500 gives top 700.
                view.layout(view.left, view.bottom - arg1, view.right, view.bottom)
            }
        }
    }
}
