package app.ad

import app.event.EventPoster
import app.update.QueryVersionStore
import app.view.gone
import app.view.setVisibleOrGone
import com.galviza.jalrevo.main.databinding.MainLayoutHomeMePageUserInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLoadCoroutine(private val viewModel: MeClickHandler) {

    suspend fun load() {
        val hasNewVersion = QueryVersionStore.hasNewVersion()

        // The version is read on the caller's dispatcher; only the view update runs on Main.
        // The "new" mark beside the avatar shows while a newer version exists, and never for a
        // user who still owes extra info. A missing binding skips the update.
        withContext(Dispatchers.Main) {
            val ivNew = (viewModel.binding as MainLayoutHomeMePageUserInfoBinding?)?.ivNew
            ivNew?.setVisibleOrGone(hasNewVersion)
            if (EventPoster.isExtraInfoRequired()) {
                ivNew?.gone()
            }
        }
    }

}
