package actions

import android.view.View
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLProtocolActivity
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolLockFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolNoLockFragment

/**
 * One button of each cash loan protocol page: on the lock page "install again" opens the plugin
 * download once more; on the page without the lock "next" starts the application.
 */
class ActionClickListener(private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (val page = target) {
            is CLProtocolLockFragment -> page.jumpToBrowser()
            is CLProtocolNoLockFragment -> (page.activity as? CLProtocolActivity)?.startCredit()
            else -> throw IllegalStateException("ActionClickListener: no click for ${page.javaClass.name}")
        }
    }
}
