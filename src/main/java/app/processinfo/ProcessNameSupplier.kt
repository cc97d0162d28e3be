/*
 * Answers a question about the current process, chosen by mode, for the given application.
 */
package app.processinfo

import app.util4.AppUtils2
import com.galviza.jalrevo.core.primaree.PrimareeApplication

class ProcessNameSupplier(
    private val application: PrimareeApplication, private val mode: Int
) : () -> Any? {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // Drops the package-name prefix: package a.b with process a.b:push gives ":push",
                // and a null name gives UNKNOWN.
                AppUtils2.getCurrentProcessName()?.substring(application.packageName.length)
                    ?: "UNKNOWN"
            }
            else -> {
                AppUtils2.getCurrentProcessName() == application.packageName
            }
        }
    }
}
