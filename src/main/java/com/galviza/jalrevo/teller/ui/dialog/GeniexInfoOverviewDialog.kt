/*
 * Shows a bottom-sheet dialog with a title and an HTML-formatted description, closed by its close
 * icon.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimRes
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2

/**
 * Des: gei nie 信息弹窗
 */
class GeniexInfoOverviewDialog(
    context: Context,
    private val titleString: String? = context.getString(StringRes2.qt_whats_geniex_tip),
    private val desc: String,
) :
    BaseDialog(context) {

    /**
     * The title defaults to a string resource, but a caller passing null explicitly gets an empty
     * title. The description is parsed in legacy HTML mode, so its markup renders as styled text
     * rather than literal tags.
     */
    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_geniex_overview_info)
        findViewById<TextView>(IdRes.tv_title).text = titleString
        findViewById<TextView>(IdRes.tv_content).text =
            HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Width is the full screen width and height follows the content, with the bottom slide
        // animation.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(AnimRes.dialog_bottom_in_out)
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        findViewById<IconicsImageView>(IdRes.ii_close)
            .setOnClickListener { dismiss() }

    }
}
