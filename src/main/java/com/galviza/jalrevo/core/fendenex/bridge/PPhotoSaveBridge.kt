package com.galviza.jalrevo.core.fendenex.bridge

import androidx.appcompat.app.AppCompatActivity
import app.callbacks.DrawableBitmapListener
import app.photo2.PhotoSaveLoader
import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge

/**
 * The app's "/photo/save" bridge (it outranks the wrapper's): a picture from a link is loaded as a
 * drawable and drawn into a bitmap by [DrawableBitmapListener] before it is saved.
 */
@Service(
    alias = ["/photo/save"],
    function = [IBridge::class],
    priority = 1,
)
class PPhotoSaveBridge : PhotoSaveBridge() {

    override fun loadImage(activity: AppCompatActivity, url: String, iLoaderImage: PhotoSaveLoader) {
        Glide.with(activity).load(url).listener(DrawableBitmapListener(iLoaderImage, this)).preload()
    }
}
