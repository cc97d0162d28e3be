package splitstate

import com.galviza.jalrevo.core.fendenex.PPRnDynamicSoUtils
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener

/**
 * The one install-state listener of the dynamic native libraries: each session update goes to
 * the install listener set at that moment in [PPRnDynamicSoUtils.installListener], if any.
 */
object SplitStateListener : SplitInstallStateUpdatedListener {
    override fun onStateUpdate(state: SplitInstallSessionState) {
        PPRnDynamicSoUtils.installListener?.onStateUpdate(state)
    }
}
