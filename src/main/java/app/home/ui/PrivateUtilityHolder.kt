/*
 * Declares an empty singleton object with no members or state.
 */
package app.home.ui

object PrivateUtilityHolder
