@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.view

import android.content.Context
import android.view.View
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

// Forms of setDebouncedClickListener, setMargins, showInfoToast and showResultToast
// (ViewExtensionsKt) that take the view or the context as an argument.

fun setDebouncedClickListener(clickListener: View.OnClickListener?, vararg views: View?) {
    // Null entries in views are skipped.
    for (view in views) {
        view?.setDebouncedClickListener(clickListener)
    }
}

fun setDebouncedClickListener(view: View?, onClick: (View) -> Unit) {
    view?.setDebouncedClickListener(View.OnClickListener { onClick(it) })
}

@JvmName("setMarginsOf")
fun setMargins(view: View?, top: Int? = null, left: Int? = null, right: Int? = null, bottom: Int? = null) {
    view?.setMargins(top, left, right, bottom)
}

@JvmName("showInfoToastOf")
fun showInfoToast(context: Context?, message: String?) {
    // Without a context or a message there is no dialog to show.
    if (context != null && message != null) {
        context.showInfoToast(message)
    }
}

@JvmName("showResultToastOf")
fun showResultToast(context: Context?, result: CommonResult) {
    // As in Context.showResultToast, respMsg is shown whatever isSuccess is.
    ToastUtils.showLong(result.respMsg)
}
