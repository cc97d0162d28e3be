/*
 * Returns the shared AdSourceProvider by reading instanceHolder.value on every access.
 */
package com.galviza.jalrevo.core.config

object PayConfigHolder {
    val instance: AdSourceProvider
        get() = AdSourceProvider.instanceHolder.value
}
