/*
 * Pairs an optional permission icon Drawable with optional content text.
 */
package com.galviza.jalrevo.credit.bean.other

import android.graphics.drawable.Drawable

class CLNoPermissionBean(
    val permissionIcon: Drawable?,
    val permissionContent: String?
)
