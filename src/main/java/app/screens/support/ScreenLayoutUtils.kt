/*
 * Declares a member-less class. Its private constructor blocks all outside construction.
 */
package app.screens.support

class ScreenLayoutUtils private constructor()
