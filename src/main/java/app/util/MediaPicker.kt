/*
 * Starts system pickers for a phone entry, a gallery image and a camera photo through
 * startActivityForResult, and reads the display name or number from a picked contact URI. Results
 * arrive in the caller's onActivityResult under the request code it passed. The contact readers
 * query Phone columns, which matches the URI from a pick started by launch. takePhoto has the
 * camera write into a new file in the app's external pictures directory, shared through a
 * FileProvider. Each method does nothing or returns null when the activity is null.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

object MediaPicker {

    /**
     * Returns null when the activity is null, external storage is unavailable or the file cannot
     * be created. createTempFile adds a random part between the prefix and suffix, so two calls in
     * the same second still get distinct files.
     */
    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(activity: Activity?): File? {
        // Create an image file name
        var image: File? = null
        if (activity != null) {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName: String = "JPEG_" + timeStamp + "_"
            val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storageDir != null) {
                try {
                    image = File.createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",  /* suffix */
                        storageDir /* directory */
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return image
    }

    @JvmStatic
    fun launch(activity: Activity?, requestCode: Int) {
        val intent: Intent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        // Picks among phone entries, so the result URI points to one number rather than to a whole
        // contact.
        activity?.startActivityForResult(intent, requestCode)
    }

    /**
     * Pick an image from the gallery
     */
    @JvmStatic
    fun pickImage(activity: Activity?, requestCode: Int) {
        val intent: Intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }

        // Starts only when some app can handle the pick; otherwise nothing happens and no result
        // arrives.
        if (activity != null && intent.resolveActivity(activity.packageManager) != null) {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }
    }

    @JvmStatic
    fun retrieveContactName(activity: Activity?, contactUri: Uri): String? {
        val projection: Array<String> = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        // Reads only the first row, and use closes the cursor even on the early return. Query
        // errors are caught and end in null.
        try {
            activity?.contentResolver?.query(contactUri, projection, null, null, null)?.use { cursor ->
                // If the cursor returned is valid, get the display name
                if (cursor.moveToFirst()) {
                    val numberIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    return cursor.getString(numberIndex)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Retrieve the phone number of the picked contact
     */
    @JvmStatic
    fun retrieveContactPhone(activity: Activity?, contactUri: Uri): String? {
        val projection: Array<String> = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Same flow as retrieveContactName, reading the number column instead.
        try {
            activity?.contentResolver?.query(contactUri, projection, null, null, null)?.use { cursor ->
                // If the cursor returned is valid, get the phone number
                if (cursor.moveToFirst()) {
                    val numberIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    return cursor.getString(numberIndex)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Handle the navigation intent to take a photo
     */
    @JvmStatic
    fun takePhoto(activity: Activity?, requestCode: Int) {
        activity?.let {
            val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Without a camera app, or when the file cannot be created, the method returns without
            // starting anything.
            if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                // Create the File where the photo should go
                val photoFile: File? = createImageFile(activity)
                photoFile?.let {
                    // The authority must match a FileProvider declared in the app manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.galviza.jalrevo.fileprovider",
                        photoFile
                    )
                    // With EXTRA_OUTPUT set, the camera writes the full image to photoFile instead
                    // of returning a thumbnail in the result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    ActivityCompat.startActivityForResult(activity, takePictureIntent, requestCode, null)
                }
            }
        }
    }
}
