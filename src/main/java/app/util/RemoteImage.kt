package app.util

import android.widget.ImageView

/** Loads the image at url into view with Glide, unless the view's screen is gone. */
fun loadRemoteImage(view: ImageView?, url: String?) = CommonUtils.loadRemoteImage(view, url)

@JvmName("loadRemoteImageInto")
fun ImageView?.loadRemoteImage(url: String?) = CommonUtils.loadRemoteImage(this, url)
