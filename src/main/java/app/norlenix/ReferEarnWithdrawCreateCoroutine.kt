package app.norlenix

import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment

import jara.JaraPacketHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun referEarnWithdrawCreate(
    requestId: String,
    fragment: ReferEarnWithdrawListFragment
) { runCatching { JaraPacketHolder.client.apiService.referEarnWithDrawCreate(requestId) }.fold(onSuccess = { result ->
        withContext(Dispatchers.Main) { showResult(result, fragment) }
    }, onFailure = { t ->
        withContext(Dispatchers.Main) { showError(t, fragment) }
    })
}
