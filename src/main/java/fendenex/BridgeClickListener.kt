/*
 * Sends clicks to PPRNBridge. Variant 0 goes to onPrimaryClick and any other value goes to
 * onSecondaryClick, each receiving the holder, the bridge and the clicked view.
 */
package fendenex

import android.view.View
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge
import kotlin.jvm.internal.Ref

internal class BridgeClickListener(
    private val holder: Ref.ObjectRef<*>,
    private val bridge: PPRNBridge,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> PPRNBridge.onPrimaryClick(holder, bridge, view)
            else -> PPRNBridge.onSecondaryClick(holder, bridge, view)
        }
    }
}
