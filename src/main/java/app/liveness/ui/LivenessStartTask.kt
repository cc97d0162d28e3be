/*
 * Wraps one call to LivenessLauncher.launchActivity as a no-argument function, capturing all its
 * arguments at construction so the launch can run later.
 */
package app.liveness.ui

import android.content.Context
import android.content.Intent
import com.jalrevo.lib.liveness.LiveID.ILiveIDListener
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.AuthenticationResponse

internal class LivenessStartTask(
  private val context: Context,
  private val intent: Intent,
  private val sessionId: String,
  private val bizId: String?,
  private val requestCode: Int,
  private val request: AuthenticationRequest,
  private val response: AuthenticationResponse,
  private val listener: ILiveIDListener
) : () -> Unit {
  override fun invoke() {
    // bizId is nullable in the constructor but forced non-null here, so invoke throws
    // NullPointerException unless it was given.
    LivenessLauncher.launchActivity(context, intent, sessionId, bizId!!, requestCode, request, response, listener)
  }
}
