/*
 * Has only a private constructor and no members, so outside code cannot create instances.
 */
package app.cashier.payment

class NonInstantiable private constructor()
