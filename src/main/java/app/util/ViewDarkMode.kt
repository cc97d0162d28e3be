package app.util

import android.content.res.Configuration
import android.view.View

/** True when the view's own configuration is in night mode, so a themed context decides per view. */
fun View.isViewDarkMode(): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
