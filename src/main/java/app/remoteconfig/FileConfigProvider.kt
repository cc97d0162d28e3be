/*
 * A settings store backed by the first file in filesDir whose name contains "config.cache.json".
 * The file is read through a ConfigManager built without client or poller. With no such file, each
 * getter returns its default, and getNumber returns 0.
 */
package app.remoteconfig

import android.content.Context
import app.signup.ui.MtnVerifyResultListener

class FileConfigProvider(context: Context) : SettingsStore() {

    private val delegate: RealRemoteConfig?

    init {
        val listFiles = context.filesDir.listFiles()
        val targetFile = listFiles?.firstOrNull {
            it.name.contains("config.cache.json")
        }
        delegate = targetFile?.let {
            val manager = ConfigManager(context, null, targetFile)
            RealRemoteConfig(manager, null)
        }
    }

    override fun setUserId(memberId: String?) {
        delegate?.setUserId(memberId)
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return delegate?.getBoolean(key, def) ?: def
    }

    override fun getNumber(): Number {
        return delegate?.getNumber() ?: 0
    }

    override fun getString(key: String, def: String): String {
        return delegate?.getString(key, def) ?: def
    }

    /**
     * Reports completion as true at once, without refreshing anything.
     */
    override fun report(listener: MtnVerifyResultListener?, vararg keys: String?) {
        listener?.onComplete(true)
    }

}
