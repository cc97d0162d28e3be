/*
 * Holds a purchase-sale card view and, in its companion, the logic that fills a group-purchase
 * list row. The view inflates and binds its layout at construction and starts in the
 * setVisibleOrGone(false) state. bindItem, an extension on GroupPurchaseViewHolder, hides the row
 * when the item is null. Otherwise it rebuilds the avatar row from at most four avatar URLs and
 * the group size, writes the single and group amounts as currency text without decimals, and sends
 * row clicks to the handler. Groups of fewer than five members show one avatar per URL plus "add"
 * icons for the open places, and larger groups show a fixed set of three icons.
 */
package com.galviza.jalrevo.airtime.ui.view

import app.image.ImageRequestOptions

import app.glide.transform.CircleCropWithBorderTransformation
import teller.R
import theme.R as ThemeR
import app.util.CommonUtils
import app.view.setVisibleOrGone
import airtime.topup.GroupPurchaseItemHandler
import airtime.purchase.GroupPurchaseViewHolder

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.galviza.jalrevo.airtime.bean.rsp.GroupPurchaseItem
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtLayoutPurchaseSaleViewBinding

class ModelAirtimeGoupPurchaseSaleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {
    val binding = QtLayoutPurchaseSaleViewBinding.bind(
        inflate(
            context, R.layout.qt_layout_purchase_sale_view, this
        )
    )

    init {
        setVisibleOrGone(false)
    }

    companion object {
        const val INITIAL_VALUE = 0
        fun GroupPurchaseViewHolder.bindItem(
            item: GroupPurchaseItem?,
            itemHandler: GroupPurchaseItemHandler?
        ) {
            itemView.apply {
                if (item == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // Only the first four URLs are kept; a null list stays null here and is turned
                    // into an empty list below.
                    val itemAvatarList = item.avatar?.take(4)
                    // A missing group size counts as 0, which falls into the small-group branch
                    // and, with no URLs, leaves the row empty.
                    val memberSize = (item.groupNumber ?: 0L).toInt()

                    avatarLayout.apply {
                        // Removes the icons from an earlier bind of this holder, so binding it
                        // again does not stack new avatars on top of old ones.
                        removeAllViews()
                        val avatarList = itemAvatarList ?: emptyList()
                        if (memberSize < 5) {
                            for (index in avatarList.indices) {
                                val avatarUrl = avatarList[index]
                                avatarLayout.createAvatarView().apply {
                                    // A blank URL still takes a place in the row, only with no
                                    // image.
                                    if (avatarUrl.isNotBlank()) {
                                        // Loads the photo with the default avatar as placeholder,
                                        // cropped to a circle with a border of the layout's
                                        // borderWidth in the light background colour.
                                        CommonUtils.loadImageWithRequestOptions(
                                            this,
                                            avatarUrl,
                                            ImageRequestOptions.placeholderOf(
                                                com.galviza.jalrevo.custom_view.R.drawable.cv_avatar_default
                                            ).transform(
                                                CircleCropWithBorderTransformation(
                                                    borderWidth,
                                                    ThemeR.color.ppColorBackgroundLight.colorInt(avatarLayout.context)
                                                )
                                            ) as ImageRequestOptions
                                        )
                                    } else {
                                        setImageDrawable(null)
                                    }
                                }.also {
                                    avatarLayout.addAvatarView(it, index)
                                }
                            }
                            // Fill the free places of the group with "add" icons
                            val rest = memberSize - avatarList.size
                            // Example: groupNumber 3 with two URLs gives two photos and one "add"
                            // icon. groupNumber 2 with four URLs gives four photos and a rest of
                            // -2, so no "add" icon is shown.
                            if (rest > INITIAL_VALUE) {
                                for (index in INITIAL_VALUE until rest) {
                                    avatarLayout.createAvatarView().apply {
                                        setImageResource(
                                            R.drawable.qt_group_purchase_avater_add
                                        )
                                    }.also {
                                        // The indices continue after the photos, so only the first
                                        // view in the row has no overlap margin.
                                        avatarLayout.addAvatarView(it, avatarList.size + index)
                                    }
                                }
                            }
                        } else {
                            // Large groups: first avatar, then "more" and "add" icons
                            avatarLayout.createAvatarView().apply {
                                // The first place shows the first member's photo, or stays empty
                                // when there is no usable URL.
                                if (avatarList.isNotEmpty()) {
                                    val avatarUrl = avatarList.firstOrNull()
                                    if (avatarUrl?.isNotBlank() == true) {
                                        CommonUtils.loadAvatar(this, avatarUrl)
                                    } else {
                                        setImageDrawable(null)
                                    }
                                } else {
                                    setImageDrawable(null)
                                }
                            }.also {
                                avatarLayout.addAvatarView(it, 0)
                            }
                            // A group of, say, 10 members is shown as the first photo, then a
                            // "more" icon and an "add" icon, however many URLs there are.
                            avatarLayout.createAvatarView().apply {
                                setImageResource(
                                    R.drawable.qt_group_purchase_avater_more
                                )
                            }.also {
                                avatarLayout.addAvatarView(it, 1)
                            }
                            avatarLayout.createAvatarView().apply {
                                setImageResource(
                                    R.drawable.qt_group_purchase_avater_add
                                )
                            }.also {
                                avatarLayout.addAvatarView(it, 2)
                            }
                        }
                    }

                    // A missing amount is shown as zero.
                    val amountText = CommonUtils.prefixCurrency(
                        CommonUtils.formatAmountNoDecimals(item.amount ?: 0L), true
                    )
                    amountView.text = "Airtime $amountText"

                    val groupAmountText = CommonUtils.prefixCurrency(
                        CommonUtils.formatAmountNoDecimals(item.groupAmount ?: 0L), true
                    )
                    groupAmountView.text = groupAmountText

                    // The click listener is replaced on every bind, so a reused row reports the
                    // item it was last bound to; with no handler the tap does nothing.
                    setOnClickListener {
                        itemHandler?.invoke(item)
                    }
                }
            }
        }
    }
}
