/*
 * Fragment with no layout of its own that acts as the permission host. checkPermission asks for
 * phone-state and coarse-location access through the Activity Result API, and the result goes to
 * CallbackDispatcher2. The fragment also builds its loading dialog with a raw-resource animation.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ProviderCompanion as CallbackDispatcher2
import logging.Logger2
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.interfaces.CLPermissionHostInterface
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder

class LoanCreditFragment : BaseMvvmFragment<BaseViewModel>(),
    CLPermissionHostInterface {
    
    /**
     * Registered in a property initializer, which runs while the fragment is being constructed,
     * before it is created, as the Activity Result API requires. Each result gets its own new
     * CallbackDispatcher2.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { CallbackDispatcher2(this, 1).onActivityResult(it) }
    override fun getLayoutId():Int {
        return 0
    }

    override fun checkPermission() {
        Logger2.log(TAG, 3, "checkPermission >>>")
        // Any exception thrown while launching the request is caught and ignored, so in that case
        // no result is delivered.
        try {
            val permission = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionLauncher.launch(permission)
        } catch (e: Exception) {
            
        }
    }
    
    override fun createLoadingDialog(): LoadingDialog? {
        val builder = LoadingDialogBuilder(requireContext())
        builder.animationId = R.raw.cs_cash_loading
        return builder.build()
    }
}
