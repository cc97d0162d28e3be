/*
 * Declares a member-less class that outside code cannot instantiate, because its constructor is
 * private.
 */
package app.screens.support

class ScreenBarUtils private constructor()
