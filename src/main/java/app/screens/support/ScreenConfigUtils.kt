/*
 * Declares an empty class. The private constructor keeps callers from creating any instance.
 */
package app.screens.support

class ScreenConfigUtils private constructor()
