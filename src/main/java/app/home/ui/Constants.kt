/*
 * Declares an empty class whose private constructor blocks instantiation.
 */
package app.home.ui

class Constants private constructor()
