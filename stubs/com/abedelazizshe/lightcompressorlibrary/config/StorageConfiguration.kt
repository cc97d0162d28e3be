// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): where an output file goes.
package com.abedelazizshe.lightcompressorlibrary.config

import android.content.Context
import java.io.File

interface StorageConfiguration {
    fun createFileToSave(context: Context, fileName: String): File
}
