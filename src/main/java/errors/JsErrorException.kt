package errors

/**
 * A JavaScript error from React Native, recorded like a Java exception. kind tells how it was
 * raised: 6 for an error thrown by the JS code, 7 for an unhandled promise rejection.
 */
class JsErrorException(message: String?, @JvmField val kind: Int) : RuntimeException(message)
