/*
 * Declares a class whose private constructor blocks instantiation from outside it.
 */
package app.atm.ui

class PrivateCtorHolderF2 private constructor()
