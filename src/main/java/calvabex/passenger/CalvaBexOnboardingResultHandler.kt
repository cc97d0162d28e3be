/*
 * Reacts to request results for the onboarding page, with the constructor's type choosing which
 * result is expected. Type 0 handles the QR config: it shows a promotion banner when there is
 * non-blank text, and it logs the page-show event guarded by the fragment's hasRequested flag. Any
 * other type handles the passenger auth reply. A server error opens a warning dialog. Success
 * records auth status 1, clears the QR snapshot cache and moves to the passenger page. Other
 * failures show a toast.
 */
package calvabex.passenger

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.dialog3.Builder
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import drawable.DrawableUtils
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeConfigRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.PassengerAuthRsp
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexOnboardingFragment
import com.galviza.jalrevo.send_money.util.calvabex.CalvaBexPassengerAuthStore
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources

class CalvaBexOnboardingResultHandler(private val fragment: CalvaBexOnboardingFragment, private val type:Int):
    Function1<Any?, Unit> {

    /**
     * Both branches cast p0 to ResultState unchecked, so any other argument type throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when(type){
            0->{
                val resultState = p0 as ResultState<*>
                when (resultState) {
                    is LoadingState -> {
                    }
                    is SuccessResult -> {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        if (commonResult.isSuccess) {
                            // promoText is null when the response, its text, or the trimmed text
                            // is empty; for example, "  " becomes null and the container is
                            // hidden.
                            val rsp = commonResult.data as CalvaBexQrCodeConfigRsp?
                            val promoText = rsp?.let { (it.promotionActivateText?.trim()?.takeIf { p: String -> p.isNotEmpty() }) }
                            val visible = !promoText.isNullOrEmpty()
                            val binding = fragment.binding
                            // The text is written only when visible, so a hidden container may
                            // keep older text.
                            if (binding != null) {
                                setVisibleOrGone(binding.promotionContainer, visible)
                            }
                            if (visible) {
                                binding?.promotionText?.text = promoText
                            }
                        }
                        // The page show event is reported only once
                        if (!fragment.hasRequested) {
                            fragment.hasRequested = true
                            val binding = fragment.binding
                            // offer_show reads the container's actual visibility. It is false when
                            // the binding is gone, and a failed config result logs whatever
                            // visibility was already there.
                            val promoShown = binding != null && binding.promotionContainer.visibility == View.VISIBLE
                            StatisticsUtil.getInstance().trackViewEvent(
                                ViewEvent("keke_auth_page_show")
                                    .add("app", "native")
                                    .add("auth_status", CalvaBexPassengerAuthStore.readAuthStatus().toString())
                                    .add("offer_show", promoShown.toString())
                            )
                        }
                    }
                    is ErrorResult -> {
                    }
                }
            }
            else->{
                val resultState = p0 as ResultState<*>
                when (resultState) {
                    is LoadingState -> {
                    }
                    is SuccessResult -> {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        val rsp = commonResult.data as PassengerAuthRsp?
                        val err = rsp?.error
                        // An error object takes precedence over isSuccess: the dialog is shown and
                        // the method returns without saving status or navigating.
                        if (err != null) {
                            StatisticsUtil.getInstance()
                                .trackViewEvent(ViewEvent("keke_auth_accounttopup_show").add("app", "native"))
                            var dismissHandled = false
                            val builder = Builder(fragment.requireContext())
                            builder.icon = DrawableUtils.createIconDrawable(
                                fragment.requireContext(),
                                IconResources.pay_WarningOutline,
                                colorRes = ColorRes2.ppColorPrimary,
                                size = 36f,
                            )
                            // Title and message are set only when they are non-blank after
                            // trimming; the button text falls back to the core_confirm string.
                            err.title?.trim()?.takeIf { it.isNotEmpty() }?.let { t -> builder.setTitleText(t) }
                            err.desc?.trim()?.takeIf { it.isNotEmpty() }?.let { m -> builder.message = m }
                            val btn = err.button?.trim()?.takeIf { it.isNotEmpty() } ?: fragment.getString(ResourceIds.core_confirm)
                            // A null jump URL becomes empty, and then the positive click navigates
                            // nowhere.
                            val jump = err.jumpUrl?.trim().orEmpty()
                            builder.positiveText = btn
                            builder.positiveListener = View.OnClickListener {
                                dismissHandled = true
                                if (jump.isNotEmpty()) {
                                    ARouter.getInstance().build(jump).navigation(fragment.requireContext())
                                }
                            }
                            val dialog = builder.create()
                            dialog.setOnDismissListener { }
                            dialog.show()
                            return
                        }
                        if (commonResult.isSuccess) {
                            // Saving status 1 means later page-show events read this value as
                            // auth_status.
                            CalvaBexPassengerAuthStore.saveAuthStatus(1)
                            CalvaBexPassengerAuthStore.clearQrSnapshotCache()
                            val nav = fragment.findNavController()
                            val cur = nav.currentDestination
                            // Navigation is skipped when the passenger page is already current,
                            // which avoids stacking it twice. A null current destination still
                            // navigates.
                            if (cur == null || cur.id != ViewIds.calvaBexPassengerFragment) {
                                // Popping up to the onboarding destination inclusively removes it
                                // from the back stack, so back from the passenger page does not
                                // return to onboarding.
                                val navOpt =
                                    NavOptions.Builder()
                                        .setPopUpTo(
                                            ViewIds.calvaBexOnboardingFragment,
                                            true,
                                        )
                                        .build()
                                nav.navigate(
                                    ViewIds.calvaBexPassengerFragment,
                                    null,
                                    navOpt,
                                )
                            }
                        } else {
                            // A non-success reply without an error object shows the server's
                            // respMsg.
                            ToastUtils.showShort(commonResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        // A failed request shows its error as a long toast.
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
        }
    }
}
