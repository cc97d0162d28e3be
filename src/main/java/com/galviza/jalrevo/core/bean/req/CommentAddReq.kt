/*
 * Immutable comment request: only anonymous is required and non-null, while the text, order,
 * source and picture list may each be null.
 */
package com.galviza.jalrevo.core.bean.req

class CommentAddReq(
    @JvmField val anonymous: Boolean,
    @JvmField val bussinessSource: String?,
    @JvmField val commentsContent: String?,
    @JvmField val commodityName: String?,
    @JvmField val orderNo: String?,
    @JvmField val pictureList: List<String>?
)
