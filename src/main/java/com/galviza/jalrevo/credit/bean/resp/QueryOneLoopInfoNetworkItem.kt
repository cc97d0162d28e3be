/*
 * Maps a network entry onto OperatorSelectImpl: itemId and itemName both return name, and icon
 * returns iconUrl.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl

class QueryOneLoopInfoNetworkItem(
    val name: String?,
    val iconUrl: String?,
    val showPin: Boolean?
) : OperatorSelectImpl {

    /**
     * Because the id is the name, two items with the same name share an itemId.
     */
    override val itemId: String?
        get() = name

    override val itemName: String?
        get() = name

    override val icon: String?
        get() = iconUrl
}
