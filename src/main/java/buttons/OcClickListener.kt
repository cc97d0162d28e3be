package buttons

import android.view.View
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolLockFragment

/**
 * Two views of the cash loan's lock protocol page: index 0 (the bottom plugin banner) opens the
 * plugin download; index 1 (apply another way) starts the application once the terms are agreed.
 */
class OcClickListener(private val fragment: CLProtocolLockFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.jumpToBrowser()
            else -> NextClickListener.startIfAgreed(fragment)
        }
    }
}
