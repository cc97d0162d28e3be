/*
 * Declares an empty class; its private constructor forbids any instances.
 */
package app.sendmoney2

class UtilityHolder private constructor()
