/*
 * Handles taps on rows and on row children in the contact-list fragment's list. A row tap asks the
 * view model to queryFavoriteList with the row's business type and item. On a child tap, the
 * favorite icon calls queryLocalContactsList for a row already in favorites, or otherwise routes
 * to the add-beneficiary screen with a JSON-encoded recipient. The menu icon opens a balloon popup
 * whose delete entry gets a ClickHandler for that row. Both callbacks look the item up in the
 * fragment's own adapter by position and ignore the adapter argument.
 */
package jalrevo.send_money.callbacks

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.click.ClickHandler
import app.drawable.DrawableUtils
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowPosition
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import app.util.HandlerWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel

class ContactAllItemClickListener(@JvmField val contactAllFragment: TransferToJalreVoContactAllFragment) :
    OnItemClickListener,
    OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Because of the safe cast, a view model of another type, or none at all, makes the tap do
        // nothing.
        val item =
            contactAllFragment.adapter.getItem(position)
        (contactAllFragment.viewModel as TransferToJalreVoContactViewModel?)?.queryFavoriteList(
            item.businessType,
            item
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item makes the child tap do nothing.
        contactAllFragment.adapter.getItem(position)?.let { item ->
            when (view.getId()) {
                ViewIds.iivFavorite -> {
                    // For a favorite row the second argument is !(true), so this call always
                    // passes false.
                    if (item.favorite == true) {
                        (contactAllFragment.viewModel as TransferToJalreVoContactViewModel?)?.queryLocalContactsList(
                            item.relationId,
                            !(item.favorite ?: false)
                        )
                    } else {
                        // Rows not yet in favorites open /sm/add_beneficiary instead of toggling
                        // directly.
                        val postcard = ScreenHelpers.buildRouteWithInt(1, "/sm/add_beneficiary", "beneficiary_type")
                        val instance = HandlerWrapper.getInstance()
                        val recipientBean = RecipientListResp.RecipientBean()
                        val autoInject = recipientBean
                        // ppAccountNo is used as the phone when it is non-empty, and the row's
                        // phone is used otherwise.
                        autoInject.recipientPhone =
                            if (TextUtils.isEmpty(item.ppAccountNo)) item.phone else item.ppAccountNo
                        // The bean travels as a JSON string under beneficiary_bean, serialized by
                        // the Gson held in HandlerWrapper's target. The cast fails if that target
                        // is not a Gson.
                        postcard
                            .withString(
                                "beneficiary_bean",
                                (instance.target as Gson).toJson(recipientBean)
                            ).navigation(contactAllFragment.requireContext())
                    }
                }
                ViewIds.iivMenu -> {
                    // Inflating with a null parent creates the popup layout without parent layout
                    // params.
                    val view2 = contactAllFragment.layoutInflater.inflate(LayoutIds.sm_popup_recipients_setting, null)
                    val createBalloon = BalloonBuilder(contactAllFragment
                        .requireContext())
                        .apply {
                            this.layout = view2
                            this.setArrowSize(10)
                            this.setPadding(21)
                            this.setArrowOrientation(ArrowPosition.TOP)
                            this.setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                            this.setElevation(4)
                            this.setCornerRadius(8.0f)
                            this.setArrowElevation(2)
                            this.backgroundColor = colorInt(
                                ColorRes2.ppColorPopupWhiteBg, contactAllFragment
                                .requireContext()
                            )
                            this.setBalloonAnimation(BalloonAnimation.FADE)
                            // Binding the balloon to the view lifecycle owner lets the Balloon
                            // library dismiss it together with the fragment's view.
                            this.lifecycleOwner = contactAllFragment.viewLifecycleOwner
                        }
                        .build()
                    DrawableUtils.attachBalloon(view, createBalloon)
                    // The delete text gets a ClickHandler that holds the balloon and the row's
                    // item. A new balloon and listener are built on every menu tap.
                    view2.findViewById<TextView>(ViewIds.tv_delete)
                        .setOnClickListener(
                            ClickHandler(
                                createBalloon,
                                26,
                                contactAllFragment,
                                item
                            )
                        )
                }
            }
        }
    }
}
