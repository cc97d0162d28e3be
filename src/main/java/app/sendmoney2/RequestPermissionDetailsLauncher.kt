/*
 * Opens the recipient permission details screen with the recipient id under RECIPIENT_ID. A null
 * id is sent as an empty string, so the extra is always present as a String.
 */
package app.sendmoney2

import android.content.Context

import app.event.EventPoster

import com.galviza.jalrevo.send_money.ui.activity.topp.RequestPermissionDetailsActivity

class RequestPermissionDetailsLauncher private constructor() {

    fun startActivity(context: Context, recipientId: String?) {
        context.startActivity(
            EventPoster.createIntent(
                context, "context", context, RequestPermissionDetailsActivity::class.java
            ).putExtra(
                "RECIPIENT_ID",
                recipientId ?: ""
            )
        )
    }
}
