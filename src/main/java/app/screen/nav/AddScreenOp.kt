/*
 * Adds a stack-screen fragment to the container with the given id in one reordering-allowed
 * transaction, and names a back-stack entry after the screen key when addToBackStack is set, so
 * ScreenTransactionOp can later pop it by that name.
 */
package app.screen.nav

import androidx.fragment.app.FragmentManager
import app.bridge2.ToastViewFactory
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenFragment

public class AddScreenOp(public val fragment: StackScreenFragment, public val containerId: Int, public val addToBackStack: Boolean) : FragmentAction() {
    public val allowStateLoss: Boolean

    init {
        this.allowStateLoss = true
    }

    override fun handle(fragmentManager: FragmentManager, executor: ToastViewFactory) {
        val transaction = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
        transaction.add(this.containerId, this.fragment)
        if (this.addToBackStack) {
            transaction.addToBackStack(this.fragment.b.screenKey)
        }

        if (this.allowStateLoss) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }
}
