/*
 * Supplies the map page's card pager with one card for each entry of the presenter's
 * nearbyAgentData2. instantiateItem inflates a card and fills in the name, address, distance,
 * labels and picture. It shows or hides the phone, rest and booking-notes parts from the agent's
 * flags, and wires the card's buttons. The card view itself is the page key, so destroyItem
 * removes it directly and isViewFromObject compares by equality.
 */
package app.atm.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.view.AgentLabelView
import com.blankj.utilcode.util.SizeUtils
import app.camera.TaskRunnable
import app.click.ClickHandler as DialogClickHandler
import app.valrebex.dialog.ClickHandler
import app.resources2.LayoutRes
import p2pres.ViewResIds
import app.util.CommonUtils
import app.view.gone
import app.view.visible

class NearbyAgentPagerAdapter(private val page: MapPage) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        // The count is read from the presenter's current list on each call, so it follows
        // whichever list was last stored.
        return page.presenter.nearbyAgentData2.size
    }

    override fun getPageWidth(position: Int): Float {
        // A width of 0.95 leaves part of the next card visible at the edge.
        return 0.95f
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without a parent, so its layout params are the ones given to
        // addView at the end.
        val convertView = LayoutInflater.from(page).inflate(LayoutRes.p2p_agent_item_layout, null)
        val agentData = page.presenter.nearbyAgentData2[position]
        (convertView.findViewById<View>(ViewResIds.p2p_name) as TextView).text = agentData.networkName
        val address = convertView.findViewById<View>(ViewResIds.p2p_address) as TextView
        address.text = agentData.networkAddress
        // The task is queued on the address view and runs after this method returns.
        address.post(TaskRunnable(address, 6, page, agentData))
        val distance = convertView.findViewById<View>(ViewResIds.p2p_distance) as TextView
        // Distance is in kilometres, and exactly 0.0 hides the field. For example, 2.5 shows
        // "2.50km", and 0.4567 becomes 456.7, truncated to "456m".
        if (agentData.distance == 0.0) {
            gone(distance as View)
        } else {
            visible(distance as View)
            distance.setText(
                if (agentData.distance >= 1.0) {
                    String.format("%.2fkm", agentData.distance)
                } else {
                    String.format("%dm", (agentData.distance * 1000.0).toInt())
                }
            )
        }
        val labels = convertView.findViewById<View>(ViewResIds.p2p_labels) as LinearLayout
        val data = agentData.businessLabel
        if (data == null || data.isEmpty()) {
            gone(labels as View)
        } else {
            visible(labels as View)
            // This clears any views left in the label container before the labels are added.
            labels.removeAllViews()
            val hasCashBack = data[0] == "CashBack"
            // A leading "CashBack" label gets its own style; the next label is the highlighted one.
            val customIndex = if (hasCashBack) 0 else -1
            val size = data.size
            // For ["CashBack","Open","Cash"], the first label gets the assist theme, "Open" gets
            // the secondary theme with an 8dp left margin, and "Cash" gets the divider theme with
            // 8dp. For ["Open","Cash"], "Open" is secondary with no margin and "Cash" is divider
            // with 8dp.
            for (i in 0 until size) {
                val str = data[i]
                if (i == customIndex) {
                    val fixedLabelView = AgentLabelView(page)
                    fixedLabelView.applyAssistTheme()
                    fixedLabelView.setText(str)
                    labels.addView(fixedLabelView)
                } else if (i == (if (hasCashBack) 1 else 0)) {
                    val agentLabelView = AgentLabelView(page)
                    agentLabelView.applySecondaryTheme()
                    agentLabelView.setText(str)
                    // -2 is WRAP_CONTENT for both width and height.
                    val lp = ViewGroup.MarginLayoutParams(-2, -2)
                    if (hasCashBack) {
                        lp.leftMargin = SizeUtils.dp2px(8f)
                    }
                    labels.addView(agentLabelView, lp)
                } else {
                    val otherView = AgentLabelView(page)
                    otherView.applyDividerTheme()
                    otherView.setText(str)
                    val otherLp = ViewGroup.MarginLayoutParams(-2, -2)
                    otherLp.leftMargin = SizeUtils.dp2px(8f)
                    labels.addView(otherView, otherLp)
                }
            }
        }
        val phoneBtn = convertView.findViewById<View>(ViewResIds.p2p_phone) as ImageView
        if (agentData.phoneSwitch) {
            visible(phoneBtn as View)
        } else {
            gone(phoneBtn as View)
        }
        (convertView.findViewById<View>(ViewResIds.p2p_phone) as ImageView).setOnClickListener(ClickHandler(agentData, 26))
        (convertView.findViewById<View>(ViewResIds.p2p_navigation) as ImageView).setOnClickListener(DialogClickHandler(convertView, 9, agentData, page))
        val restLabel = convertView.findViewById<View>(ViewResIds.p2p_rest_label)
        val bookingNotes = convertView.findViewById<View>(ViewResIds.p2p_booking_notes) as CardView
        val cashBackLabel = convertView.findViewById<View>(ViewResIds.p2p_cashback_label) as ImageView
        val transfer = convertView.findViewById<View>(ViewResIds.p2p_transfer) as CardView
        // A closed agent (businessStatus false) shows the rest label and always hides booking
        // notes, whatever bookingNotes says.
        if (agentData.businessStatus) {
            gone(restLabel)
            if (agentData.bookingNotes) {
                visible(bookingNotes as View)
            } else {
                gone(bookingNotes as View)
            }
        } else {
            visible(restLabel)
            gone(bookingNotes as View)
        }
        bookingNotes.setOnClickListener(NearbyShopClickListener(page, agentData, 0))
        // The transfer card uses action 0, which opens the withdraw-query-account route.
        transfer.setOnClickListener(MapPageClickListener(page, 0))
        val pictureUrl = agentData.pictureUrl
        if (pictureUrl != null) {
            visible(cashBackLabel as View)
            CommonUtils.loadRemoteImage(cashBackLabel, pictureUrl)
        } else {
            gone(cashBackLabel as View)
        }
        // The card fills the pager's width (-1, MATCH_PARENT) and wraps its content in height.
        container.addView(convertView, ViewGroup.LayoutParams(-1, -2))
        return convertView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
