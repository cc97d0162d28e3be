package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl

class QueryOneLoopInfoNetworkItem(
    val name: String?,
    val iconUrl: String?,
    val showPin: Boolean?
) : OperatorSelectImpl {

    /**
     * name doubles as the item id, so two items with the same name share an id.
     */
    override fun getItemId(): String? {
        return name
    }

    override fun getItemName(): String? {
        return name
    }

    override fun getIcon(): String? {
        return iconUrl
    }
}
