/*
 * Declares an empty class whose private constructor keeps outside code from creating any instance.
 */
package app.callback

class NoInstanceHolderB private constructor()
