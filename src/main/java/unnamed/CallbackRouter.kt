/*
 * Routes many kinds of callback through one class, one override per callback interface. Each
 * override casts the captured owner, argument and extra to the types its path expects and forwards
 * them, so a router built with a mode that doesn't match those values fails with a
 * ClassCastException once the callback fires. The invoke path handles activity results: mode 0
 * copies a picked document into a cache file and hands it to a FileCopyUploadListener, while other
 * modes pass a result to a background DeferredActionRunner or report null to a weakly held
 * callback. Item clicks either open a banner's link and dismiss a Balloon, or mark one status
 * filter as chosen.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cashbox.SavePayoutOptionsRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.ui.databinding.LibUiLayoutSelectDateWeekdaysBinding
import com.jalrevo.lib.ui.picker.picker.PPWeekdaysFragment
import com.jalrevo.lib.ui.picker.wheel.listener.OnItemSelectedListener
import com.permissionx.guolindev.callback.RequestCallback
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.core.adapter.TransactionStatusFilterPopAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.init.RemoteConfigInitTask
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.galviza.jalrevo.send_money.bean.resp.BannerEntranceBean
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import app.update.LocationManager2
import app.dispatch.DispatchRunnable
import app.camera.DeferredActionRunner
import ui.popup.StatusFilterPopWindow
import app.bridge.factory.LivenessCallback
import app.liveness.selfie.LivenessErrorCode
import app.network2.FaceCaptureEvents
import app.liveness.ui.LivenessLauncher
import logging.Logger2
import app.util.StatisticsUtil as Analytics
import app.util.IntentFactory
import app.util.ThreadUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Shared callback implementation; [mode] selects which behaviour a callback method runs,
 * and [owner], [argument] and [extra] carry the captured values.
 */
class CallbackRouter(val owner: Any?, val mode: Int, val argument: Any?, val extra: Any?) : Argument2Callback<Any?, Any?>, RequestCallback, OnItemClickListener, Continuation<Any?, Any?>, OnCompleteListener<Any?>, OnItemSelectedListener, com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * p1 must be the boxed result code and p2 the returned Intent (or null); mode 0 needs a
     * CommonFileUploadBridge owner, and every other mode needs weak references in owner and
     * argument.
     */
    override fun `invoke`(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // If argument is null, the context!! below throws inside the try, so the failure
                // still reaches the listener instead of escaping.
                val context: Context? = argument as Activity?
                val arr = arrayOfNulls<Any>(1)
                val resultCode = p1 as Int
                val data = p2 as Intent?
                arr[0] = "launcher result >>> resultCode=" + resultCode.toString()
                // Priority 3 is the value of android.util.Log.DEBUG, the level the upload listener
                // passes by name.
                Logger2.log("CommonFileUploadBridge", 3, *arr)
                val bridge = owner as CommonFileUploadBridge
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val dataUri = data?.data
                        // A RESULT_OK without an Intent, or with one that carries no data URI, is
                        // rejected before any copy is tried.
                        if (dataUri == null) {
                            bridge.reject("choose file error, uri is null")
                        } else {
                            val uriString = dataUri.toString()
                            // A null upload parameter is allowed; the listener then uploads
                            // without the extended timeout.
                            val listener = FileCopyUploadListener(bridge, extra as CommonFileUploadBridge.FileUploadParam?)
                            Logger2.log("CommonFileUploadBridge", 3, "copyFileToCacheDir >>> $uriString")
                            // Copy the picked content into a cache file; the listener uploads it afterwards.
                            try {
                                val uri = Uri.parse(uriString)
                                // Any exception thrown while opening the descriptor, building the
                                // cache path or starting the copy is caught below and reported as
                                // "uploadFile error, <message>".
                                val descriptor = context!!.contentResolver.openFileDescriptor(uri, "r")
                                val cacheFilePath = CommonFileUploadBridge.createTempPdfPath(context)
                                CommonFileUploadBridge.writeStreamToFile(
                                    ParcelFileDescriptor.AutoCloseInputStream(descriptor),
                                    FileOutputStream(cacheFilePath),
                                    cacheFilePath,
                                    listener
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                listener.onFailure(e.message)
                            }
                        }
                    }
                    // Cancellation goes through BaseBridge.handleCancel rather than reject, so the
                    // caller can tell a dismissed picker from a failure.
                    Activity.RESULT_CANCELED -> {
                        Logger2.log("CommonFileUploadBridge", 3, "handleCancel-----------")
                        BaseBridge.handleCancel(bridge)
                    }
                    else -> {
                        // Any other code, for example a custom result set by the picker, gets this
                        // generic rejection.
                        Logger2.log("CommonFileUploadBridge", 3, "handleReject-----------")
                        bridge.reject("Something wrong")
                    }
                }
            }
            else -> {
                val resultCode = p1 as Int
                val data = p2 as Intent?
                val mWeakReference = argument as WeakReference<Function1<Any?, Unit>?>
                if (resultCode == Activity.RESULT_OK) {
                    // If the activity was already collected, a RESULT_OK result is dropped and the
                    // callback is never called.
                    val activity = (owner as WeakReference<*>).get() as BaseActivity?
                    activity?.let {
                        // The file, live activity, Intent and weak callback are handed to a
                        // DeferredActionRunner on the executor from ThreadUtils.getService(-4), so
                        // that work runs off the calling thread.
                        val file = extra as File?
                        ThreadUtils.getService(-4).execute(
                            DeferredActionRunner(
                                file,
                                it,
                                data,
                                mWeakReference,
                                5
                            )
                        )
                    }
                } else {
                    // Every non-OK result, including cancellation, reaches the callback as null.
                    mWeakReference.get()?.let {
                        it(null)
                    }
                }
            }
        }
    }

    /**
     * Ignores mode; the task is forwarded together with the captured init task,
     * FirebaseRemoteConfig instance and Application.
     */
    override fun onComplete(task: Task<Any?>) {
        RemoteConfigInitTask.onFetchComplete(owner as RemoteConfigInitTask, argument as FirebaseRemoteConfig, extra as Application, task)
    }

    /**
     * Modes 15 and 16 handle banner clicks in a Balloon popup; any other mode handles the
     * transaction status filter list.
     */
    override fun `onItemClick`(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            15 -> {
                val bannerEntranceList = owner as List<BannerEntranceBean>
                (if (bannerEntranceList[position].jumpUrl?.run { if (TextUtils.isEmpty(this)) null else this } != null) {
                    bannerEntranceList[position].jumpUrl
                } else null)?.let {
                    ActivityUtils.startActivity(
                        IntentFactory.create((extra as TransferToBankHomeFragment).requireContext(), it)
                    )
                    // The click is tracked only after a link was opened, with the banner's name as
                    // element_name.
                    Analytics.getInstance().track(
                        ClickEvent("Transfer_ToBank_PopUp_Click").add("element_name", bannerEntranceList[position].name)
                    )
                }
                (argument as Balloon).dismiss()
            }
            // Same as mode 15, but the context comes from the ToJalreVo home fragment and the
            // event name differs.
            16 -> {
                val bannerEntranceList = owner as List<BannerEntranceBean>
                (if (bannerEntranceList[position].jumpUrl?.run { if (TextUtils.isEmpty(this)) null else this } != null) {
                    bannerEntranceList[position].jumpUrl
                } else null)?.let {
                    ActivityUtils.startActivity(
                        IntentFactory.create((extra as TransferToJalreVoHomeFragment).requireContext(), it)
                    )
                    Analytics.getInstance().track(
                        ClickEvent("Transfer_ToJalreVo_PopUp_Click").add("element_name", bannerEntranceList[position].name)
                    )
                }
                (argument as Balloon).dismiss()
            }
            else -> {
                val adapter = owner as TransactionStatusFilterPopAdapter

                // Single choice: with 4 filters and position 2 the flags become false, false,
                // true, false.
                for (i in 0 until adapter.data.size) {
                    (adapter.data[i] as TransactionFilterResp.FilterBean).isSelected = i == position
                }
                // A full refresh is used because both the old and the new row change.
                adapter.notifyDataSetChanged()
                val popWindow = argument as StatusFilterPopWindow
                // The listener gets the entry from filterList at the adapter position, so
                // filterList must stay in the same order as the adapter's data.
                popWindow.listener?.onItemSelect((popWindow.filterList[position] as TransactionFilterResp.FilterBean))
                popWindow.dismiss()
            }
        }
    }

    /**
     * The index selects the hint text from the list in extra; an index beyond that list throws.
     */
    override fun `onItemSelected`(index: Int) {
        (owner as PPWeekdaysFragment).selectedIndex = index
        (argument as LibUiLayoutSelectDateWeekdaysBinding).tvHint.text = "Auto top-up will be done every ${(extra as ArrayList<*>)[index]}"
    }

    /**
     * The three lists are unused; only allGranted decides whether verification starts.
     */
    override fun `onResult`(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        val request = argument as AuthenticationRequest
        val callback = extra as LivenessCallback
        if (allGranted) {
            LivenessLauncher.startVerification(owner as FragmentActivity, request, callback)
        } else {
            val error = LivenessErrorCode.PermissionNotSupport
            val msg = error.msg
            // The caller is told first; the monitor report after it is skipped when no liveness
            // config or monitor is set.
            callback.onInterrupted(error.code, msg, null)
            val config = LivenessLauncher.livenessConfig
            if (config != null) {
                val monitor = config.monitor
                if (monitor != null) {
                    // Reported as the run's result, like the other interruptions of the flow.
                    val event = FaceCaptureEvents.receiveResult
                    val eventId = event.value
                    val param1 = Pair("event_desc", event.desc)

                    val scene = request.scene
                    val finalScene = scene ?: -1 // 若为 null，则置为 -1

                    // The report carries the event description, the scene (-1 when null), and the
                    // error's code and message.
                    monitor.report(
                        eventId,
                        mapOf(
                            param1,
                            Pair("scene", finalScene),
                            Pair("code", error.code),
                            Pair("msg", msg)
                        )
                    )
                }
            }
        }
    }

    /**
     * Mode 10 goes to FirebaseRemoteConfig, and every other mode to
     * ConfigRealtimeHttpClient.
     */
    override fun `then`(task: Task<Any?>): Any? {
        // The delegate's return value becomes the result of the continuation's task, and the
        // finished task is passed on with the three captured values.
        return when (mode) {
            10 -> {
                val remoteConfig = owner as FirebaseRemoteConfig
                val fetchConfigTask = argument as Task<Void?>
                val initializationComplete = extra as Task<Void?>
                FirebaseRemoteConfig.i(remoteConfig, fetchConfigTask, initializationComplete, task)
            }
            else -> {
                val httpClient = owner as ConfigRealtimeHttpClient
                val firstTask = argument as Task<Void?>
                val secondTask = extra as Task<Void?>
                ConfigRealtimeHttpClient.b(
                    httpClient,
                    firstTask,
                    secondTask,
                    task
                )
            }
        }
    }

    /**
     * item must be a PayoutOption and owner the dialog fragment; the choice is stored on the
     * fragment before any branch runs.
     */
    override fun onItemClick(item: Any?) {
        val option = item as PayoutOption
        val fragment = owner as SelectPayoutOptionsDialogFragment
        fragment.selectedOption = option
        // The stored flag is read under keys derived from the same name, both for the preference
        // file and for the entry inside it.
        val isShowCashBoxNewerAgree = SPUtils.getInstance(
            app.common.prefs.AppUtils2.getSpName("KEY_IS_SHOW_CASHBOX_NEWER_AGREE")
        ).getBoolean(LocationManager2.getInstance().resolveKey("KEY_IS_SHOW_CASHBOX_NEWER_AGREE"))

        // Only type 2 on a fragment whose selectable is true (null counts as false), and with the
        // flag unset, takes the delayed path; for example, type 1 always goes straight to saving.
        if ((option.type == 2 &&
                    fragment.selectable == true && !isShowCashBoxNewerAgree)
        ) {
            (argument as RecyclerView).postDelayed(DispatchRunnable(fragment, 10), 250)
        } else {
            // If the fragment has no activity, or its activity is not a BaseActivity, the click
            // does nothing beyond storing the option.
            if (fragment.activity is BaseActivity) {
                (fragment.activity as BaseActivity).showLoadingDialog(true)
                (extra as ConstraintLayout).visibility = View.INVISIBLE
                val viewModel = fragment.viewModel as CashBoxViewModel
                // The type is copied into a local first, so the request lambda captures only that
                // Int.
                val type = option.type
                com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                    viewModel,
                    { SavePayoutOptionsRequest(type) },
                    viewModel.faqLiveData,
                    0L,
                    false,
                    false,
                    28
                )
            }
        }
    }
}
