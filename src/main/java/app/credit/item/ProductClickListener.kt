/*
 * Routes a tap on a product row to one of two outcomes: the adapter's apply callback, or a
 * navigation jump through IntentFactory. The int given at construction picks the branch, and each
 * branch decides from the product code, the status string and, for type 5, the card link. Most
 * branches first record the click through ProductContentListView.addClickEvent. The business-loan
 * branches of types 0 and 1 skip that and post a tracking event instead, and type 3 records
 * nothing. The apply callback is reached by casting the holder's binding adapter to
 * ProductContentListAdapter, so the holder must be bound to that adapter type.
 */
package app.credit.item

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import app.event.EventPoster
import app.util.IntentFactory
import app.util.StatisticsUtil

/**
 * Holds the row's product data, its view holder and a click type chosen by the caller; all three
 * are fixed for the listener's lifetime.
 */
class ProductClickListener(
    val info: ProductContentInfo,
    val holder: BaseViewHolder,
    val clickType: Int
) : View.OnClickListener {

    /**
     * A null status never matches any status check, so it always ends in the jump branch; a null
     * onApplyClickListener makes the apply outcome do nothing.
     */
    override fun onClick(view: View) {
        // Click types 0, 1 and the else branch use the same four-status set for non-business
        // products. Types 2 and 4 narrow it: for example, status "declined" with type 2 jumps
        // instead of calling apply.
        when (clickType) {
            0 -> {
                // The fixed business-loan product code bypasses the status check and the click
                // record in both types 0 and 1.
                if (info.loanProduct != "JALREVO_BUSINESS_LOAN") {
                    ProductContentListView.addClickEvent(info)
                    if (setOf(
                            "needApply", "disable",
                            "canBorrow", "declined"
                        ).contains(info.status)
                    ) {
                        (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                    } else {
                        IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                    }
                } else {
                    // The "Apply" module name separates this branch from the "Card" one posted by
                    // type 1 for the same product.
                    EventPoster.trackEvent("BusinessLoanCreditLoanPageClick", "module_name", "Apply", StatisticsUtil.getInstance())
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                }
            }
            1 -> {
                // Identical to type 0 for non-business products; only the business-loan outcome
                // differs.
                if (info.loanProduct != "JALREVO_BUSINESS_LOAN") {
                    ProductContentListView.addClickEvent(info)
                    if (setOf(
                            "needApply", "disable",
                            "canBorrow", "declined"
                        ).contains(info.status)
                    ) {
                        (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                    } else {
                        IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                    }
                } else {
                    EventPoster.trackEvent("BusinessLoanCreditLoanPageClick", "module_name", "Card", StatisticsUtil.getInstance())
                    // Type 1 opens the card link for the business loan rather than the jump path
                    // used by type 0.
                    IntentFactory.jumpByLink(info.androidLinkCard)
                }
            }
            2 -> {
                ProductContentListView.addClickEvent(info)
                // Type 2 leaves "declined" out of the apply set, so declined products navigate.
                if (TextUtils.equals("needApply", info.status) ||
                    TextUtils.equals("disable", info.status) ||
                    TextUtils.equals("canBorrow", info.status)
                ) {
                    (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                } else {
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                }
            }
            // Type 3 decides on status alone and never records the click.
            3 -> {
                if (setOf(
                        "needApply", "disable",
                        "canBorrow", "declined"
                    ).contains(info.status)
                ) {
                    (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                } else {
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                }
            }
            4 -> {
                ProductContentListView.addClickEvent(info)
                // Type 4 sends only "needApply" and "disable" to apply; "canBorrow" and "declined"
                // jump.
                if (TextUtils.equals("needApply", info.status) ||
                    TextUtils.equals("disable", info.status)
                ) {
                    (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                } else {
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                }
            }
            5 -> {
                ProductContentListView.addClickEvent(info)
                // Checks run in priority order: business loan first, then any non-empty card link,
                // and only then the status set. For example, a "needApply" product that has a card
                // link opens the link.
                if (info.loanProduct == "JALREVO_BUSINESS_LOAN") {
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                } else if (!TextUtils.isEmpty(info.androidLinkCard)) {
                    IntentFactory.jumpByLink(info.androidLinkCard)
                } else if (setOf(
                        "needApply", "disable",
                        "canBorrow", "declined"
                    ).contains(info.status)
                ) {
                    (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                } else {
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                }
            }
            // Type 6 ignores the status and always goes to the apply callback.
            6 -> {
                ProductContentListView.addClickEvent(info)
                (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
            }
            else -> {
                // Any other click type value behaves like type 0 for a non-business product, and
                // applies the same rule to a business-loan product too.
                ProductContentListView.addClickEvent(info)
                if (setOf(
                        "needApply", "disable",
                        "canBorrow", "declined"
                    ).contains(info.status)
                ) {
                    (holder.bindingAdapter as ProductContentListAdapter).onApplyClickListener?.onApplyClick(info)
                } else {
                    IntentFactory.jump(info.jumpPath, info.jumpType, info.jumpParams)
                }
            }
        }
    }
}
