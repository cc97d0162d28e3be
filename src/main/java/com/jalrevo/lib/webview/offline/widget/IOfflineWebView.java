package com.jalrevo.lib.webview.offline.widget;

/**
 * Marks a web view that can show offline H5 packages; ReloadOfflineWebView adds the reload
 * action. No member of it is called in the repo.
 */
public interface IOfflineWebView {
}
