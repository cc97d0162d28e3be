/*
 * Exposes the refer-earn adapter's invite and normal view-type constants as read-only properties.
 */
package app.credit.label

import com.galviza.jalrevo.credit.ui.adapter.okcard.OcReferEarnRvAdapter

class ReferEarnTypes private constructor() {

    val TYPE_RV_ADD: Int
        get() = OcReferEarnRvAdapter.TYPE_INVITE

    val TYPE_RV_NOMAL: Int
        get() = OcReferEarnRvAdapter.TYPE_NORMAL
}
