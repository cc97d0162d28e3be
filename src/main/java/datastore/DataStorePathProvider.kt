package datastore

import android.content.Context
import androidx.datastore.DataStoreSingletonDelegate
import androidx.datastore.dataStoreFile
import okio.Path
import okio.Path.Companion.toPath

/**
 * A Provider for the Path depending on the given [context] and [dataStoreDelegate]
 */
class DataStorePathProvider(
    @JvmField val context: Context,
    @JvmField val dataStoreDelegate: DataStoreSingletonDelegate
) : () -> Path {
    override fun invoke(): Path =
        context.dataStoreFile(dataStoreDelegate.fileName).absolutePath.toPath()
}
