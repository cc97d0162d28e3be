/*
 * Binds an ordinary data bundle card, one row type of a multi-type list, from a
 * DataBundleWalletItemChildBean and handles taps on it. convert writes the size, top-right badge,
 * promotion text, price and validity. It then builds the name row under the card from
 * validityExtDesc and styles it one of three ways: buy-again, tinted from the item's own colour,
 * or the default grey. onChildClick splits taps: in buy-again mode name-row views act as a
 * purchase tap, and otherwise they open a tooltip balloon with the description at the info icon.
 * The card's other views select the item on the adapter and then notify the listener.
 */
package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import callbacks.ContextMenuHandler
import cashier.adapter.IconStyleInitializer
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.teller.bean.BaseDataBundleItemBean
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import icons.jalrevo.IconResources
import app.popup.DrawableUtils
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2 as ColorRes
import unit.EventPoster as DimenUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setRoundedBackground

class DataBundleWalletChildProvider(
    val adapter: DataBundleWalletAdapter?,
    private val getItemClick: ContextMenuHandler
) :
    BaseItemProvider<BaseDataBundleItemBean>() {

    init {
        // Registering the ids is what makes onChildClick fire: the name row, and the card's size,
        // price and validity as a normal item tap.
        addChildClickViewIds(
            ViewIds.ll_data_bundle_name, ViewIds.data_bundle_name_iv, ViewIds.data_bundle_name_tv,
            ViewIds.data_bundle_size_tv, ViewIds.amount_tv, ViewIds.data_bundle_date_tv
        )
    }

    /**
     * 1:普通数据流量
     * */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = LayoutRes.qt_item_data_bundle_wallet_item_child

    /**
     * Only DataBundleWalletItemChildBean is bound; any other item leaves the row untouched.
     */
    override fun convert(helper: BaseViewHolder, item: BaseDataBundleItemBean) {
        (item as? DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean)?.let {
            // 设置数据流量
            it.volume?.let { vol ->
                helper.getView<AppCompatTextView>(ViewIds.data_bundle_size_tv)
                    .setText(
                        ScreenHelpers.newSpan(vol).setFontSize(18.dp).append(it.volumeUnit ?: "")
                            .setFontSize(10.dp).create()
                    )
            }

            // 设置顶部右边角标
            val imageCornerMarkIV: ImageView = helper.getView(ViewIds.ivTopRight)
            // A non-empty cornerMark is loaded as the badge. Otherwise the drawable is cleared, so
            // a reused row shows no stale badge while the view keeps its place in the layout.
            if (!TextUtils.isEmpty(it.cornerMark)) {
                CommonUtils.loadImage(imageCornerMarkIV, it.cornerMark)
            } else {
                imageCornerMarkIV.setImageDrawable(null)
            }

            // 设置促销描述文字
            if (TextUtils.isEmpty(it.remark)) {
                helper.setGone(ViewIds.set_meal_promotion_tv, true)
            } else {
                // The remark colour follows the theme: remarkDarkColor in dark mode, remarkColor
                // otherwise. The chosen string goes through hexToColorInt with the normal text
                // colour passed in. A null string skips that step and uses the normal text colour
                // directly.
                val colorCode: String? = if (AppCommonUtils.isDarkMode()) {
                    it.remarkDarkColor
                } else {
                    it.remarkColor
                }
                helper.setGone(ViewIds.set_meal_promotion_tv, false)
                    .setText(ViewIds.set_meal_promotion_tv, it.remark)
                    .setTextColor(
                        ViewIds.set_meal_promotion_tv,
                        colorCode?.hexToColorInt(
                            context,
                            colorInt(ColorRes.ppColorTextNormal, context)
                        )
                            ?: colorInt(ColorRes.ppColorTextNormal, context)
                    )
            }

            // 设置价格
            helper.getView<AppCompatTextView>(ViewIds.amount_tv).text =
                CommonUtils.formatAmount(it.price, false)

            // 设置有效期
            if (!TextUtils.isEmpty(it.validity)) {
                helper.setText(ViewIds.data_bundle_date_tv, it.validity)
            }

            // 设置有效期补充描述
            if (!TextUtils.isEmpty(it.validityExtDesc)) {
                // The name row appears only when validityExtDesc has text. Its info icon is shown
                // only when there is also a description for the tooltip, so an extDesc of "Valid 3
                // days" with no description shows the text without an icon.
                helper.setText(ViewIds.data_bundle_name_tv, it.validityExtDesc)
                    .setGone(ViewIds.data_bundle_name_tv, false)
                    .setGone(ViewIds.ll_data_bundle_name, false)
                    .setGone(
                        ViewIds.data_bundle_name_iv,
                        TextUtils.isEmpty(it.description)
                    )
            } else {
                // Without validityExtDesc the whole row is hidden, yet the styling below still
                // runs on the hidden views.
                helper.setGone(ViewIds.data_bundle_name_tv, true)
                    .setGone(ViewIds.data_bundle_name_iv, true)
                    .setGone(ViewIds.ll_data_bundle_name, true)
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
            // try turns a bad colour field into the grey default instead of a crash.
            try {
                // Buy-again overrides any colour field: the icon is hidden even if a description
                // exists. This matches onChildClick, where a name-row tap in this mode counts as a
                // purchase tap rather than opening the tooltip.
                if (it.isBuyAgain == true) {
                    helper.setGone(ViewIds.data_bundle_name_iv, true).setTextColor(
                        ViewIds.data_bundle_name_tv,
                        colorInt(ColorRes.ppColorAssist, context)
                    )
                    val llDataBundleName: View = helper.getView(ViewIds.ll_data_bundle_name)
                    llDataBundleName.setBackgroundResource(DrawableIds.cv_rect_bg_6a35ff_corner_bl_br_8)
                } else {
                    if (!TextUtils.isEmpty(it.color)) {
                        // parseColor reads forms such as "#336699" or "#80336699", giving an
                        // opaque or partly transparent colour that is used for both the text and
                        // the tint.
                        val baseColor = android.graphics.Color.parseColor(it.color)
                        applyColoredStyle(helper, baseColor)
                    }else {
                        applyNormalStyle(helper)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                applyNormalStyle(helper)
            }

        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseDataBundleItemBean,
        position: Int
    ) {
        (data as? DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean)?.let {
            when (view.id) {
                ViewIds.ll_data_bundle_name,
                ViewIds.data_bundle_name_iv,
                ViewIds.data_bundle_name_tv -> {
                    // In buy-again mode the name row acts like the card, but unlike the branch at
                    // the bottom it does not call chooseItem first.
                    if (it.isBuyAgain == true) {
                        getItemClick.adapter.clickListener?.onNormalItemClick(position, it)
                    } else {
                        val imageView = helper.getView<IconicsImageView>(ViewIds.data_bundle_name_iv)
                        val description = it.description
                        if (description != null) {
                            val text = if (!TextUtils.isEmpty(description)) description else null
                            if (text != null) {
                                // 描述提示气泡
                                val builder = BalloonBuilder(context)
                                builder.widthRatio = 0.7f
                                builder.setHeight(Int.MIN_VALUE)
                                builder.setText(text)
                                builder.textColor = ContextCompat.getColor(context, ColorRes.ppColorTextBase)
                                builder.textSize = 12f
                                builder.setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                                builder.setArrowSize(12)
                                builder.setArrowElevation(4)
                                builder.textGravity = 19
                                builder.isVisibleArrow = true
                                builder.setArrowDrawable(
                                    ContextCompat.getDrawable(context, DrawableIds.cv_arrow_drop_up_black_12)
                                )
                                builder.marginRight = DimenUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                builder.setMarginLeft(16)
                                val padding = 5f
                                builder.paddingLeft = DimenUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding)
                                builder.paddingTop = DimenUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding)
                                builder.paddingRight = DimenUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding)
                                builder.paddingBottom = DimenUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding)
                                builder.setCornerRadius(8f)
                                builder.backgroundColor =
                                    ContextCompat.getColor(context, ColorRes.ppColorTextPrimary)
                                builder.setBalloonAnimation(BalloonAnimation.FADE)
                                // The dismiss listener did nothing: none is set.
                                builder.onBalloonDismissListener = null
                                builder.build()
                                val balloon: Balloon = builder.build()
                                // The balloon is attached to the info icon, so it points at the
                                // icon even when the tap landed on the text or the row.
                                if (imageView != null) {
                                    DrawableUtils.attachBalloon(imageView, balloon)
                                }
                            }
                        }
                    }

                }

                else -> {
                    // Taps on size, price and validity select this position on the adapter before
                    // the listener is told, so the listener runs after the selection has changed.
                    getItemClick.adapter.chooseItem(position)
                    getItemClick.adapter.clickListener?.onNormalItemClick(position, it)
                }
            }
        }

    }

    // 灰色样式
    private fun applyNormalStyle(helper: BaseViewHolder) {
        val llDataBundleName: View = helper.getView(ViewIds.ll_data_bundle_name)
        // The radius array is identical in applyColoredStyle, so both styles draw the same shape
        // and differ only in colour.
        llDataBundleName.setRoundedBackground(
            colorInt(ColorRes.ppColorSecondary, llDataBundleName.context),
            radii = floatArrayOf(
                0f, 0f, 0f, 0f,
                8.dp.toFloat(),
                8.dp.toFloat(),
                8.dp.toFloat(),
                8.dp.toFloat()
            )
        )
        val textColor = colorInt(ColorRes.ppColorTextNormal, context)
        helper.setTextColor(ViewIds.data_bundle_name_tv, textColor)
        val infoIcon: IconicsImageView = helper.getView(ViewIds.data_bundle_name_iv)
        val drawable = IconicsDrawable(context, IconResources.pay_InformationOutline)
        drawable.apply(IconStyleInitializer(textColor, 0))
        infoIcon.setImageDrawable(drawable)
    }

    // 根据 color 字段着色（文字为 color，背景为其 41/255 不透明度）
    private fun applyColoredStyle(helper: BaseViewHolder, baseColor: Int) {
        // Alpha 41 of 255 is about 16% opacity. A base colour of 0xFF336699 gives a background of
        // 0x29336699, while the text and icon keep the full colour.
        val bgColor = ColorUtils.setAlphaComponent(baseColor, 41)
        val llDataBundleName: View = helper.getView(ViewIds.ll_data_bundle_name)
        llDataBundleName.setRoundedBackground(
            bgColor,
            radii = floatArrayOf(
                0f, 0f, 0f, 0f,
                8.dp.toFloat(),
                8.dp.toFloat(),
                8.dp.toFloat(),
                8.dp.toFloat()
            )
        )
        helper.setTextColor(ViewIds.data_bundle_name_tv, baseColor)
        val infoIcon: IconicsImageView = helper.getView(ViewIds.data_bundle_name_iv)
        val drawable = IconicsDrawable(context, IconResources.pay_InformationOutline)
        drawable.apply(IconStyleInitializer(baseColor, 1))
        infoIcon.setImageDrawable(drawable)
    }

}
