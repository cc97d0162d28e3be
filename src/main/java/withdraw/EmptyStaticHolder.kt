/*
 * Declares an empty singleton object with no members or behaviour.
 */
package withdraw

object EmptyStaticHolder
