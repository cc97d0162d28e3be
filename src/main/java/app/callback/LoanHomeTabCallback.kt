/*
 * Serves the loan home fragment in two roles: as the result callback of a permission request, and
 * as the strategy that builds each tab's custom view for a TabLayoutMediator. On a result it
 * checks the configured location permission through PermissionUtils. When that permission is
 * granted, it posts an event and has the fragment report its location. Otherwise it shows a dialog
 * that lists the missing permission, with a listener back to the fragment. Each tab gets an
 * inflated layout whose text and icon depend on its position: position 0 is the loan tab and any
 * other position is the repayment tab.
 */
package app.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.DrawableUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import com.blankj.utilcode.util.PermissionUtils
import icons.jalrevo.IconResources
import org.greenrobot.eventbus.EventBus

class LoanHomeTabCallback(
    val fragment: LoanHomeFragment
) : ActivityResultCallback<Any?>, TabLayoutMediator.TabConfigurationStrategy {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(o: Any?) {
        val map = o as Map<String, Boolean>
        val isGrantedSet: MutableList<String> = ArrayList()
        if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            isGrantedSet.add(AppConfig.getLocationPermission())
        }
        // Empty means the location permission is granted; the event is posted before the fragment
        // reports its location.
        if (isGrantedSet.isEmpty()) {
            EventBus.getDefault().post(MessageEvent(577))
            fragment.reportLocation()
        } else {
            val hintList = ArrayList<CLNoPermissionBean>()
            // Either a missing coarse location permission or a missing configured location
            // permission adds the location hint.
            if (!PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION") ||
                !PermissionUtils.isGranted(AppConfig.getLocationPermission())
            ) {
                // Without an attached context no icon can be built, so the hint is added with a
                // null drawable.
                val drawable = (if (fragment.context != null) DrawableUtils.createIconDrawable(
                    fragment.requireContext(),
                    IconResources.pay_Position,
                    null,
                    ColorRes2.ppColorTextPrimary,
                    24f,
                    0f
                ) else {
                    null
                })
                hintList.add(CLNoPermissionBean(drawable, "Local Information"))
            }
            // The dialog is shown only while the fragment has a context; otherwise nothing is
            // shown for the refusal.
            fragment.context?.let {
                val dialog = CLNoPermissionDialog(
                    it,
                    hintList
                )
                dialog.setListener(LoanHomeNoPermissionListener(fragment))
                dialog.show()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with a null parent, so the layout's own root params are dropped and
        // MATCH_PARENT params are set by hand next.
        val customView = LayoutInflater.from(fragment.requireContext()).inflate(
            LayoutIds.cs_item_loan_home_tab, null
        )
        customView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val tvText: TextView = customView.findViewById(ViewIds.tvTabText)
        val ivIcon: AppCompatImageView = customView.findViewById(ViewIds.ivTabIcon)
        // UiResultHandler types 0 and 1 are the icon setup blocks for the two tabs
        if (position == 0) {
            tvText.text = fragment.getString(ResourceIds.cs_loan_home_tab_loan)
            val drawable = IconicsDrawable(
                fragment.requireContext(),
                IconResources.pay_LoanFill
            )
            drawable.apply(UiResultHandler(0) as IconicsDrawable.() -> Unit)
            ivIcon.setImageDrawable(drawable)
        } else {
            tvText.text = fragment.getString(ResourceIds.cs_loan_home_tab_repayment)
            val drawable = IconicsDrawable(
                fragment.requireContext(),
                IconResources.pay_Friends
            )
            drawable.apply(UiResultHandler(1) as IconicsDrawable.() -> Unit)
            ivIcon.setImageDrawable(drawable)
        }
        tab.customView = customView
    }
}
