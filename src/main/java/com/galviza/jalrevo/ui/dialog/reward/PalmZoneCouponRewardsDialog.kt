/*
 * Presents a list of won prizes in a centered dialog and routes the user to use a coupon, either
 * through a link or a "Coupon" page. updateUi stores the items in cacheItems, feeds them to the
 * list adapter and picks the confirm button label. The confirm button uses cacheItems, so a single
 * cached item opens that prize directly. Each tap on confirm, close, a row action button or a
 * failed-status label records a statistics event or shows a message before it dismisses.
 */
package com.galviza.jalrevo.ui.dialog.reward

import app.lazy.LazyFactory

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources9.ResourceIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.drawee.AppUtils2 as AppUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.setClickListeners
import app.view.showToastDialog

import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Setup happens in initViews; show adds a view event after the dialog appears.
 */
class PalmZoneCouponRewardsDialog(context: Context) : BaseDialog(context) {
    private var mAdapter: PrizesAdapter? = null
    private val ivClose by LazyFactory.create { findViewById<ImageView>(ViewIds.ivClose) }
    private var btnConfirm: PpButton? = null
    /**
     * The last list passed to updateUi, kept even when it is empty; the confirm handler reads its
     * size.
     */
    var cacheItems: List<HomeRewardPrizeItem>? = null

    /**
     * An empty or null androidLinkUrl falls back to the "Coupon" page; any other value is opened
     * as a URL intent.
     */
    fun clickToUse(data: HomeRewardPrizeItem) {
        if (TextUtils.isEmpty(data.androidLinkUrl)) {
            AppUtils.goToRnPage(null, "Coupon")
        } else {
            ActivityUtils.startActivity(
                IntentFactory.createUrlIntent(
                    context,
                    data.androidLinkUrl
                )
            )
        }
    }

    override fun initViews() {
        setContentView(LayoutIds.main_dialog_coupon_rewards)

        window?.setGravity(Gravity.CENTER)
        window?.attributes?.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT

        btnConfirm = findViewById(ViewIds.btnConfirm)
        setClickListeners(
            View.OnClickListener { view ->
                if (CommonUtils.isRapidClick()) {
                    return@OnClickListener
                }
                when (view.id) {
                    ViewIds.btnConfirm -> {
                        StatisticsUtil.getInstance()
                            .trackClick("new_reward_hub_success_pop_button_click")
                        // Only a list of exactly one item opens that item on confirm; with several
                        // items confirm just closes. This matches the "use" versus "confirm" label
                        // chosen in updateUi.
                        if (cacheItems?.size == 1) {
                            cacheItems?.get(0)?.let {
                                clickToUse(it)
                            }
                        }
                        // Dismiss runs whether or not an item was opened.
                        dismiss()
                    }

                    ViewIds.ivClose -> {
                        StatisticsUtil.getInstance().trackClick("new_reward_hub_success_pop_back_click")
                        dismiss()
                    }
                }
            }, btnConfirm, ivClose
        )

        // Rows get a spacing decoration of 12 on the second side and are laid out in a vertical,
        // non-reversed list.
        mAdapter = PrizesAdapter()
        findViewById<RecyclerView>(ViewIds.prizeList).apply {
            addItemDecoration(SpacesItemDecoration(0, 12, 0, 0))
            layoutManager = LinearLayoutManager(
                this@PalmZoneCouponRewardsDialog.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = mAdapter
        }
        // Only these two row views forward taps to the listener below.
        mAdapter?.addChildClickViewIds(ViewIds.btnAction, ViewIds.tvFailed)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val id = view.id
            // The item is looked up by the tapped position, so the handler works from the
            // adapter's current list.
            val data = mAdapter?.getItem(position)
            if (id == ViewIds.btnAction) {
                data?.let {
                    // The "Use" event is logged for every item type, but only a type-2 item, a
                    // coupon, goes on to open its link or page.
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("new_reward_hub_success_pop_other_click")
                            .add("reward_value", it.nominalValue.toString())
                            .add("button", "Use")
                            .add("reward_title", it.couponName)
                            .add("item_id", it.itemId)
                    )
                    if (it.itemType == 2) {
                        clickToUse(it)
                    }
                }
            } else if (id == ViewIds.tvFailed) {
                // The wording depends on whether the item is a coupon (type 2); any other type, or
                // a missing item, gets the transaction-limit message.
                val message = if (data?.itemType == 2) {
                    // coupon
                    "Sorry, prizes fail to arrive. Kindly contact customer service for assistance."
                } else {
                    "Sorry, prizes fail to arrive. Please ensure no transaction limit on your account."
                }
                context?.showToastDialog(message)
                // The dialog closes after the message is shown.
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // Logged after super.show so the event follows the dialog's display call.
        StatisticsUtil.getInstance().trackView("new_reward_hub_success_pop_show")
    }

    /**
     * Null or empty input is still stored, then the dialog is dismissed and the adapter keeps its
     * old list.
     */
    fun updateUi(items: List<HomeRewardPrizeItem>?) {
        this.cacheItems = items
        if (items.isNullOrEmpty()) {
            dismiss()
            return
        }
        // One item gives the "use" label, because confirm will open that item; two or more give
        // "confirm".
        if (cacheItems?.size == 1) {
            btnConfirm?.text = ResourceIds.core_use.string(context)
        } else {
            btnConfirm?.text = ResourceIds.core_confirm.string(context)
        }
        mAdapter?.setList(items)
    }
}
