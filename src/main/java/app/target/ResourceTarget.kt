package app.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/**
 * A Glide target that only reacts to a loaded resource; subclasses put it on their views.
 * Nothing is held between loads, so a cleared load leaves the views as they are.
 */
abstract class ResourceTarget<T : Any> : CustomTarget<T>() {
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
