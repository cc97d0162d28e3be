/*
 * Shows claimed prize items in a vertical list inside a centered dialog that is 90% of the screen
 * wide. initViews sets up the layout, the window size, the confirm button and the list adapter.
 * updateUi then keeps only the supported item types from a claim response, and either fills the
 * list or dismisses the dialog when none are left. updateUi depends on initViews having run first,
 * because the adapter only exists after it. Row taps are sent to a web link or to
 * HomeRewardPrizeItem.itemClick. Taps on the failure or pending label show a toast dialog and then
 * close.
 */
package com.galviza.jalrevo.ui.dialog.reward

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.util.IntentFactory
import app.view.setClickListeners
import app.view.showToastDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainDialogPalmzoneRewardsBinding
import com.galviza.jalrevo.main.export.bean.rsp.ClaimPalmZoneRewardsRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils

class PalmZoneRewardsDialog(context: Context) : BaseDialog(context) {
    /**
     * Is lateinit and only set in initViews, so reading it before initViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainDialogPalmzoneRewardsBinding
    /**
     * Stays null until initViews, so an updateUi call before that drops the list, although an
     * empty result still dismisses the dialog.
     */
    private var mAdapter: PalmZonePrizesAdapter? = null

    // Builds sample prize items (trial cash, coupon, cash) for UI debugging
    fun debugUi() {
        val trialCash = HomeRewardPrizeItem(
            100, 100L, null, null
        )
        val coupon = HomeRewardPrizeItem(
            2, 10000L, "Coupon Name", "Coupon Desc"
        )
        val cash = HomeRewardPrizeItem(
            1, 100L, null, null
        )
        val list = mutableListOf<HomeRewardPrizeItem>()
        list.add(trialCash)
        list.add(coupon)
        list.add(cash)
    }

    override fun initViews() {
        setContentView(R.layout.main_dialog_palmzone_rewards)
        // The bind call has to come after setContentView, because findViewById can only find
        // rootView once the content layout is in place.
        binding = MainDialogPalmzoneRewardsBinding.bind(findViewById(R.id.rootView))

        window?.apply {
            setGravity(Gravity.CENTER)
            attributes?.apply {
                // The width is cut to an Int, so a 1080 px wide screen gives 972 px.
                width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
            }
            attributes?.apply {
                height =
                    WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        setClickListeners(View.OnClickListener { v: View ->
            if (CommonUtils.isRapidClick()) {
                return@OnClickListener
            }
            if (v.id == R.id.btnConfirm) {
                dismiss()
            }
        }, binding.btnConfirm)

        mAdapter = PalmZonePrizesAdapter()
        binding.prizeList.addItemDecoration(
                SpacesItemDecoration(
                        0, 12, 0, 0
                )
        )
        binding.prizeList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.prizeList.adapter = mAdapter
        // Registering these ids is what makes the item child click listener below fire for taps on
        // these three views.
        mAdapter?.addChildClickViewIds(
            R.id.btnAction,
            R.id.tvFailed,
            R.id.tvPending
        )
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val viewId = view.id
            // The item is read through mAdapter and not the adapter argument, and the cast allows
            // null so the branches below can test it.
            val item = mAdapter?.getItem(position) as HomeRewardPrizeItem?
            if (viewId == R.id.btnAction) {
                if (item != null) {
                    // A non-empty androidLinkUrl wins and opens a web intent; a null or empty link
                    // falls back to itemClick with the item's type.
                    if (!TextUtils.isEmpty(item.androidLinkUrl)) {
                        ActivityUtils.startActivity(
                            IntentFactory.createWebIntent(
                                context,
                                item.androidLinkUrl
                            )
                        )
                    } else {
                        HomeRewardPrizeItem.itemClick(item.itemType)
                    }
                }
            } else if (viewId == R.id.tvFailed) {
                val message: String
                // Item type 1 is a cash prize
                if (item != null && 1 == item.itemType) {
                    message =
                        "Sorry, prizes fail to arrive. Please ensure no transaction limit on your account."
                } else {
                    message =
                        "Sorry, prizes fail to arrive. Kindly contact customer service for assistance."
                }

                // Both the failure and pending branches show their message first and then dismiss
                // the dialog.
                if (context != null) {
                    context.showToastDialog(
                        message
                    )
                }
                dismiss()
            } else if (viewId == R.id.tvPending) {
                if (context != null) {
                    context.showToastDialog(
                        "Uh-oh! Looks like there's a little glitch with the prize redemption. Please contact Customer Service. "
                    )
                }
                dismiss()
            }
        }
    }

    fun updateUi(rsp: ClaimPalmZoneRewardsRsp?) {
        // A null response returns before dismiss, so the dialog stays open with whatever it
        // already shows.
        if (rsp == null) {
            return
        }
        // A null rewardItemDTOList makes list null, which the check below treats as empty. For
        // example, three rewards where one has an unsupported type leave two rows.
        val list =
            rsp.rewardItemDTOList?.filter { HomeRewardPrizeItem.isSupportedItemType(it.itemType) }

        if (list.isNullOrEmpty()) {
            dismiss()
        } else {
            mAdapter?.setList(list)
        }
    }
}
