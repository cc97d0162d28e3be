/*
 * Exposes a betting home activity value, or a back press on a dispatcher, as a no-argument
 * function whose branch is fixed by factory. The receiver is cast in each branch, so a factory
 * that does not match the receiver's type throws ClassCastException.
 */
package app.betting.callbacks

import androidx.activity.OnBackPressedDispatcher
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that reads a value from, or acts on, the receiver chosen by [factory].
 */
class BettingHomeSupplier(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val factory: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        return when (factory) {

            0 -> {
                (receiver as BettingHomeActivity).getSelectBiller()
            }

            1 -> {
                (receiver as BettingHomeActivity).selectedPaymentItem
            }

            2 -> {
                // The stricter lower bound wins: a minAmount of 100 and a billerMinAmount of 500
                // give 500.
                return Math.max(
                    (receiver as BettingHomeActivity).minAmount,
                    (receiver as BettingHomeActivity).billerMinAmount
                )
            }

            3 -> {
                // The smaller upper bound wins, so an amount must fit both limits.
                return Math.min(
                    (receiver as BettingHomeActivity).maxAmount,
                    (receiver as BettingHomeActivity).billerMaxAmount
                )
            }

            // Factory 4 and any other value both press back and return Unit.
            4 -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                Unit
            }

            else -> {
                (receiver as OnBackPressedDispatcher).onBackPressed()
                Unit
            }
        }
    }
}
