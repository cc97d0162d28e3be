package datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import okio.Path
import okio.Path.Companion.toPath

/**
 * A Provider for the Path depending on the given [context] and the data store's [fileName]
 * (the name its DataStoreSingletonDelegate was built with; the delegate keeps it private)
 */
class DataStorePathProvider(
    @JvmField val context: Context,
    @JvmField val fileName: String
) : () -> Path {
    override fun invoke(): Path =
        context.dataStoreFile(fileName).absolutePath.toPath()
}
