/*
 * Two scan modes, SIMPLE and MANY, with no fields or behaviour.
 */
package com.jalrevo.lib.obtero.bean

enum class ScanMode {
    SIMPLE,
    MANY
}
