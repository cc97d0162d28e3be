package account.bvn

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressCompleteChromeClient(private val primaryView: View?, private val secondaryView: View?) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress);
        // This acts only at full progress. The task is posted through primaryView, so nothing runs
        // if primaryView is null.
        if (newProgress == 100) {
            val loadingView = this.primaryView
            val confirmView = this.secondaryView
            // The page has loaded: the loading view goes and the confirm view can be tapped.
            loadingView?.post {
                loadingView.visibility = View.GONE
                confirmView?.isEnabled = true
            }
        }

    }
}
