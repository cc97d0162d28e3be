/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.betting.callbacks

class BettingConstants {
    companion object
}
