/*
 * Declares a class that its private constructor keeps from being instantiated elsewhere.
 */
package app.callback2

class WithdrawHelper private constructor()
