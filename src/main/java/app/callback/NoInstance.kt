/*
 * A class with only a private constructor, so other code cannot construct it.
 */
package app.callback

class NoInstance private constructor() {
}
