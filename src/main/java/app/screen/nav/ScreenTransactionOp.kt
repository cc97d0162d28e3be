/*
 * Runs one of two fragment-manager operations on a stack screen, chosen by opType: 0 pops the back
 * stack by the screen key, and any other value makes the fragment the primary navigation fragment.
 */
package app.screen.nav

import androidx.fragment.app.FragmentManager
import app.bridge2.ToastViewFactory
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenFragment

public class ScreenTransactionOp(public val fragment: StackScreenFragment, public val opType: Int) : FragmentAction() {
    override fun handle(fragmentManager: FragmentManager, executor: ToastViewFactory) {
        when (this.opType) {
            0 -> {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry is popped together with
                // all entries above it.
                fragmentManager.popBackStack(this.fragment.b.screenKey, 1)
            }
            else -> {
                val transaction = fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                transaction.setPrimaryNavigationFragment(this.fragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
