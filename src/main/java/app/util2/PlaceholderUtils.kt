/*
 * Declares an empty singleton object that has no members.
 */
package app.util2

object PlaceholderUtils
