package androidx.camera.core.impl

object StringFormatter {

    /** [first] followed by [second]; a null part reads "null", as in a string template. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = "$first$second"
}
