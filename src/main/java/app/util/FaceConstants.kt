/*
 * Holds the shared constant TYPE_NONE, with the value 0, in a companion object.
 */
package app.util

abstract class FaceConstants {
    companion object {
        const val TYPE_NONE = 0
    }
}
