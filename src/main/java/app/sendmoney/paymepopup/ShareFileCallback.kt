/*
 * Shares a generated file once it is ready, as long as the account's type is 0. It converts the
 * first file into a content URI through the app's FileProvider authority and passes that URI to
 * ShareUtils with the given activity.
 */
package app.sendmoney.paymepopup

import androidx.core.content.FileProvider
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import android.app.Activity
import java.io.File
import app.share.ShareUtils
import app.util.AppCommonUtils

class ShareFileCallback(
    val account: PosterAccountBean,
    val activity: Activity,
) : CompleteCallback<File> {
    override fun onComplete(vararg file: File) {
        // An empty file array does nothing, and any file after the first is ignored.
        file.takeIf { it.isNotEmpty() }?.let { file ->
            if (account.accountType == 0) {
                // The file has to be under a path that the FileProvider configuration covers, or
                // getUriForFile throws IllegalArgumentException.
                val shareImageUri = 
                    FileProvider.getUriForFile(BaseApplication.getContext(), AppCommonUtils.getFileProviderAuthority(BaseApplication.getContext()), file[0])
                ShareUtils.shareFile(activity, shareImageUri)
            }
        }
    }
}
