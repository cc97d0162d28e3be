/*
 * Returns the activity's ViewModelStore when kind is 0, and its default ViewModel creation extras
 * for any other kind.
 */
package app.liveness3

import com.jalrevo.lib.liveness.ui.LivenessActivity

class ViewModelStoreProvider(val activity: LivenessActivity, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
