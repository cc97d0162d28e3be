/*
 * Handles three toolbar clicks on the transfer home screen, picking one by the type fixed at
 * construction. Type 0 leaves the screen. Type 1 opens a popup of top banners under the first
 * right icon. Any other type opens contact search. Types 1 and other also record a click event in
 * analytics. Nothing is kept between clicks, so each popup is built anew from the fragment's
 * current config.
 */
package jalrevo.send_money.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowPosition
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import com.skydoves.balloon.BalloonAnimation as PopupAnimation
import app.popup.DrawableUtils
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils as AppStateChecks
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferHomePopupItemAdapter
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToPlampayHomeBinding
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.util.ActivityUtils
import unnamed.CallbackRouter

class HomeToolbarClickListener(val fragment: TransferToJalreVoHomeFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The lookup runs before finish(). A null result means the home activity is not in
                // the stack, so it is started after this one closes.
                val isActivityExistsInStack = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity")
                fragment.requireActivity().finish()
                if (isActivityExistsInStack == null) {
                    AppStateChecks.startHomeActivity()
                }
            }
            1 -> {
                val binding = fragment.binding as SmFragmentTransferToPlampayHomeBinding?
                val rightImageView1 = binding?.titleBar?.rightImageView1
                // An empty banner list is treated like a missing one, so no popup appears, but the
                // click is still tracked below.
                val topBanners = fragment.config?.topBanners?.takeIf { it.isNotEmpty() }
                if (topBanners != null) {
                    val inflate = fragment.layoutInflater.inflate(LayoutIds.sm_popup_to_transfer_home, null)
                    val context = fragment.requireContext()
                    val balloonBuilder = BalloonBuilder(context)
                    balloonBuilder.layout = inflate
                    balloonBuilder.setArrowSize(10)
                    balloonBuilder.setWidth(Int.MIN_VALUE)
                    balloonBuilder.setPadding(13)
                    balloonBuilder.setArrowOrientation(ArrowPosition.TOP)
                    balloonBuilder.setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                    balloonBuilder.setMarginTop(4)
                    balloonBuilder.setCornerRadius(8.0f)
                    balloonBuilder.setElevation(5)
                    balloonBuilder.backgroundColor = colorInt(ColorRes2.ppColorPopupWhiteBg, fragment.requireContext())
                    balloonBuilder.setBalloonAnimation(PopupAnimation.FADE)
                    // Binding the balloon to the view lifecycle owner lets the library dismiss it
                    // when the fragment's view is destroyed.
                    balloonBuilder.lifecycleOwner = fragment.viewLifecycleOwner
                    val balloon = balloonBuilder.build()
                    // Without the anchor icon, the balloon is built but never shown.
                    if (rightImageView1 != null) {
                        DrawableUtils.showBalloon(rightImageView1, balloon)
                    }
                    // The list sits inside the layout already given to the balloon, so filling it
                    // after showBalloon still fills the shown popup.
                    val recyclerView = inflate.findViewById<RecyclerView>(ViewIds.rvPopupToJalreVoHome)
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    val transferHomePopupItemAdapter = TransferHomePopupItemAdapter()
                    // The click handler gets the same list the adapter displays, so item positions
                    // line up with banners.
                    transferHomePopupItemAdapter.setOnItemClickListener(CallbackRouter(topBanners, 16, balloon, fragment))
                    transferHomePopupItemAdapter.setList(topBanners)
                    recyclerView.adapter = transferHomePopupItemAdapter
                }
                Analytics.getInstance().trackClick("Transfer_ToJalreVo_More_Click")
            }
            else -> {
                // Opens contact search by route path, passing the fragment's sourceType under
                // core_order_source_type.
                ARouter.getInstance().build("/sm/transfer_to_jalrevo_contact")
                    .withString("core_order_source_type", fragment.sourceType).navigation()
                Analytics.getInstance().trackClick("Transfer_ToJalreVo_SearchContacts_Click")
            }
        }
    }
}
