/*
 * Handles clicks on the history-verification screen, with the action chosen by the mode given at
 * construction. Mode 0 leaves the screen through the activity's back handling. Any other mode
 * builds a verification request from the fragment's security flow, the current question and the
 * checked adapter items, then runs it through the fragment's view model. The outcome is posted to
 * the view model's historyDetail.
 */
package account.history.verify

import android.view.View
import account.api.coroutine.VerifyAccountHistoryDeviceHistoryCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.req.VerifyAccountHistoryReq
import com.galviza.jalrevo.account.ui.fragment.history.VerifyAccountHistoryFragment

class VerifyAccountHistoryClickListener(
    val fragment: VerifyAccountHistoryFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // If the fragment is detached, activity is null and the click does nothing.
                fragment.activity?.onBackPressed()
            }

            else -> {
                // Collect the checked answers and submit them for verification
                val req =
                    VerifyAccountHistoryReq().apply {
                        flowId = fragment.securityFlow?.flowId
                        mobileNo = fragment.securityFlow?.mobile
                        questionId = fragment.historyList?.questionId
                        // answerIds starts empty, so submitting with nothing checked, or with null
                        // adapter data, sends an empty list rather than null.
                        answerIds = ArrayList()
                        val list = fragment.adapter?.data
                        if (list != null) for (item in list) {
                            if (item.check) {
                                answerIds?.add(item.itemId)
                            }
                        }
                    }
                // Without a view model the request is built but never sent.
                fragment.viewModel?.let {
                    AppToolkit.runRequest(
                        it,
                        VerifyAccountHistoryDeviceHistoryCall(req, null),
                        it.historyDetail,
                        0L,
                        false,
                        false
                    )
                }
            }
        }
    }
}
