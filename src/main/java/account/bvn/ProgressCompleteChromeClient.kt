package account.bvn

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.camera.video.internal.encoder.q_2

class ProgressCompleteChromeClient(private val primaryView: View?, private val secondaryView: View?) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress);
        // This acts only at full progress. The task is posted through primaryView, so nothing runs
        // if primaryView is null.
        if (newProgress == 100) {
            this.primaryView?.post(q_2(17, this.primaryView, this.secondaryView));
        }

    }
}
