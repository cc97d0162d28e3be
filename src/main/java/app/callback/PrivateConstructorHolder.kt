/*
 * Empty class whose private constructor blocks creating instances from outside it.
 */
package app.callback

class PrivateConstructorHolder private constructor()
