/*
 * Balance entry with a default for every parameter; its only mutable field, subItems, holds child
 * entries of the same type, so items can nest.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class AssetsBalanceItem(
    @JvmField val title: String? = null,
    @JvmField val tips: String? = null,
    @JvmField val itemType: Int = 0,
    @JvmField val balance: Long = 0,
    @JvmField val expireTime: Long? = null,
    @JvmField val jumpType: String? = null,
    @JvmField val jumpUrl: String? = null,
    @JvmField val color: String? = null,
    @JvmField var subItems: List<AssetsBalanceItem>? = null
)
