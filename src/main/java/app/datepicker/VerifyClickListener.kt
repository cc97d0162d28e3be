/*
 * Works in one of two modes fixed by its constructor. Built from a plain view (mode 0), a click
 * locks that view for two seconds. Built from a ViewStub (mode 1), it listens on the verify button
 * and the root view, and a click opens the /account/add_extra path.
 */
package app.datepicker

import android.view.View
import android.view.ViewStub
import app.drawee.AppUtils2
import app.resources12.ViewIds
import app.view.setVisibleOrGone

class VerifyClickListener : View.OnClickListener {

    val mode: Int

    val view: View?

    constructor(v: View) {
        mode = 0

        view = v
    }

    /**
     * ViewStub.inflate works only once per stub, so each stub can back only one listener.
     */
    constructor(viewStub: ViewStub) {
        mode = 1

        view = viewStub.inflate()

        view?.run {
            findViewById<View>(ViewIds.btnVerify).setOnClickListener(this@VerifyClickListener)
            rootView.setOnClickListener(this@VerifyClickListener)
        }
    }

    fun setClickEnabled(enabled: Boolean) {
        view?.setVisibleOrGone(enabled)
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                view?.run {
                    isClickable = false
                    // 延迟2秒防抖
                    postDelayed({ isClickable = true }, 2000)
                }
            }
            else -> {
                AppUtils2.jumpToPath("/account/add_extra")
            }
        }
    }
}
