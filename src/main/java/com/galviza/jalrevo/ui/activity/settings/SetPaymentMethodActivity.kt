/*
 * Shows the available payment methods in a vertical list. processLogic starts a
 * QueryPaymentMethodList request through AppToolkit.runRequest and names payMethodListLiveData as
 * the target. initData observes that LiveData and payMethodLiveData with PaymentMethodCallback
 * codes 0 and 1, bound to this activity's lifecycle. setupView wires the adapter, a divider and an
 * ActionDispatcher for item clicks, and the layout comes from the view binding created in
 * initViewBinding.
 */
package com.galviza.jalrevo.ui.activity.settings

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.ui.adapter.PaymentMethodAdapter
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.viewmodule.PayMethodViewModel
import app.auth.ui.ActionDispatcher
import app.home.fetch.QueryPaymentMethodList
import app.ui.darkmode.PaymentMethodCallback

@Route(
    path = "/main/set_payment_method"
)
class SetPaymentMethodActivity : BaseMvvmActivity<PayMethodViewModel>() {

    /**
     * Created empty on first access; nothing in this class adds to it.
     */
    val paymentMethodList: MutableList<PaymentMethodListResp.DataBean.Data> by lazy { mutableListOf() }

    val paymentMethodAdapter: PaymentMethodAdapter by lazy { PaymentMethodAdapter() }

    var binding: com.galviza.jalrevo.main.databinding.MainActivityPaymentMethodBinding? = null

    override fun initData() {
        viewModel?.apply {
            // Both observers use the activity as lifecycle owner, so they receive values only
            // while it is started and are removed when it is destroyed. If the view model or
            // either LiveData is null, that observer is skipped without notice.
            payMethodListLiveData?.observe(
                this@SetPaymentMethodActivity,
                Observer(
                    PaymentMethodCallback(
                        this@SetPaymentMethodActivity,
                        this@SetPaymentMethodActivity,
                        0
                    )
                )
            )
            payMethodLiveData?.observe(
                this@SetPaymentMethodActivity,
                Observer(
                    PaymentMethodCallback(
                        this@SetPaymentMethodActivity,
                        this@SetPaymentMethodActivity,
                        1
                    )
                )
            );

        }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding =
            com.galviza.jalrevo.main.databinding.MainActivityPaymentMethodBinding.inflate(
                layoutInflater
            )
        return binding
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel?.apply {
            // The result target is the same LiveData observed with code 0 in initData; nothing is
            // requested when viewModel is null.
            AppToolkit.runRequest(
                this,
                QueryPaymentMethodList(1, null),
                this.payMethodListLiveData
            )
        }
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, com.galviza.jalrevo.core.R.color.ppColorBackgroundLight));
        // Light mode switches the status bar to dark icons, which keeps them visible on the light
        // background set just above.
        BarUtils.setStatusBarLightMode(this, true);
    }

    override fun setupView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding?.recyclerView?.adapter = paymentMethodAdapter
        // Every item click goes to one ActionDispatcher holding this activity and code 11.
        paymentMethodAdapter.setOnItemClickListener(ActionDispatcher(this,11))
        // Divider thickness is 1dp converted by getDimensionPixelOffset, which truncates: at
        // density 2.75 that is 2.75px, giving 2px.
        val divider =
            DividerDecoration(
                ContextCompat.getColor(
                    this,
                    com.galviza.jalrevo.core.R.color.ppColorDividerLine
                ),
                resources.getDimensionPixelOffset(
                    com.galviza.jalrevo.custom_view.R.dimen.dp1
                ), 0, 0
            )
        binding?.recyclerView?.addItemDecoration(divider)
    }

    override fun isForceNoNightMode() = false

    companion object {
        const val DEFAULT_CODE = 0
    }

}
