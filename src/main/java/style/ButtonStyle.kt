package style

import android.content.Context
import app.dom.ApiResponseCallback
import com.jalrevo.lib.ui.button.PpButton

/**
 * Receiver form of [ApiResponseCallback.setButtonStyle]: `isGoBack` gives the outlined (stroke)
 * button, otherwise the filled primary one. Without a context nothing changes.
 */
fun PpButton.setButtonStyle(isGoBack: Boolean, context: Context?) {
    if (context == null) return
    ApiResponseCallback.setButtonStyle(this, isGoBack, context)
}
