/*
 * Push diagnostics screen built on view binding rather than a layout id. initViewBinding inflates
 * and stores the binding, and initData uses it to show the stored push token and attach click
 * actions 0 to 2. processLogic queries the device on the IO dispatcher, but only for logged-in
 * users. Binding access uses safe calls, so any use before inflation does nothing.
 */
package com.galviza.jalrevo.ui.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.main.databinding.MainActivityPushDiagnosticsBinding
import app.debug.queryDevice
import app.debug.PushDiagnosticsClickListener
import app.account.login.ActionClickListener
import app.update.LocationManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushDiagnosticsActivity : BaseActivity() {

    /**
     * Exposed as a plain public field; null until initViewBinding runs.
     */
    @JvmField var binding: MainActivityPushDiagnosticsBinding? = null

    override fun initData() {
        binding?.tvToken2?.setOnClickListener(
            PushDiagnosticsClickListener(
                this,
                0,
            ),
        )
        // The push token stored on this device, beside the one fetched live (tvToken).
        binding?.tvToken2?.text = LocationManager2.get().pushToken
        binding?.diagnosticsBtn?.setOnClickListener(PushDiagnosticsClickListener(this, 1))
        binding?.uploadBtn?.setOnClickListener(PushDiagnosticsClickListener(this, 2))
        // The root view gets its own click action, index 11.
        binding?.root?.setOnClickListener(ActionClickListener(11))
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // The binding is kept so initData can reach its views, and it is returned to the base
        // activity as the content.
        binding = MainActivityPushDiagnosticsBinding.inflate(LayoutInflater.from(this))
        return binding!!
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (BaseApplication.hasLogin()) {
            // lifecycleScope ties the query to this activity, so it is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { queryDevice(this@PushDiagnosticsActivity) }
        }
    }

    override fun setupView() {
        initStatusBar(Color.WHITE)
    }

    /**
     * No layout resource is used; the content comes from initViewBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PushDiagnosticsActivity::class.java))
        }
    }
}
