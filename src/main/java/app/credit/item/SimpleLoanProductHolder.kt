/*
 * An empty class whose private constructor stops outside code from creating it.
 */
package app.credit.item

class SimpleLoanProductHolder private constructor()
