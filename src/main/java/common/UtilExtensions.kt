package common

import android.text.Spannable
import android.widget.TextView
import app.util.CommonUtils

// Kotlin call forms of the app.util.CommonUtils helpers: the work stays there.

fun TextView?.setFont(assetPath: String) = CommonUtils.setFont(this, assetPath)

fun TextView?.applyFontByName(assetPath: String) = CommonUtils.applyFontByName(this, assetPath)

fun highlightMatches(spannable: Spannable?, regex: String?, color: Int, textSizePx: Int, fontFamily: String?) =
    CommonUtils.highlightMatches(spannable, regex, color, textSizePx, fontFamily)

fun getUserPhonePrefix(): String = CommonUtils.getUserPhonePrefix()
