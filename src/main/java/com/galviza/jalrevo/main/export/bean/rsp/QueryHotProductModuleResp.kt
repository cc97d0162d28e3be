/*
 * Holds two lists of hot products plus their title; each starts null until filled.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryHotProductModuleResp {
    @JvmField var exclusiveList: MutableList<HotProductBean>? = null
    @JvmField var productList: MutableList<HotProductBean>? = null
    @JvmField var hotProductTitle: String? = null
}
