/*
 * Supplies views and image-picker styling to the feedback activity, chosen by page number. The
 * return type is Any?, so each caller must cast the result to the type it asked for. Pages 0 and 2
 * to 6 look up the title bar, submit button, selected-image list, two tip texts and the feedback
 * field, and any other page returns the phone field; each call repeats the findViewById lookup.
 * Page 1 builds a new PictureSelectorStyle on every call.
 */
package app.credit.callback2

import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.resources7.ViewIds
import app.resources9.DrawableIds
import app.resources9.ResourceIds
import app.theme.ColorRes2

import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.CustomDrawableIds

class FeedbackViewProvider(val activity: OcFeedbackActivity, val page: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (page) {
            0 -> {
                return activity.findViewById<PpTitleBar>(ViewIds.oc_feedback_mtb)
            }
            1 -> {
                // The same localized add string is used for both the normal and the selected label
                // of the select button, so its text stays the same whether or not images are
                // picked.
                return PictureSelectorStyle().apply {
                    val string = this@FeedbackViewProvider.activity.getString(ResourceIds.core_add)
                    // The title bar hides the cancel button, places the album title on the left
                    // and shows a down-arrow drawable to the right of it.
                    setTitleBarStyle(TitleBarStyle().apply {
                        setHideCancelButton(true)
                        isAlbumTitleRelativeLeft = true
                        titleDrawableRightResource = CustomDrawableIds.cv_arrow_down_black
                    })

                    // The preview bar gets a semi-transparent background and a height of 1, and
                    // its count tip is turned off. Its normal and selected labels are two spaces
                    // drawn in transparent colour, so no preview text is visible.
                    setBottomBarStyle(BottomNavBarStyle().apply {
                        setBottomPreviewNarBarBackgroundColor(
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorIds.transparent_60
                            )
                        )

                        setBottomPreviewNormalTextSize(16) //底部预览选择数字size
                        setCompleteCountTips(false) //底部完成按钮右边数字
                        setBottomNarBarHeight(1)
                        setBottomPreviewNormalText("  ") // 预览文字
                        setBottomPreviewNormalTextColor(
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorIds.transparent
                            )
                        ) //预览文字颜色
                        setBottomPreviewSelectText("  ") // 预览选中文字
                        setBottomPreviewSelectTextColor(
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorIds.transparent
                            )
                        )
                    })
                    // Grid items show a selection number, while the preview does not, and the
                    // preview displays a strip of the images already selected.
                    setSelectMainStyle(SelectMainStyle().apply {
                        isSelectNumberStyle = true //开启类似QQ相册带数字选择
                        isPreviewSelectNumberStyle = false
                        isPreviewDisplaySelectGallery = true
                        setSelectBackground(R.drawable.ps_default_num_selector) // 勾选图片
                        setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
                        // The normal and the selected state of the select button share the same
                        // purple rounded drawable and white text colour, so the button looks the
                        // same in both states.
                        selectNormalBackgroundResources =
                            DrawableIds.core_shape_rect_corner_4_purple_padding
                        selectNormalTextColor =
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorIds.md_white_1000
                            ) // 不可用字体颜色
                        selectNormalText = string
                        setPreviewSelectText(ResourceIds.core_select)
                        previewSelectTextSize = 14
                        previewSelectTextColor =
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorIds.md_white_1000
                            )
                        // The 6dp margin is converted to pixels for the activity's screen density,
                        // so the gap scales across devices.
                        previewSelectMarginRight =
                            DensityUtil.dip2px(this@FeedbackViewProvider.activity, 6f)
                        selectBackgroundResources =
                            DrawableIds.core_shape_rect_corner_4_purple_padding
                        selectText = string
                        selectTextColor =
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorIds.md_white_1000
                            )
                        mainListBackgroundColor =
                            ContextCompat.getColor(
                                this@FeedbackViewProvider.activity,
                                ColorRes2.ppColorTextPrimary
                            )
                        // The complete button sits at the top and the preview select control at
                        // the bottom. Grid item spacing leaves out the outer edges.
                        isCompleteSelectRelativeTop = true
                        isPreviewSelectRelativeBottom = true
                        isAdapterItemIncludeEdge = false
                    })
                }
            }
            2 -> {
                return activity.findViewById<Button>(ViewIds.feedback_submit_bt)
            }
            3 -> {
                return activity.findViewById<RecyclerView>(ViewIds.selected_img_rv)
            }
            4 -> {
                return activity.findViewById<TextView>(ViewIds.max_screen_tip_tv)
            }
            5 -> {
                return activity.findViewById<TextView>(ViewIds.max_input_tip_tv)
            }
            6 -> {
                return activity.findViewById<EditText>(ViewIds.feedback_et)
            }
            else -> {
                // Any page outside 0 to 6, negative values included, returns the phone field.
                return activity.findViewById<EditText>(ViewIds.feedback_phone_et)
            }
        }
    }
}
