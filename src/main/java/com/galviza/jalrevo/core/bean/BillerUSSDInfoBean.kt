/*
 * Holds light and dark image URLs, tip and input hint texts, and a list of preset amounts whose
 * items may be null.
 */
package com.galviza.jalrevo.core.bean

class BillerUSSDInfoBean(
    @JvmField var imageUrl: String?,
    @JvmField var darkImageUrl: String?,
    @JvmField var tips: String?,
    @JvmField var inputHint: String?,
    @JvmField var amounts: List<Long?>?
)
