package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuData

/**
 * The menu entries of the flexi home, in display order.
 */
class FlexiMenuRetData(
    val extensionAbilityList: List<OcFinanceMenuData>?
)
