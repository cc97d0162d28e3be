/*
 * Declares a singleton object that holds no state or behaviour.
 */
package app.init.valrebex

object ValreBexUtil {
}
