/*
 * Shows an error dialog picked by the "extra_type" int extra. Type 1, also used when the extra is
 * missing, explains a corrupted install and offers Google Play and Uninstall buttons. Any other
 * value offers Clear Data and Upgrade. Each button gets an UnsatisfiedLinkClickListener with its
 * own action id from 0 to 3, and Back just finishes the activity.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import common.AppUtils2 as AppUtils
import app.resources9.ResourceIds
import app.theme.ColorRes2

class UnsatisfiedLinkErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent and an absent extra both fall back to type 1.
        val type = intent?.getIntExtra("extra_type", 1) ?: 1
        // In the first message, primary colour marks the problem and the steps, and normal colour
        // marks the closing lines. The second message uses primary colour throughout.
        val primaryColor = colorInt(ColorRes2.ppColorTextPrimary, this)
        val normalColor = colorInt(ColorRes2.ppColorTextNormal, this)
        if (1 == type) {
            val title = ResourceIds.core_opps
            val message = SpanUtils()
                .append("Your app installation is corrupted.\n").setForegroundColor(primaryColor)
                .append("To resolve this issue:\n").setForegroundColor(primaryColor)
                .append("1. Uninstall the app completely from your device.\n").setForegroundColor(primaryColor)
                .append("2. Reinstall the latest version from Google Play.\n\n").setForegroundColor(primaryColor)
                .append("If the problem persists after reinstallation, please contact our support team.\n\n").setForegroundColor(normalColor)
                .append("Thank you for your patience!\n").setForegroundColor(normalColor)
                .create()
            val playButtonText = "Go to Google Play"
            // In this dialog, action 0 goes with the positive button and action 1 with the
            // negative one.
            val playButtonListener = UnsatisfiedLinkClickListener(this, 0)
            val uninstallButtonText = "Uninstall"
            val uninstallButtonListener = UnsatisfiedLinkClickListener(this, 1)

            // This dialog passes type 2 and a title resource. The other branch passes a plain
            // title string and no type.
            AppUtils.createDialog(
                context = this,
                type = 2,
                titleRes = title,
                content = message,
                positiveText = playButtonText,
                positiveListener = playButtonListener,
                negativeText = uninstallButtonText,
                negativeListener = uninstallButtonListener,
            )
        } else {
            val title = "Experiencing some issues?"
            val message = SpanUtils()
                .append("We're really sorry the APP is not functioning properly.\n").setForegroundColor(primaryColor)
                .append("Clearing APP cache data often helps.If clearing the cache does not resolve, try updating the app to the latest version. \n").setForegroundColor(primaryColor)
                .append("We are continuously working to fix any problems.\n").setForegroundColor(primaryColor)
                .create()
            val playButtonText = "Clear Data"
            // Here the positive button carries action 2 and the negative button action 3, so the
            // ids stay distinct across both dialogs.
            val playButtonListener = UnsatisfiedLinkClickListener(this, 2)
            val uninstallButtonText = "Upgrade"
            val uninstallButtonListener = UnsatisfiedLinkClickListener(this, 3)

            // The compiled call's default mask left the type at its default here (type 2 above);
            // its start gravity and close flag have no parameter in createDialog.
            AppUtils.createDialog(
                context = this,
                title = title,
                content = message,
                positiveText = playButtonText,
                positiveListener = playButtonListener,
                negativeText = uninstallButtonText,
                negativeListener = uninstallButtonListener,
            )
        }
    }

    /**
     * Back finishes the activity directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
