/*
 * Two handlers turn result states into UI for NewUserWelvaRoFragment. One fills the fixed-product
 * list from an introduction response. The other shows the auto-renew popup and records when it
 * appeared. Both ignore loading states and show errors as a long toast. Each is a Function1, so it
 * can be passed anywhere a (ResultState) -> Unit function is expected.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import app.util.StatisticsUtil
import android.view.View
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean
import com.galviza.jalrevo.valrebex.bean.resp.GetIntroductionResp
import com.galviza.jalrevo.valrebex.ui.adapter.NewUserFixedProductListAdapter
import com.galviza.jalrevo.valrebex.ui.dialog.AutoFixedSaveDialogFragment
import com.galviza.jalrevo.util.ToastUtils
import app.common.prefs.AppUtils2 as PrefsUtils

class NewUserWelvaRoResultHandler(
    private val fragment: NewUserWelvaRoFragment
) : Function1<ResultState<GetIntroductionResp>, Unit> {

    override fun invoke(result: ResultState<GetIntroductionResp>) {
        when(result) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                // The loading view stays visible while the product list is null or empty and hides
                // once it holds at least one product; a response with null data therefore leaves
                // it VISIBLE.
                fragment.loadingView?.visibility = if (result.data?.data?.productList.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                NewUserFixedProductListAdapter()
                (fragment.productList?.adapter as NewUserFixedProductListAdapter).apply {
                    // The list's existing adapter gets the whole response data as its
                    // introduction, then every row is redrawn, since no finer change is reported.
                    introduction = result.data?.data
                    notifyDataSetChanged()
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(result.error)
            }
        }
    }
}

/**
 * Reacts to the renew-popup request, showing the popup only for a non-null bean.
 */
class NewUserWelvaRoRenewPopHandler(
    private val fragment: NewUserWelvaRoFragment
) : Function1<ResultState<CommonBeanResult<WelvaRoPlanRenewPopBean>>, Unit> {

    override fun invoke(result: ResultState<CommonBeanResult<WelvaRoPlanRenewPopBean>>) {
        when(result) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                val data = result.data?.data
                // A success carrying no bean shows nothing and leaves the stored popup time
                // unchanged.
                if (data != null) {
                    StatisticsUtil.getInstance().trackView("AutoRenewPopup_View")
                    val dialog = AutoFixedSaveDialogFragment.newInstance(data)
                    dialog.show(fragment.childFragmentManager, "renewPopUpDialog")
                    // remember when the renew popup was last shown
                    PrefsUtils.putLong(System.currentTimeMillis(), "fixedAutoSave")
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(result.error)
            }
        }
    }
}
