/*
 * Declares a class that cannot be instantiated from outside itself.
 */
package app.credit.callback2

class UtilityHolder private constructor()
