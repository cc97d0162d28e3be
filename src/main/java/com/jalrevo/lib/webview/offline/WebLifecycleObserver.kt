/*
 * Lifecycle observer that asks the shared offline web manager to check its web configuration
 * whenever the owner starts.
 */
package com.jalrevo.lib.webview.offline

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class WebLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        OfflineWebManager.getInstance().checkWebConfig()
    }
}
