/*
 * Declares a manager class that holds nothing except a log tag.
 */
package com.jalrevo.lib.webview.offline

class OfflinePageManager {
    private val TAG = "OfflinePageManager"
}
