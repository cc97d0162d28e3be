package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import androidx.camera.core.impl.utils.executor.CommonHelpers
import app.callback.ViewValueSupplier
import app.teller.TellerResponseHandler
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.config.BusinessConst
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.adapter.CommonBillerHistoryAdapter
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerHistoryFragment
import com.galviza.jalrevo.teller.viewmodel.CommonHistoryViewModel

/**
 * Payment history of one bill category (key_history_category_id). Buying again either checks the
 * customer id first (TV) or creates the order at once; both answers come back here.
 */
class CommomHistoryFragment : BaseBillerHistoryFragment<CommonHistoryViewModel>() {

    val adapterLazy: Lazy<Any?> = lazy(ViewValueSupplier(this, 20))

    fun getCategoryId(): String = arguments?.getString("key_history_category_id") ?: ""

    /**
     * The base page asks for the history of its biller type; here that is the category.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            if (!it.containsKey(BusinessConst.Def.BILLER_TYPE)) {
                it.putString(BusinessConst.Def.BILLER_TYPE, getCategoryId())
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun getAdapter(): BaseProviderMultiAdapter<BillerHistoryItemBean> =
        adapterLazy.value as CommonBillerHistoryAdapter

    override fun setupViewModel(): Int {
        super.setupViewModel()
        (adapterLazy.value as CommonBillerHistoryAdapter).categoryId = getCategoryId()
        return 0
    }

    override fun initData() {
        super.initData()
        val vm = viewModel as CommonHistoryViewModel? ?: return
        CommonHelpers.observeLiveData(this, vm.checkCustomerIdData, this, TellerResponseHandler(this, 0), null, false, null, 248)
        CommonHelpers.observeLiveData(this, vm.createOrderData, this, TellerResponseHandler(this, 1), null, false, null, 248)
    }

    /**
     * Shows a server or check message in the page's message dialog.
     */
    fun showMessage(message: String?) {
        (activity as? BaseActivity)?.showErrorMessageDialog(message)
    }
}
