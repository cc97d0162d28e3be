/*
 * Declares a class with only a private constructor, so outside code cannot instantiate it.
 */
package app.billpayment.home

class NonInstantiable private constructor()
