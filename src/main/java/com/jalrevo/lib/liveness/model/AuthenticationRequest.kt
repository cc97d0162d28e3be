/*
 * Holds optional request fields, each defaulting to null; @Keep stops code shrinking from removing
 * or renaming the class.
 */
package com.jalrevo.lib.liveness.model

import androidx.annotation.Keep

@Keep
data class AuthenticationRequest(
        val scene: Int? = null,
        val memberId: String? = null,
        val bizId: String? = null,
        val phone: String? = null,
        val extendInfo: String? = null
)
