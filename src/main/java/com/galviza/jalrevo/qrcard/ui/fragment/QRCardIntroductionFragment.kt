/*
 * Shows an introduction screen for the QR card: card and delivery fees, a cashback process view,
 * and two action buttons. initView reads an optional parcelable argument to set the colour and
 * click handler of the get-delivered button, and it loads two background images. loadData and
 * refreshData ask the view model to fetch the landing page amounts. The observer set up in
 * initData turns each Resource state into view updates. Loading shows a dialog, success fills the
 * fee texts and the pick-up button, and an error only hides the dialog.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.theme.ColorRes2 as ColorResources
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.manager.CustomerServiceManager
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.bean.resp.LandPageAmountResp
import com.galviza.jalrevo.qrcard.ui.view.CashbackProcessView
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardMainViewModel
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource
import qrcardlistener.GetDeliveredClickListener
import aj.AppIdRes
import aj.AppLayoutRes
import aj.AppStringRes

class QRCardIntroductionFragment : BaseLazyMvvmFragment<QRCardMainViewModel>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_introduction_fragment
    }

    /**
     * Registers the only consumer of landPageAmount. Because of the safe call, a null LiveData
     * means no observer is attached, so no state is ever rendered on this page.
     */
    override fun initData() {
        // Failed requests are not reported with a toast on this page
        val showErrorToast = false
        // The fragment itself is the lifecycle owner. Each emission looks its views up again with
        // requireView instead of holding references to them.
        viewModel.landPageAmount?.observe(this, Observer {
            if (it is Resource.Loading) {
                showLoadingDialog(true)
            } else if (it is Resource.Success) {
                showLoadingDialog(false)
                val data = it.data
                // The payload is rendered the same way in both branches. A CommonResult is checked
                // with isSuccess first. Any other payload is cast and rendered without a success
                // check.
                if (data is CommonResult) {
                    if (data.isSuccess) {
                        // This cast throws if a CommonResult payload is not a LandPageAmountResp.
                        val addressResp = it.data as LandPageAmountResp
                        requireView().findViewById<TextView>(AppIdRes.tvCardFeeAmount)
                            .visibility = View.VISIBLE
                        // A missing or zero cardAmount shows the literal "Free". For example, a
                        // cardAmount of 0 gives "Free", while any other value goes through
                        // formatAmount.
                        requireView().findViewById<TextView>(AppIdRes.tvCardFeeAmount).text =
                            if ((addressResp.data?.cardAmount ?: 0L) != 0L) {
                                AmountFormatUtils.formatAmount(addressResp.data?.cardAmount ?: 0L, true)
                            } else {
                                "Free"
                            }
                        // Assigning flags replaces every paint flag with only strike-through and
                        // anti-aliasing. A missing original amount is formatted as 0.
                        requireView().findViewById<TextView>(AppIdRes.tvOriginalCardFreeAmount).apply {
                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            text = AmountFormatUtils.formatOriginalAmount(addressResp.data?.originalCardAmount ?: 0L, true)
                        }

                        // apply returns its non-null receiver, so the let fallback runs only when
                        // deliveryAmount is null. When a delivery amount is present, both the top
                        // and bottom delivery texts show it formatted. Otherwise the top text
                        // shows defaultDeliveryAmount, which is hidden when null or empty, and the
                        // bottom text is hidden.
                        addressResp.data?.deliveryAmount?.apply {
                            requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).text = AmountFormatUtils.formatAmount(this, true)
                            requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(AppIdRes.tvBottomDeliveryFeeAmount).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(AppIdRes.tvBottomDeliveryFeeAmount).text = resources.getString(AppStringRes.qr_delivery_fee_only_amount, AmountFormatUtils.formatAmount(this, true))
                        } ?: let {
                            requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).text = addressResp.data?.defaultDeliveryAmount
                            requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).visibility = if (TextUtils.isEmpty(addressResp.data?.defaultDeliveryAmount)) View.GONE else View.VISIBLE
                            requireView().findViewById<TextView>(AppIdRes.tvBottomDeliveryFeeAmount).visibility = View.GONE
                        }

                        requireView().findViewById<TextView>(AppIdRes.tvOriginalDeliveryFeeAmount)
                            .apply {
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                text = AmountFormatUtils.formatOriginalAmount(addressResp.data?.originalDeliveryAmount ?: 0L, true)
                            }

                        // The title is hidden when moneyList is null or empty. The process view is
                        // still updated with activityVO, even when it is null.
                        requireView().findViewById<TextView>(AppIdRes.tvCashbackProcessTitle).visibility = if (addressResp.data?.activityVO?.moneyList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        requireView().findViewById<CashbackProcessView>(AppIdRes.viewCashbackProcess).updateView(addressResp.data?.activityVO)

                        // The button text depends only on pickUpStatus equalling 13. Any other
                        // value, including null, selects the check-order text.
                        requireView().findViewById<RoundedTextView>(AppIdRes.rtvPickUp).text = getString(
                            if (addressResp.data?.pickUpStatus == 13) {
                                AppStringRes.qr_action_pick_it_up
                            } else {
                                AppStringRes.qr_action_check_pick_up_order
                            }
                        )
                        // Each successful emission installs a new listener bound to that response,
                        // replacing the previous one. A later refresh therefore changes the URL
                        // that gets opened.
                        requireView().findViewById<RoundedTextView>(AppIdRes.rtvPickUp)
                            .setOnClickListener(DeliveryClickListener(addressResp))
                    } else {
                        if (showErrorToast) {
                            ToastUtils.showLong(data.respMsg)
                        }
                    }
                } else {
                    // This branch duplicates the success rendering above, so a change to one
                    // branch has to be copied into the other.
                    val addressResp = it.data as LandPageAmountResp
                    requireView().findViewById<TextView>(AppIdRes.tvCardFeeAmount).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(AppIdRes.tvCardFeeAmount).text = if ((addressResp.data?.cardAmount ?: 0L) != 0L) {
                        AmountFormatUtils.formatAmount(addressResp.data?.cardAmount ?: 0L, true)
                    } else {
                        "Free"
                    }
                    requireView().findViewById<TextView>(AppIdRes.tvOriginalCardFreeAmount).apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        text = AmountFormatUtils.formatOriginalAmount(addressResp.data?.originalCardAmount ?: 0L, true)
                    }

                    addressResp.data?.deliveryAmount?.apply {
                        requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).text = AmountFormatUtils.formatAmount(this, true)
                        requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(AppIdRes.tvBottomDeliveryFeeAmount).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(AppIdRes.tvBottomDeliveryFeeAmount).text = resources.getString(AppStringRes.qr_delivery_fee_only_amount, AmountFormatUtils.formatAmount(this, true))
                    } ?: let {
                        requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).text = addressResp.data?.defaultDeliveryAmount
                        requireView().findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).visibility = if (TextUtils.isEmpty(addressResp.data?.defaultDeliveryAmount)) View.GONE else View.VISIBLE
                        requireView().findViewById<TextView>(AppIdRes.tvBottomDeliveryFeeAmount).visibility = View.GONE
                    }

                    requireView().findViewById<TextView>(AppIdRes.tvOriginalDeliveryFeeAmount)
                        .apply {
                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            text = AmountFormatUtils.formatOriginalAmount(addressResp.data?.originalDeliveryAmount ?: 0L, true)
                        }

                    requireView().findViewById<TextView>(AppIdRes.tvCashbackProcessTitle).visibility = if (addressResp.data?.activityVO?.moneyList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<CashbackProcessView>(AppIdRes.viewCashbackProcess).updateView(addressResp.data?.activityVO)

                    requireView().findViewById<RoundedTextView>(AppIdRes.rtvPickUp).text = getString(
                        if (addressResp.data?.pickUpStatus == 13) {
                            AppStringRes.qr_action_pick_it_up
                        } else {
                            AppStringRes.qr_action_check_pick_up_order
                        }
                    )
                    requireView().findViewById<RoundedTextView>(AppIdRes.rtvPickUp)
                        .setOnClickListener(DeliveryClickListener(addressResp))
                }
            } else if (it is Resource.Error) {
                showLoadingDialog(false)
                if (showErrorToast) {
                    ToastUtils.showLong(it.message)
                }
            }
        })
    }

    /**
     * This only starts the request. The result reaches the views solely through the observer
     * registered in initData.
     */
    override fun loadData() {
        viewModel.loadLandPageAmount()
    }

    /**
     * The button gets the primary colour only when the argument is present and its stockStatus
     * equals 1. A missing argument counts as not in stock. The same flag goes to
     * GetDeliveredClickListener, together with this fragment.
     */
    override fun initView(): Int {
        val unApplyCardBean =
            arguments?.getParcelable<GetHomeInfoResp.UnApplyCardBean>(
                "un_apply_card_bean"
            )
        val isInStock = unApplyCardBean != null && unApplyCardBean.stockStatus == 1
        requireView().findViewById<RoundedTextView>(AppIdRes.rtvGetDelivered).apply {
            setRoundedBackgroundColor(
                if (isInStock) {
                    ContextCompat.getColor(requireContext(), ColorRes.base_colorPrimary)
                } else {
                    ContextCompat.getColor(requireContext(), ColorResources.ppColorDisabled)
                }
            )
            setOnClickListener(GetDeliveredClickListener(isInStock, this@QRCardIntroductionFragment))
        }
        // Both images are loaded from paths turned into URLs by ImageLoader.buildImageUrl.
        ImageLoader.loadImage(requireView().findViewById<ImageView>(AppIdRes.ivBgTop), ImageLoader.buildImageUrl("/qr_icon_introduction_top.png"))
        ImageLoader.loadImage(requireView().findViewById<ImageView>(AppIdRes.ivBgBottom), ImageLoader.buildImageUrl("/qr_icon_introduction_bottom.webp"))
        // The base initView runs after this fragment's own setup, and the method then returns 0.
        super.initView()
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the base refresh and then fetches again. The new emission reruns the observer, which
     * redraws every fee text and rebinds the pick-up listener.
     */
    override fun refreshData() {
        super.refreshData()
        viewModel.loadLandPageAmount()
    }

    /**
     * Holds the response that was current when the listener was built. A click reports the view to
     * AutoTrackHelper, then opens getDeliveryUrl through AppConfig.buildUrl and
     * CustomerServiceManager.
     */
    private class DeliveryClickListener(private val addressResp: LandPageAmountResp) : View.OnClickListener {
        @AutoDataInstrumented
        override fun onClick(view: View) {
            AutoTrackHelper.trackViewOnClick(view)
            // A null data or a null getDeliveryUrl is passed on to buildUrl unchanged.
            CustomerServiceManager.openUrl(AppConfig.buildUrl(addressResp.data?.getDeliveryUrl))
        }
    }

}
