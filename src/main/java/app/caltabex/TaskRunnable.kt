package app.caltabex

import com.galviza.jalrevo.core.web.WebJsCallback

// Runs one of several deferred callbacks; kind selects the task and how target and argument are used.
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // showLoadingDialog from the page: a true argument shows the loading dialog, anything
            // else hides it.
            0 -> WebJsCallback.showLoadingDialog((target as WebJsCallback).resolveActivity(), argument == true)
        }
    }
}
