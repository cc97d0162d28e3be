/*
 * Builds the view shown when the phone network is unavailable. It inflates a layout holding a
 * phone input and a network error view. The input is prefilled from the signed-in user's stored
 * number. The error view's message, button label and button listener are read from fields
 * inherited from BillerSearchRecordDaoImpl, so they must be set on the holder before
 * createNotConnectedView is called.
 */
package app.billpayment.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.callback.ActionClickListener2
import app.callback2.TaggedCompleteCallback
import app.common.error.BillerSearchRecordDaoImpl
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.view.setVisibleOrGone
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout

class NetworkNotConnectViewHolder(private val mContext: Context) :
    BillerSearchRecordDaoImpl(mContext) {

    fun createNotConnectedView(): View {
        // Inflated without a parent, so the root's layout params only take effect once the caller
        // adds the view to a container.
        val view = LayoutInflater.from(mContext)
            .inflate(LayoutRes.qt_phone_network_not_connect_view, null)
        val editView: ModelMobileWithIconInputLayout? =
            view.findViewById(ViewIds.atuaInputPhoneNumArea)
        // Missing user or number gives an empty string, which skips the prefill below.
        val phoneNumber = BaseApplication.getInstance().user?.getPhoneNumber() ?: ""
        editView?.contactIv
            ?.setOnClickListener(ActionClickListener2(25))
        editView?.operatorIconClickable = false

        if (!TextUtils.isEmpty(phoneNumber)) {
            editView?.phoneNumberEdit?.clearFocus()
            // The first four characters of the stored number are dropped before display, so a
            // non-empty number must be at least four characters long or substring throws.
            val strNew = phoneNumber.substring(4)
            editView?.phoneNumber = strNew
        }
        // If the layout has no networkView, the message, refresh and button setup are all skipped
        // and the bare view is returned.
        val networkView: NetworkNotConnectView? = view.findViewById(ViewIds.networkView)
        if (networkView != null) {
            // A null or empty message leaves the view's own default text in place.
            val showMsg = __updateAdapterOfBillerSearchRecord as String?
            if (!showMsg.isNullOrEmpty()) {
                networkView.setMessage(showMsg)
            }
            networkView.setRefreshListener(TaggedCompleteCallback(this, 2))
            // The action button is only configured when this label is non-empty; otherwise it
            // keeps its layout state.
            val btnText = __deleteAdapterOfBillerSearchRecord as String?
            if (!btnText.isNullOrEmpty()) {
                // May be null, in which case the button gets no click handler.
                val listener = __preparedStmtOfClearSearchHistoryByMemberId as View.OnClickListener?
                // The action button of the view's binding, as the base holder's builder uses it.
                networkView.binding?.actionButton?.apply {
                    setText(btnText)
                    // Within this branch the label is non-empty, so the button is made visible.
                    setVisibleOrGone(this, !TextUtils.isEmpty(btnText))
                    setOnClickListener(listener)
                }
            }
        }
        return view
    }

}
