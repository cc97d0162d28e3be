/*
 * Footer that shows a logo and a line of text from LoanHomeBottomInfo. The init block binds the
 * value from the LoanConfigParser singleton, so the footer appears as soon as it is created if
 * that config holds bottom info. Callers can call bind again with override logo URLs.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.credit.bean.LoanHomeBottomInfo
import app.util.CommonUtils
import app.config.LoanConfigParser
import app.resources7.LayoutIds
import app.resources7.ViewIds

class LoanHomeBottomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BaseLoanView(context, attrs) {

    private val ivIcon: ImageView by lazy { findViewById(ViewIds.ivIcon) }

    private val tvContent: TextView by lazy { findViewById(ViewIds.tvContent) }

    init {
        LayoutInflater.from(context).inflate(LayoutIds.cs_cl_bottom_info_view, this)
        bind(LoanConfigParser.getInstance().bottomInfo, null, null)
    }

    fun bind(bottomInfo: LoanHomeBottomInfo?, logoNormal: String? = null, logoDark: String? = null) {
        if (bottomInfo != null) {
            visibility = View.VISIBLE
            // In dark mode, a non-empty logoDark override wins over bottomInfo.logoDark; in light
            // mode, a non-empty logoNormal wins over bottomInfo.logo. A dark override is never
            // used in light mode, and the reverse holds too.
            val logo = when {
                isDarkMode && !logoDark.isNullOrEmpty() -> {
                    logoDark
                }
                isDarkMode -> {
                    bottomInfo.logoDark
                }
                !logoNormal.isNullOrEmpty() -> {
                    logoNormal
                }
                else -> {
                    bottomInfo.logo
                }
            }
            CommonUtils.loadRemoteImage(ivIcon, logo)
            tvContent.text = bottomInfo.content
        } else {
            // With no bottom info, the whole footer is hidden and the icon and text keep their old
            // values.
            visibility = View.GONE
        }
    }
}
