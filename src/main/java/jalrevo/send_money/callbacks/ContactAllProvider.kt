/*
 * Builds or looks up one object for the contact-list fragment each time it is invoked, with kind
 * fixed at construction choosing which. Kinds 0 and 1 and any other unlisted kind create new
 * objects: the list adapter, a tooltip balloon and a LinearLayoutManager. Kinds 2 to 5 find views
 * inside the fragment's rootView and return null while rootView is null. The creating kinds call
 * requireContext, so the fragment must be attached. The balloon also reads viewLifecycleOwner,
 * which requires the fragment's view to exist.
 */
package jalrevo.send_money.callbacks

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources8.ViewIds
import app.theme.ColorRes2
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowPosition
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import app.unit.DimensionConverter
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactAllAdapter
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.view.SideBarView

// lazy providers of the contact list fragment, selected by kind
class ContactAllProvider(
    @JvmField val contactAllFragment: TransferToJalreVoContactAllFragment,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Each call builds a new adapter, so the caller must keep the instance it
                // receives.
                return TransferToJalreVoContactAllAdapter(contactAllFragment.isDarkMode())
            }
            1 -> {
                val fragment = contactAllFragment
                return BalloonBuilder(fragment.requireContext()).apply {
                    this.setText("Add your friend to Favorite here")
                    this.width = -1
                    this.cornerRadius = 10.0f
                    this.setMarginLeft(8)
                    this.setMarginRight(16)
                    this.setArrowOrientation(ArrowPosition.BOTTOM)
                    this.setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                    this.setArrowSize(4)
                    // The same 8f value is converted once for each side, giving equal padding on
                    // all four.
                    val padding = 8f
                    this.paddingLeft = DimensionConverter.toPixels(1, padding)
                    this.paddingTop = DimensionConverter.toPixels(1, padding)
                    this.paddingRight = DimensionConverter.toPixels(1, padding)
                    this.paddingBottom = DimensionConverter.toPixels(1, padding)
                    this.setElevation(2)
                    this.backgroundColor =
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            ColorRes2.ppColorTextPrimary
                        )
                    // The balloon is dismissed by a click on it or by a touch outside it.
                    this.dismissWhenClicked = true
                    this.isFocusable = true
                    this.dismissWhenTouchOutside = true
                    this.setIsVisibleArrow(true)
                    this.setBalloonAnimation(BalloonAnimation.FADE)
                    this.lifecycleOwner = fragment.viewLifecycleOwner
                }.build()
            }
            2 -> {
                // This is a plain lookup, so it must run after rootView is set.
                return contactAllFragment.rootView?.findViewById<SideBarView>(ViewIds.side_bar)
            }
            // As with the side bar, the result is null when rootView is not yet set or holds no
            // view with this id.
            3 -> {
                return contactAllFragment.rootView
                    ?.findViewById<RecyclerView>(ViewIds.recyclerView)
            }
            4 -> {
                return contactAllFragment.rootView
                    ?.findViewById<CompatStateEditText>(ViewIds.search_et)
            }
            5 -> {
                return contactAllFragment.rootView
                    ?.findViewById<IconicsImageView>(ViewIds.search_iv)
            }
            else -> {
                // A new manager is made on every call because a RecyclerView cannot share one
                // layout manager with another.
                return LinearLayoutManager(contactAllFragment.requireContext())
            }
        }
    }
}
