/*
 * Click handler for the push diagnostics screen. Code 0 and any other value copy the shown push
 * token to the clipboard, each through a different clipboard helper. Code 1 shows a loading dialog
 * and requests the current Firebase Messaging token. For a logged-in user, code 1 also runs
 * queryDevice on an IO thread.
 */
package app.debug

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.auth.ui.ActionDispatcher as ResultFileUrlListener
import app.util.AppCommonUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity
import com.galviza.jalrevo.util.ClipboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushDiagnosticsClickListener(val activity: PushDiagnosticsActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val str = activity.binding?.tvToken?.text
                // TextUtils.isEmpty is true for null, so a missing binding or an empty token
                // copies nothing.
                if (!TextUtils.isEmpty(str)) {
                    ClipboardUtils.copyText(str.toString())
                }
            }
            1 -> {
                activity.showLoadingDialog(true)
                try {
                    @Suppress("UNCHECKED_CAST")
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(ResultFileUrlListener(activity, 19) as OnCompleteListener<String>)
                } catch (e: Exception) {
                }
                if (BaseApplication.hasLogin()) {
                    // lifecycleScope cancels this work when the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        queryDevice(activity)
                    }
                }
            }
            else -> {
                val str = activity.binding?.tvToken?.text
                if (!TextUtils.isEmpty(str)) {
                    com.blankj.utilcode.util.ClipboardUtils.copyText(str.toString())
                }
            }
        }
    }
}
