/*
 * An empty class whose private constructor blocks instantiation from outside.
 */
package app.auth.ui

class AuthFragmentCompanion private constructor()
