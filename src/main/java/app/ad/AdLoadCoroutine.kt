package app.ad

import app.update.QueryVersionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLoadCoroutine(private val viewModel: MeClickHandler) {

    suspend fun load() {
        val hasNewVersion = QueryVersionStore.hasNewVersion()

        // The version is read on the caller's dispatcher; only the observable update runs on Main.
        // The avatar is hidden while a new version exists.
        withContext(Dispatchers.Main) {
            viewModel.avatarVisibility.set(!hasNewVersion)
        }
    }

}
