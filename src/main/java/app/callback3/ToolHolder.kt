/*
 * Declares an empty class that cannot be instantiated from outside.
 */
package app.callback3

class ToolHolder private constructor()
