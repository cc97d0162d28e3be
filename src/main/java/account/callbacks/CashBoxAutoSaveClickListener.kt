/*
 * Handles the clicks of several controls on the CashBox auto-save screen, choosing the behaviour
 * by the id given at construction. Ids 0 and 2 record a click statistic and move on with the
 * activity's extraData. Id 1 moves on too, unless option 1 is selected, in which case it turns on
 * auto transfer through a background API call and shows the result. Id 3 and all other ids only
 * record the chosen option on the activity. These ids share the activity's selectedOption, so the
 * last option tapped before confirm decides whether confirm calls the server.
 */
package account.callbacks

import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.res.StringIds
import app.api.MainApiHolder
import app.callback.DismissDispatcher
import app.resources9.ResourceIds as CoreStringIds
import app.dialog3.Builder
import app.util.StatisticsUtil
import app.view.showToastDialog
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CashBoxAutoSaveClickListener(private val host: EnableCashBoxAutoSaveActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = host
        when (id) {
            0 -> {
                StatisticsUtil.getInstance().trackClick("CashBoxAutoSaveSkipButton")
                activity.navigateNext(activity.extraData)
            }

            1 -> {
                StatisticsUtil.getInstance().trackClick("CashBoxAutoSaveConfirmButton")
                // Only option 1 reaches the server; 0, set by the else branch below, falls through
                // to plain navigation.
                if (activity.selectedOption == 1) {
                    val binding = activity.binding
                    binding?.btnConfirm?.setLoading(true)
                    // The coroutine runs on Main so the binding is touched on the UI thread, and
                    // it is tied to the activity's lifecycle so it is cancelled with it.
                    activity.lifecycleScope?.launch(Dispatchers.Main) {
                            try {
                                // Only the network call moves to the IO dispatcher; the code
                                // resumes on Main with its result.
                                val result = withContext(Dispatchers.IO) {
                                    (MainApiHolder.instance.service as IApiMainService).updateAutoTransferConfig(
                                        1,"register"
                                    )
                                }
                                val binding = activity.binding
                                binding?.btnConfirm?.setLoading(false)
                                // A null result only clears the loading state and shows nothing.
                                if (result != null) {
                                    if (result.isSuccess) {
                                        activity.showToastDialog("CashBox AutoSave Activated", dismissListener = DismissDispatcher(activity, 7))
                                    } else {
                                        // On failure the server's respMsg becomes the dialog
                                        // message, under a single confirm button with no click
                                        // listener.
                                        val message: String = result.respMsg
                                        val positiveButtonText = StringIds.ac_confirm
                                        val title = CoreStringIds.core_opps
                                        val builder = Builder(activity)
                                        builder.displayType = 1
                                        builder.setTitle(title)
                                        builder.message = message
                                        builder.setPositiveButton(positiveButtonText, null)
                                        builder.cancelable = true
                                        builder.gravity = Gravity.CENTER_HORIZONTAL
                                        val dialog = builder.show()
                                        // These calls on the shown dialog come after
                                        // builder.cancelable, so back presses and outside taps do
                                        // not close it; only the button does.
                                        dialog.setCancelable(false)
                                        dialog.setCanceledOnTouchOutside(false)
                                    }
                                }
                            } catch (exception: CancellationException) {
                                // Rethrown so coroutine cancellation propagates instead of being
                                // shown as an error toast; this catch must stay before the general
                                // Exception catch.
                                throw exception
                            } catch (exception: Exception) {
                                val binding = activity.binding
                                binding?.btnConfirm?.setLoading(false)
                                ToastUtils.showLong(CommonUtils.getErrorMessage(exception))
                            }
                        }
                } else {
                    activity.navigateNext(activity.extraData)
                }
            }

            2 -> {
                StatisticsUtil.getInstance().trackClick("CashBoxAutoSaveBackButton")
                activity.navigateNext(activity.extraData)
            }

            3 -> {
                // Id 3 stores option 1 and highlights tv1; binding!! throws if the view binding is
                // not set.
                activity.selectedOption = 1
                val binding = activity.binding!!
                val label = binding.tv1
                activity.selectOption(label)
            }

            else -> {
                // Any id not matched above stores option 0 and highlights tv2.
                activity.selectedOption = 0
                val binding = activity.binding!!
                val label = binding.tv2
                activity.selectOption(label)
            }
        }
    }
}
