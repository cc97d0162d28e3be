/*
 * Has only a private constructor and no members, so nothing creates it.
 */
package account.guardian.ui

internal class NoInstance private constructor()
