/*
 * Another class that cannot be instantiated, having only a private constructor.
 */
package app.credit.callback2

class OcStaticHolderTwo private constructor()
