package click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The welcome page's sign-up button: opens the sign-up screen.
 */
class SignUpClickListener private constructor() : View.OnClickListener {

    override fun onClick(view: View) {
        ARouter.getInstance().build("/account/signup").navigation(view.context)
    }

    companion object {
        @JvmField
        val instance = SignUpClickListener()
    }
}
