/*
 * Implements a flow collector whose emit is chosen by kind, with arg cast to the object that
 * branch feeds, so a kind paired with the wrong arg fails with a ClassCastException. The branches
 * notify SharedPreferences listeners of changed keys, render selfie state, drive the liveness view
 * model, update picture-in-picture hints, and forward, gather or capture values. Others reread a
 * DataStore or fill a bank dialog. Within emit, handleCommand is called only for kind 2.
 */
package app.dispatch2

import android.app.Activity
import android.graphics.Rect
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.date.TransferDisplayUtils
import app.liveness.selfie.SelfieUiState
import app.liveness4.AllTasksCompleted
import app.liveness4.CancelAction
import app.liveness4.Command
import app.liveness.selfie.Directive
import app.liveness4.DismissAction
import app.liveness4.IdleCommand
import app.liveness4.PreparingEvent
import app.liveness4.SelfieCaptureProcessor
import app.liveness4.StartTimerAnimation
import app.liveness4.TaskCompletedEvent
import app.liveness4.TaskRunningEvent
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.jalrevo.lib.liveness.v2.LivenessViewModel
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import liveness.detect.HoldOnTask
import java.util.concurrent.CopyOnWriteArrayList
import com.galviza.jalrevo.core.bean.BankInfo

class PreferenceFlowCollector(private val arg: Any?, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Maps each liveness command to a state-flow update. Events are sent after the update, outside
     * its lambda, so an update that retries its lambda cannot send them twice.
     */
    suspend fun handleCommand(cmd: Command) {
        val vm = arg as LivenessViewModel
        val store = vm.stateFlow
        when (cmd) {
            is IdleCommand -> {
                store.update { st -> st.copy(directive = Directive.InitialInstruction, progress = 0.0f, isProcessing = false) }
            }
            is PreparingEvent -> {
                store.update { st -> st.copy(directive = cmd.directive, isProcessing = false) }
            }
            is TaskRunningEvent -> {
                store.update { st -> st.copy(directive = cmd.directive, progress = cmd.progress, isProcessing = false) }
                // Events go out only when progress differs from the last value seen. Two running
                // events at 0.5 in a row update the state twice but send events once.
                if (vm.lastScore != cmd.progress) {
                    vm.lastScore = cmd.progress
                    // A hold-on task sends cancel then dismiss, in that order; any other task
                    // starts the timer animation with the new directive and progress. send
                    // suspends while the channel cannot accept more.
                    if (cmd.task is HoldOnTask) {
                        vm.eventChannel.send(CancelAction.INSTANCE)
                        vm.eventChannel.send(DismissAction.INSTANCE)
                    } else {
                        vm.eventChannel.send(StartTimerAnimation(cmd.directive, cmd.progress))
                    }
                }
            }
            is TaskCompletedEvent -> {
            }
            is AllTasksCompleted -> {
                val bmp = cmd.resultBitmap
                // Processing runs on the IO dispatcher in the view model's scope, so it is
                // cancelled when the view model is cleared, and handleCommand returns without
                // waiting for it.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    SelfieCaptureProcessor(vm, bmp).run()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val prefs = value as Preferences
                val store = arg as DataStoreSharedPreferences
                // getAndSet installs the new snapshot and returns the previous one in one step.
                // The !! needs a previous snapshot, which loadPreferences sets even on failure.
                val old = store.prefsRef.getAndSet(prefs)!!.asMap()
                val fresh = prefs.asMap()
                // The union of both key sets catches added, removed and changed entries. Old {a=1,
                // b=2} and new {a=1, c=3} report b and c, and a is skipped.
                val changedNames = (old.keys + fresh.keys)
                    .filter { key -> old[key] != fresh[key] }
                    .map { key -> key.name }
                for (changedKey in changedNames) {
                    for (listener in store.listeners) {
                        try {
                            listener.onSharedPreferenceChanged(store, changedKey)
                        } catch (e: Exception) {
                            // a failing listener must not stop the others
                        }
                    }
                }
            }
            1 -> {
                val uiState = value as SelfieUiState
                val act = arg as SelfieCaptureActivity
                val pipeState = uiState.processingState
                // A non-null processing state takes over, and the progress value is ignored for
                // that emission.
                if (pipeState != null) {
                    SelfieCaptureActivity.handleCaptureState(act, pipeState)
                } else {
                    // The screen's progress view is its algorithm schedule bar; the state's 0..1
                    // progress is shown as that share of the bar's max (the bar redraws itself).
                    val progressBar = act.progressBar
                    if (progressBar != null) {
                        val progress = uiState.progress
                        // coerceIn clamps out-of-range values and toInt truncates: with a max of
                        // 100, 1.3 gives 100 and 0.255 gives 25.
                        progressBar.progress = (progress.coerceIn(0f, 1f) * progressBar.max).toInt()
                    }
                }
            }
            2 -> handleCommand(value as Command)
            3 -> {
                // Each emitted Rect builds a new params object carrying only the hint; this call
                // needs API level 26 or later.
                val src = value as Rect
                // The picture-in-picture parameters get the tracked view's bounds as their source
                // rectangle hint.
                (arg as Activity).setPictureInPictureParams(
                    android.app.PictureInPictureParams.Builder().setSourceRectHint(src).build()
                )
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val liveDataScope = arg as LiveDataScope<Any?>
                // This call suspends until the LiveData holds the value.
                liveDataScope.emit(value)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as MutableCollection<Any?>).add(value)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as Ref.ObjectRef<Any?>).element = value
                // Keeps the first value, then aborts so collection stops after one item (the
                // library's own abort exception is internal; it is a CancellationException with
                // this message).
                throw kotlinx.coroutines.CancellationException("Flow was aborted, no more elements needed")
            }
            // The emitted value is not used; each emission triggers one read of the store's data,
            // whose result is discarded.
            7 -> {
                // Reading the store's data rereads and caches it unless the store is already final;
                // the DataStore implementation's own cache state is internal.
                (arg as DataStore<*>).data.first()
            }
            else -> {
                // A null or empty list leaves the dialog unchanged.
                @Suppress("UNCHECKED_CAST")
                var data = value as ArrayList<Any?>?
                if (data == null || data.isEmpty()) {
                    data = null
                }
                if (data != null) {
                    val dlg = arg as SelectBankForTransferViaUssdDialog
                    // Reading extraLazy.value creates the lazy list on first use, and the batch is
                    // appended to it. The adapter is then given this batch grouped by letter, and
                    // the cast expects each element to be a BankInfo.
                    @Suppress("UNCHECKED_CAST")
                    (dlg.extraLazy.value as CopyOnWriteArrayList<Any?>?)?.addAll(data)
                    @Suppress("UNCHECKED_CAST")
                    dlg.adapter?.setList(TransferDisplayUtils.groupBankInfoByLetter(data as List<BankInfo>))
                }
            }
        }
    }

}
