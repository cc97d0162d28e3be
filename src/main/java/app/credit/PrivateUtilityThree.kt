/*
 * Declares an empty singleton object with no state or behaviour.
 */
package app.credit

object PrivateUtilityThree
