@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.view

import android.view.View

// gone, hide and invisible of ViewExtensionsKt in the forms their callers also use: the view passed
// as the argument (a null view is left alone), and hide, which takes a view out of the layout like
// gone.

@JvmName("goneOf")
fun gone(view: View?) {
    view?.visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideView")
fun hide(view: View?) {
    view?.visibility = View.GONE
}

@JvmName("invisibleOf")
fun invisible(view: View?) {
    view?.visibility = View.INVISIBLE
}
