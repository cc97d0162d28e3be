/*
 * Declares an empty class; its private constructor prevents creating instances from outside it.
 */
package app.credit.callback2

class CreditResultHolder private constructor()
