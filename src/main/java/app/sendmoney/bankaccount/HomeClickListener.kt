/*
 * Handles clicks on TransferToBankHomeFragment, with kind picking the action. Kind 0 opens the
 * USSD transfer route. Kind 1 shows a balloon popup listing the fragment's pendingList under the
 * title bar's right image and records a statistics click. Kind 2 finishes the activity and starts
 * the home activity when the stack lookup returns null. Any other kind records a search click and
 * opens the beneficiary route with the fragment's orderSourceType.
 */
package app.sendmoney.bankaccount

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.DrawableUtils
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowPosition
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import com.skydoves.balloon.BalloonAnimation as PopupAnimation
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferHomePopupItemAdapter
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.util.ActivityUtils
import unnamed.CallbackRouter

class HomeClickListener(
    val fragment: TransferToBankHomeFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                ARouter.getInstance()
                    .build("/sm/transfer_via_ussd")
                    .navigation(fragment.requireActivity())
            }
            1 -> {
                val targetBtn = fragment.binding?.titleBar?.rightImageView1

                // The popup is built only when pendingList is non-null and non-empty, yet the
                // statistics click below is recorded either way.
                fragment.pendingList?.takeIf { it.isNotEmpty() }?.let { list ->
                    val popupView = fragment.layoutInflater.inflate(LayoutIds.sm_popup_to_transfer_home, null)
                    val balloon = BalloonBuilder(fragment.requireContext()).run {
                        layout = popupView
                        // Same popup and settings as the to-JalreVo home's more popup.
                        setArrowSize(10)
                        setWidth(Int.MIN_VALUE)
                        setPadding(13)
                        setArrowOrientation(ArrowPosition.TOP)
                        setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                        setMarginTop(4)
                        setCornerRadius(8f)
                        setElevation(5)
                        backgroundColor = colorInt(ColorRes2.ppColorPopupWhiteBg, fragment.requireContext())
                        setBalloonAnimation(PopupAnimation.FADE)
                        // Binding the balloon to the fragment's view lifecycle owner lets the
                        // Balloon library dismiss it when that view is destroyed.
                        lifecycleOwner = fragment.viewLifecycleOwner
                        build()
                    }
                    // A missing title bar button skips showing the balloon, but the list inside
                    // popupView is still filled.
                    targetBtn?.let { DrawableUtils.showBalloon(it, balloon) }
                    popupView.findViewById<RecyclerView>(ViewIds.rvPopupToJalreVoHome).run {
                        layoutManager = LinearLayoutManager(fragment.requireContext())
                        val popupAdapter = TransferHomePopupItemAdapter()
                        // CallbackRouter receives the same list that fills the adapter, plus the
                        // balloon and the fragment, so item positions line up with the rows shown.
                        popupAdapter.setOnItemClickListener(CallbackRouter(list, 15, balloon, fragment))
                        popupAdapter.setList(list)
                        adapter = popupAdapter
                    }
                }
                StatisticsUtil.getInstance().trackClick("Transfer_ToBank_More_Click")
            }
            2 -> {
                //close this page,go to home page
                val hasHome =
                    ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity")
                // The stack is checked before finish(), while this activity is still alive, and
                // the home activity is started only when that lookup returned null.
                fragment.requireActivity().finish()
                if (hasHome == null) {
                    AppCommonUtils.startHomeActivity()
                }
            }
            else -> {
                // The search click is tracked before navigating, and the route gets the fragment's
                // order source type with extra_data set to false.
                StatisticsUtil.getInstance()
                    .trackClickEvent(ClickEvent("Transfer_ToBank_Search_Click"))
                ARouter.getInstance()
                    .build("/sm/back_account_beneficiary")
                    .withString("core_order_source_type", fragment.orderSourceType)
                    .withBoolean("extra_data", false)
                    .navigation(fragment.requireContext())
            }
        }
    }
}
