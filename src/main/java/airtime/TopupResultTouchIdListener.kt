package airtime

import android.view.View
import callbacks2.CallbackDispatcher
import app.util.AppCommonUtils
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog

internal class TopupResultTouchIdListener(activity: TopupResultActivityV2, private val mDialog: EnableTouchIdDialog?) : EnableTouchIdDialog.OnEnableTouchIdListener {
    private val mActivity: TopupResultActivityV2
    override fun onEnableClick(v: View) {
        // The authentication intent carries _encrypt=true and extra_mode=1; the dialog, possibly
        // null, goes with 17 to CallbackDispatcher, which saves the touch ID credentials on RESULT_OK.
        mActivity.startActivityLauncher.launch(AppCommonUtils.buildAuthenticationIntent(mActivity).also { it.putExtra("_encrypt", true) }.also { it.putExtra("extra_mode", 1) }, CallbackDispatcher(mDialog, 17))
    }

    init {
        mActivity = activity
    }
}
