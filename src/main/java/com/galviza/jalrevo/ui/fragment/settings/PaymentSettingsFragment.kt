/*
 * Settings page for payment options such as the one-step-pay threshold, PIN changes, payment
 * method and automatic payments. initData asks the presenter for the list of threshold options.
 * handlePaymentThresholds fills the parallel label and value arrays and only then queries the
 * current threshold, because handleOneStepPayThreshold labels the summary from those arrays. If
 * the user has no threshold record, a default one is created switched off. Both the one-step-pay
 * switch and a threshold choice first open the verify-account page through resultLauncher with
 * extra_type "modifyThreshold", and the results come back through callback objects. Server
 * failures show a retry dialog or toast and re-query the threshold, so the switch and summary
 * return to the server's state.
 */
package com.galviza.jalrevo.ui.fragment.settings

import android.view.View
import android.view.View.VISIBLE
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import util.CommonUtils
import app.callback.CheckedChangeHandler
import app.dialog3.Builder
import app.home2.SettingsPresenter
import logging.Logger2
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.ResourceIds
import router.RouterUtils.jumpToPath
import router.RouterUtils.jumpToPathWithKeyValue
import app.settings.PaymentErrorDialogListener
import app.settings.ThresholdChangeCallback
import app.ui.callbacks.ForwardingCallback
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.PayListDialog
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.main.export.bean.req.ThresholdListRsp
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.main.export.bean.req.ThresholdRsp
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract
import com.galviza.jalrevo.ui.view.SettingItem
import com.galviza.jalrevo.util.ToastUtils
import account.guardian.ui.DialogClickListener
import activityresult.ActivityLauncher

class PaymentSettingsFragment : BaseMVPFragment<SettingsPresenter>(), SettingsContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    var thresholdItem: SettingItem? = null
    private var oneStepPayItem: SettingItem? = null
    private var touchIdItem: SettingItem? = null
    /**
     * Threshold value the summary currently shows; onClick uses it to preselect the list item.
     */
    var currentThreshold: Int = 0
    /**
     * Value picked in the dialog, stored here while the verification page runs; currentThreshold
     * is not changed by the pick.
     */
    var pendingThreshold: Int = 0
    /**
     * Labels parallel to thresholdValues: entry i describes value i. It is assigned only by a
     * successful, non-empty handlePaymentThresholds, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mThresholdEntries: Array<String>
    var thresholdValues: IntArray? = null

    fun getToolbarId(): Int = 0

    override fun initData() {
        super.initData()
        // Starts the load chain: options, then the current threshold, then creation of a default
        // record if none exists.
        mPresenter?.queryPaymentThresholds()
    }
    
    override fun getLayoutId(): Int = LayoutIds.main_fragment_payment_settings

    private val resultLauncher = ActivityLauncher(this, null, null)

    override fun initView(): Int {
        rootView?.findViewById<SettingItem>(ViewIds.key_reset_pin)?.setOnPreferenceClickListener(this)
        rootView?.findViewById<SettingItem>(ViewIds.key_change_pin)?.setOnPreferenceClickListener(this)
        thresholdItem = rootView?.findViewById<SettingItem>(ViewIds.key_threshold)
        thresholdItem?.setOnPreferenceClickListener(this)
        oneStepPayItem = rootView?.findViewById<SettingItem>(ViewIds.key_one_step_pay)
        // The one-step-pay switch starts off and without a listener; the listener is attached only
        // once the server's state has been applied.
        oneStepPayItem?.setChecked(false)
        // This block runs only when the options have already been loaded. An empty array makes
        // values[0] throw, and the catch falls back to DEFAULT_THRESHOLD.
        thresholdValues?.let { values ->
            val initialThreshold = try {
                values[0]
            } catch (e: Exception) {
                DEFAULT_THRESHOLD
            }
            thresholdItem?.let {
                currentThreshold = initialThreshold
                it.setSummary(getThresholdLabel(initialThreshold))
            }
        }

        // touch id
        touchIdItem = rootView?.findViewById(ViewIds.key_touchId_for_jalrevo)
        touchIdItem?.setChecked(CommonUtils.isTouchIdPayEnabled())
        touchIdItem?.setOnCheckedChangeListener(CheckedChangeHandler(this, 14))

        rootView?.findViewById<SettingItem>(ViewIds.key_payMethod)?.setOnPreferenceClickListener(this)
        rootView?.findViewById<SettingItem>(ViewIds.key_automatic_payments)?.setOnPreferenceClickListener(this)
        return 0
    }

    /**
     * This listener is attached to the one-step-pay switch; the new checked state is handed to
     * ForwardingCallback with the verification result. If IntentFactory returns null, nothing
     * launches and the switch keeps its new position.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val intent = IntentFactory.create(activity, ARouter.getInstance().build("/account/verifyAccount"))
        intent?.apply {
            putExtra("extra_type", "modifyThreshold")
            resultLauncher.launch(this, ForwardingCallback(this@PaymentSettingsFragment, isChecked, 4))
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            ViewIds.key_automatic_payments -> {
                AppCommonUtils.openUrl("/single-page/payment-setting/automatic?nLoad=true&sDark=true")
            }
            ViewIds.key_payMethod -> {
                jumpToPath("/main/set_payment_method")
            }
            ViewIds.key_change_pin -> jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "modifyPin")
            ViewIds.key_reset_pin -> jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "resetPin")
            ViewIds.key_threshold -> {
                // Does nothing when the options are missing or empty. Example: values [5000,
                // 10000] with currentThreshold 10000 preselects index 1, and a value not in the
                // list preselects index 0.
                thresholdValues?.takeIf { it.isNotEmpty() }?.let { values ->
                    val selectedIndex = values.indexOf(currentThreshold).takeIf { it >= 0 } ?: 0
                    PayListDialog.Builder(activity, 0).apply { title = "Payment limits" }
                        .setSingleChoiceItems(mThresholdEntries, selectedIndex, DialogClickListener(this, 3)).show()
                }
            }
        }
    }

    override fun createPresenter(): IBasePresenter<*> = SettingsPresenter()

    /**
     * Precondition: mThresholdEntries has been assigned. The method returns null when the values
     * are missing or the two arrays differ in length. A value not in the list gets the first
     * label; for example, values [5000, 10000] with value 7000 returns entries[0].
     */
    fun getThresholdLabel(value: Int): String? {
        val values = thresholdValues
        val entries = mThresholdEntries
        if (values == null || values.size != entries.size) {
            return null
        }
        return values.indexOf(value).takeIf { it >= 0 }?.let { entries[it] }
            ?: entries[0]
    }

    fun onThresholdChange(newValue: Int) {
        Logger2.log(TAG, 3, "onPreferenceChange threshold new: $newValue")
        Logger2.log(TAG, 3, "onPreferenceChange threshold old: $currentThreshold")
        pendingThreshold = newValue
        val intent = IntentFactory.create(activity, ARouter.getInstance().build("/account/verifyAccount"))
        intent?.apply {
            putExtra("extra_type", "modifyThreshold")
            resultLauncher.launch(this, ThresholdChangeCallback(this@PaymentSettingsFragment, 0))
        }
    }

    /**
     * Both branches send the same amount and differ only in thresholdOn, which is 1 when enabled
     * and 0 otherwise. The token comes from the verification step.
     */
    fun modifyThreshold(newValue: Int, securityVerifyToken: String, isEnabled: Boolean) {
        val req = ThresholdReq().also {
            it.memberId = BaseApplication.getInstance().user.memberId
            if (isEnabled) {
                it.amountThreshold = newValue
                it.thresholdOn = 1
            } else {
                it.amountThreshold = newValue
                it.thresholdOn = 0
            }
            it.securityVerifyToken = securityVerifyToken
        }

        mPresenter?.modifyOneStepPayThreshold(req)
    }

    /**
     * Null or empty data returns early, leaving the arrays as they were and skipping the
     * current-threshold query.
     */
    override fun handlePaymentThresholds(response: ThresholdListRsp) {
        when {
            response.isSuccess -> {
                val dataList = response.data
                if (dataList.isNullOrEmpty()) {
                    return
                }
                // The labels are assigned before thresholdValues, and the query comes last, so
                // when handleOneStepPayThreshold runs both arrays already hold the same number of
                // items.
                mThresholdEntries = Array(dataList.size) { "" }
                thresholdValues = IntArray(dataList.size)
                dataList.forEachIndexed { index, value ->
                    mThresholdEntries[index] = getString(StringResources.main_payment_limits_item, BaseApplication.getCurrencySymbol(), AmountFormatter.formatAmountNoDecimals(value.toLong()))
                    thresholdValues!![index] = value.toInt()
                }
                mPresenter?.queryOneStepPayThreshold()
            }
            else -> showErrorDialog(response.respMsg)
        }
    }

    /**
     * Reached after a default record was created. On success the switch shows off and starts
     * listening; on failure the message is toasted and the whole activity closes.
     */
    override fun handleCreateOneStepPayThreshold(commonResult: CommonResult) {
        if (commonResult.isSuccess) {
            setOneStepPayChecked(false)
            oneStepPayItem?.visibility = VISIBLE
            oneStepPayItem?.setOnCheckedChangeListener(this)
        } else {
            ToastUtils.showLong(commonResult.respMsg)
            activity?.finish()
        }
    }

    override fun handleOneStepPayThreshold(thresholdRsp: CommonBeanResult<ThresholdRsp>) {
        when {
            thresholdRsp.isSuccess -> {
                // Default for a missing record: the first option, or DEFAULT_THRESHOLD when no
                // options were loaded or the list is empty.
                val fallbackThreshold = thresholdValues?.let { values ->
                    try {
                        values[0]
                    } catch (e: Exception) {
                        DEFAULT_THRESHOLD
                    }
                } ?: DEFAULT_THRESHOLD
                val info = thresholdRsp.data as ThresholdRsp?
                val thresholdValue = if (info != null) {
                    // With a record, the server's state sets the switch, and the threshold row is
                    // shown only while the threshold is on.
                    info.amountThreshold.also { thresholdValue ->
                        if (info.thresholdOn == 1) {
                            setOneStepPayChecked(true)
                            oneStepPayItem?.visibility = VISIBLE
                            thresholdItem?.visibility = VISIBLE
                        } else {
                            setOneStepPayChecked(false)
                            oneStepPayItem?.visibility = VISIBLE
                            thresholdItem?.visibility = View.GONE
                            oneStepPayItem?.setOnCheckedChangeListener(this)
                        }
                    }
                } else {
                    // Without a record, a new one is requested with the fallback amount and
                    // thresholdOn 0; its result arrives in handleOneStepPayThreshold's sibling
                    // handleCreateOneStepPayThreshold.
                    fallbackThreshold.also { fallback ->
                        val req = ThresholdReq().also {
                            it.memberId = BaseApplication.getInstance().user.memberId
                            it.amountThreshold = fallback
                            it.thresholdOn = 0
                        }
                        mPresenter?.createOneStepPayThreshold(req)
                    }
                }
                // Runs in both cases, so the summary shows either the server's amount or the
                // fallback just requested.
                thresholdItem?.let {
                    currentThreshold = thresholdValue
                    it.setSummary(getThresholdLabel(thresholdValue))
                }
            }
            else -> showErrorDialog(thresholdRsp.respMsg)
        }
    }

    /**
     * A null response re-queries the threshold. Success only dismisses the loading dialog. Any
     * failure re-queries the threshold so the switch and summary match the server again.
     */
    override fun handleModifyOneStepPayThreshold(rsp: CommonResult?) {
        if (rsp == null) {
            mPresenter?.queryOneStepPayThreshold()
            return
        }
        when {
            rsp.isSuccess -> {
                showLoadingDialog(false)
            }
            "CFRONT_700005".equals(rsp.respCode, ignoreCase = true) -> {
                ToastUtils.showLong(rsp.respMsg)
                mPresenter?.queryOneStepPayThreshold()
            }
            else -> {
                showErrorDialog(rsp.respMsg)
                mPresenter?.queryOneStepPayThreshold()
            }
        }
    }

    /**
     * The retry, cancel and dismiss outcomes are each passed to PaymentErrorDialogListener with a
     * different number.
     */
    fun showErrorDialog(msg: String) {
        val dialog = Builder(activity)
        dialog.setTitle(ResourceIds.core_title_error_info)
        dialog.message = msg
        dialog.setPositiveButton(ResourceIds.core_try_again, PaymentErrorDialogListener(this, 1))
        dialog.setNegativeButton(ResourceIds.core_cancel, PaymentErrorDialogListener(this, 2))
        dialog.cancelListener = PaymentErrorDialogListener(this, 3)
        dialog.show()
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    fun showToast(msg: String) {
        val activity = activity
        val iconId = DrawableIds.cv_circle_check_gray
        val dialog = ToastDialog(activity, Layout2.cv_toast_dialog)
        ScreenHelpers.setToastContent(dialog, msg, null, dialog, iconId)
        // The toast stays on screen for 2000 ms.
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
    }

    /**
     * Sets the switch without running onCheckedChanged, which would open verification. The
     * listener is always attached again afterwards, so calling this also arms the switch.
     */
    fun setOneStepPayChecked(isChecked: Boolean) {
        oneStepPayItem?.setOnCheckedChangeListener(null)
        oneStepPayItem?.setChecked(isChecked)
        oneStepPayItem?.setOnCheckedChangeListener(this)
    }

    companion object {
        // A getter, not a field: a static TAG field here would hide the page's inherited one.
        private val TAG get() = "PaymentSettings"

        /**
         * Threshold used when no option can be read; it is also the amount sent when creating a
         * default record in that case.
         */
        private val DEFAULT_THRESHOLD = 0

    }
}
