/*
 * A memberless class whose private constructor blocks creation from outside.
 */
package app.billpayment.home

class EmptyHolder private constructor()
