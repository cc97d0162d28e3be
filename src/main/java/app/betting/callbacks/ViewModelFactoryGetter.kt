/*
 * Zero-argument function that returns the activity's default ViewModel provider factory each time
 * it is invoked.
 */
package app.betting.callbacks

import com.galviza.jalrevo.betting.ui.activity.BettingWithdrawHomeActivity
import kotlin.jvm.internal.Lambda

class ViewModelFactoryGetter(
    private val activity: BettingWithdrawHomeActivity
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
