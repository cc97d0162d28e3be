package app.provider

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The location prompt as a plain message dialog: OK opens the system location settings.
 */
class MessageDialogProvider(private val message: String) : app.playservice.LocationProvider() {

    override fun getDialog(context: Context): Dialog {
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
