package com.galviza.jalrevo.core.primaree

import android.app.Application
import android.content.res.Configuration
import app.processinfo.ProcessNameSupplier

/**
 * Runs the application's start-up once per process: onPrimaryCreate in the main process, onSecondaryCreate with
 * the process-name suffix (e.g. ":pp_push") in the others. Configuration and memory callbacks reach the
 * primary hooks in the main process only.
 */
open class PrimareeApplication : Application() {

    private val processSuffix by lazy(ProcessNameSupplier(this, 0))
    private val isMainProcess by lazy(ProcessNameSupplier(this, 1))

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess == true) {
            onPrimaryCreate()
        } else {
            onSecondaryCreate(processSuffix.toString())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isMainProcess == true) {
            onPrimaryConfigurationChanged(newConfig)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (isMainProcess == true) {
            onPrimaryLowMemory()
        }
    }

    /** Whether this is the main process, as worked out once for the start-up. */
    fun isPrimaryProcessCached(): Boolean = isMainProcess == true

    // Hooks for the subclasses; the base has nothing of its own to set up.
    open fun onPrimaryCreate() {}

    open fun onSecondaryCreate(name: String) {}

    open fun onPrimaryConfigurationChanged(newConfig: Configuration) {}

    open fun onPrimaryLowMemory() {}
}
