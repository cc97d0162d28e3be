/*
 * Shows a centered rewards dialog, 90% of the screen wide, that lists the prizes from a claim
 * response using PalmZonePrizesAdapter. initViews binds the layout through view binding, wires the
 * confirm button to dismiss, and handles taps on each row's action, failed and pending views. The
 * action view opens the prize's link when it has one and otherwise hands the item type to
 * HomeRewardPrizeItem.itemClick. The failed and pending views show a message dialog and close this
 * one. updateUi fills the list from the response, or dismisses when the list is empty.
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
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.main.databinding.MainDialogPalmzoneRewardsBinding
import com.galviza.jalrevo.main.export.bean.rsp.ClaimPalmZoneRewardsRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils
import app.util.IntentFactory as JumpRouter
import app.resources11.IdRes
import mainres.LayoutRes2

class PalmZoneRewardsDialog(context: Context) : BaseDialog(context) {

    private var mAdapter: PalmZonePrizesAdapter? = null
    /**
     * Bound in initViews and used to reach the root view and confirm button.
     */
    private var binding: MainDialogPalmzoneRewardsBinding? = null

    override fun initViews() {
        setContentView(LayoutRes2.main_dialog_palmzone_rewards)
        // Must follow setContentView, since the root view is only found once the layout is
        // inflated.
        binding = MainDialogPalmzoneRewardsBinding.bind(findViewById<View>(IdRes.rootView))

        val window = window
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        lp?.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Both the root and the confirm button get this listener, but only the confirm id leads to
        // a dismissal.
        ViewUtils.setOnClickListeners(
            View.OnClickListener {
                if (ClickThrottle.isFastClick()) {
                    return@OnClickListener
                }
                val id = it.id
                if (id == IdRes.btnConfirm) {
                    dismiss()
                }
            },
            binding?.rootView,
            binding?.btnConfirm
        )
        this.mAdapter = PalmZonePrizesAdapter()
        val rvPrizes = findViewById<RecyclerView>(IdRes.prizeList)
        val itemDecoration = SpacesItemDecoration(0, 12, 0, 0)
        rvPrizes.addItemDecoration(itemDecoration)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvPrizes.layoutManager = layoutManager
        rvPrizes.adapter = mAdapter
        // Adds the pending id as well, so taps on the pending label reach the listener below.
        mAdapter?.addChildClickViewIds(IdRes.btnAction, IdRes.tvFailed, IdRes.tvPending)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            // getItem returns the row at the tapped position, cast so a missing item can be
            // checked for null.
            val item = mAdapter?.getItem(position) as HomeRewardPrizeItem?
            if (id == IdRes.btnAction) {
                if (null != item) {
                    // A non-empty link wins; with a null or empty link the tap falls back to the
                    // type-based handler.
                    if (!TextUtils.isEmpty(item.androidLinkUrl)) {
                        ActivityUtils.startActivity(JumpRouter.intentFor(context, item.androidLinkUrl))
                    } else {
                        HomeRewardPrizeItem.itemClick(item.itemType)
                    }
                }
            } else if (id == IdRes.tvFailed) {
                // 1: cash
                val message = if (item?.itemType == 1) {
                    "Sorry, prizes fail to arrive. Please ensure no transaction limit on your account."
                } else {
                    "Sorry, prizes fail to arrive. Kindly contact customer service for assistance."
                }
                context?.let {
                    ViewUtils.showMessageDialog(
                        it,
                        content = message
                    )
                }
                // The message dialog is separate, so it stays up after this dialog closes.
                dismiss()
            } else if (id == IdRes.tvPending) {
                context?.let {
                    ViewUtils.showMessageDialog(
                        it,
                        content = "Uh-oh! Looks like there's a little glitch with the prize redemption. Please contact Customer Service. "
                    )
                }
                // The same message is shown for every pending prize, whatever its type.
                dismiss()
            }
        }
    }

    fun debugUi() {
        val list = ArrayList<HomeRewardPrizeItem>()
        list.add(HomeRewardPrizeItem(100, 100, null, null))
        list.add(HomeRewardPrizeItem(2, 10000, "Coupon Name", "Coupon Desc"))
        list.add(HomeRewardPrizeItem(1, 100, null, null))
    }

    /**
     * A null response changes nothing and leaves the dialog as it is; an empty reward list
     * dismisses it; otherwise the list replaces the adapter's rows.
     */
    fun updateUi(rsp: ClaimPalmZoneRewardsRsp?) {
        rsp?.let {
            if (rsp.rewardItemDTOList.isNotEmpty()) {
                mAdapter?.setList(rsp.rewardItemDTOList)
            } else {
                dismiss()
            }
        }
    }
}
