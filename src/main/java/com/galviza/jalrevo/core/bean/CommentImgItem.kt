/*
 * Pairs an image's local Uri with its url string, both non-null and immutable.
 */
package com.galviza.jalrevo.core.bean

import android.net.Uri

class CommentImgItem(
        /**
         * 图片的uri
         */
        @JvmField
        val uri: Uri,
        /**
         * 图片的url
         */
        @JvmField
        val url: String

)
