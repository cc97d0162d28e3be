package com.galviza.jalrevo.account.ui.activity

import account.callbacks.SetUserPhotoCallback
import account.callbacks.SetUserPhotoClickListener
import activityresult.ContactPermissionRequest
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.account.res.LayoutIds
import app.callback.DispatchFunction2
import app.callback.MultiTypeCallback
import app.callback3.CallbackObserver
import app.listener.SwitchClickListener
import app.util.AppCommonUtils
import app.util.CancelListenerDispatcher
import callbacks.ResultCallback2
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.req.UserPhotoReq
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import util.CommonUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo with the camera or picks one from the album, scales it down into the cache and
 * either hands the file back (origin_photo) or uploads it and saves it as the user's photo of
 * photoType. The result carries the file as data (and as MediaStore.EXTRA_OUTPUT, where the NIN
 * photo step reads it) and the uploaded url as "extra_data".
 */
class SetUserPhotoActivity : BaseActivity() {

    companion object {
        private const val MAX_SIDE_BIG = 1920
        private const val MAX_SIDE = 720
        private const val JPEG_QUALITY = 85

        /** Rx mapper step: the compress callback turns the picked Uri into the scaled file. */
        @JvmStatic
        fun invokeCompressMapper(callback: ResultCallback2, value: Any?): Any {
            return callback.invoke(value) as File
        }

        /** Decodes the picture of [uri] no larger than the wanted side and writes it to [path]. */
        @JvmStatic
        fun compressPhotoToFile(activity: SetUserPhotoActivity, path: String, uri: Uri): File {
            val maxSide = if (activity.bPhotoBig) MAX_SIDE_BIG else MAX_SIDE
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            activity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= maxSide || bounds.outHeight / (sample * 2) >= maxSide) {
                sample *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sample
            val decoded = activity.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: throw IllegalStateException("Cannot decode $uri")
            val scale = maxSide.toFloat() / maxOf(decoded.width, decoded.height)
            val bitmap = if (scale < 1f) {
                Bitmap.createScaledBitmap(
                    decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true
                )
            } else {
                decoded
            }
            val file = File(path)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            if (bitmap !== decoded) {
                bitmap.recycle()
            }
            decoded.recycle()
            return file
        }

        /** The settings dialog's button: the request opens the app's settings page. */
        @JvmStatic
        fun onSettingsClick(request: ContactPermissionRequest, activity: SetUserPhotoActivity, view: View?) {
            activity.permissionDialog?.dismiss()
            activity.permissionDialog = null
            request.launch()
        }

        @JvmStatic
        fun onCameraPermissionResult(activity: SetUserPhotoActivity) {
            activity.takePhoto()
        }

        @JvmStatic
        fun onMediaPicked(activity: SetUserPhotoActivity, uri: Uri?) {
            // A closed picker or camera gives nothing; a camera-only screen then closes.
            if (uri == null) {
                if (activity.bTakePhotoOnly) {
                    activity.finish()
                }
                return
            }
            activity.pickedUri = uri
            activity.avatarView?.setImageURI(uri)
            activity.compressPhoto(uri)
        }

        @JvmStatic
        fun onCameraSettingsResult(activity: SetUserPhotoActivity, request: ContactPermissionRequest) {
            activity.showSettingsDialog(request, "Camera permission is needed to take a photo.")
        }

        @JvmStatic
        fun onAlbumSettingsResult(activity: SetUserPhotoActivity, request: ContactPermissionRequest) {
            activity.showSettingsDialog(request, "Storage permission is needed to choose a photo.")
        }

        /** Back from the settings page: with the permission now granted the camera opens. */
        @JvmStatic
        fun onCameraPermissionDenied(activity: SetUserPhotoActivity, resultCode: Int, data: Intent?) {
            if (activity.hasCameraPermission()) {
                activity.takePhoto()
            } else if (activity.bTakePhotoOnly) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onPermissionDialogCancel(activity: SetUserPhotoActivity, dialog: DialogInterface?) {
            activity.permissionDialog = null
            if (activity.bTakePhotoOnly) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onBackClick(activity: SetUserPhotoActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onAvatarClick(activity: SetUserPhotoActivity, view: View?) {
            val uri = activity.pickedUri
                ?: BaseApplication.get().getUser()?.avatar?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                ?: return
            val intent = Intent(activity, PhotoViewerActivity::class.java)
            intent.data = uri
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onCameraClick(activity: SetUserPhotoActivity, view: View?) {
            activity.requestCamera()
        }

        @JvmStatic
        fun onGalleryClick(activity: SetUserPhotoActivity, view: View?) {
            activity.pickFromAlbum()
        }

        /** Sends the last scaled photo again, e.g. after a failed upload. */
        @JvmStatic
        fun onSaveClick(activity: SetUserPhotoActivity, view: View?) {
            val file = activity.compressedFile
            if (file == null) {
                activity.pickFromAlbum()
            } else if (activity.bOriginPhoto) {
                activity.setResult("", file)
                activity.finish()
            } else {
                activity.uploadFile(file)
            }
        }
    }

    @JvmField
    var mPhotoType: String? = null

    @JvmField
    var bOriginPhoto = false

    @JvmField
    var bPhotoBig = false

    @JvmField
    var bCropPhoto = false

    @JvmField
    var bPrivatePhoto = false

    @JvmField
    var bTakePhotoOnly = false

    @JvmField
    var mode = 0

    @JvmField
    var token: String? = null

    var pickedUri: Uri? = null
    var compressedFile: File? = null
    var cameraUri: Uri? = null
    var avatarView: ImageView? = null
    var permissionDialog: android.app.Dialog? = null

    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private lateinit var albumLauncher: ActivityResultLauncher<String>

    override fun getLayoutId(): Int = LayoutIds.ac_activity_set_user_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        mPhotoType = intent.getStringExtra("photoType")
        bOriginPhoto = intent.getBooleanExtra("origin_photo", false)
        bPhotoBig = intent.getBooleanExtra("photoBig", false)
        bCropPhoto = intent.getBooleanExtra("crop_photo", false)
        bPrivatePhoto = intent.getBooleanExtra("private_photo", false)
        bTakePhotoOnly = intent.getBooleanExtra("takePhotoOnly", false)
        mode = intent.getIntExtra("extra_mode", 0)
        token = intent.getStringExtra("extra_token")
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                SetUserPhotoCallback(this, 0).invoke()
            } else {
                SetUserPhotoCallback(this, 2).invoke(ContactPermissionRequest { openAppSettings() })
            }
        }
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            SetUserPhotoCallback(this, 0).onActivityResult(if (taken) cameraUri else null)
        }
        @Suppress("UNCHECKED_CAST")
        albumLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            SetUserPhotoCallback(this, 1) as ActivityResultCallback<Uri?>
        )
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        findViewById<PpTitleBar>(R.id.titleBar)?.setBackButtonClickListener(SetUserPhotoClickListener(this, 0))
        avatarView = findViewById(R.id.ivAvatar)
        avatarView?.setOnClickListener(SetUserPhotoClickListener(this, 1))
        findViewById<View>(R.id.tvTakePhoto)?.setOnClickListener(SetUserPhotoClickListener(this, 2))
        findViewById<View>(R.id.tvAlbum)?.setOnClickListener(SetUserPhotoClickListener(this, 3))
        findViewById<View>(R.id.btnSave)?.setOnClickListener(SetUserPhotoClickListener(this, 4))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A camera-only screen goes straight to the camera.
        if (bTakePhotoOnly && savedInstanceState == null) {
            requestCamera()
        }
    }

    override fun initData() {
        val avatar = BaseApplication.get().getUser()?.avatar
        if (UserPhotoReq.TYPE_AVATAR == mPhotoType && !avatar.isNullOrEmpty()) {
            app.util.CommonUtils.loadRemoteImage(avatarView, avatar)
        }
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCamera() {
        if (hasCameraPermission()) {
            takePhoto()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun takePhoto() {
        val file = File(cacheDir, "photo_" + System.currentTimeMillis() + ".jpg")
        val uri = FileProvider.getUriForFile(this, AppCommonUtils.getFileProviderAuthority(this), file)
        cameraUri = uri
        takePictureLauncher.launch(uri)
    }

    fun pickFromAlbum() {
        albumLauncher.launch("image/*")
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        val callback = SetUserPhotoCallback(this, 3)
        startActivityLauncher.launch(intent, ActivityResultCallback<ActivityResult> {
            callback.invoke(it.resultCode, it.data)
        })
    }

    fun showSettingsDialog(request: ContactPermissionRequest, message: String) {
        val dialog = common.AppUtils2.createDialog(
            context = this,
            content = message,
            positiveText = "Settings",
            positiveListener = SwitchClickListener(10, request, this),
            negativeText = "Cancel",
        )
        dialog.setOnCancelListener(CancelListenerDispatcher(this, 1))
        permissionDialog = dialog
        dialog.show()
    }

    fun compressPhoto(uri: Uri) {
        showLoadingDialog(true)
        val path = File(cacheDir, "photo_compressed_" + System.currentTimeMillis() + ".jpg").path
        Observable.just(uri)
            .map(DispatchFunction2(ResultCallback2(13, this, path), 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(this, 8))
    }

    fun uploadFile(file: File) {
        compressedFile = file
        showLoadingDialog(true)
        FileUploadManager.getInstance().uploadFile(file, bPrivatePhoto, object : FileUploadManager.UploadListener {
            override fun onStartSync(url: String?, file: File?) {
            }

            override fun onProgressChanged(current: Long, total: Long) {
            }

            override fun onComplete(url: String?, uploaded: File?) {
                runOnUiThread {
                    if (url.isNullOrEmpty() || uploaded == null) {
                        gotoFail()
                    } else {
                        savePhoto(url, uploaded)
                    }
                }
            }

            override fun onError(exception: Exception?) {
                runOnUiThread { gotoFail() }
            }
        })
    }

    /** Stores the uploaded photo as the user's photo of [mPhotoType]. */
    private fun savePhoto(url: String, file: File) {
        val req = UserPhotoReq()
        req.memberId = BaseApplication.get().getUser()?.memberId
        req.photoType = mPhotoType
        req.photoUrl = url
        CommonUtils.getAccountService().setUserPhotoByType(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiTypeCallback(this, 1, url, file))
    }

    fun saveAvatar(portraitUrl: String) {
        BaseApplication.get().getUser()?.setAvatar(portraitUrl)
    }

    fun setResult(url: String, file: File) {
        showLoadingDialog(false)
        compressedFile = file
        val intent = Intent()
        intent.data = Uri.fromFile(file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, intent.data)
        intent.putExtra("extra_data", url)
        setResult(Activity.RESULT_OK, intent)
    }

    fun gotoFail() {
        showLoadingDialog(false)
        ToastUtils.showLong("Upload failed, please try again.")
    }
}
