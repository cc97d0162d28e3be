/*
 * Pluggable log sink with debug, error, throwable-error and info methods.
 */
package com.jalrevo.lib.webview.offline.log;

public interface Logger {
    void d(String tag, String message);
    void e(String tag, String message);
    void e(String tag, Throwable throwable);
    void i(String tag, String message);
}
