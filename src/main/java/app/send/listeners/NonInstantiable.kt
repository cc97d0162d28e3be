/*
 * Declares a class with only a private constructor, so nothing outside it can create one.
 */
package app.send.listeners

class NonInstantiable private constructor()
