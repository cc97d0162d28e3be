@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.util.ToastUtils

// The view helpers of ViewExtensionsKt in the other forms their callers use: the view passed as
// the first argument, or a Boolean that shows (VISIBLE) or hides (GONE) the view.

@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View?, isVisible: Boolean) {
    view?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@JvmName("visibleOf")
fun visible(view: View?) {
    view?.visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showView")
fun show(view: View?) {
    view?.visibility = View.VISIBLE
}

@JvmName("setClickListenersOf")
fun View.OnClickListener.setClickListeners(vararg views: View?) {
    for (view in views) {
        // Null entries in views are skipped.
        view?.setOnClickListener(this)
    }
}

@JvmName("showContextToastOf")
fun showContextToast(context: Context?, message: String?) {
    ToastUtils.showLong(message)
}

@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment?, message: String?) {
    ToastUtils.showLong(message)
}
