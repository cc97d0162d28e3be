/*
 * Declares a class with only a private constructor, so it cannot be instantiated.
 */
package app.billpayment.home

class NonInstantiable2 private constructor()
