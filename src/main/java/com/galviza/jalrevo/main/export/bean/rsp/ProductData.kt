/*
 * Holds one product entry with its sort position, name, images, Android entry link and version,
 * all read-only.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class ProductData(
    @JvmField val sort: Int,
    @JvmField val name: String?,
    @JvmField val imageUrl: String?,
    @JvmField val androidIndexUrl: String?,
    @JvmField val androidVersion: Long,
    @JvmField val subscriptUrl: String?,
    @JvmField val iconLottieUrl: String?
)
