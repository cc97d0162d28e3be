/*
 * Turns message 1, whose obj is a keyword string, into a member search on the input-mobile screen:
 * it shows the searching indicator and asks the screen's presenter to query by keyword and
 * selected type. The screen is held weakly, so once it is collected, pending messages are ignored.
 */
package app.sendmoney2

import android.os.Handler
import android.os.Message

import app.view.visible

import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity

import java.lang.ref.WeakReference

class InputMobileHandler(activity: InputMobileActivity) : Handler() {

    private val activityRef: WeakReference<InputMobileActivity> = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Message 1 carries the search keyword in obj
        if (msg.what == 1) {
            val any = msg.obj
            // A non-String obj throws here.
            val keyword = any as String

            activityRef.get()?.let { activity ->
                activity.llDataSearching.visible()

                val presenter = activity.presenter
                presenter?.queryMemberDetailByKeyword(
                    keyword,
                    activity.selectedType
                )
            }
        }
    }
}
