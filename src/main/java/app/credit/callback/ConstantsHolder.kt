/*
 * Declares a class with no members that cannot be instantiated outside itself.
 */
package app.credit.callback

class ConstantsHolder private constructor()
