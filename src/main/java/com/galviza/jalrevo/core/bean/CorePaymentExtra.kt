/*
 * Immutable key and value pair compared by both fields, and Serializable so it can be stored in a
 * Bundle or Intent.
 */
package com.galviza.jalrevo.core.bean

import java.io.Serializable

data class CorePaymentExtra(val key: CharSequence, val value: CharSequence) : Serializable
