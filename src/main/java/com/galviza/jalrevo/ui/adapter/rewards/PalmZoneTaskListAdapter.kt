/*
 * Binds each PalmZoneTaskBean into one task row: title, subtitle, frequency text and an icon, then
 * an optional corner tag, then a right-hand button and lock icon chosen by buttonType. The corner
 * tag appears only when it has text and a known item type, and its background and text colours
 * come from a ColorPair picked by that type. BaseQuickAdapter reuses holders, so every buttonType
 * branch sets the button's visibility, enabled state and tint and the lock's visibility. That way
 * a row never keeps the look of the task it showed before.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.CvDrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean
import app.resources9.ResourceIds
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import style.ColorPair
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.gone
import app.view.invisible
import viewext.setMarginsWithDefaults
import app.view.visible

class PalmZoneTaskListAdapter :
    BaseQuickAdapter<PalmZoneTaskBean, BaseViewHolder>(LayoutIds.main_palm_zone_task_item_v2) {
    override fun convert(holder: BaseViewHolder, item: PalmZoneTaskBean) {
        item?.run {
            holder.getView<TextView>(ViewIds.tvTitle).text = taskName
            holder.getView<TextView>(ViewIds.tvDesc).text = subtaskName
            holder.getView<TextView>(ViewIds.tvTimes)?.text = getFrequencyDisplayText()
            // The dark-mode picture is used only when the app is in dark mode and that URL is
            // non-empty; otherwise taskPicture is loaded, with cv_jalrevo_logo_5 as the
            // placeholder.
            CommonUtils.loadImageWithPlaceholder(
                holder.getView<ImageView>(ViewIds.ivIcon),
                if (AppCommonUtils.isDarkMode() && !TextUtils.isEmpty(darkModeTaskPicture))
                    darkModeTaskPicture else taskPicture,
                CvDrawableIds.cv_jalrevo_logo_5
            )

            holder.getView<TextView>(ViewIds.tvCorner)?.let {
                val cornerDisplayText = cornerMarkDTO?.displayText
                val cornerItemType = cornerMarkDTO?.itemType


                // Only types 100, 3, 1, 2 and 0 get a tag, and the text must be non-empty. For
                // example, type 5 with text "Hot" hides the tag, and type 2 with empty text also
                // hides it.
                if (cornerDisplayText.isNullOrEmpty()
                    || cornerItemType == null || cornerItemType !in listOf(100, 3, 1, 2, 0)
                ) {
                    it.visibility = View.GONE
                    // The end margin is reset to 0 while hidden, so a recycled row does not keep
                    // the 6dp gap left by a tag it showed earlier.
                    it.setMarginsWithDefaults(end = 0)
                    return@let
                }
                it.visibility = View.VISIBLE
                it.setMarginsWithDefaults(end = 6f.dp)
                it.text = cornerDisplayText

                // Types 1 and 0 fall into the else style. It is the only style with a hex value,
                // which is used as the background in dark mode.
                val tagStyle = when (cornerItemType) {
                    100 -> ColorPair(ColorRes2.ppColorSecondary, ColorRes2.ppColorPrimary, null)
                    3 -> ColorPair(ColorRes2.ppColorAssisBackground, ColorRes2.ppColorWarning, null)
                    2 -> ColorPair(ColorRes2.ppColorSuccessBackground, ColorRes2.ppColorSuccess, null)
                    else -> ColorPair(ColorRes2.ppColorDividerLineDark, ColorRes2.ppColorLink, "#121212")
                }
                // Corner tags have no dark-mode text colour override
                val darkModeTextHex: String? = null

                val context = it.context
                // In dark mode the tint comes from the parsed hex when the style has one; in every
                // other case it comes from the style's background colour resource.
                if (AppCommonUtils.isViewDarkMode(it) && !TextUtils.isEmpty(tagStyle.hex)) {
                    ViewCompat.setBackgroundTintList(
                        it, ColorStateList.valueOf(Color.parseColor(tagStyle.hex))
                    )
                } else {
                    ViewCompat.setBackgroundTintList(
                        it, ColorStateList.valueOf(tagStyle.backgroundRes.colorInt(context))
                    )
                }
                if (AppCommonUtils.isViewDarkMode(it) && !TextUtils.isEmpty(darkModeTextHex)) {
                    it.setTextColor(Color.parseColor(darkModeTextHex))
                } else {
                    it.setTextColor(tagStyle.textRes.colorInt(context))
                }
            }

            val ivLock = holder.getView<View>(ViewIds.ivLock)
            val btnRight = holder.getView<PpButton>(ViewIds.btnRight)
            // Any value other than "GO", "CLAIM" or "LOCK", including null, takes the else branch
            // and shows a disabled "done" button.
            when (buttonType) {
                "GO" -> {
                    val colorPrimary = ColorRes2.ppColorPrimary.colorInt(holder.itemView.context)
                    // GO uses the outlined shape tinted with the primary colour, and the text uses
                    // the same colour.
                    btnRight.setBackgroundResource(CvDrawableIds.cv_shape_rect_corner_16_bg_transparent_stroke_white)
                    btnRight.setTextColor(colorPrimary)
                    btnRight.backgroundTintList =
                        ColorStateList.valueOf(colorPrimary)
                    btnRight.text = holder.itemView.context.getString(ResourceIds.core_go)
                    btnRight.isEnabled = true
                    btnRight.visible()
                    ivLock.gone()
                }

                "CLAIM" -> {
                    btnRight.setBackgroundResource(DrawableIds.main_home_palmzone_tasks_btn_bg)
                    btnRight.setTextColor(ColorIds.md_white_1000.colorInt(holder.itemView.context))
                    btnRight.text = holder.itemView.context.getString(ResourceIds.core_claim)
                    btnRight.isEnabled = true
                    btnRight.visible()
                    // The tint is cleared so the claim drawable shows its own colours; without
                    // this, a recycled button would keep the GO or done tint.
                    btnRight.backgroundTintList = null
                    ivLock.gone()
                }

                "LOCK" -> {
                    btnRight.isEnabled = false
                    btnRight.backgroundTintList = null
                    // The button is made invisible rather than gone, so it keeps its layout space
                    // while the lock icon is shown.
                    btnRight.invisible()
                    ivLock.visible()
                }

                else -> {
                    btnRight.text = holder.itemView.context.getString(ResourceIds.core_done)
                    // The disabled colour is used for both the outline tint and the text of the
                    // done state.
                    val colorBg = ColorRes2.ppColorDisabled.colorInt(holder.itemView.context)
                    btnRight.setBackgroundResource(CvDrawableIds.cv_shape_rect_corner_16_bg_transparent_stroke_white)
                    btnRight.backgroundTintList = ColorStateList.valueOf(colorBg)
                    btnRight.setTextColor(colorBg)
                    btnRight.isEnabled = false
                    btnRight.visible()
                    ivLock.gone()
                }
            }
        }
    }
}
