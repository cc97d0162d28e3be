/*
 * Opens the link stored in the host activity once loading has finished, then closes the activity.
 */
package app.teller

import app.util.AppCommonUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.teller.ui.activity.BillerRelayPageActivity
import com.galviza.jalrevo.util.UrlCoderUtil

class BillerRelayRedirect(
    private val activity: BillerRelayPageActivity
) {

    fun redirect(loading: Boolean) {
        // While loading is true, the method returns before opening anything and the host stays
        // open.
        if (loading) {
            return
        }
        val host = activity
        // Decodes the link only when UrlCoderUtil reports it as encoded, so a plain link is passed
        // on unchanged.
        val url = if (UrlCoderUtil.hasEnCode(host.openLink)) {
            UrlCoderUtil.decode(host.openLink)
        } else {
            host.openLink
        }
        // Internal links opened inside the app are resolved against the configured host
        if ("inside" == host.browser && AppCommonUtils.isInternalH5Url(url)) {
            AppCommonUtils.openLink(AppConfig.getUrl(url))
        } else {
            AppCommonUtils.openLink(url)
        }
        host.finish()
    }
}
