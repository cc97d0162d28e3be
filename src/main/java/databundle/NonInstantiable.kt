/*
 * Declares an empty class whose only constructor is private.
 */
package databundle

class NonInstantiable private constructor()
