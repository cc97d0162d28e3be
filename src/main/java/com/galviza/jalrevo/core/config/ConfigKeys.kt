package com.galviza.jalrevo.core.config

import com.galviza.jalrevo.core.base.BaseApplication

/**
 * Preference keys that belong to the signed-in user.
 */
object ConfigKeys {
    /** The flag the pages keep under the user's member id; empty when nobody is signed in. */
    @JvmStatic
    fun userKey(): String = BaseApplication.getInstance().user?.memberId ?: ""
}
