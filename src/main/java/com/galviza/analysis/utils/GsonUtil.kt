package com.galviza.analysis.utils

import com.google.gson.Gson

/**
 * The one Gson of the analysis, ad and app code that asks for it: created on first use and then
 * shared (Gson is thread-safe).
 */
object GsonUtil {

    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun get(): Gson = gson
}
