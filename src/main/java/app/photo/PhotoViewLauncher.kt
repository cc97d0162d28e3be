/*
 * Opens MallPhotoViewActivity at a start index with two parallel string lists, one of photos and
 * one of descriptions, passed as intent extras.
 */
package app.photo

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.mall.ui.activity.MallPhotoViewActivity

/**
 * [PhotoViewLauncher] is used to start [MallPhotoViewActivity] to show a series of images
 */
object PhotoViewLauncher {

    fun statAct(
        context: Context, currentPosition: Int, photoList: ArrayList<String>,
        descList: ArrayList<String>
    ) {
        // Empty lists or lists of unequal length start nothing, so each photo that is sent has a
        // matching description.
        if (photoList.isEmpty() || descList.isEmpty()) {
            return
        }
        if (photoList.size != descList.size) {
            return
        }
        val intent = Intent(context, MallPhotoViewActivity::class.java)
        intent.putExtra("cur_position", currentPosition)
        intent.putStringArrayListExtra("photo_list", photoList)
        intent.putStringArrayListExtra("desc_list", descList)
        context.startActivity(intent)
    }
}
