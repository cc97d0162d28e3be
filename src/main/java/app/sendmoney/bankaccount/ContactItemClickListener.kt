/*
 * Routes taps on rows of the JalreVo contact list. A row tap hands the row's businessType and bean
 * to the view model's queryFavoriteList. The favorite icon either sends a favorite change for a
 * row that is already a favorite or, for other rows, opens the add-beneficiary route with the
 * contact serialized as JSON. The menu icon builds a balloon popup from a layout and wires its
 * entries to BeneficiaryActionClickListener. Each listener receives the popup, the fragment and
 * the row.
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import app.util.HandlerWrapper
import handlers.IconStyler
import icons.jalrevo.IconResources
import app.popup.DrawableUtils
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorRes
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowDirection
import com.skydoves.balloon.BalloonAnimation as PopupAnimation
import com.skydoves.balloon.Balloon.Builder as TooltipBuilder
import app.view.gone

class ContactItemClickListener(val contactFragment: BankAccountJalreVoContactFragment):OnItemClickListener,OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the fragment's adapter, not from the adapter passed in.
        val data = contactFragment.adapter.getItem(position)
        when (view.id) {
            ViewIds.iivFavorite ->{
                if (data.favorite == true){
                    // favorite is true on this path, so the second argument is always false.
                    contactFragment.mViewModel?.queryLocalContactsList(data.relationId,!(data.favorite?:false))
                }else{
                    val postcard = ScreenHelpers.buildRouteWithInt(1,"/sm/add_beneficiary", "beneficiary_type")
                    val holder = HandlerWrapper.getInstance()
                    val param = RecipientListResp.RecipientBean()
                    // A non-empty ppAccountNo wins over phone; with an empty ppAccountNo the phone
                    // number is sent.
                    param.recipientPhone = if (TextUtils.isEmpty(data.ppAccountNo)) data.phone else data.ppAccountNo
                    // holder.gson is cast to Gson; any other type would throw ClassCastException.
                    postcard.withString("beneficiary_bean", (holder.gson as Gson).toJson(param)).navigation(contactFragment.requireContext())
                }
            }
            ViewIds.iivMenu->{
                // Inflated with no parent, so the popup layout's root layout params aren't
                // resolved against a container.
                val contentView = contactFragment.layoutInflater.inflate(LayoutIds.sm_popup_recipients_setting,null)
                val builder = TooltipBuilder(contactFragment.requireContext())
                builder.layout = contentView
                builder.setArrowSize(10)
                builder.setPadding(21)
                builder.setArrowOrientation(ArrowDirection.TOP)
                builder.setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
                builder.setElevation(4)
                builder.setCornerRadius(8.0f)
                builder.setArrowElevation(2)
                builder.backgroundColor = colorInt(ColorRes.ppColorPopupWhiteBg, contactFragment.requireContext())
                builder.setBalloonAnimation(PopupAnimation.FADE)
                // Binding to the view lifecycle lets the balloon be dismissed when the fragment's
                // view is destroyed.
                builder.lifecycleOwner = contactFragment.viewLifecycleOwner
                val balloon = builder.build()
                DrawableUtils.showBalloon(view, balloon)
                val favoriteView = contentView.findViewById<TextView>(ViewIds.tv_favorite)
                // The favorite entry is hidden from the menu.
                favoriteView.gone()
                val drawable = IconicsDrawable(contactFragment.requireContext(), IconResources.pay_Like)
                drawable.apply(IconStyler(contactFragment, 1))
                // setCompoundDrawables draws the drawable with the bounds it already has, unlike
                // the intrinsic-bounds variant.
                favoriteView.setCompoundDrawables(drawable,null,null,null)
                // The favorite and delete entries share the balloon and the row bean, and differ
                // only in the code passed, 0 and 1.
                favoriteView.setOnClickListener(
                    BeneficiaryActionClickListener(
                        balloon,
                        contactFragment, data, 0
                    )
                )
                contentView.findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(
                    BeneficiaryActionClickListener(
                        balloon,
                        contactFragment,data,1
                    )
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = contactFragment.adapter.getItem(position)
        // Tapping a row passes its businessType and bean to queryFavoriteList.
        contactFragment.mViewModel?.queryFavoriteList(data.businessType,data)
    }
}
