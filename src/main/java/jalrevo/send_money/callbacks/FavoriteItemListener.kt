/*
 * Handles taps in the favorites list. A tap on a row asks the view model for the favorites of that
 * item's business type. The favorite icon toggles the item's favorite flag through the view model.
 * The menu icon opens a popup whose delete entry is handed to a ClickHandler with code 27.
 */
package jalrevo.send_money.callbacks

import android.view.View
import android.widget.TextView
import app.click.ClickHandler
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.popup.DrawableUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment

class FavoriteItemListener(
    private val fragment: TransferToJalreVoContactFavoriteFragment
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.adapter.getItem(position)
        when (view.id) {
            ViewIds.iivFavorite -> {
                // A null favorite counts as false, so the request asks for true; a favorite item
                // asks for false.
                fragment.viewModel?.queryLocalContactsList(item.relationId, !(item.favorite ?: false))
            }

            ViewIds.iivMenu -> {
                val contentView = fragment.layoutInflater.inflate(
                    LayoutIds.sm_popup_recipients_setting,
                    null
                )

                // The popup is rebuilt and re-inflated on every menu tap rather than reused.
                val balloon = Balloon.Builder(fragment.requireContext()).apply {
                    setLayout(contentView)
                    setArrowSize(10)
                    setPadding(21)
                    setArrowOrientation(ArrowOrientation.TOP)
                    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    setElevation(4)
                    setCornerRadius(8f)
                    setBackgroundColor(colorInt(ColorRes2.ppColorPopupWhiteBg, fragment.requireContext()))
                    setBalloonAnimation(BalloonAnimation.FADE)
                    // Binding to the view's lifecycle owner lets the Balloon library dismiss the
                    // popup when the fragment view is destroyed.
                    setLifecycleOwner(fragment.viewLifecycleOwner)
                }.build()

                DrawableUtils.showBalloon(view, balloon)

                // Only the delete entry of the popup gets a listener here. The balloon and item go
                // to the handler with code 27.
                contentView.findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(
                    ClickHandler(balloon, 27, fragment, item)
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item at that position is ignored.
        fragment.adapter.getItem(position)?.let {
            fragment.viewModel?.queryFavoriteList(it.businessType, it)
        }
    }
}
