/*
 * Declares a class whose private constructor blocks creation from outside.
 */
package app.credit.item

class NoInstance private constructor()
