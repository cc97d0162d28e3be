/*
 * Holds a device brand and model as two nullable, mutable fields exposed directly to Java.
 */
package com.galviza.jalrevo.core.bean.req

class AppListCollectUpload(
    @JvmField var brand: String?,
    @JvmField var deviceModel: String?
)
