/*
 * Adds one reload operation, reloadOfflineWeb, to the IOfflineWebView contract.
 */
package com.jalrevo.lib.webview.offline.widget;

public interface ReloadOfflineWebView extends IOfflineWebView {
    void reloadOfflineWeb();
}
