/*
 * Declares a private class that cannot be created and has only an empty companion object.
 */
package app.transfer.ui

private class ResourceHelper private constructor() {
    companion object
}
