package click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The welcome page's log-in button: opens the log-in screen (the welcome page stays below it, so
 * back from there returns to the app's home as LogInActivity.onBackPressed decides).
 */
class LoginClickListener private constructor() : View.OnClickListener {

    override fun onClick(view: View) {
        ARouter.getInstance().build("/account/login").navigation(view.context)
    }

    companion object {
        @JvmField
        val instance = LoginClickListener()
    }
}
