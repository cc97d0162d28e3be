/*
 * Declares an empty class whose private constructor blocks creating instances.
 */
package app.callback3

class ConstantsHolder private constructor()
