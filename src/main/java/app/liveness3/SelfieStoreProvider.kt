/*
 * Supplies the selfie activity's view model store for mode 0 and its default creation extras for
 * any other mode.
 */
package app.liveness3

import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity

class SelfieStoreProvider(
    private val activity: SelfieCaptureActivity,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {

        0 -> activity.viewModelStore

        else -> activity.defaultViewModelCreationExtras
    }
}
