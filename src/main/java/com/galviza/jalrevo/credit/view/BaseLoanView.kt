/*
 * Base frame layout for loan views that looks up theme entries by style string in the parsed loan
 * configuration. It uses the dark or light theme set according to the hosting activity's dark-mode
 * flag, and each finder returns the first matching entry or null.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.KingkongThemeInfo
import com.galviza.jalrevo.credit.bean.LoanHomeThemeInfo
import com.galviza.jalrevo.credit.bean.OutstandingThemeInfo
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import app.config.LoanConfigParser

open class BaseLoanView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Read from the parser singleton on every access, so finders always see the configuration
     * currently held there.
     */
    private val loanThemeInfo: LoanHomeThemeInfo?
        get() = LoanConfigParser.getInstance().themeInfo

    val isDarkMode: Boolean
        get() {
            // A context that is not a BaseActivity, such as a wrapped context, falls back to the
            // light theme.
            val activity = context as? BaseActivity
            return activity?.isDarkMode() ?: false
        }

    fun findKingkongThemeInfo(style: String?): KingkongThemeInfo? {
        val list = if (isDarkMode) loanThemeInfo?.dark?.kingkongThemeInfo else
            loanThemeInfo?.light?.kingkongThemeInfo
        list?.forEach {
            // TextUtils.equals treats two nulls as equal, so a null style matches an entry whose
            // style is also null.
            if (TextUtils.equals(style, it.style)) {
                return it
            }
        }
        return null
    }

    fun findOutstandingThemeInfo(style: String?): OutstandingThemeInfo? {
        val list = if (isDarkMode) loanThemeInfo?.dark?.outstandingThemeInfo else
            loanThemeInfo?.light?.outstandingThemeInfo
        list?.forEach {
            if (TextUtils.equals(style, it.style)) {
                return it
            }
        }
        return null
    }

    fun findProductThemeInfo(style: String?): ProductThemeInfo? {
        val list = if (isDarkMode) loanThemeInfo?.dark?.productThemeInfo else
            loanThemeInfo?.light?.productThemeInfo
        list?.forEach {
            if (TextUtils.equals(style, it.style)) {
                return it
            }
        }
        return null
    }

}
