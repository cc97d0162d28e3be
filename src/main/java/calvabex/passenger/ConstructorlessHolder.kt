/*
 * Declares a memberless class whose private constructor prevents outside instantiation.
 */
package calvabex.passenger

class ConstructorlessHolder private constructor()
