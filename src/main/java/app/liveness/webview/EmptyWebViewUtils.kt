/*
 * Declares an empty singleton object with no members or behavior.
 */
package app.liveness.webview

object EmptyWebViewUtils
