/*
 * Memberless class whose private constructor blocks instantiation from outside.
 */
package app.home.fetch

class NoInstance private constructor()
