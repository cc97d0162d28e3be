/*
 * Sets LivenessLauncher.retryCount from Google Play services module install progress updates.
 */
package app.liveness.ui

import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate

internal class ModuleInstallProgressListener : InstallStatusListener {
  override fun onInstallStatusUpdated(it: ModuleInstallStatusUpdate) {
    // Writes 1 only for a known nonzero total fully downloaded, e.g. 5000 of 5000 bytes; no
    // progressInfo, a zero total or 2000 of 5000 writes 2.
    LivenessLauncher.retryCount = if (it.progressInfo?.totalBytesToDownload != null && 0L != it.progressInfo?.totalBytesToDownload &&
      it.progressInfo?.bytesDownloaded == it.progressInfo?.totalBytesToDownload) 1 else 2
  }
}
