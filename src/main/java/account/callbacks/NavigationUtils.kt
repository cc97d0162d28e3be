/*
 * Declares an empty singleton object with no members.
 */
package account.callbacks

object NavigationUtils
