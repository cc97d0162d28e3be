package app.betting.callbacks

import io.reactivex.Observer
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment

/**
 * Bound function reference that passes its argument to the receiver chosen by [factory]. The
 * arity, owner, name, signature and flags describe the referenced method, as the compiled form
 * carried them.
 */
class LoadingDialogCaller(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val factory: Int
) : Function1<Any?, Unit> {

    /**
     * The receiver must be of the type its factory expects, or the cast throws; factories 0 and 1
     * both target BettingHomeActivity.
     */
    override fun invoke(p1: Any?) {
        when (factory) {
            0 -> {
                (receiver as BettingHomeActivity).showLoadingDialog(p1 as Boolean)
            }

            1 -> {
                (receiver as BettingHomeActivity).showLoadingDialog(p1 as Boolean)
            }

            2 -> {
                (receiver as DataBundleHomePageNgFragment).showLoadingDialog(p1 as Boolean)
            }

            // Only factory 3 takes a Throwable (an Rx observer's onError); every other factory takes a
            // Boolean.
            3 -> {
                (receiver as Observer<*>).onError(p1 as Throwable)
            }

            else -> {
                (receiver as TopUpAirtimeByNgFragment).showLoadingDialog(p1 as Boolean)
            }
        }
    }

}
