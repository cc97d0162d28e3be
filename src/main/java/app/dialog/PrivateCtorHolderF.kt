/*
 * Declares a class whose only constructor is private, so it cannot be instantiated elsewhere.
 */
package app.dialog

class PrivateCtorHolderF private constructor()
