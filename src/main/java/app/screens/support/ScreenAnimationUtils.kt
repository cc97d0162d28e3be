/*
 * Declares an empty class whose private constructor blocks creating instances from outside.
 */
package app.screens.support

class ScreenAnimationUtils private constructor()
