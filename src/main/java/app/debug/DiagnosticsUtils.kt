/*
 * Declares DiagnosticsUtils as an empty singleton object with no members.
 */
package app.debug

object DiagnosticsUtils
