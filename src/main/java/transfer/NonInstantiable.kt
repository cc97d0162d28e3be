/*
 * Declares a class with a private constructor and no members, so code outside it cannot create
 * instances.
 */
package transfer

class NonInstantiable private constructor()
