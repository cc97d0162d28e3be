/*
 * Menu entry of optional text, Drawable image and nullable Int type.
 */
package com.galviza.jalrevo.credit.bean.other

import android.graphics.drawable.Drawable

class OcTopRightMenuBean(val content: String?, val imgDrawable: Drawable?, val type: Int?)
