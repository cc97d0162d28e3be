/*
 * Declares an empty class that only its own code could ever instantiate.
 */
package app.credit.callback2

class CreditCompanion private constructor()
