package app.dom

/** A failed result that carries the exception it failed with. */
class ResultFailure(@JvmField val exception: Throwable) : java.io.Serializable
