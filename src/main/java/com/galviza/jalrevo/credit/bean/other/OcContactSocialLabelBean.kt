/*
 * Label with a required name and an optional icon Drawable.
 */
package com.galviza.jalrevo.credit.bean.other

import android.graphics.drawable.Drawable

class OcContactSocialLabelBean(val name: String, val icon: Drawable?)
