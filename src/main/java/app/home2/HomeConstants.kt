/*
 * Cannot be instantiated; holds no members, not even in its companion.
 */
package app.home2

class HomeConstants private constructor() {
    companion object
}
