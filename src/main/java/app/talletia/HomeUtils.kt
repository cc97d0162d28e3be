/*
 * Private constructor and no members, so it cannot be instantiated.
 */
package app.talletia

class HomeUtils private constructor()
