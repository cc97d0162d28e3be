/*
 * Shows a device's name, model and last-used time, and offers removal when it is not the current
 * device. Router injection in setupView fills the fields from the launching intent. setupView
 * reaches the views through binding, which stays null until initViewBinding stores it. A click on
 * the remove button opens a confirm dialog. A RESULT_OK return for the delete request code sends
 * the delete call for this imei and memberId.
 */
package com.galviza.jalrevo.device.ui.activity

import util.CommonUtils as AccountApiClient
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback3.CallbackObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.req.DeviceActionReq
import com.galviza.jalrevo.account.databinding.AcActivityDeviceDetailBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import app.dialog3.DialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.theme.ColorRes2

/**
 * 设备详情页
 */
@Route(path = "/account/device/detail")
class DeviceDetail2Activity : BaseActivity(), View.OnClickListener {

    /**
     * Filled from intent extras by the inject call in setupView; each stays null, and isCurrent
     * false, when no extra is given.
     */
    var name: String? = null
    var imei: String? = null
    var time: String? = null
    var deviceModel: String? = null
    var type: String? = null
    var memberId: String? = null
    var isCurrent = false

    /**
     * Set only by initViewBinding; until then the binding?. calls in setupView do nothing.
     */
    var binding: AcActivityDeviceDetailBinding? = null
    companion object {
        const val defaultLayoutId = 0
    }

    /**
     * Returns defaultLayoutId, which is 0; the layout is inflated in initViewBinding.
     */
    override fun getLayoutId(): Int = defaultLayoutId


    override fun initData() {
    }


    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun isForceNoNightMode(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only for the delete request code with RESULT_OK, and only when both imei and
        // memberId are known. Otherwise nothing is sent and no loading dialog shows.
        if (requestCode == DeviceListActivity.REQUEST_DELETE_DEVICE && resultCode == RESULT_OK) {
            if (memberId != null && imei != null) {
                showLoadingDialog(true)
                // subscribeOn puts the call on the IO scheduler wherever it appears in the chain,
                // while observeOn makes CallbackObserver receive the result on the main thread.
                AccountApiClient.getAccountService().deleteDevice(DeviceActionReq(imei, memberId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(this, 19))
            }
        }
    }


    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }


    /**
     * Builds the binding by hand: each required child is looked up in turn, and the first missing
     * one stops the build with a NullPointerException naming it.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_device_detail, null, false)
        // missingId is moved to each id before its lookup, so when a lookup fails it still holds
        // that id.
        var missingId = ResourceIds.line1
        val line1 = ViewBindings.findChildViewById<View>(view, missingId)
        if (line1 != null) {
            missingId = ResourceIds.line2
            val line2 = ViewBindings.findChildViewById<View>(view, missingId)
            if (line2 != null) {
                missingId = ResourceIds.line3
                val line3 = ViewBindings.findChildViewById<View>(view, missingId)
                if (line3 != null) {
                    missingId = ResourceIds.line4
                    val line4 = ViewBindings.findChildViewById<View>(view, missingId)
                    if (line4 != null) {
                        missingId = ResourceIds.textViewComplete
                        val textViewComplete = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (textViewComplete != null) {
                            missingId = ResourceIds.titleBar
                            // The title bar must exist but is not kept in the binding.
                            if (ViewBindings.findChildViewById<PpTitleBar>(view, missingId) != null) {
                                missingId = ResourceIds.tvRemark
                                val tvRemark = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvRemark != null) {
                                    // The root view is cast to LinearLayout, so a layout with
                                    // another root throws ClassCastException here.
                                    val inflated = AcActivityDeviceDetailBinding(
                                        view as LinearLayout, line1, line2, line3, line4, textViewComplete, tvRemark
                                    )
                                    binding = inflated
                                    return inflated
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if line3 is absent, missingId is ResourceIds.line3 and the message carries
        // that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun setupView() {
        // This must come before the fields are read below, because inject is what copies the
        // extras into them.
        ARouter.getInstance().inject(this)
        binding?.textViewComplete?.setOnClickListener(this)

        // Rows line1, line2 and line4 each hold a title in textViewLine1 and a value in
        // textViewLine2; line3 is not filled here.
        val nameItem: View = findViewById(ResourceIds.line1)
        val nameTitle = getString(StringIds.ac_device_name)
        val nameTitleView = nameItem.findViewById<View>(ResourceIds.textViewLine1) as TextView
        val nameValueView = nameItem.findViewById<View>(ResourceIds.textViewLine2) as TextView
        nameTitleView.text = nameTitle
        nameValueView.text = name

        //设备类型
        val systemTypeItem: View = findViewById(ResourceIds.line2)
        val systemTypeTitle = getString(StringIds.ac_device_Type)
        val systemTypeTitleView = systemTypeItem.findViewById<View>(ResourceIds.textViewLine1) as TextView
        val systemTypeValueView = systemTypeItem.findViewById<View>(ResourceIds.textViewLine2) as TextView
        systemTypeTitleView.text = systemTypeTitle
        systemTypeValueView.text = deviceModel
        // Only the model row shows its divider; ?. skips a row without v_line.
        systemTypeItem.findViewById<View>(ResourceIds.v_line)?.visibility = View.VISIBLE

        //上次设备登录时间
        val lastTimeItem: View = findViewById(ResourceIds.line4)
        val lastTimeTitle = getString(StringIds.ac_last_used_time)
        val lastTimeTitleView = lastTimeItem.findViewById<View>(ResourceIds.textViewLine1) as TextView
        val lastTimeValueView = lastTimeItem.findViewById<View>(ResourceIds.textViewLine2) as TextView
        lastTimeTitleView.text = lastTimeTitle
        lastTimeValueView.text = time

        // Only a device other than the current one can be removed
        if (!isCurrent) {
            // Nothing here hides them, so for the current device they keep the visibility the
            // layout gives them.
            binding?.tvRemark?.visibility = View.VISIBLE
            binding?.textViewComplete?.visibility = View.VISIBLE
        }

    }

    /**
     * Any click handed to this listener opens the same confirm dialog. v is not checked, and only
     * textViewComplete is given this listener here.
     */
    override fun onClick(v: View?) {
        val builder = DialogBuilder(this)
        builder.setTitle(StringIds.ac_remove)
        builder.setMessage(StringIds.ac_confirm_remove)
        val confirmText = getString(StringIds.ac_confirm)
        val positiveListener = DispatchClickListener(this, 25)
        builder.positiveText = confirmText
        builder.positiveListener = positiveListener
        builder.setNegativeButton(StringIds.ac_cancel, CashBoxClickListener(20))
        builder.show()
    }


}
