/*
 * Implements three unrelated callback interfaces on one class, and each method casts target to the
 * type it needs: a result handler for a payment settings fragment, a bottom navigation item
 * listener, and an Observable source. Each method reads flag in its own way, and kind is not read
 * here. Passing a target that does not match the interface in use throws ClassCastException at the
 * cast.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl
import com.google.android.material.navigation.NavigationBarView
import com.galviza.adsdk.AdManager
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.ui.fragment.settings.PaymentSettingsFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Shared callback; what [target] holds depends on the interface being called.
class ForwardingCallback(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : NavigationBarView.OnItemSelectedListener,
    ObservableOnSubscribe<Any>,
    Argument2Callback<Int, Intent?> {

    override fun invoke(resultCode: Int, intent: Intent?) {
        // A null intent gives an empty token, so it takes the same path as a missing extra.
        val token = if (intent != null) intent.getStringExtra("extra_data") else ""
        val fragment = target as PaymentSettingsFragment
        // A setting is saved only for an OK result that carries a token.
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(token)) {
            fragment.thresholdItem?.visibility = if (flag) View.VISIBLE else View.GONE
            // The token!! cannot fail here, because TextUtils.isEmpty returned false, so the token
            // is non-null and non-empty.
            fragment.modifyThreshold(fragment.currentThreshold, token!!, flag)
        } else {
            // An error dialog appears only for an OK result with no token; a cancelled or failed
            // result just reverts silently.
            if (TextUtils.isEmpty(token) && resultCode == Activity.RESULT_OK) {
                fragment.showErrorDialog("Empty token")
            }
            // Revert the switch to its previous state (without asking for verification again)
            fragment.setOneStepPayChecked(!flag)
            // The threshold item is hidden only when enabling failed; when disabling failed, its
            // visibility is left as it was.
            if (flag) {
                fragment.thresholdItem?.visibility = View.GONE
            }
        }
    }

    @OptIn(NavigationUiSaveStateControl::class)
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        // Here flag is the saveState argument, so when it is true the state of the popped back
        // stack is kept.
        return NavigationUI.onNavDestinationSelected(item, navController, flag)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // In this role target must be a String, and it is passed on with flag and the emitter.
        AdManager.emitPreloadResultInternal(target as String, flag, emitter)
    }
}
