package app.atm.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.valrebex.dialog.ClickHandler
import app.model.MapMarker2
import app.teller.ClickDispatcher
import app.view.gone
import app.view.visible
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.raldarel.R
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.raldarel.ui.atm.view.AgentLabelView
import com.blankj.utilcode.util.SizeUtils

/**
 * The item count and view types read the presenter's current agent list on every call. Any change
 * to that list must be followed by a notify call.
 */
class NearbyAgentAdapter(val page: NearbyAgent2Page) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = page.listPresenter.getAgents().size

    override fun getItemViewType(index: Int): Int {
        val agent = page.listPresenter.getAgents()[index] as MapMarker2
        // Ad entries use type 2 with the ad layout. All other entries use type 1.
        return if (agent.getAdFlag()) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val viewHolder = holder as NearbyAgentViewHolder
        val itemView = viewHolder.itemView
        val adapter = viewHolder.adapter
        val page = adapter.page
        // The view type is recomputed from index rather than read from the holder.
        val viewType = adapter.getItemViewType(index)
        
        if (viewType == 2) {
            val adView = itemView.findViewById<SingleAdView>(R.id.p2p_nearby_agent_ad)
            // Ad rows only get a listener; none of the agent fields below are bound for them.
            adView.setAdListener(NearbyAgentAdListener(page, index, adapter))
        } else {
            val agent = page.listPresenter.getAgents()[index] as MapMarker2
            
            // Set tile visibility
            if (agent.isShowTile()) {
                val tileView = viewHolder.statusView
                visible(tileView.value as TextView)
                (tileView.value as TextView).text = agent.getTitle()
            } else {
                val tileView = viewHolder.statusView
                gone(tileView.value as TextView)
            }
            
            // Set name
            val nameView = viewHolder.nameView
            (nameView.value as TextView).text = agent.getName()
            
            // Set address
            val addressView = viewHolder.addressView
            (addressView.value as TextView).text = agent.getAddress()
            
            // Set distance
            val distance = agent.getDistance()
            // A distance of exactly 0.0 hides the view instead of showing "0m".
            if (distance == 0.0) {
                val distanceView = viewHolder.distanceView
                gone(distanceView.value as TextView)
            } else {
                val distanceView = viewHolder.distanceView
                visible(distanceView.value as TextView)
                // For example, 2.5 shows "2.50km" and 0.08 shows "80m", because toInt truncates.
                val distanceText = if (agent.getDistance() >= 1.0) {
                    "%.2fkm".format(agent.getDistance())
                } else {
                    "%dm".format((agent.getDistance() * 1000).toInt())
                }
                (distanceView.value as TextView).text = distanceText
            }
            
            // Set labels
            val labels = agent.getLabels()
            if (labels.isNotEmpty()) {
                visible(viewHolder.labelContainerView())
                // Holders are recycled, so labels from the previous row must be removed first.
                viewHolder.labelContainerView().removeAllViews()
                
                val labelSize = labels.size
                var supportIndex = -1
                var cashbackIndex = -1
                
                // This gives the same styling as the map sheet. A leading "CashBack" gets the
                // assist theme, and the next label gets the secondary theme with an 8dp gap.
                // Otherwise the first label gets the secondary theme with no gap.
                if (labels[0] == "CashBack") {
                    supportIndex = 0
                    cashbackIndex = 1
                } else {
                    cashbackIndex = 0
                }
                
                for (i in 0 until labelSize) {
                    val label = labels[i]
                    if (i == supportIndex) {
                        val labelView = AgentLabelView(page)
                        labelView.applyAssistTheme()
                        labelView.setText(label)
                        viewHolder.labelContainerView().addView(labelView)
                    } else if (i == cashbackIndex) {
                        val labelView = AgentLabelView(page)
                        labelView.applySecondaryTheme()
                        labelView.setText(label)
                        val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                        if (cashbackIndex == 1) {
                            layoutParams.leftMargin = SizeUtils.dp2px(8.0f)
                        }
                        viewHolder.labelContainerView().addView(labelView, layoutParams)
                    } else {
                        // Other label
                        val labelView = AgentLabelView(page)
                        labelView.applyDividerTheme()
                        labelView.setText(label)
                        val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                        layoutParams.leftMargin = SizeUtils.dp2px(8.0f)
                        viewHolder.labelContainerView().addView(labelView, layoutParams)
                    }
                }
            } else {
                gone(viewHolder.labelContainerView())
            }
            
            // Setup buttons
            val navigateButton = viewHolder.navigateButton
            val detailButton = viewHolder.detailButton
            
            // The navigate button, detail button and divider are always hidden here, although they
            // still get listeners.
            gone(navigateButton.value as ImageView)
            gone(detailButton.value as ImageView)
            gone(viewHolder.dividerView.value as View)
            
            (navigateButton.value as ImageView).setOnClickListener(ClickHandler(agent, 27))
            (detailButton.value as ImageView).setOnClickListener(app.click.ClickHandler(itemView, 10, agent, page))
            // Tapping the whole row dispatches with this agent.
            itemView.setOnClickListener(ClickDispatcher(8, page, agent))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = this.page
        return if (viewType == 2) {
            // attachToRoot is false because RecyclerView attaches the view itself. The parent only
            // supplies the layout params.
            val view = LayoutInflater.from(page).inflate(R.layout.p2p_nearby_ad_item_layout, parent, false)
            NearbyAgentViewHolder(this@NearbyAgentAdapter, view)
        } else {
            val view = LayoutInflater.from(page).inflate(R.layout.p2p_nearby_item_layout, parent, false)
            NearbyAgentViewHolder(this@NearbyAgentAdapter, view)
        }
    }
}
