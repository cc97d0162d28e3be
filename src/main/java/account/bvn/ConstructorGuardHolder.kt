/*
 * A class that has no members and cannot be created from outside.
 */
package account.bvn

class ConstructorGuardHolder private constructor()
