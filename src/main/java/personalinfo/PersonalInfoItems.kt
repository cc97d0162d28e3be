package personalinfo

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.send_money.R

/**
 * The rows of a member's card on the transfer history page: an icon and a line of text each.
 */
object PersonalInfoItems {

    /** Adds one row (icon imgId, text info) at the end of container. */
    @JvmStatic
    fun addInfoItem(container: LinearLayout, imgId: Int, info: CharSequence?) {
        val infoItemView = LayoutInflater.from(container.context).inflate(R.layout.sm_personal_info_empty_item, null)
        infoItemView.findViewById<ImageView>(R.id.iv_info_icon).setImageResource(imgId)
        infoItemView.findViewById<TextView>(R.id.tv_info).text = info
        container.addView(infoItemView)
    }
}
