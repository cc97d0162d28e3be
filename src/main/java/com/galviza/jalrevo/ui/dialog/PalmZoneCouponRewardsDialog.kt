/*
 * Shows a centered dialog, 90% of the screen wide, that lists reward prizes and lets the user use
 * them. initViews sets up the confirm and close buttons and the prize list with its row click
 * handling. updateUi then stores the list, labels the confirm button by how many prizes there are,
 * and either fills the adapter or dismisses when there is nothing to show. Prizes are used through
 * clickToUse, which opens the prize's link or shows a toast when it has none. Each button tap is
 * tracked as a statistics event before the dialog reacts.
 */
package com.galviza.jalrevo.ui.dialog

import viewutil.ClickUtils as ClickThrottle
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewutil.ViewUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils
import app.util.IntentFactory as JumpRouter
import app.util.StatisticsUtil
import toast.ToastHelper
import app.resources9.ResourceIds as CoreStringRes
import app.resources11.IdRes
import mainres.LayoutRes2

class PalmZoneCouponRewardsDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Holds the last list given to updateUi; the confirm button reads it to decide whether a
     * single prize is used directly.
     */
    private var cacheItems: List<HomeRewardPrizeItem>? = null
    /**
     * Set in initViews; until then it is null, so updateUi's safe calls skip filling the list.
     */
    private var mAdapter: PrizesAdapter? = null
    /**
     * Null until initViews runs, so a label set by updateUi before that is skipped.
     */
    private var btnConfirm: PpButton? = null

    override fun initViews() {
        setContentView(LayoutRes2.main_dialog_coupon_rewards)

        val window = window
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        // The width is 90% of the screen, truncated to an int; a 1080 px screen gives 972 px, and
        // the height follows the content.
        lp?.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT


        btnConfirm = findViewById<PpButton>(IdRes.btnConfirm)
        ViewUtils.setOnClickListeners(
            View.OnClickListener {
                // A tap the throttle reports as fast is dropped before any tracking, use or
                // dismissal.
                if (ClickThrottle.isFastClick()) {
                    return@OnClickListener
                }
                val id = it.id
                if (id == IdRes.btnConfirm) {
                    StatisticsUtil.getInstance().trackClick("new_reward_hub_success_pop_button_click")

                    // A single prize is used directly from the confirm button
                    if (cacheItems?.size == 1) {
                        cacheItems?.get(0)?.let {
                            clickToUse(it)
                        }
                    }
                    // Dismisses after every confirm tap, whether one prize was used or the list
                    // held several or none.
                    dismiss()

                } else if (id == IdRes.ivClose) {
                    StatisticsUtil.getInstance().trackClick("new_reward_hub_success_pop_back_click")
                    dismiss()
                }
            }, btnConfirm, findViewById<IconicsImageView>(IdRes.ivClose)
        )
        this.mAdapter = PrizesAdapter()
        val rvPrizes = findViewById<RecyclerView>(IdRes.prizeList)
        val itemDecoration = SpacesItemDecoration(0, 12, 0, 0)
        rvPrizes.addItemDecoration(itemDecoration)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvPrizes.layoutManager = layoutManager
        rvPrizes.adapter = mAdapter
        // Only views whose ids are registered here trigger the child click listener below.
        mAdapter?.addChildClickViewIds(IdRes.btnAction, IdRes.tvFailed)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            val item = mAdapter?.getItem(position)
            if (id == IdRes.btnAction) {
                item?.let {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("new_reward_hub_success_pop_other_click").add(
                            "reward_value",
                            "${it.nominalValue}"
                        ).add(
                            "button",
                            "Use"
                        ).add(
                            "reward_title",
                            it.couponName
                        ).add("item_id", it.itemId)
                    )

                    // 2: coupon
                    if (it.itemType == 2) {
                        clickToUse(it)
                    }

                }
            } else if (id == IdRes.tvFailed) {
                // Coupon prizes (type 2) ask the user to contact customer service; every other
                // type points to a transaction limit.
                val message = if (item?.itemType == 2) {
                    "Sorry, prizes fail to arrive. Kindly contact customer service for assistance."
                } else {
                    "Sorry, prizes fail to arrive. Please ensure no transaction limit on your account."
                }
                context?.let {
                    ViewUtils.showMessageDialog(
                        it,
                        content = message
                    )
                }
                // The message dialog is shown separately, so this dialog closes while the message
                // stays up.
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // The view event is tracked on each call to show, so it fires again if the dialog is shown
        // again.
        StatisticsUtil.getInstance().trackView("new_reward_hub_success_pop_show")
    }

    /**
     * With a null or empty list, the label is left as it is and the dialog dismisses; one prize
     * gives the "use" label and two or more give "confirm", so three prizes show "confirm".
     */
    fun updateUi(list: List<HomeRewardPrizeItem>?) {
        cacheItems = list
        if (!cacheItems.isNullOrEmpty()) {
            if (cacheItems?.size == 1) {
                btnConfirm?.text = string(CoreStringRes.core_use, context)
            } else {
                btnConfirm?.text = string(CoreStringRes.core_confirm, context)
            }
        }

        if (list.isNullOrEmpty()) {
            dismiss()
        } else {
            // setList replaces whatever rows the adapter held before.
            mAdapter?.setList(list)
        }
    }

    private fun clickToUse(it: HomeRewardPrizeItem) {
        // TextUtils.isEmpty is true for both null and "", so a prize without a link gets the toast
        // instead of a navigation.
        if (TextUtils.isEmpty(it.androidLinkUrl)) {
            ToastHelper.showToast("Coupon")
        } else {
            // The router turns the link into an intent, which ActivityUtils starts.
            ActivityUtils.startActivity(JumpRouter.intentFor(context, it.androidLinkUrl))
        }
    }
}
