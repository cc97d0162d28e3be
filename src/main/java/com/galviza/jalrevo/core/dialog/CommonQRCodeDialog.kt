/*
 * Displays a given QR code bitmap in a dialog with a download action. Tapping download renders the
 * image view into a JPEG under the app's external DCIM files directory. On success it shows a
 * toast with the saved path and shares the file. After that the dialog dismisses and the bitmap is
 * recycled, so the same bitmap must not be reused after a download.
 */
package com.galviza.jalrevo.core.dialog

import app.util.CommonUtils
import app.view.setClickListeners
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.io.File
import java.lang.ref.WeakReference

class CommonQRCodeDialog(context: Context, val bitmap: Bitmap?) : BaseDialog(context, R.layout.core_dialog_common_share) {

    /**
     * Saving reads from the image view that shows this bitmap, so it runs before the bitmap is
     * recycled.
     */
    val onClickListener = View.OnClickListener {
        if (it.id == R.id.dcm_down_qr_code) {
            saveQRCode2File()
            dismiss()
            bitmap?.let {
                it.recycle()
            }
        }
    }

    override fun initViews() {
        mIvQRCode = findViewById(R.id.dcm_iv_qr_code)
        mTvDownQRCode = findViewById(R.id.dcm_down_qr_code)

        mIvQRCode.setImageBitmap(bitmap)

        setClickListeners(onClickListener, mTvDownQRCode)
    }

    private fun saveQRCode2File() {
        bitmap?.let {
            // The millisecond timestamp in the name gives each save a new file instead of
            // overwriting earlier ones.
            val file =
                File(
                    BaseApplication.get().getExternalFilesDir(Environment.DIRECTORY_DCIM),
                    "qrcode_${System.currentTimeMillis()}.jpg"
                )

            // The view is rendered at 120dp square; a null result skips both the toast and the
            // share.
            val file2 = ImageUtils.saveViewsAsImage(
                file,
                SizeUtils.dp2px(120f),
                SizeUtils.dp2px(120f),
                WeakReference(mIvQRCode)
            )
            file2?.let {
                ToastUtils.showLong(context.getString(R.string.core_msg_save_qr_code_to_gallery) + ":" + it.absolutePath)
                val context = BaseApplication.getContext()
                // Shares the path of the target file built above, using the application context
                // rather than the dialog's context.
                CommonUtils.shareFile(context, file.path)
            }
        }
    }

    /**
     * Both views are assigned in initViews; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mIvQRCode: ImageView
    lateinit var mTvDownQRCode: TextView
}
