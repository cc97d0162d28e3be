package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.util.ActivityUtils
import java.math.BigDecimal
import java.util.TimeZone

// Kotlin call forms of the CommonUtils helpers: the work stays in CommonUtils.

fun ARouter?.navigateWithFragment(fragment: Fragment?, postcard: Postcard?, requestCode: Int) =
    CommonUtils.navigateWithFragment(this, fragment, postcard, requestCode)

@JvmName("loadImageIntoViewOf")
fun View?.loadImageIntoView(url: String?) = CommonUtils.loadImageIntoView(this, url)

fun loadImageIntoView(view: View?, url: String?) = CommonUtils.loadImageIntoView(view, url)

fun ImageView?.loadImageWithRequestOptions(model: Any?, options: Any?) =
    CommonUtils.loadImageWithRequestOptions(this, model, options)

fun ImageView?.loadImageWithFallback(url: Any?, darkUrl: Any?) = CommonUtils.loadImageWithFallback(this, url, darkUrl)

fun ImageView?.loadDrawableImage(drawable: Drawable?) = CommonUtils.loadDrawableImage(this, drawable)

fun View?.isViewAttached(): Boolean = CommonUtils.isViewAttached(this)

fun Context?.isContextAlive(): Boolean = ActivityUtils.isActivityAlive(this)

fun Activity?.isActivityAlive(): Boolean = ActivityUtils.isActivityAlive(this)

fun String?.stripTrailingZeros(): String = CommonUtils.stripTrailingZeros(this)

fun String?.truncateText(max: Int = 12): String = CommonUtils.truncateText(this, max)

fun String?.formatGroupsOfThree(): String = AppCommonUtils.formatGroupsOfThree(this)

fun String?.getJsonString(key: String?): String = HandlerWrapper.getJsonString(this, key)

fun String?.getJsonBoolean(key: String?): Boolean = HandlerWrapper.getJsonBoolean(this, key)

fun Any?.formatDateTimeShort(): String = CommonUtils.formatDateTimeShort(this)

fun Any?.formatDateMmDdYyyy(): String = CommonUtils.formatDateMmDdYyyy(this)

fun getStringById(resId: Int): String = CommonUtils.getStringById(resId)

fun getDayOfWeekName(time: Any?, timeZone: TimeZone = TimeZone.getDefault()): String =
    CommonUtils.getDayOfWeekName(time, timeZone)

fun formatRelativeDateTime(time: Any?): String = CommonUtils.formatRelativeDateTime(time)

fun formatMaskedPhone(phone: String?): String = CommonUtils.formatMaskedPhone(phone)

fun maskEmail(email: String?): String = CommonUtils.maskEmail(email)

fun normalizePhoneNumber(phone: String?): String = CommonUtils.normalizePhoneNumber(phone)

fun prefixCurrency(text: String?, withSpace: Boolean): String = CommonUtils.prefixCurrency(text, withSpace)

fun multiplyAmounts(first: String?, second: String?): BigDecimal = CommonUtils.multiplyAmounts(first, second)

fun formatAmountNoDecimals(amount: Any?): String = CommonUtils.formatAmountNoDecimals(amount)

fun isRapidClick(): Boolean = CommonUtils.isRapidClick()

fun TextView?.applyFontByName(assetPath: String) = CommonUtils.applyFontByName(this, assetPath)
