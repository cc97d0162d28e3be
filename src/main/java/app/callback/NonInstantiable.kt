/*
 * Declares an empty class whose only constructor is private, so it cannot be instantiated from
 * outside.
 */
package app.callback

class NonInstantiable private constructor()
