package app.remoteconfig

import com.tencent.mmkv.MMKV

/**
 * The MMKV store of the remote config poller (last poll time), opened on first use.
 */
internal object RemoteConfigStorage {
    @Volatile
    var mmkv: MMKV? = null
}
