/*
 * Supplies one view model object of the activity, chosen by type: 0 gives the factory, 1 the
 * store, and any other value the creation extras.
 */
package app.liveness3

import com.jalrevo.lib.liveness.ui.FaceCaptureActivity

class FaceViewModelProvider(
    private val activity: FaceCaptureActivity,
    private val type: Int
) : Function0<Any?> {

    override fun invoke(): Any {

        return when (type) {

            0 -> activity.defaultViewModelProviderFactory

            1 -> activity.viewModelStore

            else -> activity.defaultViewModelCreationExtras
        }
    }
}
