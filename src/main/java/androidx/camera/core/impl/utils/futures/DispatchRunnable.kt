package androidx.camera.core.impl.utils.futures

import android.view.View
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.galviza.jalrevo.core.manager.FileUploadManager
import java.io.File

/**
 * One runnable for several unrelated jobs chosen by mKind. The four fields are untyped slots whose
 * meaning changes with the kind, so their names only match kind 0.
 */
class DispatchRunnable : Runnable {
    /**
     * Builds kind 2: the coordinator goes into mTarget, the event into mThrowable, the metadata
     * into mListener and the flag into mToCancelOnFailure.
     */
    constructor(
        sessionID: SessionReportingCoordinator,
        payloadResultYes: CrashlyticsReport.Session.Event,
        appLaunchTime: EventMetadata,
        priority: Boolean
    ) : this(2, sessionID, payloadResultYes, appLaunchTime, priority)

    @JvmField
    val mKind: Int
    @JvmField
    val mListener: Any?
    @JvmField
    val mTarget: Any?
    @JvmField
    val mThrowable: Any?
    @JvmField
    val mToCancelOnFailure: Boolean

    constructor(
        kind: Int,
        target: Any?,
        throwable: Any?,
        listener: Any?,
        toCancelOnFailure: Boolean
    ) {
        mKind = kind
        mTarget = target
        mThrowable = throwable
        mListener = listener
        mToCancelOnFailure = toCancelOnFailure
    }

    override fun run() {
        when (mKind) {
            0 -> {
                val completer = mTarget as CallbackToFutureAdapter.Completer<Any?>
                // Here mThrowable holds the result value, not an error. The completer is set
                // before the other future may be cancelled.
                completer.set(mThrowable)
                if (mToCancelOnFailure) {
                    (mListener as ListenableFuture<*>).cancel(true)
                }
            }
            // mToCancelOnFailure carries the pop flag, and the final false selects the end
            // callbacks instead of the start ones.
            1 -> FragmentTransition.callSharedElementStartEnd(
                (mTarget as SpecialEffectsController.Operation).fragment,
                (mThrowable as SpecialEffectsController.Operation).fragment,
                mToCancelOnFailure,
                mListener as ArrayMap<String, View>,
                false
            )
            // Every kind other than 0, 1 and 2 falls through to the upload branch.
            2 -> SessionReportingCoordinator.a(mTarget as SessionReportingCoordinator, mThrowable as CrashlyticsReport.Session.Event, mListener as EventMetadata, mToCancelOnFailure)
            else -> FileUploadManager.upload(mTarget as FileUploadManager, mThrowable as File, mToCancelOnFailure, mListener as FileUploadManager.UploadListener)
        }
    }
}
