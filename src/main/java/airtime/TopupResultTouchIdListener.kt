package airtime

import android.view.View
import app.common.view.TypedDelegate
import app.util.AppCommonUtils
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog

internal class TopupResultTouchIdListener(activity: TopupResultActivityV2, private val mDialog: EnableTouchIdDialog?) : EnableTouchIdDialog.OnEnableTouchIdListener {
    private val mActivity: TopupResultActivityV2
    override fun onEnableClick(v: View) {
        // The authentication intent carries _encrypt=true and extra_mode=1; the dialog, possibly
        // null, goes with 17 in a TypedDelegate.
        mActivity.startActivityLauncher.launch(AppCommonUtils.buildAuthenticationIntent(mActivity).also { it.putExtra("_encrypt", true) }.also { it.putExtra("extra_mode", 1) }, TypedDelegate(mDialog, 17))
    }

    init {
        mActivity = activity
    }
}
