package loading

import android.view.View

/**
 * A panel whose action button waits behind a loading view; once the content is ready the loading
 * view is hidden and the button enabled (app.debug.DispatchRunnable kind 9).
 */
interface LoadingButtonPanel {
    val loadingView: View?
    val actionButton: View?
}
