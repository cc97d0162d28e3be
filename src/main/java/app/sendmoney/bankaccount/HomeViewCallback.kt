/*
 * Reacts to values sent to TransferToBankHomeFragment. Kind 0 switches the beneficiary pager and
 * fades the root layout, and any other kind stores a1 as the fragment's ussdPanel and makes a
 * click on it open the USSD route through HomeClickListener kind 0.
 */
package app.sendmoney.bankaccount

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment

class HomeViewCallback(
    val fragment: TransferToBankHomeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(a1: Any?) {
        when (kind) {
            0 -> {
                val it = a1 as Int?
                fragment.binding?.vpBeneficiary?.setCurrentItem(
                    if (it != null && it == 1){
                        2
                                                                        } else {
                        0
                    }, true
                )
                // Any exception while starting the fade is swallowed, so the page switch made
                // above stays in place.
                try {
                    val set = TransitionSet()
                    set.addTransition(Fade())
                    set.setDuration(350)
                    fragment.binding?.root?.let { TransitionManager.beginDelayedTransition(it, set) }
                }catch (ignore: Exception){}

            }
            else -> {
                val view = a1 as View
                fragment.ussdPanel = view
                view.setOnClickListener(HomeClickListener(fragment, 0))
            }
        }
    }
}
