package fileshare

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.util.AppCommonUtils
import java.io.File

/**
 * Share URIs for files handed to other apps through the app's FileProvider.
 */
object FileProviderUtil {

    /**
     * Copies [file] to [dirName]/[fileName] under the cache directory and returns the copy's
     * FileProvider URI, so the shared file stays readable while the source (e.g. an image cache
     * entry) may be evicted.
     */
    @JvmStatic
    fun getShareUri(context: Context, fileName: String, file: File, dirName: String): Uri {
        val dir = File(context.cacheDir, dirName)
        dir.mkdirs()
        val target = File(dir, fileName)
        file.copyTo(target, overwrite = true)
        return FileProvider.getUriForFile(context, AppCommonUtils.getFileProviderAuthority(context), target)
    }
}
