package com.galviza.adsdk.widgets.snackbar

import android.content.Context
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import java.lang.ref.WeakReference

/**
 * The cache step of [SnackBarAdView]'s fetch chain: holds the view, the show callback and the
 * context the cached ad is shown with.
 */
class SnackBarResultHandler(
    val view: SnackBarAdView,
    val showCallback: AdShowCallback?,
    val weakContext: WeakReference<Context>,
)
