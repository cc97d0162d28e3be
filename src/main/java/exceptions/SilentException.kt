package exceptions

/**
 * A failure the observer reports with an empty message, so that no error text is shown.
 */
class SilentException(message: String? = null) : RuntimeException(message)
