/*
 * Zero-argument function that returns the activity's ViewModelStore for kind 0 and its default
 * ViewModel creation extras for any other kind.
 */
package app.betting.callbacks

import com.galviza.jalrevo.betting.ui.activity.BettingWithdrawHomeActivity
import kotlin.jvm.internal.Lambda

class ViewModelStoreGetter(
    private val activity: BettingWithdrawHomeActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
