package toast

import android.util.Log
import app.common.prefs.ToastConfig
import logging.Logger2

/**
 * Sees each toast before it is shown: it logs the toast's text under the "Toaster" tag and lets
 * the toast go on unchanged. [kind] is the variant the caller picked; 1 is the logging one.
 */
class ToastInterceptor(val kind: Int) {

    fun intercept(config: ToastConfig) {
        Logger2.log("Toaster", Log.INFO, config.text)
    }
}
