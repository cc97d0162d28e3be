/*
 * Holds no state; the public constructor ignores its marker and delegates to the private one.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import kotlin.jvm.internal.DefaultConstructorMarker

class NoInstanceHolder private constructor(){

    constructor(marker: DefaultConstructorMarker?) : this()
}
