package buttons

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources7.ColorIds
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLProtocolActivity
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolLockFragment

/**
 * The buttons of the cash loan's lock protocol page: index 0 (install) opens the plugin download;
 * index 1 (next) starts the application once the terms are agreed.
 */
class NextClickListener(private val fragment: CLProtocolLockFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.jumpToBrowser()
            else -> startIfAgreed(fragment)
        }
    }

    companion object {
        /** Without the terms ticked, the agreement line is marked instead. */
        @JvmStatic
        fun startIfAgreed(fragment: CLProtocolLockFragment) {
            val root = fragment.view ?: return
            val agreed = root.findViewById<CheckBox>(R.id.oc_proto_cb)?.isChecked == true
            if (agreed) {
                (fragment.activity as? CLProtocolActivity)?.startCredit()
            } else {
                val context = fragment.context ?: return
                root.findViewById<TextView>(R.id.protocol_condition_tv)
                    ?.setTextColor(ContextCompat.getColor(context, ColorIds.cs_no_agree_txt_color))
            }
        }
    }
}
