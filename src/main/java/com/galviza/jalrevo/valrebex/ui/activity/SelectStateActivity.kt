/*
 * Lets the user choose a state and records the choice when needed. processLogic requests the state
 * list into detailLiveData, whose observer keeps it in stateList for the dialog. setupView shows
 * the state passed in the "state_info" extra and a tip with the configured income tax rate.
 * Tapping the state name opens ChooseStateListDialog, and a pick updates the name. The page then
 * either closes at once or first records the pick through the view model, closing when
 * recordLiveData reports success.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cashbox.StateInfoListQuery
import app.manage.api.InterestRateConfigHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.galviza.jalrevo.valrebex.ui.dialog.ChooseStateListDialog
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

@Route(path = "/manage_money/cash_box_select_state_activity")
class SelectStateActivity : BaseMvvmActivity<CashBoxViewModel>() {

    val taxTipView by lazy { findViewById<RoundedTextView>(R.id.taxTipView) }
    val stateNameView by lazy { findViewById<IconicsTextView>(R.id.stateNameView) }
    private val interestTipText by lazy { findViewById<TextView>(R.id.interestTipText) }

    /**
     * Null until the list request succeeds, so a tap before that hands null to the dialog.
     */
    var stateList: List<GetBeforeOrderResp.StateInfo>? = null
    /**
     * Exposed as a plain JVM field; it starts from the "state_info" extra and is replaced by each
     * pick.
     */
    @JvmField var selectedState: GetBeforeOrderResp.StateInfo? = null

    override fun getLayoutId() = R.layout.mm_select_state_activity

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = mViewModel
        // Requests the state list into detailLiveData
        AppToolkit.runRequest(model, { StateInfoListQuery() }, model.detailLiveData, 0L, false, false, 28)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(
            ContextCompat.getColor(
                this,
                R.color.mm_color_f6f6fa
            ), true
        )
        // getParcelableExtra returns null when the extra is absent, which leaves the state name
        // empty.
        selectedState = intent.getParcelableExtra(
            "state_info"
        )
        // The tip embeds the configured income tax rate; a missing config passes null into the
        // format arguments.
        interestTipText.text = getString(
            R.string.mm_interest_rate_by_tax_tips,
            InterestRateConfigHolder.getInstance().interestRateConfig?.incomeTaxRate
        )
        stateNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The interest tip shows only while the state name has text.
            override fun afterTextChanged(s: Editable?) {
                if (stateNameView.text.isNullOrEmpty()) {
                    interestTipText.visibility = View.GONE
                } else {
                    interestTipText.visibility = View.VISIBLE
                }
            }
        })
        stateNameView.setOnClickListener {
            // Passes the current state code, falling back to an empty string when nothing is
            // selected.
            ChooseStateListDialog.create(
                selectedState?.stateCode ?: "",
                "",
                stateList
            ) {
                stateNameView.text = it.stateName
                selectedState = it
                // When SavingStateUtils.isInvalidState() is true, the pick goes to stateRecord and
                // the page waits for recordLiveData; otherwise it closes at once without a
                // request.
                val isSelectInvalidState = SavingStateUtils.isInvalidState()

                if (isSelectInvalidState) {
                    mViewModel.stateRecord(it)
                } else {
                    finish()
                }
            }.show(
                supportFragmentManager, "choose_state"
            )
        }
        taxTipView.setOnClickListener {
            TaxInfoDialogActivity.go(this)
        }

        // Set after the watcher is attached, so the interest tip's visibility already follows the
        // incoming state.
        stateNameView.text = selectedState?.stateName

        mViewModel.detailLiveData?.observe(this, object : SimpleResultHandler<List<GetBeforeOrderResp.StateInfo>>() {
            override fun onSuccess(data: List<GetBeforeOrderResp.StateInfo>?, message: String?) {
                super.onSuccess(data, message)
                stateList = data
            }
        })

        // A successful record closes the page. A failed one keeps it open and shows the message as
        // a short toast.
        mViewModel.recordLiveData?.observe(this, object : SimpleResultHandler<CommonResult>() {
            override fun onSuccess(data: CommonResult?, message: String?) {
                super.onSuccess(data, message)
                finish()
            }

            override fun onFailed(code: String?, message: String?) {
                super.onFailed(code, message)
                ToastUtils.showShort(message as CharSequence?)
            }
        })
    }

    companion object
}
