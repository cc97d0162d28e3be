/*
 * Opens the NIN photo update screen with the given extra id; @JvmStatic lets Java callers call
 * start without going through the object's INSTANCE.
 */
package account.callbacks

import android.content.Context
import app.event.EventPoster
import com.galviza.jalrevo.account.ui.activity.UpdateNinPhotoActivity

object UpdateNinPhotoNavigator {
    @JvmStatic
    fun start(context: Context, extraId: String?) {
        context.startActivity(
            EventPoster.createIntent(
                context,
                "context",
                context,
                UpdateNinPhotoActivity::class.java
            )
                .putExtra("extra_id", extraId)
        )
    }
}
