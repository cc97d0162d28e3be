/*
 * Declares a memberless class whose private constructor prevents outside instantiation.
 */
package app.atm.ui

class StaticHelpers private constructor()
