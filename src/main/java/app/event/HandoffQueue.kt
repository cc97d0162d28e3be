/*
 * Wraps a kind number, a queueing flag and two untyped slots, primary and secondary, that each
 * constructor fills with different objects, and most methods cast those slots to the types one
 * particular constructor stored. The executor-built instance is a pausable handoff queue: while
 * queueing is true, runnables wait in an ArrayDeque, and stopQueuing drains them to the executor.
 * The kind 5 instance tracks requests in a weak set and a pending set, and resumeRequests,
 * removeRequest and toString use those sets. The companion functions resolve a requested dynamic
 * range against available ranges and capture-request constraints, while the other methods query or
 * delete event rows and stop an animation.
 */
package app.event

import app.text.UtilHelpers
import com.bumptech.glide.util.Util
import app.drawee.AppUtils2
import app.notify.ActionHandler
import spans.EventPoster
import logging.Logger2
import androidx.camera.camera2.internal.TextHelpers
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import androidx.camera.core.DynamicRange
import androidx.camera.core.Logger
import androidx.core.util.Preconditions
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import android.animation.AnimatorSet
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteFullException
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bumptech.glide.request.Request
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue
import com.galviza.jalrevo.raldarel.ui.atm.view.TimeCountView
import logging.Logger2 as TrackLogger
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * The meaning of queueing depends on the constructor: a pause flag for the queue and request
 * kinds, ten-bit support for the camera kind, and an ArrayList type check for the reflection kind.
 */
class HandoffQueue private constructor(
    @JvmField val kind: Int,
    @JvmField var queueing: Boolean,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ThreadHandoffProducerQueue {

    /**
     * Both slots stay null here, so any method that casts primary or secondary fails on this
     * instance.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, flag: Boolean) : this(kind, false, null, null)

    /**
     * Starts with queueing false, so runnables go straight to the executor until startQueueing is
     * called.
     */
    constructor(executor: Executor) : this(6, false, executor, ArrayDeque<Runnable>())

    /**
     * Puts a Handler on the main looper in primary and the view in secondary.
     */
    constructor(view: TimeCountView) : this(1, false, Handler(Looper.getMainLooper()), view)

    /**
     * The flag is stored directly as queueing, and the two lists fill the slots.
     */
    constructor(flag: Boolean, first: ArrayList<*>, second: ArrayList<*>) : this(7, flag, first, second)

    /**
     * The secondary slot is derived from the same characteristics, and the body then replaces
     * queueing with the capability check.
     */
    constructor(compat: CameraCharacteristicsCompat) : this(3, false, compat, DynamicRangesCompat.fromCameraCharacteristics(compat)) {
        val capabilities = compat.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        var supported = false
        // A null capability array leaves queueing false.
        if (capabilities != null) {
            for (capability in capabilities) {
                // 18: ten-bit dynamic range capability
                if (capability == 18) {
                    supported = true
                    break
                }
            }
        }
        // Overrides the false that the delegated constructor already assigned.
        this.queueing = supported
    }

    /**
     * Kind 5 tracks requests in a weak set plus a pending set; any other kind reads
     * WindowManagerGlobal's views field by reflection.
     */
    constructor(kind: Int) : this(kind, false, null, null) {
        // Any reflection failure, such as a missing class, method or field, throws out of the
        // constructor.
        if (kind != 5) {
            val windowManagerGlobalClazz = Class.forName("android.view.WindowManagerGlobal");
            val getInstanceMethod = windowManagerGlobalClazz.getMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            this.primary = getInstanceMethod.invoke(null);
            val mViewsField = windowManagerGlobalClazz.getDeclaredField("mViews");
            this.secondary = mViewsField
            mViewsField.setAccessible(true);
            this.queueing = mViewsField.getType() == ArrayList::class.java
        } else {
            // The weak-keyed set lets tracked requests be garbage collected, while the strong
            // HashSet keeps pending requests reachable until they are removed.
            this.primary = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            this.secondary = HashSet<Any>()
        }
    }

    /**
     * Adds [runnable] to the internal queue while queueing, otherwise runs it on the executor.
     */
    @Synchronized
    override fun addToQueueOrExecute(runnable: Runnable) {
        // This method shares the instance lock with stopQueuing, so a runnable is either placed in
        // the deque before the drain or executed directly, and none is left behind.
        if (queueing) {
            (secondary as ArrayDeque<Runnable>).add(runnable)
        } else {
            (primary as Executor).execute(runnable)
        }
    }

    companion object {
        @JvmStatic
        fun constrainRanges(
            constraints: HashSet<DynamicRange>, dynamicRange: DynamicRange, dynamicRangesCompat: DynamicRangesCompat
        ) {
            // Calling with an empty set throws IllegalStateException.
            Preconditions.checkState(
                !constraints.isEmpty(),
                "Cannot update already-empty constraints."
            )
            val captureRequestConstraints: Set<DynamicRange> =
                dynamicRangesCompat.getDynamicRangeCaptureRequestConstraints(dynamicRange)
            // An empty result means this range adds no limits, and the caller's set is left
            // unchanged.
            if (captureRequestConstraints.isEmpty()) {
                // No constraints to apply
                return
            }
            // The copy is taken before retainAll so that the error message can still list the
            // original constraints.
            val newConstraints = HashSet<DynamicRange>(constraints)
            // Narrows the caller's set in place. For example, {HLG10, SDR} retained against
            // {HLG10} leaves {HLG10}, but retained against {HDR10} it leaves an empty set, and the
            // require below then throws IllegalArgumentException.
            constraints.retainAll(captureRequestConstraints)
            require(!constraints.isEmpty()) {
                ("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " + dynamicRange + "\nConstraints:\n  " + TextUtils.join("\n  ",
                                captureRequestConstraints) + "\nExisting constraints:\n  " + TextUtils.join(
                    "\n  ", newConstraints
                ))
            }
        }

        @JvmStatic
        fun isCompatibleRange(
            dynamicRangeToResolve: DynamicRange,
            candidate: DynamicRange
        ): Boolean {
            // A candidate that is not fully specified throws IllegalStateException.
            Preconditions.checkState(
                candidate.isFullySpecified,
                "Fully specified range is not actually fully specified."
            )
            if (dynamicRangeToResolve.encoding == DynamicRange.ENCODING_HDR_UNSPECIFIED
                && candidate.encoding == DynamicRange.ENCODING_SDR
            ) {
                // An unspecified HDR encoding cannot be met by an SDR candidate.
                return false
            }
            // A request whose encoding is unspecified or unspecified HDR accepts any encoding, and
            // otherwise the encodings must be equal. For example, an HLG10 request against an
            // HDR10 candidate returns false.
            if (!(dynamicRangeToResolve.encoding == DynamicRange.ENCODING_HDR_UNSPECIFIED ||
                        dynamicRangeToResolve.encoding == DynamicRange.ENCODING_UNSPECIFIED ||
                        dynamicRangeToResolve.encoding == candidate.encoding)
            ) {
                // EncodingNotMatch
                return false
            }
            // An unspecified bit depth matches any candidate, and otherwise the bit depths must be
            // equal.
            if (!(dynamicRangeToResolve.bitDepth == DynamicRange.BIT_DEPTH_UNSPECIFIED ||
                        dynamicRangeToResolve.bitDepth == candidate.bitDepth)
            ) {
                // BitDepthNotMatch
                return false
            }
            return true
        }

        @JvmStatic
        fun isCandidateValid(
            dynamicRangeToResolve: DynamicRange,
            candidate: DynamicRange,
            constraints: HashSet<DynamicRange>
        ): Boolean {
            // Checks membership in the constraints before compatibility, and a candidate outside
            // the constraints is only logged and rejected.
            if (!constraints.contains(candidate)) {
                Logger.d(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + dynamicRangeToResolve + "\nCandidate dynamic range:\n  " + candidate
                )
                return false
            }
            return isCompatibleRange(dynamicRangeToResolve, candidate)
        }

        /**
         * Returns the first valid fully specified candidate; SDR ranges are never resolved.
         */
        @JvmStatic
        fun resolveRange(
            dynamicRangeToResolve: DynamicRange,
            availableDynamicRanges: LinkedHashSet<DynamicRange?>,
            constraints: HashSet<DynamicRange>
        ): DynamicRange? {
            // An SDR request returns null without looking at any candidate.
            if (dynamicRangeToResolve.encoding == DynamicRange.ENCODING_SDR) {
                return null
            }
            // Candidates are tried in the LinkedHashSet's insertion order, and the first valid one
            // wins.
            for (candidate in availableDynamicRanges) {
                // A null entry throws from checkNotNull.
                Preconditions.checkNotNull(
                    candidate, "Fully specified DynamicRange cannot be null."
                )
                val candidatesEncoding: Int = candidate!!.encoding
                Preconditions.checkState(
                    candidate.isFullySpecified,
                    "Fully specified DynamicRange must have fully defined encoding."
                )
                // Because SDR candidates are skipped, even an unspecified request can only resolve
                // to a non-SDR range.
                if (candidatesEncoding == DynamicRange.ENCODING_SDR) {
                    // SDR candidates are skipped.
                    continue
                }
                if (isCandidateValid(dynamicRangeToResolve, candidate, constraints)) {
                    return candidate
                }
            }
            return null
        }

    }

    /**
     * Queries events of the first event type found for [policy], at most [limit] rows.
     */
    @Throws(RemoteException::class)
    fun queryEvents(client: ContentProviderClient?, policy: Int, limit: Int): Cursor? {
        // The policy appears twice in the query: once to pick a single event type, and again to
        // filter rows of that type, capped at limit.
        val uri = AppUtils2.buildGrowingIoEventUri()
        val eventTypeQuery = TextHelpers.wrap(policy, "SELECT _event_type FROM events WHERE _policy=", " LIMIT 1")
        val query = spans.EventPoster.appendAndBuild(
            StringBuilder("SELECT _id, _data, _event_type FROM events WHERE _event_type=(").append(eventTypeQuery)
                .append(") AND _policy=").append(policy).append(" LIMIT "),
            limit, ";"
        )
        // With no client, primary must be a Context, and any other kind throws ClassCastException.
        if (client == null) {
            // "rawQuery" is passed in the sortOrder position.
            return (primary as Context).contentResolver.query(uri, null, query, null, "rawQuery")
        }
        return client.query(uri, null, query, null, "rawQuery")
    }

    @Throws(RemoteException::class)
    fun deleteEvent(client: ContentProviderClient?, id: Long) {
        // The id is bound as a selection argument rather than built into the string.
        val uri = AppUtils2.buildGrowingIoEventUri()
        if (client == null) {
            (primary as Context).contentResolver.delete(uri, "_id=?", arrayOf(id.toString()))
        } else {
            client.delete(uri, "_id=?", arrayOf(id.toString()))
        }
    }

    @Synchronized
    override fun stopQueuing() {
        queueing = false
        // Runnables run in the order they were added, because add appends to the tail and pop
        // takes from the head.
        while (!(secondary as ArrayDeque<*> ).isEmpty()) {
            val runnable = (
                    secondary as ArrayDeque<Runnable>
                    ).pop()
            (primary as Executor).execute(runnable)
        }
        (
                secondary as ArrayDeque<*>
                ).clear()
    }

    /**
     * Removes [runnable] from the queue.
     */
    @Synchronized
    override fun remove(runnable: Runnable) {
        (
                secondary as ArrayDeque<Runnable>
                ).remove(runnable)
    }

    /**
     * Only kind 5 adds its details, giving output such as "{numRequests=3, isPaused=false}" after
     * the default text. Other kinds return the default toString.
     */
    override fun toString(): String {
        if (kind != 5) {
            return super.toString()
        }
        val str = "{numRequests="
        val str2 = ", isPaused="
        return EventPoster.appendAndBuild(
            java.lang.StringBuilder(
                super.toString()
            ).append(str).append(
                (
                        primary as Set<*>
                        ).size
            ).append(str2),
            queueing, "}"
        )
    }

    @Synchronized
    override fun isQueueing(): Boolean {
        return queueing
    }

    @Synchronized
    override fun startQueueing() {
        this.queueing = true
    }

    /**
     * Clears every request that is neither complete nor cleared and begins it again,
     * or keeps it pending while paused.
     */
    fun resumeRequests() {
        // Iterating a snapshot keeps clear and begin callbacks that change the weak set from
        // disturbing the loop.
        for (request in Util.getSnapshot(
                primary as Set<*>
                ) as ArrayList<Request>) {
            // Requests that are complete or already cleared are left untouched.
            if (!request.isComplete && !request.isCleared) {
                request.clear()
                // While paused, the cleared request goes into the pending set instead of being
                // begun.
                if (!queueing) {
                    request.begin()
                } else {
                    (secondary as HashSet<Request?>).add(request)
                }
            }
        }
    }

    /**
     * Removes [request] from both request sets and clears it if either held it.
     *
     * @return `true` if the request was tracked or is null.
     */
    fun removeRequest(request: Request?): Boolean {
        // A null request counts as successfully removed.
        if (request == null) {
            return true
        }
        // Both removals always run, so the request leaves both sets even when it was in the first.
        val isOwnedByUs =
            (primary as MutableSet<Request?>).remove(request)
        val removed =
            (secondary as HashSet<Request?>).remove(request)
        // The request is cleared only when one of the sets held it.
        return if (removed || isOwnedByUs) {
            request.clear()
            true
        } else {
            false
        }
    }

    /**
     * Cancels the AnimatorSet in primary, then starts a 500 ms animation after a 1500 ms delay
     * that returns the view to translationX 0, scale 1 and alpha 1, unless secondary already holds
     * an animator.
     */
    fun stopAnimation(view: View) {
        Logger2.log("HomeScrollView", 3, "stop")
        // A null primary skips the cancel step.
        if (this.primary != null) {
            Logger2.log("HomeScrollView", 3, "stop cancel animation")
            (this.primary as AnimatorSet).cancel()
        }
        // This method never resets secondary, so once an animator is stored, later calls only log
        // unless other code clears the slot.
        if (this.secondary != null) {
            Logger2.log("HomeScrollView", 3, "stop animation ongoing")
        } else {
            // Stores the animator before starting it, which makes a second call take the ongoing
            // branch above.
            this.secondary = ViewCompat.animate(view)
                .translationX(0f)
                .setDuration(500).setStartDelay(1500L).scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f).setInterpolator(DecelerateInterpolator())
                .setListener(ActionHandler(this, 21))
            Logger2.log("HomeScrollView", 3, "stop animation")
            (this.secondary as ViewPropertyAnimatorCompat).start()
        }
    }
}
