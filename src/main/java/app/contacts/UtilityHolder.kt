/*
 * Declares an empty class that cannot be created from outside.
 */
package app.contacts

class UtilityHolder private constructor()
