/*
 * Turns the capture screen's activity result into one listener callback and, when a monitor is
 * configured, one receiveResult report. With RESULT_OK, the bundle's result is decoded: a success
 * calls onCompleted with the server check response, and an error calls onInterrupted with either
 * the LiveIDException's own fields or the Unknown code. Any other result code is treated as a
 * cancel. Every report reads shared state from LivenessLauncher: the session uuid, the config's
 * monitor and reasonTrack serialized to JSON. reasonTrack is reset only after the report is built,
 * so each report carries the reasons gathered during this session.
 */
package app.liveness.ui

import android.app.Activity
import android.content.Intent
import app.liveness.selfie.LivenessErrorCode
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import com.google.gson.Gson
import com.jalrevo.lib.liveness.LiveID
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.result.LiveSelfieResult
import com.jalrevo.lib.liveness.router.ActivityResult
import app.liveness3.LiveIdResultBundles

/**
 * 人脸采集结果处理
 */
class LivenessResultHandler(
    private val listener: LiveID.ILiveIDListener,
    private val request: AuthenticationRequest,
    private val transactionId: String?
) : ActivityResult {

    /**
     * In every branch the listener is called before the report is built. The reset at the end runs
     * even when no branch reports anything.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        LivenessLogger.logDebug("resultCode : $resultCode")

        when (resultCode) {
            Activity.RESULT_OK -> {
                // When data is null, null extras are passed on, and resultFromBundle decides what
                // that yields.
                val result = LiveIdResultBundles.resultFromBundle(data?.extras)
                // Any other result type under RESULT_OK gets no callback and no report. Only the
                // reset at the end runs.
                when (result) {
                    is LiveIDResult.Success<LiveSelfieResult> -> {
                        val authResult = result.data
                        val checkResponse = authResult.checkResponse
                        // The listener gets the transaction id from the check response, while the
                        // report uses this handler's constructor transactionId, which may be null
                        // and is then sent as "".
                        listener.onCompleted(checkResponse, checkResponse.data.transactionId)

                        val reason = Gson().toJson(LivenessLauncher.reasonTrack)
                        // The ?. chain skips the report when there is no config or monitor. A null
                        // request scene is reported as -1, and only this success report includes
                        // holdOnPath.
                        LivenessLauncher.livenessConfig?.monitor?.report(
                            FaceCaptureEvents.receiveResult.value,
                            mapOf(
                                "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                "scene" to (request.scene ?: -1),
                                "code" to "1",
                                "msg" to "success",
                                "transactionId" to (transactionId ?: ""),
                                "uuid" to (LivenessLauncher.sessionUuid ?: ""),
                                "holdOnPath" to LivenessLauncher.livenessConfig
                                    ?.extendFeature
                                    ?.holdOnFacingDetect.orEmpty(),
                                "reason" to reason
                            )
                        )
                    }

                    is LiveIDResult.Error -> {
                        val reason = Gson().toJson(LivenessLauncher.reasonTrack)
                        val error = result.throwable

                        // A LiveIDException passes its own code, msg and addition to the listener.
                        // The report prefers the exception's detail over msg when detail is
                        // non-null.
                        if (error is LiveIDException) {
                            listener.onInterrupted(error.code, error.msg, error.addition)
                            LivenessLauncher.livenessConfig?.monitor?.report(
                                FaceCaptureEvents.receiveResult.value,
                                mapOf(
                                    "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                    "scene" to (request.scene ?: -1),
                                    "code" to error.code,
                                    "msg" to (error.detail ?: error.msg),
                                    "uuid" to (LivenessLauncher.sessionUuid ?: ""),
                                    "transactionId" to (transactionId ?: ""),
                                    "reason" to reason,
                                )
                            )
                        } else {
                            // Any other throwable reaches the listener as the Unknown error code,
                            // but the report uses the literal code "-99" and the throwable's
                            // message, or "Unknown" when that message is null.
                            val err = LivenessErrorCode.Unknown
                            listener.onInterrupted(err.code, err.msg, null)
                            LivenessLauncher.livenessConfig?.monitor?.report(
                                FaceCaptureEvents.receiveResult.value,
                                mapOf(
                                    "event_desc" to FaceCaptureEvents.receiveResult.desc,
                                    "scene" to (request.scene ?: -1),
                                    "code" to "-99",
                                    "msg" to (error.message ?: "Unknown"),
                                    "transactionId" to (transactionId ?: ""),
                                    "uuid" to (LivenessLauncher.sessionUuid ?: ""),
                                    "reason" to reason
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // Every result code other than RESULT_OK, including RESULT_CANCELED and custom
                // codes, is reported to the listener and the monitor as Cancel.
                val err = LivenessErrorCode.Cancel
                listener.onInterrupted(err.code, err.msg, null)

                val reason = Gson().toJson(LivenessLauncher.reasonTrack)
                LivenessLauncher.livenessConfig?.monitor?.report(
                    FaceCaptureEvents.receiveResult.value,
                    mapOf(
                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                        "scene" to (request.scene ?: -1),
                        "code" to err.code,
                        "msg" to err.msg,
                        "transactionId" to (transactionId ?: ""),
                        "uuid" to (LivenessLauncher.sessionUuid ?: ""),
                        "reason" to reason
                    )
                )
            }
        }

        // Clearing after the report keeps this session's reasons out of the next session's report.
        LivenessLauncher.reasonTrack.reset()
    }
}
