/*
 * Declares an empty class whose only constructor is private, so callers cannot create one.
 */
package app.screens.support

class ScreenMetrics private constructor()
