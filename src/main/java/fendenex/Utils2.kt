/*
 * Utils2 has no members and only a private constructor, so no outside code can create an instance.
 */
package fendenex

internal class Utils2 private constructor()
