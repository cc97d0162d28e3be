/*
 * Handles results delivered to the passenger fragment, with the branch chosen by type: 0 for a
 * code status update, 1 for the QR code configuration, and any other value for the auth info. Each
 * branch casts its input to ResultState, ignores LoadingState and shows a long toast for
 * ErrorResult. On success it unwraps a CommonBeanResult and either restarts polling, redraws the
 * QR view and title bar, or stores the auth status and changes QR status or navigation.
 */
package calvabex.passenger

import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexAuthInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeConfigRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.UpdateCodeStatusRsp
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import com.galviza.jalrevo.send_money.util.calvabex.CalvaBexPassengerAuthStore
import com.galviza.jalrevo.util.ToastUtils

class CalvaBexPassengerResultHandler2(
    @JvmField val fragment: CalvaBexPassengerFragment,
    @JvmField val type: Int
) : (Any?) -> Unit {

    override fun invoke(resultAny: Any?) {
        when (type) {
            0 -> when (val result = resultAny as ResultState<*>) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val reopen = result.data as CommonBeanResult<UpdateCodeStatusRsp?>
                    // An error object takes priority over isSuccess: the REOPEN error dialog opens
                    // and polling is not restarted even on a successful response.
                    val authError = reopen.data?.error
                    if (authError != null) {
                        fragment.showAuthErrorDialog(authError, AuthErrorAction.REOPEN)
                    } else if (reopen.isSuccess) {
                        // Restarts polling with both flags true.
                        fragment.viewModel?.startPolling(true, true)
                    } else {
                        ToastUtils.showShort(reopen.respMsg)
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(result.error)
                }
            }
            1 -> when (val result = resultAny as ResultState<*>) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val promotionRemoved = result.data as CommonBeanResult<CalvaBexQrCodeConfigRsp?>
                    // A non-success config response changes nothing and shows no toast; without a
                    // QR view the switch entry below still updates.
                    if (promotionRemoved.isSuccess) {
                        fragment.binding?.viewKkQr?.let { codeView ->
                            val config = promotionRemoved.data
                            // An empty title counts as absent and gives a null message, which
                            // restores the default title, except while the view's status is 2,
                            // when the current title text is kept.
                            val message = config?.paymentRecipientTitle?.takeIf(String::isNotEmpty)
                            codeView.message = message
                            if (message != null) {
                                codeView.binding.tvKkQrTitle.text = message
                            } else if (codeView.status != 2) {
                                codeView.binding.tvKkQrTitle.setText(StringResources.sm_kk_qr_title)
                            }
                            codeView.setPromotionText(config?.promotionBannerText)
                            val activeBadges = config?.badgeList
                            // Empty badge strings are dropped, so three badges with an empty
                            // middle one leave two; a null list leaves none.
                            val filteredBadges = ArrayList<String>()
                            for (badge in activeBadges.orEmpty()) {
                                if (badge.isNotEmpty()) filteredBadges.add(badge)
                            }
                            codeView.badges = filteredBadges
                            val detailContainer = codeView.binding.llKkQrBadges
                            // Clearing first stops repeated config results from stacking duplicate
                            // badge rows.
                            detailContainer.removeAllViews()
                            codeView.badges.forEachIndexed { index, badgeText ->
                                val item = LayoutInflater.from(codeView.context)
                                    .inflate(
                                        LayoutIds.sm_kk_item_qr_badge,
                                        detailContainer,
                                        false
                                    )
                                item.findViewById<TextView>(ViewIds.tvKkBadgeText).text = badgeText
                                // Only badges after the first get an 8 dp start margin, spacing
                                // them with no leading gap.
                                if (index > 0) {
                                    val params = item.layoutParams as LinearLayout.LayoutParams
                                    params.marginStart = 8.getDp()
                                }
                                detailContainer.addView(item)
                            }
                            codeView.updateBadges(codeView.status)
                        }
                        // A missing body or driver flag hides the switch entry.
                        fragment.hasSwitchEntry = promotionRemoved.data?.driver ?: false
                        fragment.binding?.let { bindingRef ->
                            val rightTextView = bindingRef.titleBarKkPassenger.rightTextView
                            if (rightTextView != null) {
                                setVisibleOrGone(rightTextView, fragment.hasSwitchEntry)
                            }
                        }
                    }
                }
                is ErrorResult -> ToastUtils.showLong(result.error)
            }
            else -> when (val result = resultAny as ResultState<*>) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val promotion = result.data as CommonBeanResult<CalvaBexAuthInfoRsp?>
                    if (promotion.isSuccess) {
                        // A null body or auth status counts as 0 and routes to onboarding; the
                        // status is saved before branching.
                        val status = promotion.data?.authStatus ?: 0
                        CalvaBexPassengerAuthStore.saveAuthStatus(status)
                        if (status == 0) {
                            val controller = fragment.findNavController()
                            // This check avoids a second navigation while onboarding is showing;
                            // popping up to the passenger fragment inclusively takes it off the
                            // back stack.
                            if (controller.currentDestination?.id != ViewIds.calvaBexOnboardingFragment) {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(ViewIds.calvaBexPassengerFragment, true)
                                    .build()
                                controller.navigate(
                                    ViewIds.calvaBexOnboardingFragment,
                                    null,
                                    navOptions
                                )
                            }
                        } else {
                            if (status == 1) {
                                // Status 1 clears the cached QR snapshot before setQrStatus; any
                                // other non-zero value, such as 3, keeps the current qrStatus and
                                // redraws the view with the current QR response.
                                CalvaBexPassengerAuthStore.clearQrSnapshotCache()
                            }
                            if (status == 1 || status == 2) {
                                fragment.setQrStatus(status)
                            } else {
                                fragment.updateQrView(fragment.getCurrentQrRsp(), fragment.qrStatus)
                            }
                        }
                    } else {
                        ToastUtils.showShort(promotion.respMsg)
                    }
                }
                is ErrorResult -> ToastUtils.showLong(result.error)
            }
        }
    }
}
