/*
 * Shows a vertical list of quick-access service banners in a white rounded card that stays GONE
 * until showQuickAccess gets at least one entry. loadServices records the transaction type, sets
 * the adapter's dark mode from this view and, when the caller and the session both report a login,
 * starts a BillQuickAccessLoader on an IO coroutine registered with addJob. Row taps open the
 * phone dialer for "OS App" links, or build an in-app intent for other non-empty links and track
 * it with billerTransType. handleItemClick applies the same rules to taps passed in by an outside
 * adapter listener.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.betting.ui.adapter.BillerMoreServiceBannerAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.BillerAccessItem
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.model.BaseLinearLayout
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.util.ActivityUtils
import app.view.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import teller.coupon.BillQuickAccessLoader
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.IntentFactory

/**
 * List of quick-access service banners; stays hidden until there is data to show.
 */
class ModelBillerMoreService @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val adapter by lazy { BillerMoreServiceBannerAdapter() }
    /**
     * Starts from the XML attribute, is overwritten by every loadServices call (even with null),
     * and is sent as element_name in click tracking.
     */
    var billerTransType: String? = null

    init {
        val typedArray =
            getContext().obtainStyledAttributes(
                attrs,
                R.styleable.QtBillerMoreService,
                defStyleAttr,
                DEFAULT_VALUE
            )
        billerTransType =
            typedArray.getString(R.styleable.QtBillerMoreService_BillerTransType)
        typedArray.recycle()
        val view = View.inflate(context, R.layout.qt_layout_biller_more_service, this)
        // Throws NullPointerException with the resource name if the inflated layout lacks
        // serviceBannerRy, so a broken layout fails at construction.
        val serviceBannerRy = ViewBindings.findChildViewById<RecyclerView>(view, R.id.serviceBannerRy)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.serviceBannerRy)
            )
        setBackgroundResource(com.galviza.jalrevo.custom_view.R.drawable.cv_rect_corner_12_bg_white)
        // 12dp padding on every side inside the rounded white background.
        setPadding(12.dp, 12.dp, 12.dp, 12.dp)
        orientation = VERTICAL
        serviceBannerRy.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        // A transparent 8dp divider only spaces the banners apart.
        serviceBannerRy.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(
                    context,
                    com.galviza.jalrevo.custom_view.R.color.transparent
                ), 8.dp
            )
        )
        serviceBannerRy.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The literal check means a null item or link type falls through to the in-app branch,
            // where a null or empty link does nothing.
            if ("OS App" == item?.linkType) {
                val phoneIntent = Intent("android.intent.action.DIAL")
                // With an empty link the dialer still opens, just without a number; otherwise the
                // link is URI-encoded, so "123 456" becomes "tel:123%20456".
                if (!TextUtils.isEmpty(item.androidLink)){
                    val data = Uri.parse("tel:" + Uri.encode(item.androidLink))
                    phoneIntent.data = data
                }
                // Needed because the view's context need not be an Activity, and starting an
                // activity from another context requires a new task.
                phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(phoneIntent)
            } else {
                val allActPath = item?.androidLink
                // Null or empty links are skipped without tracking.
                if (!allActPath.isNullOrEmpty()) {
                    val intent =
                        IntentFactory.createIntent(
                            context,
                            allActPath
                        )
                    // Tracked before the activity starts, pairing the transaction type with the
                    // raw link.
                    Analytics.getInstance().trackClickEvent(
                        ClickEvent("JalreVo_ModelBillerMoreService")
                            .add("element_name", billerTransType)
                            .add("element_details", allActPath)
                    )

                    ActivityUtils.startActivity(intent)
                }
            }
        }
        // Kept GONE until showQuickAccess finds entries.
        visibility = GONE
    }
    fun loadServices(transType: String?,isLogin :Boolean) {
        billerTransType = transType
        // Recomputed on each load, so a theme change takes effect on the next call.
        adapter.darkMode = AppCommonUtils.isViewDarkMode(this)
        // Both the caller's flag and the app's login state must be true; otherwise nothing loads
        // and visibility is untouched.
        if (isLogin) {
            if (BaseApplication.hasLogin()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    BillQuickAccessLoader(this@ModelBillerMoreService).load(this)
                }.also {
                    addJob(it)
                }
            }
        }

    }

    /**
     * 控制是否显示
     */
    fun showQuickAccess(billQuickAccess: BillQuickAccessBean?) {
        // The count includes null entries, so a list holding only nulls shows the card with no
        // rows.
        val size = billQuickAccess?.list?.size ?: 0
        if (size > 0) {
            // Nulls are filtered out before the adapter sees the list.
            adapter.setList(billQuickAccess?.list?.filterNotNull())
            setVisibleOrGone(true)
        } else {
            setVisibleOrGone(false)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * A banner tap as the shared item-click listener delivers it, handled as the view's own
         * row listener does: "OS App" links open the dialer, other non-empty links open in the app
         * and are tracked.
         */
        @JvmStatic
        fun handleItemClick(service: ModelBillerMoreService, context: Context, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast requires the adapter's items to be BillerAccessItem or null; any other type
            // throws ClassCastException.
            val item = adapter.getItem(position) as BillerAccessItem?
            if ("OS App" == item?.linkType) {
                val phoneIntent = Intent("android.intent.action.DIAL")
                if (!TextUtils.isEmpty(item.androidLink)) {
                    phoneIntent.data = Uri.parse("tel:" + Uri.encode(item.androidLink))
                }
                phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(phoneIntent)
            } else {
                val allActPath = item?.androidLink
                // Tracking reads billerTransType from the passed-in service, not from the adapter,
                // so it reflects that view's latest loadServices call.
                if (!allActPath.isNullOrEmpty()) {
                    val intent = IntentFactory.createIntent(context, allActPath)
                    Analytics.getInstance().trackClickEvent(
                        ClickEvent("JalreVo_ModelBillerMoreService")
                            .add("element_name", service.billerTransType)
                            .add("element_details", allActPath)
                    )
                    ActivityUtils.startActivity(intent)
                }
            }
        }
    }
}
