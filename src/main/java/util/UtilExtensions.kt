package util

import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils

// Kotlin call forms of the app.util.CommonUtils helpers: the work stays there.

fun formatAmount(amount: Any?): String = CommonUtils.formatAmount(amount)

fun formatDateMmDdYyyy(time: Any?): String = CommonUtils.formatDateMmDdYyyy(time)

fun Any?.formatCurrencyNoDecimals(isDefaultCurrency: Boolean): String =
    CommonUtils.formatCurrencyNoDecimals(this, isDefaultCurrency)

/** The amount as currency text, with or without its decimals. */
fun Long?.format(keepDecimals: Boolean): String = CommonUtils.formatAmount(this, keepDecimals)

fun String?.normalizePhoneNumber(): String = CommonUtils.normalizePhoneNumber(this)

fun ImageView?.loadImage(url: Any?, placeholder: Int = 0) = CommonUtils.loadImage(this, url, placeholder)

fun ImageView?.loadImageWithFallback(url: Any?, darkUrl: Any?) = CommonUtils.loadImageWithFallback(this, url, darkUrl)

fun loadAvatar(view: ImageView?, url: Any?) = CommonUtils.loadAvatar(view, url)

fun TextView?.applyFontByName(assetPath: String) = CommonUtils.applyFontByName(this, assetPath)
