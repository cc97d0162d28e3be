/*
 * Declares a class whose empty companion object holds no members.
 */
package app.valrebex.ui

class DefaultConstants {

    companion object
}
