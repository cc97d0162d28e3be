/*
 * Shows a notice banner with a marquee title and an optional remote icon. init inflates the layout
 * into this FrameLayout. The lazy lookups first resolve the children on first use, after that
 * inflation. updateInfo hides the whole banner for a null notice or an empty title. Otherwise it
 * loads the light or dark icon, depending on the view's dark-mode state, and shows the title.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.util.AppCommonUtils as AppStateChecks
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView
import com.galviza.jalrevo.credit.bean.NotifyInfo
import logging.Logger2

class NotifyInfoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * A lazy lookup runs on first access, which comes after init has inflated the children.
     */
    private val tvNotifyContent by lazy {
        findViewById<MarqueeTextView>(IdResources.tv_notify_content)
    }
    private val ivIcon by lazy {
        findViewById<ImageView>(IdResources.image_view)
    }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cs_cl_notify_info_view, this)
    }

    fun updateInfo(info: NotifyInfo?) {
        Logger2.log("NotifyInfoView", Log.DEBUG, "update >>> $info")

        // A null notice hides the banner and skips everything else.
        if (info == null) {
            this.setVisibility(View.GONE)
            return
        }


        // Visibility is set on every call, so a banner shown earlier is hidden again when a later
        // title is empty.
        this.setVisibility(
            if (TextUtils.isEmpty(info.title)) View.GONE
            else View.VISIBLE)

        if (!TextUtils.isEmpty(info.title)) {
            val isDarkMode = AppStateChecks.isViewDarkMode(this)
            AmountFormatter.loadRemoteImage(
                ivIcon, if (isDarkMode) info.iconDark else info.icon
            )
            // The icon is hidden when the chosen URL is empty, although the load call above is
            // still made with it.
            ivIcon.setVisibleOrGone(!TextUtils.isEmpty(
                if (isDarkMode) info.iconDark else info.icon
            ))

            tvNotifyContent.setText(info.title)
            // The text colour is applied again on every update, not only once.
            tvNotifyContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.ppColorTextPrimary
                )
            )
        }
    }

    companion object
}
