/*
 * Builds on demand the objects the JalreVo contact fragment needs, chosen by type. Type 0 returns
 * a new contact adapter and 1 a new favorite-hint tooltip. Types 2 to 5 return views found in the
 * fragment's rootView, and any other value returns a new LinearLayoutManager. The lookups return
 * null while rootView is null, so they only work once the fragment's view exists. The tooltip and
 * the layout manager also call requireContext, which throws if the fragment isn't attached.
 */
package app.sendmoney.bankaccount

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactAllAdapter
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorRes
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowDirection
import com.skydoves.balloon.BalloonAnimation as PopupAnimation
import com.skydoves.balloon.Balloon.Builder as TooltipBuilder
import com.blankj.utilcode.util.SizeUtils

/**
 * Returns Any?, so each caller casts the result to the type its case produces.
 */
class ContactViewProvider(
    fragment: BankAccountJalreVoContactFragment,
    type: Int
) : Function0<Any?> {

    // Selects which lazily created object this provider returns
    val type: Int = type
    val fragment: BankAccountJalreVoContactFragment = fragment

    override fun invoke(): Any? {
        if (this.type != 0) {
            if (this.type != 1) {
                // Declared once and assigned in whichever lookup branch runs.
                val root: View?
                if (this.type != 2) {
                    if (this.type != 3) {
                        if (this.type != 4) {
                            if (this.type != 5) {
                                // Any type outside 0 to 5, negatives included, gets a new
                                // LinearLayoutManager for the fragment's context.
                                return LinearLayoutManager(this.fragment.requireContext())
                            } else {
                                root = this.fragment.rootView
                                // Type 5: the search icon, or null if rootView is missing or holds
                                // no such view.
                                return root?.findViewById<IconicsImageView>(ViewIds.search_iv)
                            }
                        } else {
                            root = this.fragment.rootView
                            // Type 4: the search text field.
                            return root?.findViewById<CompatStateEditText>(ViewIds.search_et)
                        }
                    } else {
                        root = this.fragment.rootView
                        // Type 3: the list's RecyclerView.
                        return root?.findViewById<RecyclerView>(ViewIds.recyclerView)
                    }
                } else {
                    root = this.fragment.rootView
                    // Type 2: the SideBarView.
                    return root?.findViewById<SideBarView>(ViewIds.side_bar)
                }
            } else {
                val builder = TooltipBuilder(this.fragment.requireContext())
                builder.setText("Add your friend to Favorite here")
                // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                builder.textColor = -1
                builder.textSize = 10.0f
                builder.setArrowSize(8)
                builder.setPadding(16)
                builder.setArrowOrientation(ArrowDirection.BOTTOM)
                builder.setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                builder.setElevation(4)
                builder.setCornerRadius(4.0f)
                val margin = 8f
                // Margins are 8 dp converted to pixels for the screen density, for example 16 px
                // at density 2.0.
                builder.marginRight = SizeUtils.dp2px(margin)
                builder.marginLeft = SizeUtils.dp2px(margin)
                builder.marginTop = SizeUtils.dp2px(margin)
                builder.marginBottom = SizeUtils.dp2px(margin)
                builder.setArrowElevation(2)
                builder.backgroundColor = colorInt(ColorRes.ppColorPopupWhiteBg, this.fragment.requireContext())
                // The tooltip closes on an outside touch, a click on it, an overlay click or back
                // press (a focusable popup takes the back key).
                builder.dismissWhenTouchOutside = true
                builder.dismissWhenClicked = true
                // Showing it again while it is visible dismisses it instead.
                builder.dismissWhenShowAgain = true
                builder.dismissWhenOverlayClicked = true
                builder.isFocusable = true
                builder.setBalloonAnimation(PopupAnimation.FADE)
                builder.lifecycleOwner = this.fragment.viewLifecycleOwner
                // Each call builds a fresh tooltip, so a caller that needs one instance must keep
                // it.
                return builder.build()
            }
        } else {
            // isDarkMode is read once here as a Boolean value, so a later change doesn't reach an
            // adapter that already exists.
            return TransferToJalreVoContactAllAdapter(this.fragment.isDarkMode())
        }
    }
}
