/*
 * A full-width, wrap-content view that stays hidden until it finds tips for a biller, then shows
 * either the biller's tip icon or its tip text. queryBillerTipsInfo launches a TipsLoadCoroutine
 * on the main dispatcher with a cache key built from the biller code and country locale, and hands
 * the job to addJob. billerTipsList is public and is not assigned in this class, so it must hold
 * data before showBillerTips can match anything. updateBiller simply forwards to showBillerTips.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.model.BaseFrameLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.teller.bean.CommonBillerTipsBean
import com.galviza.jalrevo.teller.databinding.QtViewLayoutBillerTipsInfoBinding
import com.blankj.utilcode.util.SpanUtils
import app.event.EventPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.resources2.LayoutRes
import app.teller.ClickDispatcher
import app.theme.ColorRes2 as ColorRes
import teller.coupon.TipsLoadCoroutine
import app.util.AppCommonUtils as AppStateChecks
import app.util.CommonUtils
import app.view.setVisibleOrGone

class ModelBillerTipsInfo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr) {

    /**
     * View.inflate with this view as root attaches the layout's children here, and the binding is
     * made from that root.
     */
    private val binding: QtViewLayoutBillerTipsInfoBinding? = QtViewLayoutBillerTipsInfoBinding.bind(
        View.inflate(context, LayoutRes.qt_view_layout_biller_tips_info, this)
    )
    var billerTipsList: List<CommonBillerTipsBean>? = null
    /**
     * Read once at construction, so a later theme change does not alter which icon this instance
     * picks.
     */
    private val isDarkTheme = AppStateChecks.isViewDarkMode(this)

    init {
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Hidden until showBillerTips finds an icon or text to show.
        visibility = View.GONE
    }

    fun queryBillerTipsInfo(billerCode: String?, onInitSuccess: () -> Unit) {
        // A null or empty code returns without launching anything, so onInitSuccess is not called
        // either.
        if (TextUtils.isEmpty(billerCode)) return
        // Cache key per biller and country locale
        val key = "Pref_queryBillerTipsInfoVM_${billerCode}_${BaseApplication.getCountryLocale()}"
        lifecycleScope.launch(
            Dispatchers.Main,
            block = TipsLoadCoroutine(key, null, billerCode, this@ModelBillerTipsInfo, onInitSuccess),
        ).apply { addJob(this) }
    }

    fun showBillerTips(billerCode: String?, billerId: String?) {
        // The match is case-sensitive and the first hit wins. A null list gives null. Kotlin's
        // nullable equals also counts a null billerId as equal to a null argument.
        val billerTipsInfo = billerTipsList?.find {
            it.billerId.equals(billerCode, false) || it.billerId.equals(billerId, false)
        }
        if (null == billerTipsInfo) {
            setVisibleOrGone(false)
            return
        }
        var icon = billerTipsInfo.billerTipsDto?.icon
        // The dark icon replaces the normal one only in dark theme and only when it is non-empty.
        // For example, with icon "a" and darkIcon "" in dark theme, "a" is kept.
        if (isDarkTheme && !TextUtils.isEmpty(billerTipsInfo.billerTipsDto?.darkIcon)) {
            icon = billerTipsInfo.billerTipsDto?.darkIcon
        }
        // With no icon, the text path runs; with neither an icon nor text, the whole view is
        // hidden.
        if (icon.isNullOrEmpty()) {
            binding?.operatorMsgIv?.setVisibleOrGone(false)
            if (billerTipsInfo.billerTipsDto?.tipsText.isNullOrEmpty()) {
                setVisibleOrGone(false)
            } else {
                // An empty or unparsable fontColor leaves the text with whatever colour it already
                // had, because exceptions here are swallowed.
                try {
                    if (!billerTipsInfo.billerTipsDto?.fontColor.isNullOrEmpty()) {
                        val fontColor =
                            billerTipsInfo.billerTipsDto?.fontColor?.hexToColorInt(
                                context, ColorRes.ppColorTextAssist.colorInt(context)
                            ) ?: ColorRes.ppColorTextAssist.colorInt(context)
                        binding?.operatorMsgTv?.setTextColor(fontColor)
                    }
                } catch (ignore: Exception) {
                }
                binding?.let { tip ->
                    val maxLen = 100
                    val context = context
                    val tipsText = billerTipsInfo.billerTipsDto?.tipsText
                    if (!TextUtils.isEmpty(tipsText)) {
                        // Text over 100 characters is cut to its first 100 and followed by
                        // "...More", styled through EventPoster.setSpanText with the primary
                        // colour. For example, 130 characters show 100 plus the suffix.
                        if ((tipsText?.length
                                ?: 0) > maxLen
                        ) {
                            EventPoster.setSpanText(context, ColorRes.ppColorPrimary, SpanUtils()
                                .append(tipsText?.substring(0, maxLen) ?: "")
                                .append("...More"), tip.operatorMsgTv)
                        } else {
                            tip.operatorMsgTv.text = tipsText ?: ""
                        }
                        tip.operatorMsgTv.visibility = View.VISIBLE
                    } else {
                        tip.operatorMsgTv.text = ""
                        tip.operatorMsgTv.visibility = View.GONE
                    }
                }
                setVisibleOrGone(true)
            }
        } else {
            // The icon path hides the text view, so only the remote image shows.
            binding?.operatorMsgIv?.setVisibleOrGone(true)
            binding?.operatorMsgTv?.setVisibleOrGone(false)
            CommonUtils.loadRemoteImage(binding?.operatorMsgIv, icon)
            setVisibleOrGone(true)
        }

        // setOnClickListener returns Unit, so the elvis branch runs, hiding the view, only when
        // binding is null.
        binding?.root?.setOnClickListener(ClickDispatcher(15, billerTipsInfo, this@ModelBillerTipsInfo))
            ?: setVisibleOrGone(false)
    }

    /** The biller now selected: its tips (matched on its id or name) are shown. */
    fun updateBiller(billerId: String?, billerName: String?) {
        // billerName goes into the billerCode slot, so a tip matches when its billerId equals
        // either the name or the id.
        showBillerTips(billerName, billerId)
    }

    /**
     * An operator's tips as the bundle pages pass them on: the biller code and its tips text.
     */
    @Parcelize
    class TipsInfo(
        var billerCode: String? = null,
        var tipsInfo: String? = null,
    ) : Parcelable
}
