package ji

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import aj.AppIdRes
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardHomeActivatedBottomFragment

/**
 * The close icon of the activated QR card's first-use guide: the guide (and its picture) goes away
 * and the transaction list takes its place.
 */
class InfoItemClickListener(private val fragment: QRCardHomeActivatedBottomFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val root = fragment.view ?: return
        root.findViewById<LinearLayout>(AppIdRes.layoutGuideConsumption)?.visibility = View.GONE
        root.findViewById<Group>(AppIdRes.groupFirstUser)?.visibility = View.GONE
        root.findViewById<ImageView>(AppIdRes.ivActivatedEducation)?.visibility = View.GONE
        root.findViewById<LinearLayout>(AppIdRes.layoutWithTransactions)?.visibility = View.VISIBLE
    }
}
