/*
 * Shows the account's devices in a list and turns device actions into presenter calls and result
 * popups. The presenter loads the list on each resume and after each shown action result, and
 * showDeviceList pushes the rows into DeviceList2Adapter. Tapping a row opens the detail screen
 * with that device's fields. Results of screens started with the REQUEST_* codes arrive in
 * onActivityResult, which calls the presenter with pendingDevice on RESULT_OK and refreshes
 * otherwise. A risk-control answer diverts to a verify screen whose JSON result re-enters
 * showDeviceActionResultView, and Back leaves edit state before closing the screen.
 */
package com.galviza.jalrevo.device.ui.activity

import app.dialog3.Builder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.resources9.ResourceIds as CoreStringIds
import app.credit.item.ProductItemClickListener
import app.devicelist.DeviceListActionListener
import app.devicelist.DeviceListClickListener
import app.dialog3.DialogBuilders
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.DeviceActionRsp
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.RiskControlResult
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.device.ui.adapter.DeviceList2Adapter
import com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import device.DeviceListPresenter
import java.text.SimpleDateFormat

/**
 * DeviceListActivity.kt
 */

@Route(path = "/account/device/list")
class DeviceListActivity : BaseMVPActivity<DeviceListPresenter>(),
    DeviceListContract.View, BaseRecyclerViewAdapter.ItemViewOnClickListener<QueryDeviceRsp> {

    var recyclerView: RecyclerView? = null
    @JvmField var editButton: PpButton? = null
    @JvmField var completeButton: PpButton? = null
    @JvmField var adapter: DeviceList2Adapter? = null
    /**
     * Device waiting for a confirmation result; onActivityResult reads it only on RESULT_OK and
     * sends no request when it is null.
     */
    var pendingDevice: QueryDeviceRsp? = null

    /**
     * Opens the detail screen for the tapped row, passing its fields as strings plus whether it is
     * this phone.
     */
    override fun OnItemViewOnClick(view: View, data: QueryDeviceRsp, viewHolder: RecyclerView.ViewHolder) {

        val rsp = data
        val imei = rsp.imei
        // A device counts as current when its imei equals PhoneUtils.getUniqueId(); with no imei
        // only the first row (layoutPosition 0) counts, the same rule the adapter uses to show its
        // current-device badge.
        val isCurrent = if (imei != null) {
            imei == PhoneUtils.getUniqueId()
        } else viewHolder.layoutPosition == 0

        ARouter.getInstance().build("/account/device/detail")
            .withString("name", rsp.nickName)
            .withString("imei", rsp.imei)
            .withString("memberId", rsp.memberId)
            .withString(
                "type", getString(
                    if (rsp.masterFlag == 1) StringIds.ac_master else StringIds.ac_slave
                )
            )
            .withString(
                "time",
                TimeUtils.millis2String(
                    rsp.lastLoggedOnTime,
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                )
            )
            .withString("deviceModel", rsp.deviceModel)
            .withBoolean("isCurrent", isCurrent)
            .navigation(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.ac_activity_device_list
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    override fun setupView() {
        recyclerView = findViewById(ResourceIds.deviceList)

        editButton = findViewById(ResourceIds.textViewEdit)
        // Edit and complete buttons share one listener class, told apart by the codes 1 and 2.
        editButton?.setOnClickListener(DeviceListClickListener(this, 1))
        completeButton = findViewById(ResourceIds.textViewComplete)
        completeButton?.setOnClickListener(DeviceListClickListener(this, 2))
        adapter = DeviceList2Adapter(this)
        // Starting in STATE_NORMAL with animatingCount at 0 means the first bind takes the normal
        // branch without running any slide.
        adapter?.state = DeviceList2Adapter.STATE_NORMAL
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.setItemViewCacheSize(4)
        recyclerView?.adapter = adapter
        adapter?.itemClickListener = this
    }

    override fun initData() {
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        // The adapter hands delete taps to this listener; before it is set, delete taps do
        // nothing.
        adapter?.listener = DeviceListActionListener(this)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return DeviceListPresenter()
    }

    override fun showDeviceList(device: List<QueryDeviceRsp>?) {
        // A null list leaves the rows already shown in place.
        if (device == null) return
        adapter?.dataList = device
        adapter?.notifyDataSetChanged()
    }

    override fun showDeviceActionResultView(rsp: DeviceActionRsp?) {
        if (rsp == null) return
        val message = rsp.respMsg
        if (rsp.isSuccess) {
            val data = rsp.data
            val riskControlResult = RiskControlResult(
                data?.businessRiskType,
                data?.disposal,
                data?.flowId
            )
            // When risk control demands a check, the verify screen opens and the method returns
            // early, skipping the popup and the refresh; its outcome comes back under
            // REQUEST_RISK_CONTROL.
            if (riskControlResult.isNeedAction) {
                ARouter.getInstance().build("/coreImpl/risk_control_verify")
                    .withParcelable("extra_data", riskControlResult)
                    .navigation(this, REQUEST_RISK_CONTROL)
                return
            }
            // The success popup carries no message, unlike the failure popup below.
            val builder = SuccessFailBuilder(this)
            builder.applySuccess()
            builder.buildAutoDismiss(true)
        } else {
            // This response code is shown as a long toast instead of the failure popup.
            if ("CFRONT_700004".equals(rsp.respCode, ignoreCase = true)) {
                ToastUtils.showLong(rsp.respMsg)
            } else {
                val builder = SuccessFailBuilder(this)
                builder.applyFail()
                builder.message = message
                builder.buildAutoDismiss(true)
            }
        }
        // Reached for every outcome except the risk-control redirect, so the list matches the
        // server after each action.
        refreshDeviceList()
    }

    /**
     * Same branching as showDeviceActionResultView but without risk control or a list refresh, and
     * popups use build(2000) instead of buildAutoDismiss.
     */
    override fun showCommandResultView(result: CommonResult) {
        val message = result.respMsg
        if (result.isSuccess) {
            val builder = SuccessFailBuilder(this)
            builder.applySuccess()
            builder.message = message
            builder.build(2000)
        } else {
            if ("CFRONT_700004".equals(result.respCode, ignoreCase = true)) {
                ToastUtils.showLong(result.respMsg)
            } else {
                val builder = SuccessFailBuilder(this)
                builder.applyFail()
                builder.message = message
                builder.build(2000)
            }
        }
    }

    /** Send request to query/refresh device list.*/
    fun refreshDeviceList() {
        // The presenter answers through showDeviceList.
        mPresenter.loadDeviceList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_DELETE_DEVICE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val device = pendingDevice
                    if (device != null) mPresenter.deleteDevice(device)
                } else {
                    refreshDeviceList()
                }
            }
            // Activate and deactivate share one branch; the request code picks the presenter call.
            REQUEST_DEACTIVATE_DEVICE, REQUEST_ACTIVATE_DEVICE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val device = pendingDevice
                    if (device != null) {
                        if (requestCode == REQUEST_ACTIVATE_DEVICE) {
                            mPresenter.activateDevice(device)
                        } else {
                            mPresenter.deActivateDevice(device)
                        }
                    }
                } else {
                    refreshDeviceList()
                }
            }
            REQUEST_RISK_CONTROL -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the verify screen must return an Intent, since the non-null
                    // assertion throws otherwise.
                    val result = data!!.getStringExtra("extra_data")
                    // An empty result returns without a refresh; the list is still reloaded by
                    // onResume.
                    if (TextUtils.isEmpty(result)) {
                        return
                    }
                    // The parsed response goes through the same handling, so a further
                    // risk-control demand opens the verify screen again.
                    showDeviceActionResultView(
                        ScreenHelpers.parseJson(
                            DeviceActionRsp::class.java,
                            result
                        )
                    )
                } else {
                    refreshDeviceList()
                }
            }
        }
    }

    override fun onBackPressed() {
        // determine whether we are in edit state
        if (adapter?.state == DeviceList2Adapter.STATE_EDIT) {
            // back to normal state, animation is required
            exitEditMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from detail, confirmation or verify
        // screens.
        refreshDeviceList()
    }

    /**
     * Change to normal state.
     */
    fun exitEditMode() {
        // set button status
        editButton?.visibility = View.VISIBLE
        completeButton?.visibility = View.GONE

        // set edit state, adapter will choose different layout accordingly
        adapter?.apply {
            // Leaving edit state sets animatingCount to itemCount so each bound row slides its
            // right view back, and each finished animation decrements the count; for example 5
            // rows give 5. When already normal it is 0, so the rebind does no slides.
            state.let {
                if (DeviceList2Adapter.STATE_NORMAL != it) {
                    animatingCount = itemCount
                } else {
                    animatingCount = 0
                }
                state = DeviceList2Adapter.STATE_NORMAL
            }
            // Rebinding every row applies the new state and starts the slides.
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Request codes only need to differ from each other so onActivityResult can route each
         * result.
         */
        const val REQUEST_DELETE_DEVICE = 0x327
        const val REQUEST_ACTIVATE_DEVICE = 0x328
        const val REQUEST_DEACTIVATE_DEVICE = 0x329
        const val REQUEST_RISK_CONTROL = 0x32A

        /**
         * Confirmation dialog for activating or deactivating rsp; the activate flag picks the
         * message and is handed to the positive listener, and cancel uses the shared click
         * listener with code 3.
         */
        @JvmStatic
        fun showActivationDialog(
            activity: DeviceListActivity,
            rsp: QueryDeviceRsp,
            activate: Boolean
        ) {
            val message =
                if (activate) StringIds.ac_msg_activate_device else StringIds.ac_msg_deactivate_device
            val alertDialogBuilder: Builder = DialogBuilders.Builder(
                activity
            )
            alertDialogBuilder.setTitle(CoreStringIds.core_title_attention)
            alertDialogBuilder.setMessage(message)
            val positiveText = activity.getString(StringIds.ac_ok)
            val positiveListener = ProductItemClickListener(activity, rsp, activate)
            alertDialogBuilder.positiveText = positiveText
            alertDialogBuilder.positiveListener = positiveListener
            alertDialogBuilder.setNegativeButton(
                StringIds.ac_cancel,
                DeviceListClickListener(activity, 3)
            )
            alertDialogBuilder.show()
        }
    }

}
