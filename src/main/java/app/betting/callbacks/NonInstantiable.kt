/*
 * Declares a class whose only constructor is private, so code outside the class cannot instantiate
 * it.
 */
package app.betting.callbacks

class NonInstantiable private constructor()
