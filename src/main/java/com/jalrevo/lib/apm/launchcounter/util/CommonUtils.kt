package com.jalrevo.lib.apm.launchcounter.util

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.icons.DrawableUtils
import app.theme.ColorRes2
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.google.gson.JsonParseException
import com.mikepenz.iconics.typeface.IIcon
import exceptions.PassThroughException
import icons.jalrevo.IconResources
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.DateFormatSymbols
import java.text.ParseException
import java.util.Locale
import javax.net.ssl.SSLHandshakeException

/**
 * 通用工具：把请求结果以 SuccessResult / ErrorResult 发到 LiveData，异常转成提示文案等。
 */
object CommonUtils {

    private const val TAG = "CommonUtils"

    /**
     * 默认取当前进程的 Application，SDK 初始化时可以重新赋值。
     */
    @JvmField
    var application: Application = Utils.getApp()

    @JvmField
    var appContext: Context = application.applicationContext

    @JvmStatic
    fun postSuccess(liveData: MutableLiveData<*>?, data: Any?) {
        post(liveData, SuccessResult(data))
    }

    @JvmStatic
    fun postSuccessResult(liveData: MutableLiveData<*>?, result: Any?) {
        post(liveData, SuccessResult(result))
    }

    @JvmStatic
    fun postResult(liveData: MutableLiveData<*>?, result: Any?) {
        post(liveData, SuccessResult(result))
    }

    @JvmStatic
    fun postError(liveData: MutableLiveData<*>?, error: Throwable?) {
        logError(error)
        post(liveData, ErrorResult(getErrorMessage(error)))
    }

    @JvmStatic
    fun postErrorMessage(liveData: MutableLiveData<*>?, error: Throwable?) {
        post(liveData, ErrorResult(getErrorMessage(error)))
    }

    @JvmStatic
    fun postErrorResult(liveData: MutableLiveData<*>?, error: Throwable?) {
        post(liveData, ErrorResult(getErrorMessage(error)))
    }

    @JvmStatic
    fun postErrorState(liveData: MutableLiveData<*>?, error: Throwable?) {
        post(liveData, ErrorResult(getErrorMessage(error)))
    }

    /**
     * 没有网络时直接给出网络提示，不发请求。
     */
    @JvmStatic
    fun postNoInternet(liveData: MutableLiveData<*>?) {
        post(liveData, ErrorResult(BaseObserver.networkErrorMessage(null)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun post(liveData: MutableLiveData<*>?, value: Any) {
        (liveData as MutableLiveData<Any?>?)?.postValue(value)
    }

    /**
     * 与 BaseObserver 的分类一致：网络类异常给网络提示，解析和未知异常给服务繁忙提示，
     * 服务端透传的异常给它自己的文案。
     */
    @JvmStatic
    fun getErrorMessage(e: Throwable?): String {
        return when (e) {
            null -> BaseObserver.appBusyMessage(null)
            is HttpException -> when (e.code()) {
                404 -> BaseObserver.appBusyMessage("404")
                400 -> BaseObserver.appBusyMessage("400")
                else -> BaseObserver.networkErrorMessage(e.code().toString())
            }
            is PassThroughException -> e.message ?: BaseObserver.appBusyMessage(null)
            is ConnectException, is UnknownHostException, is SSLHandshakeException,
            is InterruptedIOException -> BaseObserver.networkErrorMessage(e.javaClass.simpleName)
            is JsonParseException, is JSONException, is ParseException ->
                BaseObserver.appBusyMessage(e.javaClass.simpleName)
            is IOException -> {
                val code = BaseObserver.getErrorCode(e)
                BaseObserver.networkErrorMessage(if (code.isEmpty()) e.javaClass.simpleName else code)
            }
            else -> BaseObserver.appBusyMessage(e.javaClass.simpleName)
        }
    }

    @JvmStatic
    fun logError(e: Throwable?) {
        Log.e(TAG, "request error", e)
    }

    /**
     * 沿父类向上找第一个带泛型参数的父类，返回它的第一个类型参数。
     */
    @JvmStatic
    fun resolveTypeArgument(obj: Any): Class<*> {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*>) {
                        return arg
                    }
                    if (arg is ParameterizedType && arg.rawType is Class<*>) {
                        return arg.rawType as Class<*>
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalStateException("No type argument found for " + obj.javaClass.name)
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())

    /**
     * 葡萄牙语以 ',' 作小数点，其余语言以 '.'。
     */
    @JvmStatic
    fun getDecimalSeparator(context: Context): String = if (isPt(context)) "," else "."

    /**
     * 给已去掉分组符的金额整数部分加上分组符（葡萄牙语 '.'，其余 ','），小数部分原样保留，
     * 例如 "1234567.8" 得到 "1,234,567.8"，输入中的 "1234." 得到 "1,234."。
     */
    @JvmStatic
    fun formatAmount(context: Context, amount: String?): String {
        if (amount.isNullOrEmpty()) return ""
        val decimalSeparator = getDecimalSeparator(context)
        val groupSeparator = if (isPt(context)) "." else ","
        val index = amount.indexOf(decimalSeparator)
        val integerPart = if (index >= 0) amount.substring(0, index) else amount
        val rest = if (index >= 0) amount.substring(index) else ""
        val sb = StringBuilder()
        val len = integerPart.length
        for (i in 0 until len) {
            sb.append(integerPart[i])
            val remaining = len - 1 - i
            if (remaining > 0 && remaining % 3 == 0 && integerPart[i].isDigit()) {
                sb.append(groupSeparator)
            }
        }
        return sb.append(rest).toString()
    }

    /**
     * 图标字体里的图形，按颜色资源着色，边长 sizeDp。
     */
    @JvmStatic
    fun createIconicsDrawable(context: Context, icon: IIcon, colorRes: Int, sizeDp: Float): Drawable =
        DrawableUtils.createIconDrawable(context, icon, colorRes = colorRes, size = sizeDp)

    @JvmStatic
    fun getSuccessIcon(context: Context, sizeDp: Float): Drawable =
        createIconicsDrawable(context, IconResources.pay_SelectedOutline, ColorRes2.ppColorSuccess, sizeDp)

    @JvmStatic
    fun getErrorIcon(context: Context, sizeDp: Float): Drawable =
        createIconicsDrawable(context, IconResources.pay_CloseOutline, ColorRes2.ppColorError, sizeDp)

    /**
     * 处理中、待处理用警示图标。
     */
    @JvmStatic
    fun getWarningIcon(context: Context, sizeDp: Float): Drawable =
        createIconicsDrawable(context, IconResources.pay_WarningOutline, ColorRes2.ppColorWarning, sizeDp)

    /**
     * 已退款用主色，与交易列表里 Refunded 的文字颜色一致。
     */
    @JvmStatic
    fun getRefundedIcon(context: Context, sizeDp: Float): Drawable =
        createIconicsDrawable(context, IconResources.pay_Refresh, ColorRes2.ppColorPrimary, sizeDp)

    /**
     * 已关闭、已取消、已过期用置灰的关闭图标。
     */
    @JvmStatic
    fun getCloseIcon(context: Context, sizeDp: Float): Drawable =
        createIconicsDrawable(context, IconResources.pay_CloseOutline, ColorRes2.ppColorTextDisable, sizeDp)

    /**
     * 按订单状态描述取图标：成功、失败、退款、关闭各有图标，其余（处理中、待处理等）给警示图标。
     */
    @JvmStatic
    fun getStatusIcon(context: Context, description: String?, sizeDp: Float): Drawable {
        val status = description?.trim().orEmpty()
        fun isAny(vararg names: String) = names.any { it.equals(status, ignoreCase = true) }
        return when {
            isAny("Success", "Successful", "Complete", "Completed") -> getSuccessIcon(context, sizeDp)
            isAny("Fail", "Failed", "Declined") -> getErrorIcon(context, sizeDp)
            isAny("Refund", "Refunded") -> getRefundedIcon(context, sizeDp)
            isAny("Closed", "Cancelled", "Expired") -> getCloseIcon(context, sizeDp)
            else -> getWarningIcon(context, sizeDp)
        }
    }

    private fun isPt(context: Context): Boolean =
        "pt".equals(context.resources.configuration.locales.get(0).language, ignoreCase = true)

    /**
     * The twelve month labels of the MTN date wheel, January first, in the app's language
     * (Portuguese or English). dateType 1 (day, month and year wheels) gets the short names, the
     * month-and-year picker (any other type) the full ones.
     */
    @JvmStatic
    fun getMonthNames(dateType: Int): ArrayList<String> {
        val locale = if (isPt(application)) Locale("pt") else Locale.ENGLISH
        val symbols = DateFormatSymbols(locale)
        val names = if (dateType == 1) symbols.shortMonths else symbols.months
        // DateFormatSymbols adds an empty thirteenth entry for lunar calendars; only 12 are kept.
        return ArrayList(names.take(12))
    }
}
