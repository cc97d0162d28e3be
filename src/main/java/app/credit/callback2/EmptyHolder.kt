/*
 * Declares an empty class with a private constructor and no members, so it cannot be created.
 */
package app.credit.callback2

class EmptyHolder private constructor()
