// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): outputs in the app's own
// files folder (external when mounted, else internal), which needs no storage permission.
package com.abedelazizshe.lightcompressorlibrary.config

import android.content.Context
import java.io.File

class AppSpecificStorageConfiguration(private val subFolderName: String? = null) : StorageConfiguration {

    override fun createFileToSave(context: Context, fileName: String): File {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = subFolderName?.let { File(base, it) } ?: base
        folder.mkdirs()
        return File(folder, fileName)
    }
}
