package com.jalrevo.lib.webview.container.fast.offline

/**
 * A cache layer that holds resources to release when its loader goes away.
 */
interface Destroyable {
    fun destroy()
}
