package com.galviza.jalrevo.qrcard.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.ui.dialog.DeliveryExpressDialogFragment

/**
 * The QR card home of a member who has a card: it hosts the activated card's page
 * ([QRCardHomeActivatedBottomFragment]) with the card number and channel it was opened with, and,
 * when the page was opened to show it, the delivery's express information.
 */
class QRCardHomeFragment : Fragment() {

    private var containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedInstanceState?.let { containerId = it.getInt("container_id", containerId) }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        val args = arguments
        val bottom = QRCardHomeActivatedBottomFragment().apply {
            arguments = Bundle().apply {
                putString("qr_card_no", args?.getString("qr_card_no"))
                putString("qr_card_channel", args?.getString("qr_card_channel"))
            }
        }
        childFragmentManager.beginTransaction()
            .replace(containerId, bottom, QRCardHomeActivatedBottomFragment::class.java.simpleName)
            .commit()

        val info = args?.getParcelable<GetHomeInfoResp.HomeInfo>("qr_card_home_info")
        val delivery = info?.delivery
        if (args?.getBoolean("showExpressInformation", false) == true && delivery != null) {
            DeliveryExpressDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("delivery_bean", delivery) }
            }.show(childFragmentManager, "showDeliveryExpress")
        }
    }

    /** Results the home activity hands on go to the pages inside. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
