/*
 * Has no members and cannot be instantiated, because its constructor is private.
 */
package app.view.binding

class CashInConstants private constructor()
