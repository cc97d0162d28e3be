/*
 * Applies loading results to the withdraw home screen, and kind selects the response type it
 * expects: 0 for recent merchants, 1 for nearby agents, and any other value for the withdrawal
 * menu. Every kind ignores LoadingState and shows a long toast with the error for ErrorResult. On
 * success the data is cast to the type expected for that kind, so each handler must be paired with
 * the request that produces that type. Sections are only made visible or filled here, apart from
 * the recent section, which can be hidden.
 */
package withdraw

import android.view.View
import app.view.visible
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawMenuAdapter
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawRecentlyAdapter
import com.galviza.jalrevo.cash_in.bean.response.NearbyAgentsResp
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryRecentlyMerchantResp
import com.galviza.jalrevo.core.bean.rsp.WithdrawalMenuRsp
import com.galviza.jalrevo.util.ToastUtils

class WithdrawHomeResultHandler(private val fragment: WithdrawHomeFragment, private val kind:Int):Function1<ResultState<*>, Unit> {

    override fun invoke(it: ResultState<*>) {
        when(kind){
            0->{
                when (it) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Precondition: with kind 0, the result must carry a
                        // QueryRecentlyMerchantResp, or this cast throws.
                        val data = it.data as QueryRecentlyMerchantResp
                        if (data.isSuccess) {
                            // The list is replaced only when it is non-empty. A null or empty list
                            // hides the recent section and leaves the result layout unchanged.
                            if (data.data?.isNotEmpty() == true) {
                                (fragment.recentlyAdapter.value as WithDrawRecentlyAdapter).setList(data.data)
                                fragment.resultLayout.value?.visibility = View.VISIBLE
                                fragment.recentlyLayout.value?.visible()
                            } else {
                                fragment.recentlyLayout.value?.visibility = View.GONE
                            }
                        } else {
                            // A response the server marks as unsuccessful shows its message in a
                            // short toast.
                            ToastUtils.showShort(data.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            1->{
                when (it) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val data = it.data as CommonBeanResult<*>
                        if (data.isSuccess) {
                            if (data.data != null) {
                                // The nearby section becomes visible only when the shop list has
                                // entries, and this code never hides it.
                                val nearbyShopList = (data.data as NearbyAgentsResp).nearbyShopList
                                if (!nearbyShopList.isNullOrEmpty()) {
                                    fragment.nearbyLayout.value?.visibility = View.VISIBLE
                                }
                            }
                            // On any successful response the result layout is shown and the
                            // adapter is given the list, even when the data is null.
                            fragment.resultLayout.value?.visibility = View.VISIBLE
                            fragment.nearbyAdapter()
                                .setList((data.data as NearbyAgentsResp?)?.nearbyShopList)
                        } else {
                            ToastUtils.showShort(data.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            else->{
                when (it) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // For the menu kind, an unsuccessful response shows no toast, and a null
                        // or empty menu leaves the screen unchanged.
                        val data = it.data as WithdrawalMenuRsp
                        if (data.isSuccess) {
                            data.data?.let { menu ->
                                if (menu.isNotEmpty()) {
                                    fragment.resultLayout.value?.visibility = View.VISIBLE
                                    (fragment.menuAdapter.value as WithDrawMenuAdapter)
                                        .setList(data.data)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // A failed request shows its error in a long toast, the same as for the
                        // other kinds.
                        ToastUtils.showLong(it.error)
                    }
                }
            }
        }
    }
}
