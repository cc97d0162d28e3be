package app.click

import android.view.View
import android.widget.LinearLayout
import app.resources12.LayoutIds
import app.resources12.ViewIds
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits

/**
 * Holder of the premium benefits module on the rewards tab: inflates the module into [container]
 * and keeps its benefits view. [isPremium] picks the dark style the benefits are drawn in.
 */
class PremiumBenefitsHolder(
    private val container: LinearLayout?,
    val isPremium: Boolean
) : ViewPool(0) {

    var itemView: View? = null

    var benefitsView: ModelPremiumBenefits? = null

    init {
        // Without a container nothing is inflated, and itemView and benefitsView stay null.
        itemView = inflateView(container, LayoutIds.main_home_rewards_tab_premium_benefits_stub)
            ?.also { container?.addView(it) }
        benefitsView = itemView?.findViewById(ViewIds.modelPremiumBenefits)
        benefitsView?.isDark = isPremium
    }
}
