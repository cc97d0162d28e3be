/*
 * Opens the Touch ID prompt screen with an intent built by EventPoster.createIntent from the
 * context and target class; the extraData extra is set even when null.
 */
package account.callbacks

import android.content.Context
import app.event.EventPoster
import com.galviza.jalrevo.account.ui.activity.AskEnableTouchIdActivity
import com.galviza.jalrevo.util.ActivityUtils

object TouchIdPromptNavigator {
    fun launch(context: Context, extraData: String? = null) {
        val intent = EventPoster.createIntent(
            context,
            "context",
            context,
            AskEnableTouchIdActivity::class.java
        )
        intent.putExtra("extra_data", extraData)
        ActivityUtils.startActivity(intent)
    }
}
