package com.galviza.jalrevo.databundle.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.ui.fragment.ArgumentHelper
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo

/**
 * The page a picked bundle opens on the bundle home: the operator it is bought from and that
 * operator's tips. The home page hands it the operators, the picked bundle, the selected
 * operator and the tips as arguments.
 */
class DataBundleDetailsNgFragment : Fragment() {

    /** The operators the home page had loaded. */
    val walletList: List<MobileWalletResp.MobileWallet>
        get() = arguments?.getParcelableArrayList<MobileWalletResp.MobileWallet>(
            ArgumentHelper.Response.RESPONSE_MSG_WALLET_INFO
        ) ?: emptyList()

    /** The bundle the user picked. */
    val selectedBundle: DataBundleListByCategoryIdResp.DataBundleWalletBean?
        get() = arguments?.getParcelable(ArgumentHelper.Response.RESPONSE_MSG_CLICK_DATA_BUNDLE_ITEM)

    /** The operator selected on the home page. */
    val selectedWallet: MobileWalletResp.MobileWallet?
        get() = arguments?.getParcelable(ArgumentHelper.Response.RESPONSE_MSG_CLICK_MOBILE_WALLET_INFO)

    /** The selected operator's tips. */
    val tipsInfo: ModelBillerTipsInfo.TipsInfo?
        get() = arguments?.getParcelable(ArgumentHelper.Response.RESPONSE_MSG_BILLER_TIP_INFO)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.qt_fragment_data_bundle_details_ng, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_operator_name)?.text = selectedWallet?.operatorName
        val tips = tipsInfo?.tipsInfo
        view.findViewById<TextView>(R.id.tv_biller_tips)?.apply {
            text = tips
            visibility = if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
