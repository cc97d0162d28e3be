/*
 * Declares a class that cannot be instantiated from outside itself.
 */
package app.browse

class NonInstantiableA private constructor()
