/*
 * Declares a class that cannot be instantiated from outside itself.
 */
package app.teller

class UtilityHolder private constructor()
