/*
 * Observes the betting discount request's Resource stream for BettingDepositHomeFragment and turns
 * each state into UI changes. The loading and success states toggle the loading dialog only when
 * showLoading is set. An error always hides the dialog, and it shows its message as a toast only
 * when showError is set. A successful response fills the tips bar, rebuilds the ad banners inside
 * the depositAdapters container, asks the window to lay out again and, when the competition switch
 * is on, launches a CompetitionRequest through the fragment's view model. A response that reports
 * failure only shows its message as a toast.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.BettingDepositADResp
import com.galviza.jalrevo.teller.bean.resp.BettingDiscountResp
import com.galviza.jalrevo.util.ToastUtils
import dj.EditClickListener
import resource.Resource
import request.RequestExecutor
import viewutil.ViewUtils
import app.betting.requests.CompetitionRequest

class BettingDiscountObserver<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val showError: Boolean,
    private val fragment: BettingDepositHomeFragment
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Anything that is not a Resource casts to null and falls into the empty else branch, so
        // it is ignored.
        when (val g = o as? Resource<*>) {
            is Resource.Loading<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(true)
                }
            }
            is Resource.Success<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(false)
                }
                // The success payload must be a BettingDiscountResp; any other type makes this
                // cast throw ClassCastException.
                val a = g.data as BettingDiscountResp
                if (a.isSuccess()) {
                    // The tips bar shows only when status is 1, and a null text becomes an empty
                    // string. The click listener is attached even while the bar stays hidden.
                    a.data?.bettingDiscountInfo?.let { discountData ->
                        fragment.binding?.llTips?.let { llTips ->
                            ViewUtils.setVisible(llTips, discountData.status == 1)
                        }
                        fragment.binding?.tvTips?.text = discountData.text ?: ""
                        fragment.binding?.llTips?.setOnClickListener(BettingDiscountTipsClickListener(fragment, discountData))
                    }


                    a.data?.let { data ->
                        val billerMarketingData = data.bettingBillerMarketingEleRespDetail
                        val viewsContainer = fragment.depositAdapters
                        if (viewsContainer != null) {
                            // Clearing the container first means each success rebuilds the banners
                            // from scratch, instead of adding to those from an earlier response.
                            viewsContainer.binding?.llAdBettingDeposit?.removeAllViews()
                            val bannerList = billerMarketingData?.getBillerBannerList()
                            if (bannerList != null) {
                                for (adData: BettingDepositADResp.BettingDepositADData.BillerBanner? in bannerList) {
                                    val adView = ImageView(viewsContainer.context)
                                    val imageLayoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    imageLayoutParams.topMargin = 12.dp
                                    adView.layoutParams = imageLayoutParams
                                    adView.adjustViewBounds = true
                                    adView.scaleType = ImageView.ScaleType.FIT_XY

                                    // The dark picture is used only in dark mode and only when it
                                    // is non-empty. For example, dark mode with an empty dark
                                    // picture falls back to the regular picture.
                                    val picUrl: String? = if (viewsContainer.darkMode
                                        && !TextUtils.isEmpty(adData?.getDarkAdPic())
                                    ) {
                                        adData?.getDarkAdPic()
                                    } else {
                                        adData?.getAdPic()
                                    }
                                    // A banner whose chosen URL is empty is skipped: it gets no
                                    // image load and no click listener, and it is never added.
                                    if (!TextUtils.isEmpty(picUrl)) {
                                        ImageLoader.loadImage(adView, picUrl)
                                        adView.setOnClickListener(EditClickListener(viewsContainer, adData))
                                        viewsContainer.binding?.llAdBettingDeposit?.addView(adView)
                                    }

                                    // Show the banner container only once it holds at least one banner
                                    val count: Int = viewsContainer.binding?.llAdBettingDeposit?.childCount ?: 0
                                    if (count > 0) {
                                        viewsContainer.binding?.llAdBettingDeposit?.let { ViewUtils.show(it) }
                                    } else {
                                        viewsContainer.binding?.llAdBettingDeposit?.let { ViewUtils.gone(it) }
                                    }
                                }
                            } else {
                                // A null banner list hides the container outright.
                                viewsContainer.binding?.llAdBettingDeposit?.let { ViewUtils.gone(it) }
                            }
                        }



                        // requestLayout asks for a fresh layout pass over the whole window, so the
                        // changed tips bar and banners are measured again.
                        fragment.getActivity()?.window?.decorView?.requestLayout()
                        // The competition request runs only when the switch equals 1 and the
                        // fragment has a view model. RequestExecutor receives the model, a
                        // CompetitionRequest built with null, and competitionInfoLD.
                        if (data.competitionSwitch == 1) {
                            fragment.viewModel?.let { model ->
                                RequestExecutor.launchRequest(
                                    model,
                                    CompetitionRequest(null),
                                    model.competitionInfoLD
                                )
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(a.getRespMsg())
                }
            }
            is Resource.Error<*> -> {
                view.showLoadingDialog(false)
                if (showError) {
                    ToastUtils.showLong(g.message)
                }
            }
            else -> {}
        }
    }
}
