/*
 * Declares an empty class that cannot be instantiated outside itself, having a private
 * constructor.
 */
package app.screens.support

class ScreenGestureUtils private constructor()
