/*
 * Plain dialog offering interest coupons for moving to another app. It shows the discount as a
 * percentage, and its download view either opens the installed app or follows the download link.
 * The constructor keeps the MigrateAppInfo. initViews finds the views, sizes and animates the
 * centered window, then binds the discount text and click listeners. Both click handlers end by
 * dismissing the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.util.AppCommonUtils
import app.resources9.StyleIds as StyleResources
import app.view.setDebouncedClickListener

class CLMigrateInterestCouponsDialog(
    context: Context?,
    migrateAppInfo: QueryLoanDialogPopUpsBean.MigrateAppInfo?
) :
    BaseDialog(context, LayoutResources.cs_cl_migrate_interest_coupons_dialog_layout) {
    /**
     * View references stay null until findViews runs at the start of initViews. The safe calls
     * that follow skip any view the layout lacks.
     */
    private var tv_download: TextView? = null
    private var tv_coupon_count_off: TextView? = null
    private var migrateAppInfo: QueryLoanDialogPopUpsBean.MigrateAppInfo? = null
    private var iv_close: ImageView? = null

    init {
        this.migrateAppInfo = migrateAppInfo
    }

    private fun findViews() {
        tv_download = findViewById(IdResources.tv_download)
        tv_coupon_count_off = findViewById(IdResources.tv_coupon_count_off)
        iv_close = findViewById(IdResources.iv_close)
    }

    /**
     * Window setup is skipped when the dialog has no window, but the text and listeners are still
     * bound.
     */
    override fun initViews() {
        findViews()
        val window = window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(StyleResources.dialog_bottom_in_out)
            val layoutParams = window.attributes
            // Width is the screen width minus 48dp, and the height wraps the content.
            layoutParams.width = ScreenUtils.getScreenWidth() - getDp(48)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        // Appends "% OFF" to the discount text, so "20" becomes "20% OFF", and a null value shows
        // "0% OFF".
        tv_coupon_count_off?.text =
            SpanUtils().append(migrateAppInfo?.couponDiscountInfo ?: "0").append("% OFF").create()
        iv_close?.let {
            setDebouncedClickListener({ v -> onFirstClick(v) }, it)
        }
        tv_download?.let { downloadView ->
            setDebouncedClickListener({ v -> onSecondClick(v) }, downloadView)
        }
    }

    /**
     * The view argument is ignored; the close view only dismisses.
     */
    fun onFirstClick(view: View?) {
        dismiss()
    }

    fun onSecondClick(view: View?) {
        migrateAppInfo?.let {
            // An installed target app is opened directly; the download link is used only
            // when the app is absent. "OUTER" hands the link to an external handler by
            // intent, and any other type opens it through AppCommonUtils.openLink.
            if (AppUtils.isAppInstalled("com.legend.cash")) {
                AppCommonUtils.openCashApp(context)
            } else {
                if ("OUTER" == it.urlRedirectType) {
                    val openUrlIntent: Intent? =
                        IntentUtils.getOpenUrlIntent(it.cashAppDownloadUrl, true)
                    ActivityUtils.startActivity(openUrlIntent)
                } else {
                    AppCommonUtils.openLink(it.cashAppDownloadUrl)
                }
            }
        }
        // Runs after any navigation, and also when migrateAppInfo is null, in which case the click
        // does nothing but close.
        dismiss()
    }
}
