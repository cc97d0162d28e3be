/*
 * An action with no arguments that does nothing when invoked.
 */
package com.galviza.jalrevo.teller.ui.fragment

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
